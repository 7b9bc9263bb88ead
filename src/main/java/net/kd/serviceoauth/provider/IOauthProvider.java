package net.kd.serviceoauth.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 女娲认证服务：获取统一凭证
 */
@LifecycleNavigation
public interface IOauthProvider extends IProvider {

    /**
     * @param loginType                  登录方式
     * @param contextOrOnNetWorkCallBack 界面或网络回调
     */
    void authorizeToken(String loginType, Object contextOrOnNetWorkCallBack);
}
