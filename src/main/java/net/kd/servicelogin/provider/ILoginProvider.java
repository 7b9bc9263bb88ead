/*
 * An ARouter IProvider contract with one method that opens the login screen from a given Context.
 */
package net.kd.servicelogin.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 登录服务：打开登录界面
 */
@LifecycleNavigation
public interface ILoginProvider extends IProvider {

    void goLoginPage(Context context);
}
