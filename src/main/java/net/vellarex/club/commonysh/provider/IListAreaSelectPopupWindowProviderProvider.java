/*
 * Contract, looked up through ARouter as an IProvider, for the area-select popup window.
 * showPopupWindow receives the host IView, the listener to notify and a View. dismissPopupWindow
 * closes the window for a given host.
 */
package net.vellarex.club.commonysh.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.listener.OnListAreaSelectPopupWindowListener;

@LifecycleNavigation
public interface IListAreaSelectPopupWindowProviderProvider<T> extends IProvider {
    /***
     * 显示
     */
    void showPopupWindow(IView<?> iView,
                         OnListAreaSelectPopupWindowListener onListAreaSelectPopupWindowListener,
                         View view);

    /***
     * 关闭
     */
    void dismissPopupWindow(IView<?> iView);
}
