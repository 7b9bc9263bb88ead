/*
 * ARouter service contract exposing a QR-code dialog both as a Class of type T and as a BaseDialog
 * built for a given Context and boolean flag.
 */
package net.vellarex.club.commoninterpersonal.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IInterpersonalQrCodeDialogProvider<T> extends IProvider{
    Class<T> getInterpersonalQrCodeDialogClass ();
    BaseDialog getInterpersonalQrCodeDialog(Context context, boolean isUserName);
}
