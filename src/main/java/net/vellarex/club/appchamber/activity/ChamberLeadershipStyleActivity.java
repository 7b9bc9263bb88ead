/*
 * Shows a paged three-column grid of leadership-style entries for one chamber, chosen by a key
 * read from the launching Intent. initData reads that key, loads a remote background image and
 * asks ChamberPresenter for page 1. onBind receives each page under the tag
 * "Get_Leadership_Style_List", stores the total page count, and either appends the items or shows
 * an empty state. Later pages are requested from two places, the refresh layout's load-more
 * callback and the scroll view reaching its bottom, and both share mCurrentPage and mTotalPages.
 * Scrolling also fades the nav bar from transparent to opaque white, and tapping an item opens its
 * profile by id.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.math.BigDecimal;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberLeadershipStyleView;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.commonchamber.bean.ChamberLeadershipStyleInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 领导风格
 *
 */
public class ChamberLeadershipStyleActivity extends BaseActivity<CommonHolder> {

    private AppRefreshLayout mAppRefreshLayout;
    /**
     * 1-based page number sent with each request; it is incremented before each follow-up request
     * and is never reset.
     */
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 15;
    /**
     * Starts at 1 so that page 1 counts as the last page until onBind replaces it with the
     * server's total.
     */
    private Integer mTotalPages = 1;

    /**
     * Chamber key from the Intent; while it is null or empty, no list request is ever made.
     */
    private String mCKey;

