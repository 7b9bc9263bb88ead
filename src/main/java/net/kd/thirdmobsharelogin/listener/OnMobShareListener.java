/*
 * Adapts ShareSDK's three PlatformActionListener callbacks to the share result listener. Each
 * result carries the ShareInfo given at construction, so the receiver knows which share it
 * concerns. The Platform argument is dropped in every callback.
 */
package net.kd.thirdmobsharelogin.listener;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;

/**
 * 把 ShareSDK 的分享结果连同分享数据交给分享监听
 */
public class OnMobShareListener implements PlatformActionListener {

    private final ShareInfo mShareInfo;
    /**
     * Each callback calls this without a null check, so the constructor must be given a listener.
     */
    private final OnShareResultListener mListener;

    public OnMobShareListener(ShareInfo shareInfo, OnShareResultListener listener) {
        this.mShareInfo = shareInfo;
        this.mListener = listener;
    }

    @Override
    public void onComplete(Platform platform, int code, HashMap<String, Object> hashMap) {
        mListener.onComplete(mShareInfo, code, hashMap);
    }

    @Override
    public void onError(Platform platform, int code, Throwable throwable) {
        mListener.onError(mShareInfo, code, throwable);
    }

    @Override
    public void onCancel(Platform platform, int code) {
        mListener.onCancel(mShareInfo, code);
    }
}
