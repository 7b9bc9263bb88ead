/*
 * Declares the personal-center provider, found as an ARouter IProvider, that opens the account
 * pages.
 */
package net.kd.serviceperson.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 个人中心服务：账号管理、注销账号界面
 */
@LifecycleNavigation
public interface IPersonProvider extends IProvider {

    /**
     * Both methods take only a Context.
     */
    void goAccountManagerPage(Context context);

    void goCancelAccountPage(Context context);
}
