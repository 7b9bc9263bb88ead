/*
 * Contract, looked up through ARouter as an IProvider, for the select-interest dialog. showDialog
 * receives the host IView, a list of SupplyDemandLabel entries and the listener to notify.
 * dismissDialog closes the dialog for a given host.
 */
package net.vellarex.club.commonysh.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandLabel;
import net.vellarex.club.commonysh.listener.OnSelectInterestListener;

@LifecycleNavigation
public interface ISupplyDemandSelectInterestDialogProvider<T> extends IProvider {
    /***
     * 显示
     */
    void showDialog(IView<?> iView,
                    List<SupplyDemandLabel> supplyDemandLabelList,
                    OnSelectInterestListener onSelectInterestListener);

    /***
     * 关闭
     */
    void dismissDialog(IView<?> iView);
}
