/*
 * Declares a deprecated ARouter provider contract, marked @LifecycleNavigation, whose
 * implementations open account pages from a caller-supplied Context.
 */
package net.kd.serviceaccount.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@Deprecated
@LifecycleNavigation
public interface IAccountsProvider extends IProvider {
    void goAccountManagerPage(Context context);

    void goCancelAccountPage(Context context);
}
