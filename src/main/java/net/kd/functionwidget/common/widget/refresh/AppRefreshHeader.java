/*
 * Extends the classic pull-to-refresh header so its progress indicator can be a GIF or a frame
 * animation, and so a styled finish message can appear as a centred badge when a refresh
 * completes. setProgressResource loads the animation into the progress view and keeps it in one of
 * two fields. startProgressDrawable and stopProgressDrawable drive those fields as the layout
 * calls onStateChanged, onStartAnimator and onFinish. The finish text mTextFinish is shared state:
 * setFinishText stores it, onFinish shows it, and onStateChanged switches the title between badge
 * and plain styles depending on whether it is empty. The size, centring and GIF-view setters
 * return this for chaining.
 */
package net.kd.functionwidget.common.widget.refresh;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.IOException;
import java.util.Date;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.R;
import net.kd.functionwidget.common.utils.AnimatFactory;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@Deprecated
public class AppRefreshHeader extends ClassicsHeader {
    /**
     * Last state passed to onStateChanged; in this class it is read only by the debug logs in
     * onStartAnimator and onFinish.
     */
    private RefreshState mCurrentRefreshState;
    /**
     * 是否使用旋转动画来表示箭头和进度状态；
     * 默认不使用；
     */
    private boolean useRotationProgressDrawable = false;
    /*** 进度条资源是否是帧动画*/
    private boolean isProgressFrameRes = false;
    /**
     * Set when setProgressResource loads a GIF. startProgressDrawable prefers it over the frame
     * animation when both are non-null.
     */
    private GifDrawable mProgressGifDrawable = null;
    /**
     * Set when setProgressResource loads a frame-animation background. It is looped on start and
     * switched to one-shot on stop.
     */
    private AnimationDrawable mProgressFrameDrawable = null;

    public AppRefreshHeader(Context context) {
        super(context);
    }

    public AppRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        View mArrowView = AppRefreshHeader.this.mArrowView;
        View mLastUpdateText = AppRefreshHeader.this.mLastUpdateText;// 刷新时间
        mCurrentRefreshState = newState;
        // None has no break, so it falls through into PullDownToRefresh: after stopping the
        // progress animation and restoring the last-update line, it also sets the pulling text and
        // shows the arrow.
        switch (newState) {
            case None:
                stopProgressDrawable();
                mLastUpdateText.setVisibility(mEnableLastTime ? VISIBLE : GONE);
            case PullDownToRefresh:
                mTitleText.setText(mTextPulling);
                mArrowView.setVisibility(VISIBLE);
                // In rotation mode the arrow turns back to 0 degrees while pulling, and to 180
                // degrees at ReleaseToRefresh.
                if (useRotationProgressDrawable) {
                    mArrowView.animate().rotation(0);
                }
                break;
            case Refreshing:
            case RefreshReleased:
                mTitleText.setText(mTextRefreshing);
                mArrowView.setVisibility(GONE);
                // Both states set the refreshing text and hide the arrow, but only RefreshReleased
                // starts the progress animation here; onStartAnimator also starts it when it first
                // makes the progress view visible.
                if (newState == RefreshState.RefreshReleased) {
                    startProgressDrawable();
                }
                break;
            case ReleaseToRefresh:
                mTitleText.setText(mTextRelease);
                if (useRotationProgressDrawable) {
                    mArrowView.animate().rotation(180);
                }
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(mTextSecondary);
                if (useRotationProgressDrawable) {
                    mArrowView.animate().rotation(0);
                }
                break;
            case Loading:
                mArrowView.setVisibility(GONE);
                // INVISIBLE rather than GONE keeps the last-update line's space while loading, so
                // the title does not shift.
                mLastUpdateText.setVisibility(mEnableLastTime ? INVISIBLE : GONE);
                mTitleText.setText(mTextLoading);
                break;
            default:
                break;
        }

