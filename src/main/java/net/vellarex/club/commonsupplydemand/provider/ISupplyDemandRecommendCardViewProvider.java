/*
 * ARouter service contract that builds a recommendation-card View for a host IView, and also
 * returns that card's class typed as T.
 */
package net.vellarex.club.commonsupplydemand.provider;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.baseview.IView;

@LifecycleNavigation
public interface ISupplyDemandRecommendCardViewProvider<T> extends IProvider {
    Class<T> getSupplyDemandRecommendCardViewClass();
    View getSupplyDemandRecommendCardView(IView<?> iView);
}
