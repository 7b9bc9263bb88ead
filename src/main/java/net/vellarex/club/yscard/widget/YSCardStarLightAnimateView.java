/*
 * Plays a star-sparkle animation for card levels 4, 5 and 6, each mapped to its own array of
 * ImageView ids in the inflated layout; any other level does nothing. start sets mStartedAnimate,
 * hides the stars at even indices and gives each odd-index star a delayed scale pulse and spin.
 * clear drops the flag, so pending reveal callbacks no longer make stars visible.
 */
package net.vellarex.club.yscard.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.data.YSCardResources;

/**
 * 会员等级样式展示
 */
public class YSCardStarLightAnimateView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Keyed by level. A level with no entry makes both start and clear return at once.
     */
    private static final Map<Integer/*level*/, int[]/*ids*/> StarViews_Map = new HashMap<>();
    static {
        StarViews_Map.put(4, YSCardResources.Senior_StarView_Ids);
        StarViews_Map.put(5, YSCardResources.VIP_StarView_Ids);
        StarViews_Map.put(6, YSCardResources.SVIP_StarView_Ids);
    }
    private boolean mStartedAnimate;

    private WidgetHolder mHolder = getHolder();

    public YSCardStarLightAnimateView(Context context) {
        super(context);
        init(null);
    }

    public YSCardStarLightAnimateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(null);
    }

    public YSCardStarLightAnimateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(null);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup _this) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_star_light_animate, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {

    }

    /*******************************************************************************
     * 辅助方法
     ******************************************************************************/
    /**
     * 开始动画
     */
    public void start(int level) {
        int[] ids = StarViews_Map.get(level);
        if (ids == null) return;
        int length = ids.length;
        mStartedAnimate = true;
        Random random = new Random();

        // Walks from the last id to the first, so lower indices get larger staggered delays.
        for (int i = length - 1; i >= 0; i--) {
            ImageView iv = getHolder().f(ids[i], ImageView.class);
            // Even indices (0, 2, 4, …) are hidden instead of animated, so only every other star
            // appears.
            boolean hide = i%2 == 0;
            // 延迟随机
            long delay = (long) (random.nextFloat() * 300) + ((length - i) * 25L);
            // 放大比例随机
            float scaleSpace = random.nextFloat() * 1.5f + 1;

            // The delay is a random 0 to 300 ms plus 25 ms for each step from the end. With 8 ids,
            // index 7 waits 25 ms plus the random part, and index 1 waits 175 ms plus it. The peak
            // scale is random in [1, 2.5).
            startAnimateSingle(
                    iv,
                    delay,
                    scaleSpace,
                    hide
            );
        }
    }

    /**
     * 结束动画
     */
    public void clear(int level) {
        mStartedAnimate = false;
        int[] ids = StarViews_Map.get(level);
        if (ids == null) return;
        for (int i = ids.length - 1; i >= 0; i--) {
            getHolder().f(ids[i], ImageView.class).clearAnimation();
        }
    }

    private void startAnimateSingle(ImageView iv, long delay, float scaleSpace, boolean hide) {
        long mRepeatCount = 4;  // 重复次数
        long mAnimateType = 300;//一次播放时常  ms

        // Hidden stars return before any animator is built, so they take no part in the timing.
        if(hide) {
            iv.setVisibility(View.GONE);
            return;
        }

        // 先停
        iv.clearAnimation();

        // The star becomes visible only after its delay has passed, and only if clear has not run
        // in the meantime.
        iv.postDelayed(() -> {
            if (!mStartedAnimate) return;

            iv.setVisibility(View.VISIBLE);;
        }, delay);

        // The scale goes from 0 up to scaleSpace and back to 0 over 1200 ms, so each star grows
        // and then vanishes.
        float[] values = new float[]{0, scaleSpace, 0};

        ObjectAnimator scaleXAnima = ObjectAnimator.ofFloat(iv, "scaleX", values);
        ObjectAnimator scaleYAnima = ObjectAnimator.ofFloat(iv, "scaleY", values);

        //设置开始前延迟
        scaleXAnima.setStartDelay(delay);
        scaleYAnima.setStartDelay(delay);

        // 时常
        scaleXAnima.setDuration(1200);
        scaleYAnima.setDuration(1200);

        ObjectAnimator rotateXAnima = ObjectAnimator.ofFloat(iv, "rotation", 0, 360);
        // A repeat count of 4 gives five 300 ms turns, or 1500 ms of spinning after the delay,
        // which outlasts the 1200 ms scale pulse.
        rotateXAnima.setRepeatCount((int)mRepeatCount);
        rotateXAnima.setStartDelay(delay);
        rotateXAnima.setDuration(mAnimateType);

        scaleXAnima.start();
        scaleYAnima.start();
        rotateXAnima.start();
    }
}
