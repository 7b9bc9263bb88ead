/*
 * Shows an upgrade prompt made of a background image loaded from a fixed remote address, a click
 * area that forwards taps to an OnYSCardUpgradePromptListener, and a finger icon that bobs up and
 * down. startFingerAnimator owns a single ObjectAnimator in mAnimator. endAnimator stops it but
 * keeps the reference, and onDestroy cancels and releases it, so a later start builds a fresh one.
 */
package net.vellarex.club.yscard.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.listener.OnYSCardUpgradePromptListener;

/**
 * 升级提示
 */
public class YSCardUpgradePromptView extends FrameLayout implements IView<WidgetHolder>, OnDestroyListener, View.OnClickListener {
    // 背景图
    private String Bg_Image = "https://cdn.example/app/yscard/yscard_ic_upgrade_prompt_bg.png";

    private final WidgetHolder mHolder = getHolder();
    /**
     * May stay null, in which case taps on the click area are ignored.
     */
    private OnYSCardUpgradePromptListener mClickListener;
    private ObjectAnimator mAnimator;

    public YSCardUpgradePromptView(@NonNull Context context) {
         this(context, null);
    }

    public YSCardUpgradePromptView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YSCardUpgradePromptView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup _this) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_upgrade_prompt, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The background is loaded from the address in Bg_Image once, while the view is being
        // built.
        getHolder().$(R.id.iv_bg)
                .image(Bg_Image)
        ;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.v_click)
                .listener(this)
        ;
    }

    /*******************************************************************************
     * 接口方法
     ******************************************************************************/
    /*** OnClickListener ***/
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.v_click == viewId) {
            if (mClickListener != null) {
                mClickListener.onClick();
            }
        }
    }
    /*** OnDestroyListener ***/
    @Override
    public void onDestroy() {
        // Cancels the animator only if it is running, but clears the field in every case so the
        // view no longer holds it.
        if(mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }

        mAnimator = null;
    }

    /*******************************************************************************
     * 辅助方法
     ******************************************************************************/

    /**
     * 开始动画
     */
    public void startFingerAnimator() {
        // A running animator is left alone, so repeated calls do not restart the motion. A stopped
        // one is discarded and rebuilt.
        if(mAnimator != null) {
            if(mAnimator.isRunning()) {
                return;
            }
            mAnimator.cancel();
            mAnimator = null;
        }

        // The finger moves from 0 down to 20 dp and back to 0 in each 1000 ms cycle, repeating
        // until it is ended or cancelled.
        mAnimator = ObjectAnimator
                .ofFloat(
                        getHolder().f(R.id.iv_finger, ImageView.class),
                        "translationY",
                        0, ResUtils.dpToPx(20), 0
                );
        mAnimator.setDuration(1000);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.start();
    }

    /**
     * 结束动画
     */
    public void endAnimator() {
        if(mAnimator == null) {
            return;
        }

        if(mAnimator.isRunning()) {
            // end() sets the final value, translationY 0, so the finger rests at its starting
            // position. The animator is kept, and the next startFingerAnimator call finds it not
            // running and replaces it.
            mAnimator.end();
        }
    }

    /**
     * 设置点击监听
     */
    public void setOnUpgradePromptListener(OnYSCardUpgradePromptListener listener) {
        // Replaces any earlier listener; passing null stops taps from being forwarded.
        mClickListener = listener;
    }
}
