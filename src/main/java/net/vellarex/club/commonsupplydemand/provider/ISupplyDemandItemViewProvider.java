/*
 * ARouter service contract for an item view: getViewClass returns its class as T, and getView
 * builds a View for a host IView.
 */
package net.vellarex.club.commonsupplydemand.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;

@LifecycleNavigation
public interface ISupplyDemandItemViewProvider<T> extends IProvider {
    Class<T> getViewClass();
    View getView(IView<?> iView);
}
