/*
 * Shows a card's privilege introduction. This is a title with an optional subtitle over a
 * level-specific background, an auto-playing banner of introduction pictures with a separate dot
 * indicator, and a looping carousel of brand logos with a benefit count that opens the benefit
 * comparison screen. Callers must call setYSCardInfo before setIntroductionContent, because the
 * update reads the card's level for the background and its id for the request.
 * setIntroductionContent either hides the view or fills it, rebuilds the picture banner and then
 * asks YSCardPresenter for totals. The logo carousel is built only in that request's success
 * callback, and the page listener then restacks the same logo views.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionapp.view.DotsIndicator2;
import net.kd.functionwidget.common.transformer.ZoomOutPageTransformer;
import net.kd.librarysketch.RoundSketchImageView2;
import net.vellarex.club.commonscommon.bean.BaseBannerViewInfo;
import net.vellarex.club.commonwidget.BaseBannerView;
import net.vellarex.club.commonwidget.listener.SimpleBannerViewDelegate;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;
import net.vellarex.club.commonyscard.bean.YSCardIntroductionDetailInfo;
import net.vellarex.club.commonyscard.bean.YSCardIntroductionTotalInfo;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.data.YSCardResources;
import net.vellarex.club.yscard.utils.YSCardKinKongUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

/**
 * 专属特权介绍View
 */
public class YSCardPrivilegedIntroductionView extends FrameLayout implements IView<WidgetHolder> {

    private YSCardInfoV2 mYSCardInfo;
    /**
     * Content last passed to setIntroductionContent; the picture banner's click handler reads it
     * at click time.
     */
    private YSCardIntroductionDetailInfo.Content mContent;
    /**
     * Totals from the last successful request, replaced on every success.
     */
    private YSCardIntroductionTotalInfo mTotalInfo;
    private WidgetHolder mHolder;
    private DotsIndicator2 mIntroducPicIndicator;
    private BGABanner mBrandLogoBanner;
    /**
     * Logo views from the last carousel rebuild; they stay null until the first totals arrive and
     * are shared with the page-change handler.
     */
    private List<RoundSketchImageView2> mBrandLogoItemViewList;
    private BaseBannerView mIntroducPicBanner;

    {
        mHolder = getHolder();
    }

    public YSCardPrivilegedIntroductionView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public YSCardPrivilegedIntroductionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardPrivilegedIntroductionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_privileged_introduction, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        // initEvent must follow initLayout, because it registers listeners on the banners that
        // initLayout looks up.
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        mBrandLogoBanner = getHolder().f(R.id.bgab_brand_logo_list, BGABanner.class);
        mIntroducPicBanner = getHolder().f(R.id.bbv_introduction_list, BaseBannerView.class);
        mIntroducPicIndicator = getHolder().f(R.id.di_introduction_list, DotsIndicator2.class);

