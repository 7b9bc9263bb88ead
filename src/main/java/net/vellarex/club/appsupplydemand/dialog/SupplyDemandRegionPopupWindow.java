/*
 * Two-level region picker built on CommonTwoListPopupWindow. The "Select" adapter holds top-level
 * regions and the "Selected" adapter holds the children of the clicked one. A left tap marks that
 * row clicked and reloads the right list with its children; if its value is empty, the top-level
 * region itself is reported. A right tap marks that child selected, records it in mRegion and
 * reports it. Reporting always calls the listener, if any, and then dismisses.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandRegionLeftListPopupWindowView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandRegionRightListPopupWindowView;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRegionInfo;
import net.vellarex.club.commonwidget.listener.OnPopupWindowListener;
import net.vellarex.club.commonysh.dialog.CommonTwoListPopupWindow;

/**
 * 说明:选择地区弹窗
 */
public class SupplyDemandRegionPopupWindow extends CommonTwoListPopupWindow {

    /**
     * Gets the chosen SupplyDemandRegionInfo, either a top-level item with an empty value or a
     * child.
     */
    private OnPopupWindowListener<SupplyDemandRegionInfo> mListener;

    /**
     * Last reported child from the right list; its selected flag is flipped before a new pick so
     * the previous choice loses its mark when it was set.
     */
    private SupplyDemandRegionInfo mRegion;

    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class, "Select").layout(SupplyDemandRegionLeftListPopupWindowView.class);
        $(CommonAdapter.class, "Selected").layout(SupplyDemandRegionRightListPopupWindowView.class);
    }

    public SupplyDemandRegionPopupWindow(Context context) {
        super(context);
    }

    /**
     * Fills the left list and preloads the right list with the first region's children. A null or
     * empty list skips the preload.
     */
    public SupplyDemandRegionPopupWindow setList(List<SupplyDemandRegionInfo> areaList) {
        $(CommonAdapter.class, "Select").setItems(areaList);
        if (areaList != null && !areaList.isEmpty()) {
            SupplyDemandRegionInfo info = areaList.get(0);
            $(CommonAdapter.class, "Selected").setItems(info.getChildren());
        }
        return this;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view,
                                Object adapter, View listView) {
        // Tells the two lists apart by the id of the RecyclerView that was tapped, rv_left versus
        // rv_right.
        int rId = listView.getId();
        if (R.id.rv_left == rId) {
            // 点击左边列表
            List<SupplyDemandRegionInfo> items = $(CommonAdapter.class,
                    "Select").getItems();
            // Clears the clicked flag on every left row first, so at most one left row shows as
            // clicked after the tap.
            for (SupplyDemandRegionInfo i : items) {
                i.setClicked(false);
            }
            if (item instanceof SupplyDemandRegionInfo) {
                // Empties the right list at once; the runnable below, given to
                // ThreadUtils.runOnUiThread with an argument of 100, refills it with the tapped
                // region's children.
                $(CommonAdapter.class, "Selected").clear();
                SupplyDemandRegionInfo info = (SupplyDemandRegionInfo) item;
                info.setClicked(true);
                // 更新适配器
                $(CommonAdapter.class, "Select").notifyDataSetChanged();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        $(CommonAdapter.class, "Selected")
                                .setItems(info.getChildren());
                    }
                }, 100);
                // A left region with an empty value is reported directly as the selection, and the
                // popup closes without a right-list pick.
                if (TextUtils.isEmpty(info.getValue())) {
                    if (mRegion != null) {
                        mRegion.setSelected(!mRegion.isSelected());
                    }
                    onSelect(info);
                }
            }
        } else if (R.id.rv_right == rId && item instanceof SupplyDemandRegionInfo) {
            // Flips the previous pick, then sets the new child selected and keeps it in mRegion
            // for the next pick.
            if (mRegion != null) {
                mRegion.setSelected(!mRegion.isSelected());
            }
            SupplyDemandRegionInfo info = (SupplyDemandRegionInfo) item;
            info.setSelected(true);
            mRegion = info;
            $(CommonAdapter.class, "Selected").notifyDataSetChanged();
            onSelect(info);
        }
    }

    /**
     * 选择回调
     */
    private void onSelect(SupplyDemandRegionInfo info) {
        // A missing listener still dismisses the popup.
        if (mListener != null) {
            mListener.onSelect(info);
        }
        dismiss();
    }

    public SupplyDemandRegionPopupWindow setListener(OnPopupWindowListener<SupplyDemandRegionInfo> listener) {
        mListener = listener;
        return this;
    }
}
