/*
 * Routed service contract that reports the class of a chamber post dialog and builds one from a
 * context, a post code, a selected department and the isShowOnFriend flag.
 */
package net.vellarex.commonchamber.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IChamberPostDialogProvider<T> extends IProvider {

    public Class<T> getChamberPostDialogClass();

    public BaseDialog getChamberPostDialog(Context context, String postCode, String selectDepartment, boolean isShowOnFriend);
}