        // The built-in indicators of both banners are switched off. The picture banner uses the
        // separate DotsIndicator2 instead, and the logo carousel shows none.
        mBrandLogoBanner.setIndicatorVisibility(false);
        mIntroducPicBanner.setShowIndicator(false);
        mIntroducPicBanner.getBanner().setIndicatorVisibility(false);
        mIntroducPicBanner.setPaddingHorizontal(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().f(R.id.tv_rights_compare_enter).setOnClickListener(v -> {
            YsCardLogUtils.sendT251ClickLog();
            YSCardRouteUtils.goMemberBenefitsComparison(getContext());
        });
        // The unit label opens the same comparison screen as the count, but it sends no click log.
        getHolder().f(R.id.tv_rights_compare_unit).setOnClickListener(v -> {
            YSCardRouteUtils.goMemberBenefitsComparison(getContext());
        });
        // Each page change restacks the logo views around the newly selected page.
        mBrandLogoBanner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                updateBrandLogoViewOnPageSelected(position);
            }
        });
        mIntroducPicBanner.setDelegate(new SimpleBannerViewDelegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BaseBannerViewInfo model, int position) {
                YsCardLogUtils.sendT241ClickLog();
                // The tapped position goes along with the module content, so it indexes the same
                // Dto list the banner was built from.
                YSCardKinKongUtils.go(YSCardPrivilegedIntroductionView.this.getContext(), mContent.yshCardModuleContentVO, position);
            }
        });
    }

    /**
     * 获取品牌logo
     */
    public void getBrandLogoAndBenefitCount() {
        // The card id, turned into a string, is sent as the level argument; mYSCardInfo must be
        // set before this runs.
        String level = mYSCardInfo.getId() + "";
        getHolder().$(YSCardPresenter.class).getPrivilegedIntroctionTotal(level, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String api, Object result, Response<?> response) {
                mTotalInfo = result instanceof YSCardIntroductionTotalInfo ? (YSCardIntroductionTotalInfo) result : null;
                updateBrandLogoBannerView();
            }
        });
    }

    public void setYSCardInfo(YSCardInfoV2 cardInfo) {
        mYSCardInfo = cardInfo;
    }

    public void setIntroductionContent(YSCardIntroductionDetailInfo.Content content) {
        this.mContent = content;
        updateView();
    }

    private void updateView() {
        // Null or empty content hides the whole view and returns early, so no banner is built and
        // no request is sent.
        boolean hasData = null != mContent && !mContent.isEmptyData();
        setVisibility(hasData ? VISIBLE : GONE);
        if (!hasData) {
            return;
        }
        String title = mContent.yshCardModuleContentVO.title;
        String subTitle = mContent.yshCardModuleContentVO.subTitle;
        if (TextUtils.isNull(title)) {
            // Falls back to the content's own title when TextUtils.isNull reports the module title
            // as blank.
            title = mContent.title;
        }
        boolean hasSubTitle = !TextUtils.isNull(subTitle);
        boolean hasFlodLess =  mContent.yshCardModuleContentVO.getDtoList().size() > 1;
        // With a subtitle and one picture, the height is 286 - 14 = 272dp. Without a subtitle and
        // with two pictures, it stays at 262dp.
        int bgHeight = hasSubTitle ? 286 : 262;
        // 如果只有一张介绍图，减少高 14dp
        if (!hasFlodLess){
            bgHeight = bgHeight - 14;
        }
        // 更新内容
        getHolder().$(R.id.tv_title).text(title);
        getHolder().$(R.id.tv_sub_title).text(subTitle);
        getHolder().$(R.id.tv_sub_title).visible(hasSubTitle);
        getHolder().$(R.id.tv_sub_title).marginTopDp(hasSubTitle ? 6 : 0);
        // The background array is indexed by card level, so the level must be a valid index into
        // YSCardResources.Introduction_Bgs.
        getHolder().$(R.id.iv_bg).image(YSCardResources.Introduction_Bgs[mYSCardInfo.getLevel()]);
        getHolder().$(R.id.iv_bg).heightDp(bgHeight);
        // The same height is written into this view's own layout params, so the view must already
        // have layout params, such as from being added to a parent, when content is set.
        getLayoutParams().height = (int) ResUtils.dpToPx(bgHeight);
        // 更新轮播
        updateIntroductBannerView();
        // 获取品牌和权益信息
        getBrandLogoAndBenefitCount();
    }

    private void updateBrandLogoBannerView() {
        mBrandLogoItemViewList = new ArrayList<>();
        // 处理Logo，logo拉到1个的时候，显示1个
        boolean showBrandLogo = mTotalInfo.getFlag();
        String[] logoList = mTotalInfo.getLogoList();
        // A missing count is treated as 0, which keeps the count hidden below.
        int realCount = mTotalInfo.hasCount() ? mTotalInfo.getCount() : 0;
        int logoOriginCount = logoList.length;
        int logoCount = logoList.length;
        int logoSize = (int) ResUtils.dpToPx(22);
        int logoRad = (int) ResUtils.dpToPx(11);
        int logoBorderColor = ResUtils.getColor(R.color.white);
        float logoBorderSize = ResUtils.dpToPx(1);
        // Two or three logos are doubled into four or six views that repeat the list through i %
        // logoOriginCount, so A, B, C becomes A, B, C, A, B, C. One logo, or four or more, are
        // used as they are. An empty list builds no views, so the modulo never divides by zero.
        if (logoOriginCount == 3) {
            logoCount = logoOriginCount * 2;
        } else if (logoOriginCount == 2) {
            logoCount = logoOriginCount * 2;
        }
        // 处理权益数量（拉到了logo并且数量大于0）
        boolean showRights = logoOriginCount > 0 && showBrandLogo;
        boolean isShowTotalCount = realCount > 0 && showBrandLogo;

        // 创建数据
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(logoSize, logoSize);
        for (int i = 0; i < logoCount; i++) {
            RoundSketchImageView2 logoItemView = new RoundSketchImageView2(getContext());
            logoItemView.setLayoutParams(params);
            int index = i % logoOriginCount;
            String imgUrl = logoList[index];
            logoItemView.displayImage(imgUrl, false);
            logoItemView.setRadius(logoRad);
            logoItemView.setStrokeColor(logoBorderColor);
            logoItemView.setStrokeWidth(logoBorderSize);
            logoItemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mBrandLogoItemViewList.add(logoItemView);
        }
        // The banner receives a copy of the list but the same view objects, so the page handler's
        // changes to those views appear in the banner.
        mBrandLogoBanner.setData(new ArrayList<>(mBrandLogoItemViewList));
        mBrandLogoBanner.startAutoPlay();
        // 更新logo取值
        mBrandLogoBanner.setVisibility(showRights ? VISIBLE : GONE);
        // The text is always written from getCount(), but it is visible only when isShowTotalCount
        // holds.
        getHolder().$(R.id.tv_rights_compare_enter).text(mTotalInfo.getCount() + "");
        getHolder().$(R.id.tv_rights_compare_enter).visible(isShowTotalCount);
        getHolder().$(R.id.tv_rights_compare_unit).visible(isShowTotalCount);
        getHolder().$(R.id.v_bottom).marginTopDp(showRights ? 15 : 0);
        // 设置viewpager展示样式。展现部分item样式处理
        int padding = (int) ResUtils.dpToPx(14);
        // The cast happens before the negation. At density 3, 9.5dp is 28.5px, which truncates to
        // 28 and gives a -28px page margin.
        int negativepMargin = -(int) ResUtils.dpToPx(9.5);
        ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();
        zoomOutPageTransformer.setMinScaleY(1.0f);
        zoomOutPageTransformer.setMinAlpha(1.0f);
        ViewPager viewPager = mBrandLogoBanner.getViewPager();
        viewPager.setPageTransformer(false, zoomOutPageTransformer);
        ((ViewGroup) viewPager.getParent()).setClipChildren(false);
        viewPager.setClipToPadding(false);
        viewPager.setPadding(padding, 0, padding, 0);
        viewPager.setPageMargin(negativepMargin);
    }

    private void updateIntroductBannerView() {
        // 显示权益图片
        List<BaseBannerViewInfo> list = new ArrayList<>();
        List<YSCardIntroductionDetailInfo.Dto> dtoList = mContent.yshCardModuleContentVO.getDtoList();
        // A null Dto list is treated as empty, which gives an empty banner and a hidden indicator.
        dtoList = dtoList == null ? new ArrayList<>() : dtoList;
        int size = dtoList.size();
        boolean multiple = size > 1;
        // The height is the current width minus 24dp, scaled by 0.5579937. At 1080px wide and
        // density 3, (1080 - 72) * 0.5579937 gives about 562px. getWidth() is read at call time,
        // so this depends on the view having been laid out.
        int bannerHeight = (int) ((int) (getWidth() - ResUtils.dpToPx(24)) * 0.5579937f);
        for (int i = 0; i < size; i++) {
            BaseBannerViewInfo model = new BaseBannerViewInfo();
            model.setImage(dtoList.get(i).img);
            list.add(model);
        }
        mIntroducPicBanner.setData(list);
        mIntroducPicBanner.getBanner().startAutoPlay();
        mIntroducPicBanner.setBannerHeightPx(bannerHeight);
        // 刷新指示器
        getHolder().$(R.id.di_introduction_list).visible(multiple);
        getHolder().$(R.id.di_introduction_list).marginTopDp(multiple ? 12 : 0);
        getHolder().$(R.id.di_introduction_list).heightDp(multiple ? 3 : 0);
        // The indicator follows the banner's inner ViewPager, using the picture count.
        mIntroducPicIndicator.setViewPager(mIntroducPicBanner.getBanner().getViewPager(), list.size());
    }

    private void updateBrandLogoViewOnPageSelected(int selectIndex) {
        int size = mBrandLogoItemViewList.size();
        // Neighbours wrap around. With six logos and page 0 selected, previous is 5 and next is 1;
        // with page 5 selected, previous is 4 and next is 0.
        int previousIndex = selectIndex - 1 < 0 ? size - 1 : selectIndex - 1;
        int nextIndex = selectIndex + 1 >= size ? 0 : selectIndex + 1;
        // These hold the View visibility values VISIBLE (0) and INVISIBLE (4), so hidden logos
        // keep their space.
        int alphaShow = 0;
        int alphaHide = 4;
        for (int index = 0; index < size; index++) {
            int visible = (index == previousIndex || index == selectIndex || index == nextIndex) ? alphaShow : alphaHide;
            View view = mBrandLogoItemViewList.get(index);
            // The next logo is stacked above the selected one, and the selected one above the
            // previous; other views keep whatever Z they last had. With a single logo all three
            // indices are 0, and the first branch gives it Z 1.0.
            if (previousIndex == index) {
                view.setTranslationZ(1.0f);
            } else if (selectIndex == index) {
                view.setTranslationZ(2.0f);
            } else if (nextIndex == index) {
                view.setTranslationZ(3.0f);
            }
            view.setVisibility(visible);
        }
    }
}
