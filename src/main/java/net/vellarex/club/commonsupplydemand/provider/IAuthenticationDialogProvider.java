/*
 * ARouter service contract for an authentication dialog: callers can get its class typed as T, or
 * build a BaseDialog for a given Context.
 */
package net.vellarex.club.commonsupplydemand.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IAuthenticationDialogProvider<T> extends IProvider {
    Class<T> getAuthenticationDialogClass();
    BaseDialog getAuthenticationDialog(Context context);
}
