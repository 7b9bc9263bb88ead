/*
 * Renders a membership card banner page from a YSCardInfoV2. setYSCardInfo stores the card and
 * calls updateView, which sets the title, due date, subtitle, unlock badge and background from
 * level-indexed resource arrays. It also builds the diamond GIF and a four-page benefit conversion
 * banner. startAnimate then runs a repeating loop: a scanning sweep over the background is
 * followed by a delayed mHandler message that begins the next sweep. For level 4 and above, the
 * loop also plays the diamond GIF once per run. clearAnimate ends the loop and onDestroy releases
 * the GIF, so a card must be set before animating.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.DateUtils;
import net.kd.baseutils.utils.RegularUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryscanning.widget.ScanningRoundImageView;
import net.kd.libraryviewpagertransformers.transformer.DefaultVerticalTransformer;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;
import net.vellarex.club.commonyscard.bean.YSCardLevelBenefitsInfo;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.data.YSCardResources;

import pl.droidsonroids.gif.GifDrawable;

public class YSCardBannerItemViewV2 extends FrameLayout implements IView<WidgetHolder>, OnDestroyListener {

    private WidgetHolder mHolder = getHolder();
    private YSCardInfoV2 mYSCardInfo;
    private ScanningRoundImageView mBgScanningView;
    private ImageView mDiamondView;
    private BGABanner mBenefitConversionBanner;

    /**
     * True between startAnimate and clearAnimate. Both the scan listener and mHandler check it, so
     * a cleared view stops rescheduling itself.
     */
    private boolean isStartAnimate;
    private GifDrawable mDiamonGifDrawable;
    /**
     * Whether the diamond GIF has already played in the current animation run; clearAnimate resets
     * it, so the next run plays the GIF again.
     */
    private boolean hadPlayDiamonGif;
    /**
     * Counts plays over the view's life and never resets; startDiamonGifAnimate uses it to choose
     * start() for the first play and reset() for replays.
     */
    private int mPlayDiamonGifCount;

    private List<YSCardLevelBenefitsInfo> mBenefitInfoList = new ArrayList<>();

    public YSCardBannerItemViewV2(Context context) {
        super(context);
        init(null);
    }

    public YSCardBannerItemViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardBannerItemViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_banner_item_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        mBgScanningView = getHolder().f(R.id.sriv_member_bg, ScanningRoundImageView.class);
        mDiamondView = getHolder().f(R.id.iv_diamond, ImageView.class);
        mBenefitConversionBanner = getHolder().f(R.id.bgab_benefit_coversion, BGABanner.class);
        // Each scan sweep lasts 1200 ms; startAnimate's listener then waits 2000 or 5000 ms before
        // the next sweep.
        mBgScanningView.setRadiusDp(12);
        mBgScanningView.setAnimatorDuration(1200);
        mBgScanningView.setTopOffset(0.2039801f);
        mBenefitConversionBanner.setIndicatorVisibility(false);
        setClipChildren(false);
    }

    /**
     * Clears the loop first so no queued message restarts it, then calls recycle() to free the
     * GIF's native frame memory.
     */
    @Override
    public void onDestroy() {
        clearAnimate();
        if (mDiamonGifDrawable == null) {
            return;
        }
        mDiamonGifDrawable.recycle();
    }

    /**
     * cardInfo must be non-null; it is kept for updateView and for the level check in
     * startAnimate.
     */
    public void setYSCardInfo(YSCardInfoV2 cardInfo) {
        mYSCardInfo = cardInfo;
        mBenefitInfoList = cardInfo.getBenefitList();
        updateView();
    }

    public void updateView() {
        int level = mYSCardInfo.getLevel();
        String title = mYSCardInfo.getName();
        String subTitle = mYSCardInfo.getRemark();
        boolean hadCard = mYSCardInfo.hadCard();
        boolean isNeedRenew = !TextUtils.isEmpty(mYSCardInfo.getCardEndTime()) && mYSCardInfo.isNeedRenew();
        boolean showSubTitle = !TextUtils.isEmpty(subTitle);
        // The banner shows only with a non-empty benefit list, an owned card and no pending
        // renewal. Unlike isNeedRenew above, this check ignores whether an end time is present.
        boolean showConverion = (mBenefitInfoList != null ? mBenefitInfoList.size() : 0) > 0 && hadCard && !mYSCardInfo.isNeedRenew();

        // Renewal replaces the due text with the name plus an expiry tip, even when hadCard is
        // false.
        String dateDueText = hadCard ? ResUtils.getString(R.string.common_date_due, DateUtils.getTime(mYSCardInfo.getCardEndTimeMillis(), "yyyy-MM-dd")) : "";
        if (isNeedRenew) {
            dateDueText = mYSCardInfo.getName() + ResUtils.getString(R.string.common_expired_tips, DateUtils.getTime(mYSCardInfo.getCardEndTimeMillis(), "yyyy-MM-dd"));
        }
        // Level 4 and above selects the diamond GIF, title sizes that depend on length, and 100 dp
        // of right padding on the subtitle.
        boolean isHigherLevel = level > 3;

        float titleTextSize = countNameTextSize(title, isHigherLevel);
        // Applied below as the subtitle's top margin: 2 dp only for an owned card without the
        // conversion banner.
        int titleMarginBottom = !showConverion && hadCard ? 2 : 0;
        int subTitleMarginBottom = showConverion ? 0 : 12;
        // With the banner shown, the subtitle is capped at 1 line with no bottom margin; otherwise
        // it gets 3 lines and 12 dp.
        int subTitleMaxLines = showConverion ? 1 : 3;
        int subTitlePaddingRight = level > 3 ? 100 : 0;

        getHolder().$(R.id.tv_name).text(title);
        // level indexes the YSCardResources arrays directly, so it must lie within their bounds.
        getHolder().$(R.id.tv_name).textColorRes(YSCardResources.Banner_Level_Name_Colors[level]);
        getHolder().$(R.id.tv_name).textSize(titleTextSize);

        getHolder().$(R.id.tv_date_due).text(dateDueText).heightPx(ViewGroup.LayoutParams.WRAP_CONTENT);
        getHolder().$(R.id.tv_date_due).textColorRes(YSCardResources.Level_Date_Colors[level]);

        getHolder().$(R.id.tv_sub_title).text(subTitle)
                .visible(showSubTitle);
        getHolder().$(R.id.tv_sub_title)
                .textColorRes(YSCardResources.Level_Date_Colors[level]);
        getHolder().$(R.id.tv_sub_title).marginTopDp(titleMarginBottom);
        getHolder().$(R.id.tv_sub_title).marginBottomDp(subTitleMarginBottom);
        getHolder().$(R.id.tv_sub_title).maxLines(subTitleMaxLines);
        getHolder().$(R.id.tv_sub_title).paddingRightDp(subTitlePaddingRight);

        getHolder().$(R.id.tv_benefit_unlock)
                .visible(!hadCard);
        getHolder().$(R.id.tv_benefit_unlock)
                .bgRes(YSCardResources.Banner_Benefits_Un_Lock_Bgs[level]);

        mBgScanningView.setImageResource(YSCardResources.Member_Bgs[level]);

        updateDiamonGifDrawable(level, isHigherLevel);

        updateBenefitConversionView(showConverion);
    }

    /**
     * Builds the GIF only once, for the first level 4+ card bound here; later calls, even for
     * another level, keep it. Loop count 1 plus an immediate pause keep it still until
     * startDiamonGifAnimate. On failure the error is logged and the drawable stays null.
     */
    private void updateDiamonGifDrawable(int level, boolean isHigherLevel) {
        if (isHigherLevel && mDiamonGifDrawable == null) {
            int gfiId = YSCardResources.Member_Diamond_Gifs[level];
            try {
                mDiamonGifDrawable = new GifDrawable(getResources(), gfiId);
                mDiamonGifDrawable.setLoopCount(1);
                mDiamonGifDrawable.pause();
                mDiamondView.setImageDrawable(mDiamonGifDrawable);
            } catch (Exception e) {
                LogUtils.e(this, e);
            }
        }
    }

    private void updateBenefitConversionView(boolean isShowConverion) {
        mBenefitInfoList = mBenefitInfoList == null ? new ArrayList<>() : mBenefitInfoList;
        List<View> viewList = new ArrayList<>();
        // Always four pages, whatever the benefit list holds. Even indexes set isUnConversion, so
        // the pages alternate true, false, true, false.
        for (int i = 0; i < 4; i++) {
            YSCardBannerItemViewV2.BenefitConversionInfo info = new YSCardBannerItemViewV2.BenefitConversionInfo();
            info.isUnConversion = i % 2 == 0;
            YSCardBenefitConversionBannerItemView benefitConversionBannerItemView = new YSCardBenefitConversionBannerItemView(getContext());
            benefitConversionBannerItemView.setYSCardBenefitInfo(mYSCardInfo, info);
            benefitConversionBannerItemView.updateView();
            viewList.add(benefitConversionBannerItemView);
        }

        // INVISIBLE keeps the banner's space in the layout; the pages are built and auto-play
        // starts whether or not it is shown.
        mBenefitConversionBanner.setVisibility(isShowConverion ? VISIBLE : INVISIBLE);
        mBenefitConversionBanner.setData(new ArrayList<>(viewList));
        mBenefitConversionBanner.startAutoPlay();
        mBenefitConversionBanner.getViewPager().setPageTransformer(false, new DefaultVerticalTransformer());
    }

    /**
     * Example for level 5: a 1200 ms sweep ends, the GIF starts, and the next sweep comes 5000 ms
     * later; after that, cycles wait 2000 ms without the GIF. Levels below 4 always wait 2000 ms.
     */
    public void startAnimate() {
        isStartAnimate = true;
        mBgScanningView.start();
        mBgScanningView.setAnimatorListener(() -> {
            mBgScanningView.stop();
            // If clearAnimate ran during the sweep, nothing more is scheduled.
            if (!isStartAnimate) {
                return;
            }

            if (mYSCardInfo.getLevel() < 4) {
                mHandler.sendEmptyMessageDelayed(0, 2000);
                return;
            }

            long delayMillis;
            if (hadPlayDiamonGif) {
                delayMillis = 2000;
            } else {
                delayMillis = 5000;
            }
            mHandler.sendEmptyMessageDelayed(0, delayMillis);

            if (hadPlayDiamonGif) {
                return;
            }
            startDiamonGifAnimate();
        });
    }

    /**
     * Reached only for level 4+, where updateView built the GIF. The first play uses start();
     * later plays use reset() to replay from the first frame.
     */
    private void startDiamonGifAnimate() {
        hadPlayDiamonGif = true;
        if (mPlayDiamonGifCount > 0) {
            mDiamonGifDrawable.reset();
        } else {
            mDiamonGifDrawable.start();
        }
        mPlayDiamonGifCount++;
    }

    public void clearAnimate() {
        isStartAnimate = false;
        hadPlayDiamonGif = false;
        // A null token removes every pending message, so no restart fires after clearing.
        mHandler.removeCallbacksAndMessages(null);
        mBgScanningView.stop();
        if (mDiamonGifDrawable == null) {
            return;
        }
        mDiamonGifDrawable.pause();
        // Rewinding to frame 0 leaves the still diamond on its first frame, where the next play
        // begins.
        mDiamonGifDrawable.seekToFrameAndGet(0);
    }

    /**
     * The no-arg constructor binds to the looper of the thread creating the view. Any message,
     * whatever its what, starts the next cycle unless clearAnimate ran in between.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isStartAnimate) {
                return;
            }

            startAnimate();
        }
    };

    /**
     * Only level 4+ titles shrink, and only when the weighted length is 6 or more. Example: 4
     * full-width plus 5 other chars gives 4 + 5/2 = 6, so two lines and size 22. Exactly 9
     * full-width chars gives 18; 7, 8 or 10+ gives 20.
     */
    public float countNameTextSize(String title, boolean isHigherLevel) {
        int chineseCount = RegularUtils.countFullWidthChars(title);
        int englishCount = title.length() - chineseCount;
        // Integer division: two non-full-width characters count as one slot, and an odd one is
        // dropped.
        int count = chineseCount + (englishCount / 2);
        boolean twoLine = count >= 6;

        float size;
        if (isHigherLevel) {
            if (twoLine) {
                if (chineseCount == 9) {
                    size = 18;
                } else if (chineseCount >= 7) {
                    size = 20;
                } else {
                    size = 22;
                }
            } else {
                size = 26;
            }
        } else {
            size = 26;
        }
        return size;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }


    /**
     * Per-page flag passed to each conversion banner page; updateBenefitConversionView sets it on
     * alternate pages.
     */
    public static class BenefitConversionInfo {
        public boolean isUnConversion;
    }
}
