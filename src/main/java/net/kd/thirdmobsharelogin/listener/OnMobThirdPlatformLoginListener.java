/*
 * Turns ShareSDK authorization callbacks into platform info objects for the third-platform login
 * listener. Every callback goes through buildInfo, which asks MobUtils for an IPlatformInfo and
 * attaches the data passed at construction, so the caller gets back what it sent when it started
 * the login. Error and cancel carry no user data, so they build from an empty map. A null listener
 * makes every callback do nothing.
 */
package net.kd.thirdmobsharelogin.listener;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import net.kd.modelthirdplatform.listener.IPlatformInfo;
import net.kd.servicethirdplatform.listener.OnThirdPlatformLoginResultListener;
import net.kd.thirdmobsharelogin.utils.MobUtils;

/**
 * 把 ShareSDK 的授权结果整理成平台授权信息（附带发起时的数据）交给授权登录结果监听
 */
public class OnMobThirdPlatformLoginListener implements PlatformActionListener {

    private final OnThirdPlatformLoginResultListener mListener;
    private final Object mTakeData;

    public OnMobThirdPlatformLoginListener(OnThirdPlatformLoginResultListener listener, Object takeData) {
        this.mListener = listener;
        this.mTakeData = takeData;
    }

    @Override
    public void onComplete(Platform platform, int code, HashMap<String, Object> hashMap) {
        if (mListener != null) {
            mListener.onComplete(buildInfo(platform, hashMap), code, hashMap);
        }
    }

    @Override
    public void onError(Platform platform, int code, Throwable throwable) {
        if (mListener != null) {
            mListener.onError(buildInfo(platform, new HashMap<>()), code, throwable);
        }
    }

    @Override
    public void onCancel(Platform platform, int code) {
        if (mListener != null) {
            mListener.onCancel(buildInfo(platform, new HashMap<>()), code);
        }
    }

    private IPlatformInfo buildInfo(Platform platform, HashMap<String, Object> hashMap) {
        return MobUtils.getPlatformInfo(platform, hashMap).setTakeData(mTakeData);
    }
}
