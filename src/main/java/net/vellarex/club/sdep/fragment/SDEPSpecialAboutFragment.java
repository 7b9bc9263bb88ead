/*
 * Builds the "about" page of a special as a fragment: a banner carousel, an introduction image
 * that opens a full-size preview, two partner grids and a recruit button. The layout is bound in
 * initLayout. initData reads the serialized special detail from the arguments, colors the views
 * from its style and fires three presenter requests. Each response comes back through onBind,
 * keyed by its url name, and fills one section. It also sets one of three shared flags, and
 * checkEmpty shows a page-wide empty state once all three sections report nothing. Scroll-state
 * changes from both scroll views are forwarded to a listener set from outside.
 */
package net.vellarex.club.sdep.fragment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonsdep.bean.SDEPEmpowerPlanInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialDetailInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialStyleInfo;
import net.vellarex.club.commonsdep.intent.SDEPIntent;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.StateNestedScrollView;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.utils.SDEPSpecialUIUtils;
import net.vellarex.club.sdep.widget.SDEEcologicalPartnerItemView;
import net.vellarex.club.sdep.widget.SDEPMediaPartnersItemView;

public class SDEPSpecialAboutFragment extends BaseFragment<CommonHolder> {
    private BGABanner mBannerView;
    /**
     * Both scroll views get the same mStateNestedScrollChangeListener, so state changes from
     * either one reach mStateChangedListener.
     */
    private StateNestedScrollView mSslStateNestedScrollView, mStateNestedScrollView;
    private OnScrollStateChangedListener mStateChangedListener;
    private SDEPSpecialDetailInfo mDetailInfo;

