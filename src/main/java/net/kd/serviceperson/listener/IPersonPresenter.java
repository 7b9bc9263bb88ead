/*
 * Declares the personal-center requests for cancelling an account and binding a third-party
 * account, plus key checks that match their results.
 */
package net.kd.serviceperson.listener;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.basenetwork.listener.OnNetWorkCallback;

/**
 * 个人中心接口的请求者
 */
public interface IPersonPresenter {

    /**
     * 注销账号
     */
    CommonBindInfo cancelAccount(OnNetWorkCallback... callbacks);

    /**
     * 绑定第三方账号
     */
    CommonBindInfo bindingThirdPartyAccount(String accessToken, String openId, String unionId, OnNetWorkCallback... callbacks);

    /**
     * Each check compares a result's API key with the key of one request.
     */
    boolean isCancelAccountApi(String api);

    boolean isBindingThirdPartyAccountApi(String api);
}