        // The finish badge is shown only for RefreshFinish with non-empty finish text. Every other
        // case restores the plain style and clears the text, so a later finish shows no badge
        // unless setFinishText is called again.
        if (newState == RefreshState.RefreshFinish && hasRefreshFinishText()) {
            mTitleText.setVisibility(GONE);
            // The title is hidden before AnimatFactory.transitionFade runs on its parent with 200
            // ms and shown again after it, so that call sees the visibility change.
            AnimatFactory.transitionFade((ViewGroup) mTitleText.getParent(), 200L);
            mTitleText.setVisibility(VISIBLE);
            stopProgressDrawable();
            setFinishTextStyle();
        } else {
            setNoneTextStyle();
            // An empty string makes hasRefreshFinishText false until new text is set; because it
            // is non-null, it still sets mFinishDuration to 500 when the title view exists.
            setFinishText("");
        }
    }

    /**
     * Loads resId either as a frame animation on the view's background or as a GifDrawable set as
     * its image, chosen by isProgressFrameRes, and leaves it stopped until startProgressDrawable
     * runs.
     */
    @Override
    public ClassicsHeader setProgressResource(int resId) {
        // Drops the inherited progress drawable reference; the animation set up below takes its
        // place.
        mProgressDrawable = null;
        if (isProgressFrameRes) {
            mProgressView.setBackgroundResource(resId);
            // The cast requires resId to be an animation-list drawable; any other background type
            // throws ClassCastException.
            mProgressFrameDrawable = (AnimationDrawable) mProgressView.getBackground();
            mProgressFrameDrawable.stop();
        } else {
            try {
                mProgressGifDrawable = new GifDrawable(getResources(), resId);
                mProgressGifDrawable.stop();
                mProgressView.setImageDrawable(mProgressGifDrawable);
            } catch (IOException e) {
                LogUtils.e("function-widget", e);
            }
        }
        return this;
    }

    /**
     * Acts only while the progress view is not yet visible, so repeated calls during one refresh
     * do not restart the animation.
     */
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
        LogUtils.d(AppRefreshHeader.this, "mCurrentRefreshState=" + mCurrentRefreshState);
        ImageView mProgressView = AppRefreshHeader.this.mProgressView;
        if (mProgressView.getVisibility() != VISIBLE) {
            mProgressView.setVisibility(VISIBLE);
            // An animated image or background is started. Otherwise, in rotation mode, the view
            // rotates to 36000 degrees over 100000 ms, which is 100 turns at one turn per second.
            if (mProgressView.getDrawable() instanceof Animatable || mProgressView.getBackground() instanceof Animatable) {
                startProgressDrawable();
            } else if (useRotationProgressDrawable) {
                // 功能：旋转弧形缺口
                mProgressView.animate().rotation(36000).setDuration(100 * 1000);
            }
        }
    }

    /**
     * Shows the failure or success text, stamps the last-update time on success when one is
     * tracked, hides the progress view and returns mFinishDuration to the layout.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        LogUtils.d(AppRefreshHeader.this, "mCurrentRefreshState=" + mCurrentRefreshState);
        if (!success) {
            mTitleText.setText(mTextFailed);
        } else {
            mTitleText.setText(mTextFinish);
            if (mLastTime != null) {
                setLastUpdateTime(new Date());
            }
        }

        // 有完成提示文本时立即隐藏进度，否则等待mFinishDuration后再隐藏
        final ImageView progressView = AppRefreshHeader.this.mProgressView;
        // Never changed, so the post below waits either 0 ms or mFinishDuration.
        long delay = 0;
        if (progressView.getDrawable() instanceof Animatable || progressView.getBackground() instanceof Animatable) {
            // Posting through the title view defers hiding and stopping to the view's message
            // queue even when the delay is 0.
            mTitleText.postDelayed(() -> {
                progressView.setVisibility(GONE);
                stopProgressDrawable();
            }, hasRefreshFinishText() ? delay : mFinishDuration);
        } else {
            // A non-animatable progress view is hidden at once and its rotation snapped back to 0
            // with zero duration, ready for the next onStartAnimator.
            progressView.setVisibility(GONE);
            progressView.animate().rotation(0).setDuration(0);
        }

        return mFinishDuration;
    }

    /**
     * 方法用途：Gif使用GifDrawable，其它使用帧动画；
     *
     * @param resId        动画资源id；
     * @param isFrameRes   资源是否是帧动画；
     *                     true为帧动画、false为Gif；
     * @return : AppRefreshHeader
     */
    public AppRefreshHeader setProgressResource(int resId, boolean isFrameRes) {
        // The flag must be set before delegating, because the one-argument overload reads it to
        // choose frame or GIF loading; the cast holds because that overload returns this.
        this.isProgressFrameRes = isFrameRes;
        return (AppRefreshHeader) setProgressResource(resId);
    }

    /**
     * 方法用途：设置全局Header高度；
     *          单位：dp；
     *
     * @param height        单位：dp；
     * @return : AppRefreshHeader
     */
    public AppRefreshHeader setHeight(float height) {
        // getLayoutParams is null until the header has been given layout params, so call this only
        // after it is added to a parent or otherwise assigned params.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int) ResUtils.dpToPx(height);
        setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 方法用途：设置刷新完成的提示文本，非空时完成时长设为500ms；
     *
     * @return : AppRefreshHeader
     */
    public AppRefreshHeader setFinishText(String finishText) {
        // mTextFinish is stored even when null or before the title view exists; the title update
        // and the 500 ms mFinishDuration apply only when both are non-null.
        mTextFinish = finishText;
        if (mTitleText != null && finishText != null) {
            mTitleText.setText(mTextFinish);
            mFinishDuration = 500;
        }
        return this;
    }

    @Deprecated
    public String getRefreshFinishText() {
        return mTextFinish;
    }

    /**
     * 方法用途：读取全局Finish的提示文本，判断是否有效
     *
     * @return : boolean
     */
    @Deprecated
    public boolean hasRefreshFinishText() {
        // Null and empty both count as no finish text.
        return !TextUtils.isEmpty(mTextFinish);
    }

    /**
     * 方法用途：设置RefreshFinish中的TitleText的属性；
     *
     * @return : AppRefreshHeader
     */
    private AppRefreshHeader setFinishTextStyle() {
        // The cast requires the title's parent to use LinearLayout params. The 180 x 30 dp size,
        // 10 dp side padding and tip background form the finish badge.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleText.getLayoutParams();
        int width = 180, height = 30;// 单位：dp
        layoutParams.width = (int) ResUtils.dpToPx(width);
        layoutParams.height = (int) ResUtils.dpToPx(height);
        layoutParams.gravity = Gravity.CENTER;
        mTitleText.setPadding((int) ResUtils.dpToPx(10), 0, (int) ResUtils.dpToPx(10), 0);
        mTitleText.setBackgroundResource(R.drawable.function_common_shape_tv_update_tip_bg);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Reverts the size, padding and background that setFinishTextStyle changed; the centred layout
     * gravity and text gravity it set stay as they were.
     */
    private AppRefreshHeader setNoneTextStyle() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleText.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        mTitleText.setPadding(0, 0, 0, 0);
        mTitleText.setBackgroundColor(0);
        mTitleText.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 方法用途：设置刷新的Title文本为空；
     *
     * @return : AppRefreshHeader
     */
    public AppRefreshHeader setTitleTextEmptyWhenRefresh() {
        // Only the pulling, refreshing and release texts are cleared; the secondary, loading,
        // finish and failed texts keep their values.
        mTextPulling = "";
        mTextRefreshing = "";
        mTextRelease = "";
        return this;
    }

    /**
     * 方法用途：mArrowView为ImageView时，设置尺寸和位置；
     *
     * @param widthDp
     * @param heightDp
     * @param rightMargin
     * @return : AppRefreshHeader
     */
    public AppRefreshHeader setArrowViewSize(float widthDp, float heightDp, float rightMargin) {
        // A GifImageView arrow is left untouched. For any other view, width and height are set,
        // and the right margin is set only when the params support margins.
        if (mArrowView instanceof GifImageView) {
            return this;
        }
        ViewGroup.LayoutParams layoutParams = mArrowView.getLayoutParams();
        layoutParams.width = (int) ResUtils.dpToPx(widthDp);
        layoutParams.height = (int) ResUtils.dpToPx(heightDp);
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = (int) ResUtils.dpToPx(rightMargin);
        }
        mArrowView.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 方法用途：只用于RelativeLayout，设置在中间；
     *
     * @return : AppRefreshHeader
     */
    public AppRefreshHeader setArrowViewCenter() {
        // Only RelativeLayout params are changed: the rules placing the arrow before another view
        // are removed and it is centred in its parent. setLayoutParams still runs for other param
        // types.
        ViewGroup.LayoutParams layoutParams = mArrowView.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
            relativeLayoutParams.removeRule(RelativeLayout.START_OF);
            relativeLayoutParams.removeRule(RelativeLayout.LEFT_OF);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        mArrowView.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 方法用途：mProgressView为ImageView时，设置尺寸和位置；
     *
     * @param widthDp
     * @param heightDp
     * @param rightMargin
     * @return : AppRefreshHeader
     */
    public AppRefreshHeader setProgressViewSize(float widthDp, float heightDp, float rightMargin) {
        // Unlike setArrowViewSize, there is no GIF check, so a GifImageView progress view is
        // resized too.
        ViewGroup.LayoutParams layoutParams = mProgressView.getLayoutParams();
        layoutParams.width = (int) ResUtils.dpToPx(widthDp);
        layoutParams.height = (int) ResUtils.dpToPx(heightDp);
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = (int) ResUtils.dpToPx(rightMargin);
        }
        mProgressView.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 方法用途：只用于RelativeLayout，设置在中间；
     *
     * @return : AppRefreshHeader
     */
    public AppRefreshHeader setProgressViewCenter() {
        // Same rule changes as setArrowViewCenter, applied to the progress view.
        ViewGroup.LayoutParams layoutParams = mProgressView.getLayoutParams();
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
            relativeLayoutParams.removeRule(RelativeLayout.START_OF);
            relativeLayoutParams.removeRule(RelativeLayout.LEFT_OF);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        mProgressView.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 方法用途：
     *      动态使用GifImageView替换掉ImageView；且新的GifImageView是放在同一个位置的；
     *
     * @return : AppRefreshHeader
     */
    public AppRefreshHeader setProgressViewSupportGif() {
        // Returns early when the view is already a GifImageView, so repeated calls change nothing.
        if (mProgressView instanceof GifImageView) {
            return this;
        }
        GifImageView gifImageView;
        gifImageView = new pl.droidsonroids.gif.GifImageView(mProgressView.getContext());
        // The new view reuses the old layout params, so it keeps the size, margins and
        // RelativeLayout rules.
        gifImageView.setLayoutParams(mProgressView.getLayoutParams());
        ViewGroup mProgressViewParent = (ViewGroup) mProgressView.getParent();
        // Finds the child with the progress id, removes mProgressView and inserts the GIF view at
        // that same index. If no child matches, nothing is replaced. Call this before
        // setProgressResource, which loads into whatever mProgressView is at that moment.
        for (int i = 0; i < mProgressViewParent.getChildCount(); i++) {
            if (mProgressViewParent.getChildAt(i).getId() == R.id.srl_classics_progress) {
                mProgressViewParent.removeView(mProgressView);
                mProgressViewParent.addView(gifImageView, i);
                mProgressView = gifImageView;
                break;
            }
        }
        return this;
    }

    /**
     * The GIF takes precedence, and reset() restarts it from its first frame. A frame animation is
     * made looping before start() so it repeats for the whole refresh.
     */
    private void startProgressDrawable() {
        if (mProgressGifDrawable != null) {
            mProgressGifDrawable.reset();
        } else if (mProgressFrameDrawable != null) {
            mProgressFrameDrawable.setOneShot(false);
            mProgressFrameDrawable.start();
        }
    }

    /**
     * Both fields are checked independently. The GIF is stopped outright, while the frame
     * animation is only switched to one-shot, so it halts at its last frame rather than mid-cycle.
     */
    private void stopProgressDrawable() {
        if (mProgressGifDrawable != null) {
            mProgressGifDrawable.stop();
        }
        if (mProgressFrameDrawable != null) {
            mProgressFrameDrawable.setOneShot(true);
        }
    }
}
