package com.easefun.polyv.livecommon.module.proxy;

import android.content.Context;

/**
 * Description :分享代理
 */
public interface ILiveShareProxy {

    /***
     * 执行分享操作
     *
     * @param context    Activity 对象
     * @param image      分享图标
     * @param url        分享链接
     * @param title      标题
     * @param content    描述
     * @param classLabel 标签
     */
    void onShare(Context context, String image, String url, String title, String content, String classLabel);

}
