package net.kd.serviceshare.listener;

import android.content.Context;

import java.util.List;

import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;

/**
 * There are four overloads: with or without extendsData, which are items added at the start and
 * end, and with or without a custom view listener.
 */
public interface IShareViewManager {

    /**
     * 是否正在显示分享界面
     */
    boolean isShowPage(Context context);

    /**
     *
     * 打开分享界面
     * 可扩展
     *
     * @param context Context
     * @param shareItems 要分享的item
     * @param extendsData 首尾要扩展的item
     * @param data 分享内容数据
     * @param viewListener 自定义view内容
     * @param shareListeners 分享回调
     *
     */
    <V> IShareViewManager goSharePage(Context context, List<ShareItemInfo> shareItems, List<ShareItemInfo> extendsData, ShareInfo data, OnShareViewListener<V> viewListener, OnShareResultListener... shareListeners);

    /**
     *
     * 打开分享界面
     * 可扩展
     *
     * @param context Context
     * @param shareItems 要分享的item
     * @param extendsData 首尾要扩展的item
     * @param data 分享内容数据
     * @param shareListeners 分享回调
     *
     */
    IShareViewManager goSharePage(Context context, List<ShareItemInfo> shareItems, List<ShareItemInfo> extendsData, ShareInfo data, OnShareResultListener... shareListeners);

    /**
     *
     * 打开分享界面
     * 非可扩展
     *
     * @param context Context
     * @param shareItems 要分享的item
     * @param data 分享内容数据
     * @param viewListener 自定义view内容
     * @param shareListeners 分享回调
     *
     */
    <V> IShareViewManager goSharePage(Context context, List<ShareItemInfo> shareItems, ShareInfo data, OnShareViewListener<V> viewListener, OnShareResultListener... shareListeners);

    /**
     *
     * 打开分享界面
     * 非可扩展
     *
     * @param context Context
     * @param shareItems 要分享的item
     * @param data 分享内容数据
     * @param shareListeners 分享回调
     *
     */
    IShareViewManager goSharePage(Context context, List<ShareItemInfo> shareItems, ShareInfo data, OnShareResultListener... shareListeners);

}
