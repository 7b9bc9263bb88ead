/*
 * Routed service contract for a popup that lets the user pick a chamber from a list, shown and
 * dismissed against an IView host.
 */
package net.vellarex.commonchamber.provider;

import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.listener.OnSelectChamberPopupWindowListener;

@LifecycleNavigation
public interface IHomeSelectChamberPopupWindowProvider<T> extends IProvider {

    public void showSelectChamberPopupWindow(IView<?> iView, String templateId, ArrayList<ChamberInfo> chamberListBeans, OnSelectChamberPopupWindowListener onSelectChamberPopupWindowListener, PopupWindow.OnDismissListener onDismissListener, boolean isSelectOffset, Object object, View view);

    /**
     * Short form without a dismiss listener, offset flag or extra object; how those are filled in
     * is left to the implementation.
     */
    public void showSelectChamberPopupWindow(IView<?> iView, String templateId, ArrayList<ChamberInfo> chamberListBeans, OnSelectChamberPopupWindowListener onSelectChamberPopupWindowListener, View view);

    /**
     * Dismisses the popup tied to this host.
     */
    public void dismissSelectChamberPopupWindow(IView<?> iView);
}
