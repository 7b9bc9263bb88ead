/*
 * Single-choice popup for time options. Tapping the selected item clears it and reports null,
 * while tapping another item clears every flag, selects that item and reports it. In both cases
 * the list is refreshed and the popup closes. mListener comes from CommonListPopupWindow.
 */
package net.vellarex.club.activity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityTopicTimePopupWindowView;
import net.vellarex.club.commonscommon.bean.CommonGridPopupWindowInfo;
import net.vellarex.club.commonysh.dialog.CommonListPopupWindow;

public class ActivityTopicTimePopupWindow extends CommonListPopupWindow {

    public ActivityTopicTimePopupWindow(Context context) {
        super(context);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.activity_popup_topic_time;
    }

    @Override
    protected void initAdapterLayout() {
        $(CommonAdapter.class).layout(ActivityTopicTimePopupWindowView.class);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // Items of any other type are ignored, and the popup stays open.
        if (item instanceof CommonGridPopupWindowInfo) {

            CommonAdapter commonAdapter = $(CommonAdapter.class);
            List<CommonGridPopupWindowInfo> items = commonAdapter.getItems();

            CommonGridPopupWindowInfo info = (CommonGridPopupWindowInfo) item;

            // Tapping the current choice toggles it off, so the listener receives null to mean
            // that nothing is selected.
            if (info.isSelected()) {
                info.setSelected(false);
                if(mListener != null){
                    mListener.onSelect(null);
                }
            } else {
                // Clears every item first, so at most one option is selected after the tap.
                for (int i = 0; i < items.size(); i++) {
                    CommonGridPopupWindowInfo commonGridPopupWindowInfo = items.get(i);
                    commonGridPopupWindowInfo.setSelected(false);
                }

                info.setSelected(true);
                if(mListener != null){
                    mListener.onSelect(info);
                }

            }
            $(CommonAdapter.class).notifyDataSetChanged();

            dismiss();
        }
    }
}