    private String mStyle;
    private String picture;
    private List<String> mImageList;
    /**
     * The two keys are passed with CommonAdapter.class to $(...) to pick the adapter that serves
     * each partner grid.
     */
    private String Adapter_Media_Partners = "Adapter_Media_Partners";
    private String Adapter_Ecological_Partner = "Adapter_Ecological_Partner";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // Returns a layout resource id instead of an inflated view.
        return R.layout.sdep_fragment_special_about;
    }

    @Override
    public void initLayout() {
        mBannerView = f(R.id.banner, BGABanner.class);
        mStateNestedScrollView = f(R.id.sl_content, StateNestedScrollView.class);
        mSslStateNestedScrollView = f(R.id.ssl, StateNestedScrollView.class);
        if (mSslStateNestedScrollView != null) {
            mSslStateNestedScrollView.setStateScrollChangeListener(mStateNestedScrollChangeListener);
        }
        mBannerView.setIndicatorVisibility(false);
        // Waits 3000 ms before moving to the next banner page.
        mBannerView.setAutoPlayInterval(3000);
        mBannerView.setAdapter(new BGABanner.Adapter<ImageView, SDEPEmpowerPlanInfo.BannerInfo>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, SDEPEmpowerPlanInfo.BannerInfo data, int position) {
                // Shows the placeholder while loading and the error drawable on failure; the image
                // is center-cropped and then given 8dp rounded corners.
                Glide.with(SDEPSpecialAboutFragment.this.getContext()).load(data.getUrl()).placeholder(R.drawable.baike_ic_entry_detail_banner_def).error(R.drawable.common_ic_holder_error).centerCrop().transform(new CenterCrop(), new RoundedCorners((int) ResUtils.dpToPx(8))).into(itemView);
            }
        });
        mStateNestedScrollView = f(R.id.sl_content, StateNestedScrollView.class);
        if (mStateNestedScrollView != null) {
            mStateNestedScrollView.setStateScrollChangeListener(mStateNestedScrollChangeListener);
        }
        // The nav bar grows by the status bar height, and the same amount of top padding keeps its
        // 44dp content below the status bar.
        $(R.id.nbv_bar).heightPx(ResUtils.dpToPx(44) + ResUtils.getStatusBarHeight()).paddingTopPx(ResUtils.getStatusBarHeight());
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // mDetailInfo stays null when the argument is absent, and then none of the style setup
            // or requests below run.
            mDetailInfo = (SDEPSpecialDetailInfo) bundle.getSerializable(SDEPIntent.Special_Detail);
            if (mDetailInfo != null) {
                mStyle = mDetailInfo.getSpecialStyle();
                $(R.id.iv_bg).image(mDetailInfo.getStyle().getSubBgUrl());
                SDEPSpecialStyleInfo styleInfo = SDEPSpecialUIUtils.getStyleInfo(mStyle);
                // The center item's view info is read, given the style's title color and set back,
                // so the nav bar applies the new color.
                NavBarItemViewInfo navBarItemViewInfo = f(R.id.nbv_bar, NavBarView.class).getCenterNavBarItemView().getViewInfo();
                navBarItemViewInfo.textColor = styleInfo.getUnitedMeetingTitleColor();
                f(R.id.nbv_bar, NavBarView.class).getCenterNavBarItemView().setViewInfo(navBarItemViewInfo);
                // The back icon is swapped only when the left item's first child is an ImageView.
                View icon = f(R.id.nbv_bar, NavBarView.class).getLeft1NavBarItemView().getHolder().getFirstChild();
                if (icon instanceof ImageView) {
                    ((ImageView) icon).setImageDrawable(ResUtils.getDrawable(styleInfo.getUnitedMeetingBackIcon()));
                }
                // The three requests share the special id; their results arrive in onBind under
                // the url names checked there.
                $(SDEPPresenter.class).getSpecialEmpowerPlan(mDetailInfo.getId());
                $(SDEPPresenter.class).getSpecialMediaList(mDetailInfo.getId());
                $(SDEPPresenter.class).getSpecialPartnerList(mDetailInfo.getId());
            }
            // The title is read even when no detail info was passed.
            String title = bundle.getString(SDEPIntent.Special_Detail_Title);
            if (!TextUtils.isNull(title)) {
                f(R.id.nbv_bar, NavBarView.class).setCenterText(title);
            }
        }
        // mStyle is still null here when the arguments or the detail info were missing, and it is
        // passed to getStyleInfo as is.
        SDEPSpecialStyleInfo styleInfo = SDEPSpecialUIUtils.getStyleInfo(mStyle);
        int specialBgColor = styleInfo.getSdepModuleBg();
        int titleColor = styleInfo.getSdepTitleColor();
        int sortLineColor = styleInfo.getSdepTitleLineColor();
        $(R.id.ll_ecological_partner).bgRes(specialBgColor);
        $(R.id.tv_ecological_partner).textColorRes(titleColor);
        $(R.id.v_line_1, R.id.v_short_line).bgColor(ResUtils.getColor(sortLineColor));
        $(R.id.ll_media_partners).bgRes(specialBgColor);
        $(R.id.tv_media_partners).textColorRes(titleColor);
        $(R.id.v_line_2, R.id.v_short_line).bgColor(ResUtils.getColor(sortLineColor));

        $(R.id.tv_recruit).bgRes(styleInfo.getSdepButtonBg());
    }

    @Override
    public void initEvent() {
        mBannerView.setDelegate(mDelegate);
        $(R.id.tv_recruit).listener(this);
        $(R.id.iv).listener(this);

    }

    private BGABanner.Delegate<ImageView, SDEPEmpowerPlanInfo.BannerInfo> mDelegate = new BGABanner.Delegate<ImageView, SDEPEmpowerPlanInfo.BannerInfo>() {

        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, SDEPEmpowerPlanInfo.BannerInfo model, int position) {
        }

    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first, then the view id picks the route.
        if (R.id.tv_recruit == v.getId()) {
            SDEPRouteUtil.goSDEPEcoPartnerRecruitmentActivity(getActivity());
        } else if (R.id.iv == v.getId()) {
            //大图预览
            MediaRouteUtil.goMediaImageViewActivity(getActivity(), 0, mImageList);
        }
    }

    @Override
    public boolean onBind(String url, Object sender, NetWorkBindInfo<?> bindInfo, Object result, Object extra, boolean isOk) {
        // Each branch accepts two url names for the same kind of result.
        if ("Topic_Partners".equals(url) || "Get_Special_Partner_List".equals(url)) {
            if (result instanceof List) {
                List data = (List) result;
                // With more than 10 partners the grid gets false and a span of 5, otherwise true
                // and 2; for example, 12 partners give gridManager(false, 5).
                boolean mBanShowAllInOne = data != null && data.size() > 10;
                $(R.id.rv_ecological_partner).gridManager(!mBanShowAllInOne, mBanShowAllInOne ? 5 : 2).adapter($(CommonAdapter.class, Adapter_Ecological_Partner)).addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Adds 14dp of space below every partner cell.
                        outRect.bottom = (int) ResUtils.dpToPx(14);
                    }
                });
                $(CommonAdapter.class, Adapter_Ecological_Partner).layout(SDEEcologicalPartnerItemView.class);
                $(CommonAdapter.class, Adapter_Ecological_Partner).addItems(data);
            }
            // The item count is checked even when the result is not a List, so a failed response
            // with an empty adapter still marks the section empty.
            if ($(CommonAdapter.class, Adapter_Ecological_Partner).getItemCount() == 0) {
                $(R.id.ll_ecological_partner).visible(false);
                // Each flag is -1 until its response arrives, then 0 for empty or 1 for content.
                mIsPartnerEmpty = 0;
            } else {
                mIsPartnerEmpty = 1;
            }
            checkEmpty();
        } else if ("Topic_Medium".equals(url) || "Get_Special_Media_List".equals(url)) {
            if (result instanceof List) {
                List data = (List) result;
                // With more than 15 media the grid gets false and a span of 3, otherwise true and
                // 5; for example, 20 items give gridManager(false, 3).
                boolean mBanShowAllInOne = data != null && data.size() > 15;
                $(R.id.rv_media_partners).gridManager(!mBanShowAllInOne, mBanShowAllInOne ? 3 : 5).adapter($(CommonAdapter.class, Adapter_Media_Partners));
                $(CommonAdapter.class, Adapter_Media_Partners).layout(SDEPMediaPartnersItemView.class);
                $(CommonAdapter.class, Adapter_Media_Partners).addItems(data);
            }
            if ($(CommonAdapter.class, Adapter_Media_Partners).getItemCount() == 0) {
                $(R.id.ll_media_partners).visible(false);
                mIsMediaEmpty = 0;
            } else {
                mIsMediaEmpty = 1;
            }
            checkEmpty();

        } else if ("Get_Special_Empower_Plan".equals(url)) {
            if (result instanceof SDEPEmpowerPlanInfo) {
                SDEPEmpowerPlanInfo empowerPlanInfo = (SDEPEmpowerPlanInfo) result;
                if (empowerPlanInfo.getCarouselSettings() != null && empowerPlanInfo.getCarouselSettings().getList() != null && !empowerPlanInfo.getCarouselSettings().getList().isEmpty()) {
                    // A single slide turns autoplay off, while two or more let the banner rotate.
                    if (empowerPlanInfo.getCarouselSettings().getList().size() == 1) {
                        mBannerView.setAutoPlayAble(false);
                    } else {
                        mBannerView.setAutoPlayAble(true);
                    }
                    // The second argument, the tip list, is null, so the banner pages carry no
                    // tips.
                    mBannerView.setData(empowerPlanInfo.getCarouselSettings().getList(), null);
                }
                picture = empowerPlanInfo.getProjectIntroduction();
                // A fresh one-element list is built on each response, holding the introduction
                // picture for the preview click.
                mImageList = new ArrayList<>();
                mImageList.add(picture);
                // The target width is the screen width less 32dp, meant to match the image view's
                // horizontal margins.
                final int width = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(32));
                Glide.with(getActivity()).asBitmap().load(picture).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        // Keeps the bitmap's aspect ratio in integer math; for example, a width of
                        // 1000px and a 750x1500 bitmap give 1000*1500/750 = 2000px.
                        int height = width * h / w;
                        $(R.id.iv).heightPx(height).image(resource);
                    }
                });
                // The top section counts as empty only when there are no slides and the
                // introduction text is null by TextUtils.isNull.
                if ((empowerPlanInfo.getCarouselSettings() == null || empowerPlanInfo.getCarouselSettings().getList() == null || empowerPlanInfo.getCarouselSettings().getList().isEmpty())
                        && TextUtils.isNull(empowerPlanInfo.getProjectIntroduction())) {
                    mIsTopEmpty = 0;
                } else {
                    mIsTopEmpty = 1;
                }
            } else {
                // Any result that is not an SDEPEmpowerPlanInfo marks the top section empty.
                mIsTopEmpty = 0;
            }
            checkEmpty();
        }
        // Every url, handled here or not, is still passed on to the base class's onBind.
        return super.onBind(url, sender, bindInfo, result, extra, isOk);
    }

    private int mIsTopEmpty = -1;
    private int mIsPartnerEmpty = -1;
    private int mIsMediaEmpty = -1;

    /**
     * The empty state needs all three flags at 0, so a section still at -1 (no response yet) holds
     * it back, whatever order the responses arrive in.
     */
    private void checkEmpty() {
        LogUtils.d(this, "mIsPartnerEmpty->" + mIsPartnerEmpty);
        if (mIsPartnerEmpty == 0 && mIsMediaEmpty == 0 && mIsTopEmpty == 0) {
            setEmpty();
        }
    }

    private void setEmpty() {
        LogUtils.d(this, "setEmpty");
        // Switches the holder view to its state 2 and restyles that state's image and tip text.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_list_empty).marginTopDp(110);
        ((ConstraintLayout.LayoutParams) $(CommonHolderView.class).$(2, R.id.iv_load).getView().getLayoutParams()).bottomToTop = -1;
        ((ConstraintLayout.LayoutParams) $(CommonHolderView.class).$(2, R.id.tv_tip).getView().getLayoutParams()).bottomToTop = -1;
        // The tip gets its text, color and a size of 15 after both bottom constraints are set to
        // -1 (ConstraintLayout's UNSET), so image and tip hang from the top with the 110dp margin.
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_content_yet_2).textColor(ResUtils.getColor(R.color.text_2)).textSize(15);
    }


    private StateNestedScrollView.StateScrollChangeListener mStateNestedScrollChangeListener = new StateNestedScrollView.StateScrollChangeListener() {
        @Override
        public void onScrollState(int state) {
            // Forwards only the scroll state; scroll offsets are ignored in onScrollChange.
            if (mStateChangedListener != null) {
                mStateChangedListener.onScrollStateChangedListener(state);
            }
        }

        @Override
        public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        }
    };

    /**
     * Replaces any earlier listener, and passing null stops the forwarding.
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listener) {
        mStateChangedListener = listener;
    }
}
