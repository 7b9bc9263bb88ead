/*
 * Keeps one chamber-selection popup for the current host view and shows or dismisses it for that
 * host. Each call first resolves the host's activity and then compares the host's hashCode with
 * the stored one. If the host is different or there is no popup yet, the call builds a new
 * HomeSelectChamberPopupWindow on that activity; if the host is the same, the existing popup is
 * reused. List data is pushed on every show, but listeners and options are set only when a popup
 * is built. onDestroy detaches and drops the popup.
 */
package net.vellarex.club.home.provider;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.home.dialog.HomeSelectChamberPopupWindow;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.listener.OnSelectChamberPopupWindowListener;
import net.vellarex.commonchamber.provider.IHomeSelectChamberPopupWindowProvider;

public class HomeSelectChamberPopupWindowProvider implements IHomeSelectChamberPopupWindowProvider<HomeSelectChamberPopupWindow>, OnDestroyListener {
    /**
     * Starts at 0; a missing popup is always rebuilt, whatever the host's hashCode.
     */
    private int hashCode;
    private HomeSelectChamberPopupWindow mHomeSelectChamberPopupWindow;

    @Override
    public void init(Context context) {


    }

    @Override
    public void showSelectChamberPopupWindow(IView<?> iView, String chamberId, ArrayList<ChamberInfo> list, OnSelectChamberPopupWindowListener listener, View clickView) {
        // Without an activity the call returns before it touches the cached popup or the stored
        // hashCode.
        Activity activity = ActivityUtils.getActivity(iView);
        if(activity == null){
            return;
        }
        // A null or empty list returns early and leaves any popup already on screen unchanged.
        if(list == null || list.isEmpty()){
            return;
        }
        if(mHomeSelectChamberPopupWindow != null){
            if(iView.hashCode() != hashCode){
                mHomeSelectChamberPopupWindow = null;
            }
        }
        // The listener is bound only here, so a later call for the same host with a different
        // listener keeps the first one.
        if(iView.hashCode() != hashCode || mHomeSelectChamberPopupWindow == null){
            hashCode = iView.hashCode();
            mHomeSelectChamberPopupWindow = new HomeSelectChamberPopupWindow(activity);
            mHomeSelectChamberPopupWindow.setOnSelectChamberPopupWindowListener(listener);
        }
        // Data is pushed on every call, so a reused popup shows the latest chamberId and list.
        mHomeSelectChamberPopupWindow.setListData(chamberId, list);
        mHomeSelectChamberPopupWindow.show(clickView);
    }

    @Override
    public void showSelectChamberPopupWindow(IView<?> iView, String chamberId, ArrayList<ChamberInfo> list, OnSelectChamberPopupWindowListener listener,PopupWindow.OnDismissListener onDismissListener, boolean isSelect, Object info, View clickView) {
        Activity activity = ActivityUtils.getActivity(iView);
        if(activity == null){
            return;
        }
        if(list == null || list.isEmpty()){
            return;
        }
        if(mHomeSelectChamberPopupWindow != null){
            if(iView.hashCode() != hashCode){
                mHomeSelectChamberPopupWindow = null;
            }
        }
        // The dismiss listener, isSelect flag and title are applied only when the popup is built,
        // so a reused popup keeps the values from the call that built it.
        if(iView.hashCode() != hashCode || mHomeSelectChamberPopupWindow == null){
            hashCode = iView.hashCode();
            mHomeSelectChamberPopupWindow = new HomeSelectChamberPopupWindow(activity);
            mHomeSelectChamberPopupWindow.setOnSelectChamberPopupWindowListener(listener);
            mHomeSelectChamberPopupWindow.setOnDismissListener(onDismissListener);
            mHomeSelectChamberPopupWindow.setIsSelect(isSelect);
            mHomeSelectChamberPopupWindow.setTitle(info);
        }
        mHomeSelectChamberPopupWindow.setListData(chamberId, list);
        mHomeSelectChamberPopupWindow.show(clickView);
    }

    @Override
    public void dismissSelectChamberPopupWindow(IView<?> iView) {
        Activity activity = ActivityUtils.getActivity(iView);
        if(activity == null){
            return;
        }
        if(mHomeSelectChamberPopupWindow != null){
            if(iView.hashCode() != hashCode){
                mHomeSelectChamberPopupWindow = null;
            }
        }
        // For a new host, this builds a popup just to dismiss it and records that host's hashCode
        // for later show calls.
        if(iView.hashCode() != hashCode || mHomeSelectChamberPopupWindow == null){
            hashCode = iView.hashCode();
            mHomeSelectChamberPopupWindow = new HomeSelectChamberPopupWindow(activity);
        }
        mHomeSelectChamberPopupWindow.dismiss();
    }


    @Override
    public void onDestroy() {
        // After the detach and null, the next show call from any host builds a new popup.
        if(mHomeSelectChamberPopupWindow != null){
            ClearUtils.detach(mHomeSelectChamberPopupWindow);
        }
        mHomeSelectChamberPopupWindow = null;
    }
}
