/*
 * Shows a loading dialog only if it is still wanted after a short delay, and once shown keeps it
 * up for a minimum time. showDialog posts a delayed show; hideDialog cancels that pending show and
 * either dismisses at once or posts a delayed hide for the rest of the minimum time. The
 * mPostedShow and mPostedHide flags stop a task from being posted twice, and mDismissed lets a
 * pending show see that it was cancelled. The animation is a frame or gif resource taken from the
 * global config, which can be overridden for one showing.
 */
package net.kd.appcommon.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.R;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.utils.CommonProxyManager;
import net.kd.baseerrorreport.ErrorReportManager;
import net.kd.baselog.LogUtils;

/**
 * <pre>
 *     desc   : 等待框
 * </pre>
 */
public class LoadingDialog extends BaseDialog<CommonHolder> {

    /**
     * These start from the global loading config; setSingleUseGifRes and setSingleUseFrameRes
     * override them, and recoverGlobalConfig restores them after each delayed show.
     */
    private boolean isLoadingFrameRes = CommonProxyManager.getInstance().isLoadingProxyGlobalFrameRes();
    private int loadingGifRes = CommonProxyManager.getInstance().getLoadingProxyGlobalGifRes();
    private int loadingFrameRes = CommonProxyManager.getInstance().getLoadingProxyGlobalFrameRes();
    //开始时间
    private long mStartTime = -1;
    //最小展示时间
    private static final int MIN_SHOW_TIME = 500; // ms
    //是否已发出隐藏延迟任务
    private boolean mPostedHide = false;
    //是否已发出显示延迟任务
    private boolean mPostedShow = false;
    //加载提示框是否已隐藏
    private boolean mDismissed = false;
    //是否可以点击Dialog消失，默认不可以
    private boolean isCancelable = false;
    //延迟
    private static final int MIN_DELAY = 300; // ms
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the dialog, so both
     * delayed tasks run on that thread.
     */
    private Handler mHandler = new Handler();

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.dialog_loading;
    }

    @Override
    public void initLayout() {
        // The resource is applied once at layout time, and again before each delayed show.
        loadingRes();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * 展示等待框，会计算最小展示时间，确保完成动画完成
     */
    public void showDialog() {
        //更新展示时间
        mStartTime = -1;

        //设置激活
        mDismissed = false;
        //移除【hide】延迟任务
        mHandler.removeCallbacks(mDelayedHide);
        mPostedHide = false;


        //没有回调，才回调
        if (!mPostedShow) {
            //显示【dialog】延迟任务
            //如果超过了【300ms】中没有消失，则展示
            mHandler.postDelayed(mDelayedShow, MIN_DELAY);
            //只显示一次
            mPostedShow = true;
        }
    }

    /**
     * 隐藏等待框，会计算最小展示时间，确保完成动画完成
     */
    public void hideDialog() {
        //更新激活状态
        mDismissed = true;

        //到目前为止，【dialog】还没显示
        //移除【dialog】延迟显示任务
        mHandler.removeCallbacks(mDelayedShow);
        // Clearing this flag lets the next showDialog post a new delayed show.
        mPostedShow = false;

        //计算展示时间，不小于【500ms】或尚未展示则直接隐藏【dialog】
        long diff = System.currentTimeMillis() - mStartTime;
        //如果内容展示还未到【500ms】，继续展示等待框
        if (diff >= MIN_SHOW_TIME || mStartTime == -1) {
            // A mStartTime of -1 means the dialog was never shown, so it is dismissed at once. If
            // it was shown at t=1000 and hidden at t=1200, diff is 200, so a hide is posted 300 ms
            // later and the dialog stays up 500 ms in total.
            dismiss();
        }else {
            //只显示一次【hide】任务
            if (!mPostedHide) {
                //如果超过了【500ms】的时间还在展示，则隐藏
                //如果未到【500ms】，等到【500ms】再恢复
                mHandler.postDelayed(mDelayedHide, MIN_SHOW_TIME - diff);
                //标识正在隐藏
                mPostedHide = true;
            }
        }
    }

    /**
     * 隐藏延迟任务
     */
    private final Runnable mDelayedHide = new Runnable() {

        @Override
        public void run() {
            //清理状态
            mPostedHide = false;
            // The reset makes a later hideDialog with no new show dismiss at once.
            mStartTime = -1;
            //隐藏【dialog】
            dismiss();
        }
    };

    /**
     * 显示延迟任务
     */
    private final Runnable mDelayedShow = new Runnable() {

        @Override
        public void run() {
            //延迟任务属性
            mPostedShow = false;
            //已经被取消了，所以这次的对话框不需要显示
            if (mDismissed) {
                // hideDialog ran during the delay, so this showing is skipped.
                return;
            }

            //启动计时
            mStartTime = System.currentTimeMillis();

            // Exceptions are only logged; other Throwables are also sent to the error reporter.
            try {
                // Reapplying here lets a single-use resource set after initLayout take effect.
                loadingRes();
                //展示【dialog】
                show();

                // Restoring after show makes a single-use resource apply to this showing only.
                recoverGlobalConfig();
            } catch (Exception e) {
                LogUtils.e("app-common", e);
            } catch (Throwable e) {
                LogUtils.e("app-common", e);
                ErrorReportManager.INSTANCE.report(e);
            }
        }
    };

    @Override
    public void setCancelable(boolean canceled) {
        // The flag is kept here because onTouchEvent reads it.
        isCancelable = canceled;
        super.setCancelable(canceled);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 在 dialog 依然显示的状况下，退出 activity 需要
        // remove callbacks
        mHandler.removeCallbacks(mDelayedHide);
        // Pending tasks are removed so they cannot call show or dismiss after the window is
        // detached.
        mHandler.removeCallbacks(mDelayedShow);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // dismiss if it's cancellable.
            if (isCancelable) {
                consumed = true;
            }
        }
        if (consumed) {
            // Going through hideDialog keeps the minimum display time; the base handler still runs
            // and its result is returned.
            hideDialog();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public boolean isLoadingFrameRes() {
        return isLoadingFrameRes;
    }

    public void setSingleUseGifRes(int gifRes) {
        isLoadingFrameRes = false;
        loadingGifRes = gifRes;
    }

    public void setSingleUseFrameRes(int frameRes) {
        isLoadingFrameRes = true;
        loadingFrameRes = frameRes;
    }

    private void loadingRes() {
        if (isLoadingFrameRes) {
            $(R.id.rsiv_loading_frame).bgFrameResAndStart(loadingFrameRes);
        }else {
            $(R.id.rsiv_loading_frame).imageGif(loadingGifRes);
        }
    }

    private void recoverGlobalConfig() {
        isLoadingFrameRes = CommonProxyManager.getInstance().isLoadingProxyGlobalFrameRes();
        loadingGifRes = CommonProxyManager.getInstance().getLoadingProxyGlobalGifRes();
        loadingFrameRes = CommonProxyManager.getInstance().getLoadingProxyGlobalFrameRes();
    }

}
