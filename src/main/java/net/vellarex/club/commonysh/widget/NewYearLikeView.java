/*
 * Plays a one-shot like effect: a background image rotates half a turn over 3 s, then the liked
 * image grows to 1.4x while fading out over 0.5 s. After that the whole view is hidden and its
 * transforms are reset. startLikeAnimator may be called while a run is in progress; two flags
 * decide whether the old run's cancel callback hides the view or leaves it for the new run.
 * cancelAnimator stops a run and lets the cancel callback clean up.
 */
package net.vellarex.club.commonysh.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

public class NewYearLikeView extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Background image URL shown behind the liked image on each run.
     */
    private static final String Bg = "https://assets.example/app/ic_like_bg.png";
    private final WidgetHolder mHolder;
    private AnimatorSet mAnimatorSet;
    /**
     * True from the start of a run until its end or cancel callback runs.
     */
    private boolean mIsStartAnimator = false;
    /**
     * Set only while a running effect is cancelled to make way for a new one, so the cancel
     * callback keeps the view visible.
     */
    private boolean mIsReStart = false;

    public NewYearLikeView(Context context) {
        this(context, null);
    }

    public NewYearLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewYearLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //持有holder对象
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.common_widget_new_year_like, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    public NewYearLikeView startLikeAnimator(String imgUrl) {
        startAnimator(imgUrl);
        return this;
    }

    private void startAnimator(String imgUrl) {
        // On restart, the old set's cancel runs its listener on this thread before the lines
        // below, which then make the views visible again for the new run.
        if(mIsStartAnimator) {
            mIsReStart = true;
            if (null != mAnimatorSet && mAnimatorSet.isRunning()) {
                mAnimatorSet.cancel();
            }
        }
        mIsStartAnimator = true;
        setVisibility(VISIBLE);
        getHolder().$(R.id.iv_service_bottom_second_bg).image(Bg);
        getHolder().$(R.id.iv).image(imgUrl).visible(true);
        getHolder().$(R.id.iv_service_bottom_second_bg).visible(true);
        mAnimatorSet = new AnimatorSet();
        // Rotation runs first for 3000 ms; the three icon animators below share 500 ms and start
        // after it, so one run lasts about 3500 ms.
        ObjectAnimator objectAnimatorBg = ObjectAnimator.ofFloat(getHolder().f(R.id.iv_service_bottom_second_bg, ImageView.class), "rotation", 0f, 180f);
        objectAnimatorBg.setDuration(3000);
        ObjectAnimator objectAnimatorIconX = ObjectAnimator.ofFloat(getHolder().f(R.id.rl_img, RelativeLayout.class), "scaleX", 1.0f, 1.4f);
        ObjectAnimator objectAnimatorIconY = ObjectAnimator.ofFloat(getHolder().f(R.id.rl_img, RelativeLayout.class), "scaleY", 1.0f, 1.4f);
        ObjectAnimator objectAnimatorIconA = ObjectAnimator.ofFloat(getHolder().f(R.id.rl_img, RelativeLayout.class), "alpha", 1.0f, 0.0f);
        objectAnimatorIconX.setDuration(500);
        objectAnimatorIconY.setDuration(500);
        objectAnimatorIconA.setDuration(500);
        mAnimatorSet.playTogether(objectAnimatorIconX, objectAnimatorIconY, objectAnimatorIconA);
        // play(...).after(objectAnimatorBg) puts the icon group behind the rotation; playTogether
        // above already links the three icon animators to each other.
        mAnimatorSet.play(objectAnimatorIconA).with(objectAnimatorIconX).with(objectAnimatorIconY).after(objectAnimatorBg);
        mAnimatorSet.start();
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if(!mIsReStart) {
                    setVisibility(GONE);
                    getHolder().$(R.id.iv).visible(false);
                    getHolder().$(R.id.iv_service_bottom_second_bg).visible(false);
                }
                // Alpha and scale of the icon are reset in both callbacks, so the next run starts
                // from full size and opacity even after a cancel mid-fade.
                getHolder().f(R.id.rl_img, RelativeLayout.class).setAlpha(1.0f);
                getHolder().f(R.id.rl_img, RelativeLayout.class).setScaleX(1.0f);
                getHolder().f(R.id.rl_img, RelativeLayout.class).setScaleY(1.0f);
                mIsReStart = false;
                mIsStartAnimator = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mIsStartAnimator = false;
                mIsReStart = false;
                setVisibility(GONE);
                getHolder().$(R.id.iv).visible(false);
                getHolder().$(R.id.iv_service_bottom_second_bg).visible(false);
                getHolder().f(R.id.rl_img, RelativeLayout.class).setAlpha(1.0f);
                getHolder().f(R.id.rl_img, RelativeLayout.class).setScaleX(1.0f);
                getHolder().f(R.id.rl_img, RelativeLayout.class).setScaleY(1.0f);
            }
        });
    }

    public NewYearLikeView cancelAnimator() {
        // Does nothing when no run is in progress. Otherwise the cancel callback hides the view,
        // since mIsReStart is false on this path.
        if (null != mAnimatorSet && mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
        }
        return this;
    }
}
