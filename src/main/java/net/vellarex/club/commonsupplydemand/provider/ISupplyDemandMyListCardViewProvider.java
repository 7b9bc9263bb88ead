/*
 * ARouter service contract that builds a list-card View for a host IView, and also returns that
 * view's class typed as T.
 */
package net.vellarex.club.commonsupplydemand.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;

@LifecycleNavigation
public interface ISupplyDemandMyListCardViewProvider<T> extends IProvider {
    Class<T> getSupplyDemandMyListCardViewClass();
    View getSupplyDemandMyListCardView(IView<?> iView);
}
