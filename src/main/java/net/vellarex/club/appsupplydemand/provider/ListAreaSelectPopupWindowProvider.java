/*
 * Shows and hides a ListAreaSelectPopupWindow for a page, reusing one popup per page. The page is
 * recognised by its hashCode stored in mHashCode; a call from a page with a different hash code
 * replaces the popup with a new one built on that page's Activity. showPopupWindow and
 * dismissPopupWindow share this lookup, and onDestroy detaches and drops the held popup.
 */
package net.vellarex.club.appsupplydemand.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appsupplydemand.dialog.ListAreaSelectPopupWindow;
import net.vellarex.club.commonysh.listener.OnListAreaSelectPopupWindowListener;
import net.vellarex.club.commonysh.provider.IListAreaSelectPopupWindowProviderProvider;

public class ListAreaSelectPopupWindowProvider implements IListAreaSelectPopupWindowProviderProvider<ListAreaSelectPopupWindow>, OnDestroyListener {

    /**
     * Hash code of the page that owns mPopupWindow; starts at 0.
     */
    private int mHashCode;
    private ListAreaSelectPopupWindow mPopupWindow;

    @Override
    public void init(Context context) {

    }

    /**
     * 弹出框
     *
     * @param view     view
     * @param listener 监听
     */
    @Override
    public void showPopupWindow(IView<?> view, OnListAreaSelectPopupWindowListener listener, View anchor) {
        // Without an Activity for the page nothing is created, shown or dismissed.
        Activity activity = ActivityUtils.getActivity(view);
        if (activity == null) return;
        if (mPopupWindow != null && view.hashCode() != mHashCode) {
            mPopupWindow = null;
        }
        // The same hash code keeps the existing popup, so its state carries over between shows.
        if (view.hashCode() != mHashCode) {
            mHashCode = view.hashCode();
            mPopupWindow = new ListAreaSelectPopupWindow(activity);
        }
        mPopupWindow.setOnListAreaSelectPopupWindowListener(listener);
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
        if (view.hashCode() != mHashCode) {
            mHashCode = view.hashCode();
            mPopupWindow = new ListAreaSelectPopupWindow(activity);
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
