/*
 * Gives empty default callbacks for third-party login results, so a subclass overrides only the
 * ones it needs.
 */
package net.kd.servicethirdplatform.listener;

import java.util.HashMap;

import net.kd.baselog.LogUtils;
import net.kd.modelthirdplatform.listener.IPlatformInfo;

/**
 * 空实现的第三方平台授权登录结果监听，取消与失败只写日志
 */
public class SimpleOnThirdPlatformLoginResultListener implements OnThirdPlatformLoginResultListener {

    /**
     * Ignores a successful result; override this to use the platform info.
     */
    @Override
    public void onComplete(IPlatformInfo info, int code, HashMap<String, Object> map) {

    }

    @Override
    public void onCancel(IPlatformInfo info, int code) {
        // Logs only the code under the service-thirdplatform tag.
        LogUtils.d("service-thirdplatform", "onCancel code=" + code);
    }

    @Override
    public void onError(IPlatformInfo info, int code, Throwable throwable) {
        // Logs the throwable alone; the code and the info are not recorded.
        LogUtils.e("service-thirdplatform", throwable);
    }
}
