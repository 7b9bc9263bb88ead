/*
 * Declares the verify provider, found as an ARouter IProvider, that opens the code entry page for
 * an area code and an account.
 */
package net.kd.serviceverify.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 验证码服务：打开验证码输入界面
 */
@LifecycleNavigation
public interface IVerifyProvider extends IProvider {

    /**
     * The area code and the account are passed through to the page.
     */
    void goVerifyPage(Context context, String areaCode, String account);
}
