/*
 * Two-level region picker. The left list, held by the adapter tagged "Select", shows top-level
 * regions, and the right list, tagged "Selected", shows the children of the tapped one. setList
 * fills both and starts the right list with the first region's children. Tapping a left item
 * highlights it and swaps in its children after a 100 ms delay, and a left item with an empty
 * value is reported as the selection at once. Tapping a right item marks it, stores it in mRegion,
 * reports it to the listener and dismisses the popup.
 */
package net.vellarex.club.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityTopicRegionLeftListPopupWindowView;
import net.vellarex.club.activity.widget.ActivityTopicRegionRightListPopupWindowView;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRegionInfo;
import net.vellarex.club.commonwidget.listener.OnPopupWindowListener;
import net.vellarex.club.commonysh.dialog.CommonTwoListPopupWindow;

public class ActivityTopicRegionPopupWindow extends CommonTwoListPopupWindow {

    private OnPopupWindowListener<SupplyDemandRegionInfo> mListener;

    private SupplyDemandRegionInfo mRegion;

    public ActivityTopicRegionPopupWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.activity_popup_topic_region;
    }

    @Override
    public void initAdapterLayout() {
        // Both adapters are looked up by tag, and the same tags must be used everywhere else in
        // this class.
        $(CommonAdapter.class, "Select").layout(ActivityTopicRegionLeftListPopupWindowView.class);
        $(CommonAdapter.class, "Selected").layout(ActivityTopicRegionRightListPopupWindowView.class);
    }

    @Override
    public void initData() {

    }

    public ActivityTopicRegionPopupWindow setList(List<SupplyDemandRegionInfo> list) {

        $(CommonAdapter.class, "Select").setItems(list);
        // A null or empty list leaves the right list as it was.
        if (list != null && !list.isEmpty()) {
            SupplyDemandRegionInfo info = list.get(0);
            $(CommonAdapter.class, "Selected").setItems(info.getChildren());
        }
        return this;
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        int id = listView.getId();
        if (R.id.rv_left == id) {

            List<SupplyDemandRegionInfo> tagItemInfoList = $(CommonAdapter.class, "Select").getItems();
            // Clears the clicked flag on every left item so that only the tapped one ends up
            // highlighted.
            for (SupplyDemandRegionInfo tagItemInfo : tagItemInfoList) {
                tagItemInfo.setClicked(false);
            }

            if (item instanceof SupplyDemandRegionInfo) {
                $(CommonAdapter.class, "Selected").clear();

                SupplyDemandRegionInfo info = (SupplyDemandRegionInfo) item;
                info.setClicked(true);

                $(CommonAdapter.class, "Select").notifyDataSetChanged();
                // The children are set on the UI thread after 100 ms; until then the right list
                // stays empty because it was cleared above.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        $(CommonAdapter.class, "Selected").setItems(info.getChildren());
                    }
                }, 100);

                // A left entry with an empty value counts as the choice itself: it is reported and
                // the popup closes without waiting for a right tap.
                if (TextUtils.isEmpty(info.getValue())) {
                    // Flips the selected flag of the previously chosen right item.
                    if (mRegion != null) {
                        mRegion.setSelected(!mRegion.isSelected());
                    }

                    onSelect(info);
                }
            }
        } else if (R.id.rv_right == id) {

            if (item instanceof SupplyDemandRegionInfo) {

                // Flips the previous choice's flag before the new item is marked.
                if (mRegion != null) {
                    mRegion.setSelected(!mRegion.isSelected());
                }

                SupplyDemandRegionInfo info = (SupplyDemandRegionInfo) item;
                info.setSelected(true);
                // Remembered so the next pick can flip this item's flag.
                mRegion = info;

                $(CommonAdapter.class, "Selected").notifyDataSetChanged();

                onSelect(info);
            }
        }
    }

    /**
     * The listener is optional, but the popup closes on every selection.
     */
    private void onSelect(SupplyDemandRegionInfo info) {
        if (mListener != null) {
            mListener.onSelect(info);
        }
        dismiss();
    }

    public ActivityTopicRegionPopupWindow setListener(OnPopupWindowListener<SupplyDemandRegionInfo> listener) {
        mListener = listener;
        return this;
    }
}
