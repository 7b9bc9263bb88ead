package net.kd.serviceshare.listener;

import java.util.HashMap;

import net.kd.basedialog.listener.OnDialogListener;
import net.kd.modelshare.bean.ShareInfo;

/**
 * 分享监听：选中分享项后由 disposeShare 处理分享，分享平台的结果回到 onComplete、onError、onCancel
 */
public interface OnShareResultListener {

    /**
     * 处理选中的分享项
     *
     * @param shareInfo           带有所选平台与动作类型的分享数据
     * @param shareView           发起分享的界面（如分享弹框）
     * @param shareListener       接收分享平台结果的监听
     * @param shareDialogListener 分享界面的弹框监听
     */
    void disposeShare(ShareInfo shareInfo, Object shareView, OnShareResultListener shareListener, OnDialogListener shareDialogListener);

    void onComplete(ShareInfo shareInfo, int code, HashMap<String, Object> hashMap);

    void onError(ShareInfo shareInfo, int code, Throwable throwable);

    void onCancel(ShareInfo shareInfo, int code);
}