    /**
     * Shared by the grid manager and the spacing decoration so that column count and spacing stay
     * consistent.
     */
    private static final int Span_Count = 3;
    private static final String Background_Url = "https://static.example/app/chamber/common_ic_leadership_style_bg.png";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.chamber_activity_leadership_style;
    }

    @Override
    public void initLayout() {
        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off, so this layout is used only for its load-more footer.
        mAppRefreshLayout.setEnableRefresh(false);

        $(R.id.rv)
                .gridManager(true, Span_Count)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(Span_Count, (int) ResUtils.dpToPx(16), true));

        // Every item is rendered by ChamberLeadershipStyleView.
        $(CommonAdapter.class)
                .layout(ChamberLeadershipStyleView.class);
    }

    @Override
    public void initEvent() {
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class)
                .setOnItemListeners();
        // One scroll listener drives both the nav bar fade and bottom-of-list paging.
        f(R.id.nsv, NestedScrollView.class)
                .setOnScrollChangeListener(mOnScrollChangeListener);
    }

    @Override
    public void initData() {
        // Puts the holder view in state 1 with a transparent cl_empty background until onBind
        // switches it to state 3 or 2.
        $(CommonHolderView.class)
                .show(1)
                .$(1, R.id.cl_empty)
                .bg(android.R.color.transparent);
        Intent intent = getIntent();
        if (intent != null) {
            mCKey = intent.getStringExtra(ChamberIntents.Chamber_CKey);
        }
        Glide.with(this)
                .asDrawable()
                .load(Background_Url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The image view is made visible only once the drawable has loaded.
                        $(R.id.iv)
                                .image(resource)
                                .visible(true);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        getLeadershipStyleList();
    }

    private void getLeadershipStyleList() {
        if (TextUtils.isEmpty(mCKey)) {
            return;
        }
        $(ChamberPresenter.class)
                .getLeadershipStyleList(mCKey, mCurrentPage, mPageSize);
    }

    //加载更多监听
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Total pages of 0 means the server reported no pages; comparing unboxed values avoids
            // Integer identity comparison, which would fail above the small-value cache.
            if (mCurrentPage >= mTotalPages || mTotalPages == 0) {
                mAppRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // The page is advanced before the request so the request carries the next page;
                // with 3 total pages, calls at pages 1 and 2 fetch pages 2 and 3, and the next
                // call ends with no more data.
                mCurrentPage++;
                getLeadershipStyleList();
            }
        }
    };

    private Integer mNavBarViewBottom;
    private final NestedScrollView.OnScrollChangeListener mOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (mNavBarViewBottom == null) {
                // Computed once, on the first scroll, when the layout has already been measured;
                // it is the nav bar's bottom minus the status bar height and sets the scroll
                // distance for the full fade.
                mNavBarViewBottom = f(R.id.nbv_bar, NavBarView.class).getBottom() - ResUtils.getStatusBarHeight();
            }
            if (scrollY <= 0) {
                int defaultColor = Color.argb(0, 255, 255, 255);
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(defaultColor);
            } else if (scrollY <= mNavBarViewBottom) {
                // Alpha grows in proportion to scroll; with a bottom of 200 and scrollY 50 the
                // ratio is 0.25, giving alpha (int)(63.75) = 63.
                BigDecimal result = divide(scrollY, mNavBarViewBottom);
                int finalColor = Color.argb((int) (result.doubleValue()*255), 255, 255, 255);
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(finalColor);
            } else {
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(Color.argb(255, 255, 255, 255));
            }

            // When the view cannot scroll further down, the next page is requested if one is left;
            // this is evaluated on every scroll event at the bottom.
            if (!v.canScrollVertically(1)) {
                if (mCurrentPage < mTotalPages && mTotalPages != 0) {
                    mCurrentPage++;
                    getLeadershipStyleList();
                } else {
                    mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    };

    /**
     * 提供精确的小数位四舍五入处理。
     */
    public static BigDecimal divide(int a, int b) {
        // Both ints are converted exactly before dividing.
        BigDecimal a1 = new BigDecimal(a);
        BigDecimal b1 = new BigDecimal(b);
        // 除法
        return a1.divide(b1, 20, BigDecimal.ROUND_HALF_UP);
    }

    @Override
    public void onClickItemView(int position,
                               Object item,
                               int viewType,
                               View childView,
                               Object adapter,
                               View listView) {
        // Only a default branch exists, so every position gets the same handling.
        switch (position) {
            default:
                if (item instanceof ChamberLeadershipStyleInfo.ListDTO) {
                    String Id = ((ChamberLeadershipStyleInfo.ListDTO) item).getId();
                    // Items without an id are ignored and open nothing.
                    if (TextUtils.isEmpty(Id)) {
                        return;
                    }
                    ChamberRouteUtils.goChamberLeadershipProfile(this, Id);
                }
                break;
        }
    }

    @Override
    public boolean onBind(String tag,
                          Object sender,
                          NetWorkBindInfo<?> bindInfo,
                          Object bean,
                          Object extra,
                          boolean success) {
        if ("Get_Leadership_Style_List".equals(tag)) {
            // Beans of any other type are passed to the base class without touching the list.
            if (!(bean instanceof ChamberLeadershipStyleInfo)) {
                return super.onBind(tag, sender, bindInfo, bean, extra, success);
            }
            // A response of the expected type switches the holder to state 3.
            $(CommonHolderView.class).show(3);

            ChamberLeadershipStyleInfo info = (ChamberLeadershipStyleInfo)bean;
            mTotalPages = info.getTotalPages();
            List<ChamberLeadershipStyleInfo.ListDTO> listDTOList = info.getList();

            // Page 1 replaces the list; later pages append and end the loading footer.
            if (mCurrentPage == 1) {
                $(CommonAdapter.class).clear();
            } else {
                mAppRefreshLayout.finishLoadMore();
            }
            $(CommonAdapter.class)
                    .addItems(listDTOList);

            // An empty or null page marks the end of the data even if mTotalPages says more
            // remain.
            if (listDTOList == null || listDTOList.isEmpty()) {
                mAppRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            // When the adapter holds no items at all, the holder shows state 2 with the empty icon
            // and the not-enabled text, and the root gets the primary background.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class)
                        .show(2)
                        .$(2, R.id.cl_empty)
                        .bg(android.R.color.transparent);
                $(CommonHolderView.class)
                        .show(2)
                        .$(2, R.id.iv_load)
                        .image(R.drawable.common_ic_search_empty);
                $(CommonHolderView.class)
                        .show(2)
                        .$(2, R.id.tv_tip)
                        .text(R.string.common_feature_not_enabled);
                $(R.id.rl)
                        .bg(R.color.bg_primary);
            }
        }
        // The base class is called for every tag, including this one after handling.
        return super.onBind(tag, sender, bindInfo, bean, extra, success);
    }
}
