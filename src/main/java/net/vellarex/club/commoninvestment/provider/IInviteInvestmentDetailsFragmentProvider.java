/*
 * ARouter provider contract for the invite-investment details fragment. It exposes the fragment's
 * class and a factory taking a Context and an arguments Bundle.
 */
package net.vellarex.club.commoninvestment.provider;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IInviteInvestmentDetailsFragmentProvider<T> extends IProvider {
    Class<T> getInviteInvestmentDetailsFragmentClass();

    BaseFragment getInviteInvestmentDetailsFragment(Context context, Bundle arguments);
}
