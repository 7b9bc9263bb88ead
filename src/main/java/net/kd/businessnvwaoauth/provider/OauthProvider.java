/*
 * Oauth service entry that forwards authorizeToken to NvwaOauthManager with unchanged arguments;
 * init does nothing.
 */
package net.kd.businessnvwaoauth.provider;

import android.content.Context;

import net.kd.businessnvwaoauth.NvwaOauthManager;
import net.kd.serviceoauth.provider.IOauthProvider;

/**
 * 女娲认证服务
 */
public class OauthProvider implements IOauthProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void authorizeToken(String loginType, Object contextOrOnNetWorkCallBack) {
        NvwaOauthManager.INSTANCE.authorizeToken(loginType, contextOrOnNetWorkCallBack);
    }
}
