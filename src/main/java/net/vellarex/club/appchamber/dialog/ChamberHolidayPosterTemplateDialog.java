/*
 * Holiday poster dialog whose rows show template images, titled with the change-template string.
 * Its two-argument setList flags the item whose image equals the current poster's image and
 * records that index in every item, then always replaces the adapter items.
 */
package net.vellarex.club.appchamber.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberHolidayPosterTemplateView;
import net.vellarex.commonchamber.bean.ChamberHolidayPosterInfo;

public class ChamberHolidayPosterTemplateDialog extends ChamberHolidayPosterDialog {

    public ChamberHolidayPosterTemplateDialog(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater from, ViewGroup frameLayout) {
        return R.layout.chamber_dialog_holiday_poster_template;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setName(R.string.common_change_template);
    }

    @Override
    protected void initAdapterLayout() {
        $(CommonAdapter.class).layout(ChamberHolidayPosterTemplateView.class);
    }

    public ChamberHolidayPosterDialog setList(List<ChamberHolidayPosterInfo> list, ChamberHolidayPosterInfo currentInfo) {
        if (currentInfo != null) {
            int selectPosition = 0;
            for (int i = 0; i < list.size(); i++) {
                ChamberHolidayPosterInfo info = list.get(i);
                Object object = currentInfo.getImage();
                // Matching runs only when the current image is a String. For any other image type,
                // the flags and selectPosition are left as given. Example: with images A, B, C and
                // current B, only B is flagged and each item stores 1. With no match, all items
                // are unflagged and each stores 0.
                if (object instanceof String) {
                    String url = (String) object;
                    if (url.equals(info.getImage())) {
                        info.setSelect(true);
                        selectPosition = i;
                    } else {
                        info.setSelect(false);
                    }
                }
            }
            // Once the match is known, every item records the final selected position.
            if (currentInfo.getImage() instanceof String) {
                for (ChamberHolidayPosterInfo info : list) {
                    info.setSelectPosition(selectPosition);
                }
            }
        }
        $(CommonAdapter.class).setItems(list);
        return this;
    }
}
