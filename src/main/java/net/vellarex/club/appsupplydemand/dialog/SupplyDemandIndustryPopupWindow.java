/*
 * Two-level industry picker built on CommonTwoListPopupWindow. The "Select" adapter holds
 * top-level industries and the "Selected" adapter holds the children of the clicked one. A left
 * tap marks that row clicked and reloads the right list with its children; if its code is empty,
 * the top-level item itself is reported as the choice. A right tap marks that child selected,
 * records it in mIndustry and reports it. Reporting always calls the listener, if any, and then
 * dismisses.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandIndustryLeftListPopupWindowView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandIndustryRightListPopupWindowView;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryInfo;
import net.vellarex.club.commonwidget.listener.OnPopupWindowListener;
import net.vellarex.club.commonysh.dialog.CommonTwoListPopupWindow;

/**
 * 说明:选择行业弹窗
 */
public class SupplyDemandIndustryPopupWindow extends CommonTwoListPopupWindow {

    /**
     * Gets the chosen SupplyDemandIndustryInfo, either a top-level item with an empty code or a
     * child.
     */
    private OnPopupWindowListener<SupplyDemandIndustryInfo> mListener;

    /**
     * Last reported child from the right list; its selected flag is flipped before a new pick so
     * the previous choice loses its mark when it was set.
     */
    private SupplyDemandIndustryInfo mIndustry;

    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class, "Select").layout(SupplyDemandIndustryLeftListPopupWindowView.class);
        $(CommonAdapter.class, "Selected").layout(SupplyDemandIndustryRightListPopupWindowView.class);
    }

    public SupplyDemandIndustryPopupWindow(Context context) {
        super(context);
    }

    /**
     * Fills the left list and preloads the right list with the first item's children. A null or
     * empty list skips the preload.
     */
    public SupplyDemandIndustryPopupWindow setList(List<SupplyDemandIndustryInfo> areaList) {
        $(CommonAdapter.class, "Select").setItems(areaList);
        if (areaList != null && !areaList.isEmpty()) {
            SupplyDemandIndustryInfo info = areaList.get(0);
            $(CommonAdapter.class, "Selected").setItems(info.getChild());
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
            List<SupplyDemandIndustryInfo> items = $(CommonAdapter.class, "Select").getItems();
            // Clears the clicked flag on every left row first, so at most one left row shows as
            // clicked after the tap.
            for (SupplyDemandIndustryInfo i : items) {
                i.setClicked(false);
            }
            if (item instanceof SupplyDemandIndustryInfo) {
                // Empties the right list at once; the new children are set by the runnable below,
                // which ThreadUtils.runOnUiThread is given with an argument of 100.
                $(CommonAdapter.class, "Selected").clear();
                SupplyDemandIndustryInfo info = (SupplyDemandIndustryInfo) item;
                info.setClicked(true);
                // 更新适配器
                $(CommonAdapter.class, "Select").notifyDataSetChanged();
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        $(CommonAdapter.class, "Selected").setItems(info.getChild());
                    }
                }, 100);
                // A left item with an empty code is reported directly as the selection, and the
                // popup closes without a right-list pick.
                if (TextUtils.isEmpty(info.getCode())) {
                    if (mIndustry != null) {
                        mIndustry.setSelected(!mIndustry.isSelected());
                    }
                    onSelect(info);
                }
            }
        } else if (R.id.rv_right == rId && item instanceof SupplyDemandIndustryInfo) {
            // Unlike a left pick, this sets the new child selected and keeps it in mIndustry for
            // the next flip.
            if (mIndustry != null) {
                mIndustry.setSelected(!mIndustry.isSelected());
            }
            SupplyDemandIndustryInfo info = (SupplyDemandIndustryInfo) item;
            info.setSelected(true);
            mIndustry = info;
            $(CommonAdapter.class, "Selected").notifyDataSetChanged();
            onSelect(info);
        }
    }

    /**
     * 选择回调
     */
    private void onSelect(SupplyDemandIndustryInfo info) {
        // A missing listener still dismisses the popup.
        if (mListener != null) {
            mListener.onSelect(info);
        }
        dismiss();
    }

    public SupplyDemandIndustryPopupWindow setListener(OnPopupWindowListener<SupplyDemandIndustryInfo> listener) {
        mListener = listener;
        return this;
    }
}
