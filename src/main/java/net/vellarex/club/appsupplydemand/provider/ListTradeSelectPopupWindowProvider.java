/*
 * Shows and hides a ListTradeSelectPopupWindow filled with a SupplyDemandIndustryLabel, keeping
 * one popup per page. The page is matched by its hashCode in mHashCode; a different hash code
 * makes a new popup on that page's Activity, and the same hash code reuses the old one. Listener
 * and label data are pushed on every show, and onDestroy detaches and clears the popup.
 */
package net.vellarex.club.appsupplydemand.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appsupplydemand.dialog.ListTradeSelectPopupWindow;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;
import net.vellarex.club.commonysh.listener.OnListTradeSelectPopupWindowListener;
import net.vellarex.club.commonysh.provider.IListTradeSelectPopupWindowProvider;

public class ListTradeSelectPopupWindowProvider implements IListTradeSelectPopupWindowProvider<ListTradeSelectPopupWindow>, OnDestroyListener {

    private int mHashCode;
    private ListTradeSelectPopupWindow mPopupWindow;

    @Override
    public void init(Context context) {
    }

    /**
     * 弹出框
     *
     * @param view     view
     * @param label    数据
     * @param listener 监听
     */
    @Override
    public void showPopupWindow(IView<?> view, SupplyDemandIndustryLabel label, OnListTradeSelectPopupWindowListener
                                listener, View anchor) {

        Activity activity = ActivityUtils.getActivity(view);
        if (activity == null) return;
        // A null label ends the call before any popup is created or reused, so mHashCode stays
        // unchanged.
        if (label == null) return;
        if (mPopupWindow != null && view.hashCode() != mHashCode) {
            mPopupWindow = null;
        }
        if (view.hashCode() != mHashCode) {
            mHashCode = view.hashCode();
            mPopupWindow = new ListTradeSelectPopupWindow(activity);
        }
        // Listener and data are set on each call, so a reused popup reflects the latest arguments.
        mPopupWindow.setOnListTradeSelectPopupWindowListener(listener);
        mPopupWindow.setDatas(label);
        mPopupWindow.show(anchor);
    }

    /**
     * 隐藏弹出框
     *
     * @param view view
     */
    @Override
    public void dismissPopupWindow(IView<?> view) {
        Activity activity = ActivityUtils.getActivity(view);
        if (activity == null) return;
        if (mPopupWindow != null && view.hashCode() != mHashCode) {
            mPopupWindow = null;
        }
        // Dismissing for an unknown page builds a fresh popup for it before calling dismiss on it.
        if (view.hashCode() != mHashCode) {
            mHashCode = view.hashCode();
            mPopupWindow = new ListTradeSelectPopupWindow(activity);
        }
        mPopupWindow.dismiss();
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        if (mPopupWindow != null)
            ClearUtils.detach(mPopupWindow);
        mPopupWindow = null;
    }

}
