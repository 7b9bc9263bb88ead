/*
 * CommonDialog subclass with only a context constructor; it adds no behaviour of its own.
 */
package net.kd.businesspermission.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import net.kd.appcommon.dialog.CommonDialog;

/**
 * 权限提示对话框：引导用户授权或去系统设置开启权限，
 * 布局、文案与点击事件由调用方通过 {@link CommonDialog} 的链式方法设置
 */
public class PermissionDialog extends CommonDialog {

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }
}
