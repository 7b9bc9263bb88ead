/*
 * Declares the verify-code manager. It starts get and check requests for a screen or a callback,
 * and matches their API keys and the get-code success event.
 */
package net.kd.serviceverify.listener;

import net.kd.baseevent.IEvent;

/**
 * 验证码管理者
 */
public interface IVerifyManager {

    /**
     * 获取验证码
     *
     * @param contextOrOnNetWorkCallBack 发起请求的界面（IBaseData）或网络结果回调
     */
    void getVerifyCode(String areaCode, String account, int verifyCodeType, Object contextOrOnNetWorkCallBack);

    /**
     * 校验验证码
     */
    void checkVerifyCode(String account, String verifyCode, int verifyCodeType, Object contextOrOnNetWorkCallBack);

    /**
     * Compares a result's API key with the get-code key.
     */
    boolean isGetVerifyCodeApi(String api);

    boolean isCheckVerifyCodeApi(String api);

    /**
     * Recognises the event sent after a code is sent successfully.
     */
    boolean isGetVerifyCodeSuccessEvent(IEvent event);
}
