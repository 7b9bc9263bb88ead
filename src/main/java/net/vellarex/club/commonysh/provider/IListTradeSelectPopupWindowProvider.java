/*
 * Contract, looked up through ARouter as an IProvider, for the trade-select popup window.
 * showPopupWindow receives the host IView, a SupplyDemandIndustryLabel, the listener to notify and
 * a View. dismissPopupWindow closes the window for a given host.
 */
package net.vellarex.club.commonysh.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;
import net.vellarex.club.commonysh.listener.OnListTradeSelectPopupWindowListener;

@LifecycleNavigation
public interface IListTradeSelectPopupWindowProvider<T> extends IProvider {
    /***
     * 显示
     */
    void showPopupWindow(IView<?> iView,
                         SupplyDemandIndustryLabel label,
                         OnListTradeSelectPopupWindowListener onListTradeSelectPopupWindowListener,
                         View view);

    /***
     * 关闭
     */
    void dismissPopupWindow(IView<?> iView);
}
