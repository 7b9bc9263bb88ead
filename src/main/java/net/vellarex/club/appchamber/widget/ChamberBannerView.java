/*
 * Renders an image carousel in one of three modes taken from a style bean. The "base" mode shows
 * one full-width page with an "n/total" counter, "card" shows a zoomed centre page with its
 * neighbours peeking in at the sides, and "slide" shows the indicator instead of the counter.
 * Callers set the style with setStyleInfo and then call updateViewWithStyleInfo. The mode stored
 * there also decides, on each page change, whether the counter is shown. Card mode saves the
 * view's side margins before zeroing them, and the other two modes put them back.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.transformer.ZoomOutPageTransformer;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonwidget.BaseBannerView;
import net.vellarex.commonchamber.bean.ChamberHomeLayoutInfo;

/**
 * 商会组件——轮播图
 */
public class ChamberBannerView extends BaseBannerView {
    /**
     * Side margins saved by card mode before it clears them; they stay 0 until card mode runs with
     * a positive left margin, and normal and slide modes restore them only when the saved left
     * margin is positive.
     */
    private int mOriLeftMargin;
    private int mOriRightMargin;
    private ChamberHomeLayoutInfo.ComponentListBean mStyleInfo;
    /**
     * Starts as "base" so the counter logic works before any style is applied; any other string,
     * including an unknown mode, hides the counter.
     */
    private String mBannerMode = "base";

    public ChamberBannerView(Context context) {
        this(context, null);
    }

    public ChamberBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_banner, this);
    }

    @Override
    protected void onPageSelected(int position) {
        int count = getBanner().getItemCount();
        boolean showLocationNum = "base".equals(mBannerMode);
        // The total is clamped to at least 1, so an empty banner gives "1/1" rather than "1/0";
        // position 0 of 3 items gives "1/3".
        String numText = (position + 1) + "/" + Math.max(count, 1);
        getHolder().<CommonHolder>$(R.id.tv_page_location).text(numText);
        // The counter shows only in base mode and only with more than one page, so a single image
        // never displays "1/1".
        getHolder().<CommonHolder>$(R.id.tv_page_location).visible(showLocationNum && count > 1);
    }

    public TextView getLocationPageView() {
        return getHolder().f(R.id.tv_page_location, TextView.class);
    }

    /**
     * 设置组件样式信息
     */
    public void setStyleInfo(ChamberHomeLayoutInfo.ComponentListBean styleInfo) {
        this.mStyleInfo = styleInfo;
    }

    /**
     * 根据组件样式信息动态设置视图。调用之前先设置样式信息。
     */
    public void updateViewWithStyleInfo() {
        // Without a prior setStyleInfo call nothing changes and the mode stays as it was.
        if (mStyleInfo == null) {
            return;
        }
        // The mode is stored before the dispatch, so an unrecognised mode changes no layout but
        // still hides the counter in onPageSelected.
        mBannerMode = mStyleInfo.getMode();
        if ("base".equals(mBannerMode)) {
            updateViewToNormalMode();
        } else if ("card".equals(mBannerMode)) {
            updateViewToCardMode();
        } else if ("slide".equals(mBannerMode)) {
            updateViewToSlideMode();
        }
    }

    /**
     * 更新视图到一行一个的普通模式
     */
    private void updateViewToNormalMode() {
        getIndicator().setVisibility(GONE);
        getLocationPageView().setVisibility(VISIBLE);
        ViewPager viewPager = getBanner().getViewPager();
        if (viewPager == null) {
            return;
        }
        // Removes any zoom transformer that an earlier card mode installed.
        viewPager.setPageTransformer(false, null);
        // Restores the margins that card mode zeroed; the layout params must be MarginLayoutParams
        // here.
        if (mOriLeftMargin > 0) {
            ((MarginLayoutParams) getLayoutParams()).leftMargin = mOriLeftMargin;
            ((MarginLayoutParams) getLayoutParams()).rightMargin = mOriRightMargin;
        }
        // The interval is in seconds: 5 gives autoplay every 5000 ms, while 0 or less turns
        // autoplay off.
        getBanner().setAutoPlayAble(mStyleInfo.getInterval() > 0);
        getBanner().setAutoPlayInterval(mStyleInfo.getInterval() * 1000);
        // The height comes from the style in dp and is converted to pixels.
        getLayoutParams().height = (int) ResUtils.dpToPx(mStyleInfo.getHeight());
    }

    /**
     * 更新视图到卡片模式
     */
    private void updateViewToCardMode() {
        getIndicator().setVisibility(GONE);
        getLocationPageView().setVisibility(GONE);
        // 29dp of side padding leaves room for the neighbouring pages at the edges, with 12dp as
        // the gap between pages.
        int paddingInner = (int) ResUtils.dpToPx(29);
        int paddingOuter = (int) ResUtils.dpToPx(12);
        ViewPager viewPager = getBanner().getViewPager();
        if (viewPager == null) {
            return;
        }
        ZoomOutPageTransformer pageTransformer = new ZoomOutPageTransformer();
        pageTransformer.setMinScaleY(0.9f);
        viewPager.setPageTransformer(false, pageTransformer);
        ((ViewGroup) (viewPager.getParent())).setClipChildren(false);
        viewPager.setClipToPadding(false);
        viewPager.setPadding(paddingInner, 0, paddingInner, 0);
        viewPager.setPageMargin(paddingOuter);
        // Keeps up to three pages on each side alive so the peeking neighbours stay rendered.
        viewPager.setOffscreenPageLimit(3);
        MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
        // Margins are saved only when positive, so calling card mode twice does not overwrite the
        // saved values with the zeros set below.
        if (layoutParams.leftMargin > 0) {
            mOriLeftMargin = layoutParams.leftMargin;
            mOriRightMargin = layoutParams.rightMargin;
        }
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;

        getBanner().setAutoPlayAble(mStyleInfo.getInterval() > 0);
        getBanner().setAutoPlayInterval(mStyleInfo.getInterval() * 1000);
        getLayoutParams().height = (int) ResUtils.dpToPx(mStyleInfo.getHeight());
    }

    /**
     * 更新视图到幻灯片轮播模式
     */
    private void updateViewToSlideMode() {
        // Slide mode uses the banner's indicator instead of the counter; the rest matches base
        // mode.
        getIndicator().setVisibility(VISIBLE);
        getLocationPageView().setVisibility(GONE);
        ViewPager viewPager = getBanner().getViewPager();
        if (viewPager == null) {
            return;
        }
        viewPager.setPageTransformer(false, null);
        if (mOriLeftMargin > 0) {
            ((MarginLayoutParams) getLayoutParams()).leftMargin = mOriLeftMargin;
            ((MarginLayoutParams) getLayoutParams()).rightMargin = mOriRightMargin;
        }
        getBanner().setAutoPlayAble(mStyleInfo.getInterval() > 0);
        getBanner().setAutoPlayInterval(mStyleInfo.getInterval() * 1000);
        getLayoutParams().height = (int) ResUtils.dpToPx(mStyleInfo.getHeight());
    }
}
