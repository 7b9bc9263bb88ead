/*
 * ARouter provider contract that hands out the investment view's class, typed as Class<T> for the
 * caller.
 */
package net.vellarex.club.commoninvestment.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IInvestmentViewProvider<T> extends IProvider {
    Class<T> getInvestmentViewClass();
}
