/*
 * Has the same shape as the item view provider but is a separate ARouter service type, so each has
 * its own implementation.
 */
package net.vellarex.club.commonsupplydemand.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;

@LifecycleNavigation
public interface ISupplyDemandMyItemViewProvider<T> extends IProvider {
    Class<T> getViewClass();
    View getView(IView<?> iView);
}
