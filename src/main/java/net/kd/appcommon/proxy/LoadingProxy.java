/*
 * Shows and hides loading dialogs for the entrusted Activity. getLoadingDialog builds one shared
 * dialog on first use and the plain show overloads reuse it. It comes from the class registered in
 * CommonProxyManager, or the default LoadingDialog if none is registered. Passing a dialog class
 * to show builds a separate single-use dialog instead. close hides and drops both, and onDetach
 * calls close.
 */
package net.kd.appcommon.proxy;

import android.app.Activity;
import android.content.Context;

import net.kd.appcommon.dialog.LoadingDialog;
import net.kd.appcommon.proxy.impl.ILoadingProxy;
import net.kd.appcommon.utils.CommonProxyManager;
import net.kd.baseproxy.base.BaseProxy;

/**
 * des:进度条代理
 */
public class LoadingProxy<T extends Activity> extends BaseProxy<T> implements ILoadingProxy {

    /**
     * Built on first use and reused across show calls until close sets it back to null.
     */
    private LoadingDialog mLoadingDialog;
    //只显示一次的dialog
    private LoadingDialog mSingleLoadingDialog;

    /**
     * 显示
     *
     * @param cancelable 是否可点击返回按钮取消
     */
    @Override
    public void show(boolean cancelable) {
        // Without an Activity no dialog can be built, so the call does nothing.
        if (null == getEntrust()) return;
        getLoadingDialog().setCancelable(cancelable);
        getLoadingDialog().showDialog();
    }

    /**
     * 显示
     *
     * @param cancelable 是否可点击返回按钮取消
     * @param resGifId   gif的图片资源id
     */
    public void show(boolean cancelable, int resGifId) {
        getLoadingDialog().setSingleUseGifRes(resGifId);
        show(cancelable);
    }

    /**
     * 显示
     *
     * @param cancelable  是否可点击返回按钮取消
     * @param loadingDialog 指定加载框
     */
    public void show(boolean cancelable, Class<? extends LoadingDialog> loadingDialog) {
        // A null class falls back to the shared dialog.
        if (null == loadingDialog) show(cancelable);
        else {
            try {
                // The class must declare a constructor taking a single Context; each call hides
                // and replaces the previous single dialog.
                if (null != mSingleLoadingDialog) mSingleLoadingDialog.hideDialog();
                mSingleLoadingDialog = loadingDialog.getDeclaredConstructor(Context.class).newInstance(getEntrust());
                mSingleLoadingDialog.setCancelable(cancelable);
                mSingleLoadingDialog.showDialog();
            } catch (Exception e) {
                // Any failure to construct or show the given class, such as a missing Context
                // constructor, falls back to the shared dialog.
                show(cancelable);
            }
        }
    }

    /**
     * 隐藏
     */
    @Override
    public void close() {
        // Both dialogs are hidden and released, so the next show builds fresh instances.
        if (null != mLoadingDialog) {
            mLoadingDialog.hideDialog();
            mLoadingDialog = null;
        }
        if (null != mSingleLoadingDialog) {
            mSingleLoadingDialog.hideDialog();
            mSingleLoadingDialog = null;
        }
    }

    @Override
    public void onDetach() {
        close();
        super.onDetach();
    }

    private LoadingDialog getLoadingDialog() {
        if (null == mLoadingDialog) {
            // A registered class needs a constructor taking one Context; if reflection fails, the
            // default LoadingDialog is used instead.
            Class<? extends LoadingDialog> loadingDialog = CommonProxyManager.getInstance().getLoadingDialogClass();
            if (null == loadingDialog) mLoadingDialog = new LoadingDialog(getEntrust());
            else {
                try {
                    mLoadingDialog = loadingDialog.getDeclaredConstructor(Context.class).newInstance(getEntrust());
                } catch (Exception e) {
                    mLoadingDialog = new LoadingDialog(getEntrust());
                }
            }
        }
        return mLoadingDialog;
    }
}
