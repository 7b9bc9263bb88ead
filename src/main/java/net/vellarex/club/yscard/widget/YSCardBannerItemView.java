/*
 * Shows a membership card banner page: setData fills in the card background, name and chamber
 * details, then applies per-level colors and a diamond icon for levels 1 to 7. After binding, it
 * starts three pulsing star animations. All running animators are kept in one list, and a
 * generation counter tracks restarts. Together they let setData, window attach and window detach
 * stop and restart the stars without old animators or delayed tasks lingering. Stars animate only
 * after setData has run at least once.
 */
package net.vellarex.club.yscard.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.commonchamber.bean.ChamberRecentlyUsedInfo;

public class YSCardBannerItemView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Shared by every view lookup; getHolder() hands it back to WidgetHolder.getHolder, so
     * initLayout, setData and getImageView all resolve through the same holder.
     */
    private final WidgetHolder mHolder = getHolder();

    private ImageView mStar1, mStar2, mStar3;

    /**
     * Every running star animator, two per star, so up to six; stopStars cancels and empties the
     * whole list in one pass.
     */
    private final List<ObjectAnimator> mStarAnimators = new ArrayList<>();
    /**
     * Incremented by each stopStars call. The delayed star-3 task compares it against the value
     * captured when it was posted, so a stop or restart within that second keeps a stale task from
     * starting star 3.
     */
    private int mStarGeneration;
    /**
     * Set by the first setData and never cleared; it lets onAttachedToWindow restart the stars
     * only once data has been bound.
     */
    private boolean mStarsRequested;

    public YSCardBannerItemView(Context context) {
        this(context,null);
    }

    public YSCardBannerItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors chain here, so init, and with it the star lookups, runs exactly
     * once per instance.
     */
    public YSCardBannerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_banner_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The three star views must be found here before setData, because the star animators
        // target these fields.
        mStar1 = getHolder().f(R.id.iv_star_1, ImageView.class);
        mStar2 = getHolder().f(R.id.iv_star_2, ImageView.class);
        mStar3 = getHolder().f(R.id.iv_star_3, ImageView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * cardInfo and chamberInfo must be non-null. A level outside 1..7 matches no branch, so the
     * diamond, colors and bias keep whatever the view showed before.
     */
    public void setData(YSCardInfo cardInfo, ChamberRecentlyUsedInfo chamberInfo) {
        getHolder().$(R.id.iv_service_bottom_second_bg).image(cardInfo.bgImg);

        int level = cardInfo.level;
        getHolder().$(R.id.tv_memeber).text(cardInfo.cardName);

        // With no chamber key, the app logo and a placeholder string replace the chamber logo and
        // name.
        if (!TextUtils.isNull(chamberInfo.getCkey())) {
            getHolder().$(R.id.iv_chamber_logo).image(chamberInfo.getSystemLogo());
            getHolder().$(R.id.tv_chamber_name).text(chamberInfo.getName());
        } else {
            getHolder().$(R.id.iv_chamber_logo).image(R.mipmap.ic_app_logo);
            getHolder().$(R.id.tv_chamber_name).text(R.string.yscard_no_chamber_text);
        }

        // Per-level colors, diamond icon and diamond horizontal position
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getHolder().$(R.id.iv_diamond).getView().getLayoutParams();
        if (level == 1) {
            getHolder().$(R.id.tv_chamber_name).textColor(ResUtils.getColor(R.color.gray_AD464A58));
            getHolder().$(R.id.tv_memeber).textColor(ResUtils.getColor(R.color.black_464A58));
            getHolder().$(R.id.iv_diamond).image(R.drawable.yscard_ic_diamond_v1);
            layoutParams.horizontalBias = 0.26f;
        } else if (level == 2) {
            getHolder().$(R.id.tv_chamber_name).textColor(ResUtils.getColor(R.color.brown_724717));
            getHolder().$(R.id.tv_memeber).textColor(ResUtils.getColor(R.color.brown_AD724717));
            getHolder().$(R.id.iv_diamond).image(R.drawable.yscard_ic_diamond_v2);
            layoutParams.horizontalBias = 0.32f;
        } else if (level == 3) {
            getHolder().$(R.id.tv_chamber_name).textColor(ResUtils.getColor(R.color.purple_BB8FFE));
            getHolder().$(R.id.tv_memeber).textColor(ResUtils.getColor(R.color.purple_ADBB8FFE));
            getHolder().$(R.id.iv_diamond).image(R.drawable.yscard_ic_diamond_v3);
            layoutParams.horizontalBias = 0.32f;
        } else if (level == 4) {
            getHolder().$(R.id.tv_chamber_name).textColor(ResUtils.getColor(R.color.brown_94492C));
            getHolder().$(R.id.tv_memeber).textColor(ResUtils.getColor(R.color.brown_AD94492C));
            getHolder().$(R.id.iv_diamond).image(R.drawable.yscard_ic_diamond_v4);
            layoutParams.horizontalBias = 0.32f;
        } else if (level == 5) {
            getHolder().$(R.id.tv_chamber_name).textColor(ResUtils.getColor(R.color.green_29A4B0));
            getHolder().$(R.id.tv_memeber).textColor(ResUtils.getColor(R.color.green_E629A4B0));
            getHolder().$(R.id.iv_diamond).image(R.drawable.yscard_ic_diamond_v5);
            layoutParams.horizontalBias = 0.32f;
        } else if (level == 6) {
            getHolder().$(R.id.tv_chamber_name).textColor(ResUtils.getColor(R.color.blue_1585E3));
            getHolder().$(R.id.tv_memeber).textColor(ResUtils.getColor(R.color.blue_D11585E3));
            getHolder().$(R.id.iv_diamond).image(R.drawable.yscard_ic_diamond_v6);
            layoutParams.horizontalBias = 0.32f;
        } else if (level == 7) {
            getHolder().$(R.id.tv_chamber_name).textColor(ResUtils.getColor(R.color.pink_FEE1D1));
            getHolder().$(R.id.tv_memeber).textColor(ResUtils.getColor(R.color.pink_ADFEE1D1));
            getHolder().$(R.id.iv_diamond).image(R.drawable.yscard_ic_diamond_v7);
            layoutParams.horizontalBias = 0.31f;
        }

        // Each call cancels the earlier star animators before starting new ones.
        mStarsRequested = true;
        startStars();

    }

    /**
     * Stars 1 and 2 start at once and star 3 one second later. Each cycle lasts 2000 ms, so the
     * 1000 ms delay puts star 3 half a cycle behind star 1, although both use the same 1 to 5
     * scale curve.
     */
    private void startStars() {
        stopStars();
        startStar1();
        startStar2();
        // Captured before posting, so the runnable can tell whether stopStars ran while it waited.
        final int generation = mStarGeneration;
        getHolder().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (generation == mStarGeneration) {
                    startStar3();
                }
            }
        }, 1000);
    }

    private void stopStars() {
        // Incrementing comes first, so a pending star-3 runnable is invalidated even when the
        // animator list is already empty.
        mStarGeneration++;
        for (ObjectAnimator animator : mStarAnimators) {
            animator.cancel();
        }
        mStarAnimators.clear();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animators that onDetachedFromWindow cancelled, but only if setData has
        // bound data at some point.
        if (mStarsRequested) {
            startStars();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the infinitely repeating animators and invalidates the pending star-3 task
        // before the view leaves the window.
        stopStars();
        super.onDetachedFromWindow();
    }

    /**
     * Returns the card background view, the same one setData loads cardInfo.bgImg into.
     */
    public ImageView getImageView() {
        return mHolder.f(R.id.iv_service_bottom_second_bg, ImageView.class);
    }

    /**
     * Star 1 scales uniformly from 1x up to 5x and back every 2000 ms, forever. Both animators
     * join mStarAnimators, so stopStars can cancel them.
     */
    private void startStar1() {
        float values[] = {1.f, 5.f, 1.f};
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mStar1, "scaleX", values);
        animatorX.setDuration(2000);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mStar1, "scaleY", values);
        animatorY.setDuration(2000);
        mStarAnimators.add(animatorX);
        mStarAnimators.add(animatorY);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorX.setRepeatMode(ValueAnimator.RESTART);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorY.setRepeatMode(ValueAnimator.RESTART);
        animatorY.start();
        animatorX.start();
    }

    private void startStar2() {
        // Star 2 pulses over a smaller range, 0.5x to 2x, in phase with star 1 because startStars
        // starts both in the same call.
        float values[] = {0.5f, 2.f, 0.5f};
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mStar2, "scaleX", values);
        animatorX.setDuration(2000);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mStar2, "scaleY", values);
        animatorY.setDuration(2000);
        mStarAnimators.add(animatorX);
        mStarAnimators.add(animatorY);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorX.setRepeatMode(ValueAnimator.RESTART);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorY.setRepeatMode(ValueAnimator.RESTART);
        animatorY.start();
        animatorX.start();
    }

    private void startStar3() {
        // Same curve and period as star 1; only its start, one second later, differs.
        float values[] = {1.f, 5.f, 1.f};
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(mStar3, "scaleX", values);
        animatorX.setDuration(2000);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(mStar3, "scaleY", values);
        animatorY.setDuration(2000);
        mStarAnimators.add(animatorX);
        mStarAnimators.add(animatorY);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorX.setRepeatMode(ValueAnimator.RESTART);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorY.setRepeatMode(ValueAnimator.RESTART);
        animatorY.start();
        animatorX.start();
    }
}
