/*
 * Bridges share results back to ShareManager on the UI thread of the Activity it is bound to.
 * disposeShare formats the ShareInfo and starts the share only when actionType equals the share
 * action, passing itself as the result listener. onComplete, onError and onCancel each log, drop
 * the result if the Activity is gone, and otherwise post a ShareResultInfo to ShareManager.
 * setActivity must be called before results arrive, or every result is dropped, and onDestroy
 * nulls the Activity so later callbacks are ignored.
 */
package net.kd.serviceshare.listener;

import android.app.Activity;

import java.util.HashMap;

import net.kd.basedata.IClear;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baselog.LogUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareResultInfo;
import net.kd.serviceshare.ShareManager;

/**
 *
 * 简单SimpleOnShareResultListener
 *
 */
public class SimpleOnShareResultListener implements OnShareResultListener, OnDestroyListener {

    private static final String LOG_TAG = "service-share";

    /**
     * This is the only Activity reference. It is null until setActivity and after onDestroy, and
     * either case makes isClear true.
     */
    private Activity mActivity;

    public SimpleOnShareResultListener setActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    @Override
    public void disposeShare(ShareInfo sharedInfo, Object shareView, OnShareResultListener shareListener, OnDialogListener shareDialogListener) {
        LogUtils.d((Object) LOG_TAG, "分享开始:" + sharedInfo);

        // 分享前数据处理
        sharedInfo.formatDataBeforeShare();

        // 进行分享
        if ("分享".equals(sharedInfo.actionType)) {
            // 分享
            LogUtils.d((Object) LOG_TAG, "分享");
            // Passing this as the listener routes the platform's result back to onComplete,
            // onError or onCancel below.
            ShareManager.INSTANCE.share(sharedInfo, this);
        }
    }

    // 分享成功返回的结果
    @Override
    public void onComplete(ShareInfo sharedInfo, int code, HashMap<String, Object> hashMap) {
        LogUtils.d((Object) LOG_TAG, "分享完成:" + sharedInfo.mediaType);
        LogUtils.e(LOG_TAG, "code=" + code);
        LogUtils.e(LOG_TAG, "hashMap=" + hashMap);

        // The guard comes first because mActivity is null once it is unset or destroyed, and the
        // runOnUiThread call below would fail.
        if (isClear()) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            ShareManager.INSTANCE.disposeSuccess(sharedInfo, "分享", ShareResultInfo.buildSuccess(code, sharedInfo.mediaType, hashMap));
        });
    }

    // 分享错误返回的信息
    @Override
    public void onError(ShareInfo sharedInfo, int code, Throwable throwable) {
        LogUtils.d((Object) LOG_TAG, "分享错误:");
        LogUtils.e(LOG_TAG, "code=" + code);
        LogUtils.e(LOG_TAG, throwable);

        if (isClear()) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            ShareManager.INSTANCE.disposeError(sharedInfo, throwable, "分享", ShareResultInfo.buildError(code, sharedInfo.mediaType, throwable));
        });
    }

    // 分享取消
    @Override
    public void onCancel(ShareInfo sharedInfo, int code) {
        LogUtils.d((Object) LOG_TAG, "分享取消");

        if (isClear()) {
            return;
        }
        mActivity.runOnUiThread(() -> {
            ShareManager.INSTANCE.disposeCancel(sharedInfo, "分享", ShareResultInfo.buildCancel(code, sharedInfo.mediaType));
        });
    }

    /**
     * True when no Activity is bound, when the Activity reports itself cleared through IClear, or
     * when it is finishing or destroyed.
     */
    public boolean isClear() {
        return mActivity == null ||
                (mActivity instanceof IClear && ((IClear) mActivity).isClear()) ||
                mActivity.isFinishing()
                || mActivity.isDestroyed();
    }

    @Override
    public void onDestroy() {
        mActivity = null;
    }

}
