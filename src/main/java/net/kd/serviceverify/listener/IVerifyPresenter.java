package net.kd.serviceverify.listener;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.basenetwork.listener.OnNetWorkCallback;

/**
 * 验证码接口的请求者
 */
public interface IVerifyPresenter {

    /**
     * 获取验证码
     *
     * @param areaCode       区号
     * @param account        手机号或邮箱
     * @param verifyCodeType 验证码类型
     */
    CommonBindInfo getVerifyCode(String areaCode, String account, int verifyCodeType, OnNetWorkCallback... callbacks);

    boolean isGetVerifyCodeApi(String api);
}
