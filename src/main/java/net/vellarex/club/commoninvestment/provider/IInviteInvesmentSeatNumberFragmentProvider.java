/*
 * ARouter provider contract for the seat-number fragment. One method returns its class; the other
 * builds a BaseFragment from a Context and an arguments Bundle.
 */
package net.vellarex.club.commoninvestment.provider;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IInviteInvesmentSeatNumberFragmentProvider<T> extends IProvider {
    Class<T> getInviteInvesmentSeatNumberFragmentClass();

    BaseFragment getInvesmentSeatNumberFragment(Context context, Bundle arguments);
}
