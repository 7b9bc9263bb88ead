/*
 * Holiday poster dialog whose rows show QR codes, titled with the change-QR-code string. Its
 * two-argument setList flags the item whose QR code URL equals the current poster's. It writes
 * that index into every item, as the base tap handler expects, and then always replaces the
 * adapter items.
 */
package net.vellarex.club.appchamber.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberHolidayPosterQrCodeView;
import net.vellarex.commonchamber.bean.ChamberHolidayPosterInfo;

public class ChamberHolidayPosterQrCodeDialog extends ChamberHolidayPosterDialog {

    public ChamberHolidayPosterQrCodeDialog(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater from, ViewGroup frameLayout) {
        return R.layout.chamber_dialog_holiday_poster_qr_code;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setName(R.string.common_change_qr_code);
    }

    @Override
    protected void initAdapterLayout() {
        $(CommonAdapter.class).layout(ChamberHolidayPosterQrCodeView.class);
    }

    public ChamberHolidayPosterDialog setList(List<ChamberHolidayPosterInfo> list, ChamberHolidayPosterInfo currentInfo) {
        // With no current poster, the list is shown with its flags untouched. A blank current URL
        // matches nothing. When nothing matches, every item is unflagged but selectPosition stays
        // 0. Example: with three items and the current URL at index 2, only item 2 is flagged and
        // all three store 2.
        if (currentInfo != null) {
            int selectPosition = 0;
            for (int i = 0; i < list.size(); i++) {
                ChamberHolidayPosterInfo info = list.get(i);
                String qrcodeUrl = currentInfo.getQrcodeUrl();
                if (!TextUtils.isEmpty(qrcodeUrl) && qrcodeUrl.equals(info.getQrcodeUrl())) {
                    info.setSelect(true);
                    selectPosition = i;
                } else {
                    info.setSelect(false);
                }
            }
            // Set on every item once the match is known, so each carries the final index.
            for (ChamberHolidayPosterInfo info : list) {
                info.setSelectPosition(selectPosition);
            }
        }
        $(CommonAdapter.class).setItems(list);
        return this;
    }
}
