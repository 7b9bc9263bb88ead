/*
 * Login service entry that opens the login page through AccountManager; init does nothing.
 */
package net.kd.businessnvwalogin.provider;

import android.content.Context;

import net.kd.serviceaccount.AccountManager;
import net.kd.servicelogin.provider.ILoginProvider;

/**
 * 登录服务：经账号管理器打开登录界面
 */
public class LoginProvider implements ILoginProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void goLoginPage(Context context) {
        AccountManager.INSTANCE.goLoginPage(context, null);
    }
}
