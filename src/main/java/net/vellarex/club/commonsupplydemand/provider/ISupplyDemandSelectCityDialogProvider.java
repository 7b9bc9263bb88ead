/*
 * ARouter service contract for a city-selection dialog: getCityDialog builds a BaseDialog from a
 * Context and a SupplyDemand, and getCityDialogClass returns its class as T.
 */
package net.vellarex.club.commonsupplydemand.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;

@LifecycleNavigation
public interface ISupplyDemandSelectCityDialogProvider<T> extends IProvider {
    Class<T> getCityDialogClass();
    BaseDialog getCityDialog(Context context, SupplyDemand supplyDemand);
}
