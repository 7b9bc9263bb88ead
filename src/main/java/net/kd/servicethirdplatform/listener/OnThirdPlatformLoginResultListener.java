package net.kd.servicethirdplatform.listener;

import java.util.HashMap;

import net.kd.modelthirdplatform.listener.IPlatformInfo;

/**
 * 第三方平台授权登录结果
 */
public interface OnThirdPlatformLoginResultListener {

    /**
     * 授权成功
     *
     * @param info 平台授权信息
     * @param code 平台动作码
     * @param map  平台返回的原始资料
     */
    void onComplete(IPlatformInfo info, int code, HashMap<String, Object> map);

    void onCancel(IPlatformInfo info, int code);

    void onError(IPlatformInfo info, int code, Throwable throwable);
}
