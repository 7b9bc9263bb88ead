package net.kd.serviceshare.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.OnShareViewListener;

/**
 * A lifecycle-aware ARouter provider. Each showDialog overload returns the provider so that calls
 * can be chained, and isShowDialog checks whether a share dialog is already open for the context.
 */
@LifecycleNavigation
public interface IShareProvider extends IProvider {

    /**
     *
     * 是否显示分享弹窗dialog
     *
     * @param context Context
     */
    boolean isShowDialog(Context context);

     /**
     * 分享到指定平台
     *
     * @param data 分享数据
     */
    IShareProvider share(ShareInfo data, OnShareResultListener... shareListener);

    /**
     *
     * 显示分享弹窗dialog(通用)
     * 可扩展
     *
     * @param context Context
     * @param shareItems 要分享的item
     * @param extendsData 首尾扩展的item
     * @param data 分享数据
     * @param viewListener 自定义view内容
     * @param shareListeners 分享回调
     *
     */
    <V> IShareProvider showDialog(Context context, List<ShareItemInfo> shareItems, List<ShareItemInfo> extendsData, ShareInfo data, OnShareViewListener<V> viewListener, OnShareResultListener... shareListeners);

    /**
     *
     * 显示分享弹窗dialog(通用)
     * 可扩展
     *
     * @param context Context
     * @param shareItems 要分享的item
     * @param extendsData 首尾扩展的item
     * @param data 分享数据
     * @param shareListeners 分享回调
     *
     */
    IShareProvider showDialog(Context context, List<ShareItemInfo> shareItems, List<ShareItemInfo> extendsData, ShareInfo data, OnShareResultListener... shareListeners);

    /**
     *
     * 显示分享弹窗dialog(通用)
     * 不可扩展
     *
     * @param context Context
     * @param shareItems 要分享的item
     * @param data 分享数据
     * @param viewListener 自定义view内容
     * @param shareListeners 分享回调
     *
     */
    <V> IShareProvider showDialog(Context context, List<ShareItemInfo> shareItems, ShareInfo data, OnShareViewListener<V> viewListener, OnShareResultListener... shareListeners);

    /**
     *
     * 显示分享弹窗dialog(通用)
     * 不可扩展
     *
     * @param context Context
     * @param shareItems 要分享的item
     * @param data 分享数据
     * @param shareListeners 分享回调
     *
     */
    IShareProvider showDialog(Context context, List<ShareItemInfo> shareItems, ShareInfo data, OnShareResultListener... shareListeners);


}
