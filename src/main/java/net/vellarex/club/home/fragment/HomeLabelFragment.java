/*
 * Shows one label's articles as a feed that only grows through load-more, because pull-to-refresh
 * is turned off. initData reads the label id from the arguments and asks HomePresenter for page 1.
 * Each load-more gesture raises mCurrentPage and asks for the next page. onBind, called back with
 * type "Get_Label_Tab_Content_List", appends the returned articles to the shared CommonAdapter.
 * Once a page comes back shorter than mPageSize, mIsLoadMore goes false and later gestures only
 * close the footer without a request.
 */
package net.vellarex.club.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonhome.bean.HomeLabelTabContentInfo;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonscommon.bean.ContentListInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandItemViewProvider;
import net.vellarex.club.home.R;
import net.vellarex.club.home.widget.HomeTopNewsView;
import net.vellarex.club.home.widget.NoLoadMoreView;
import net.vellarex.club.home.widget.NormalMultiGraphNewsView;
import net.vellarex.club.home.widget.NormalNewsView;
import net.vellarex.club.home.widget.NormalTextNewsView;
import net.vellarex.club.home.widget.NormalVideoNewsView;

/**
 * 首页-Label标签内容
 */
public class HomeLabelFragment extends BaseFragment<CommonHolder> {

    /**
     * Label id from the arguments; when it is null or empty no page is ever requested, so the list
     * keeps the state set by show(1) in initLayout.
     */
    private String mId;
    /**
     * One-based page number, set to 1 in initData and only ever raised by one per accepted
     * load-more; this class never lowers it.
     */
    private Integer mCurrentPage;
    private final Integer mPageSize = 10;
    private AppRefreshLayout mAppRefreshLayout;
    /**
     * Cleared in onBind after a short page; while false, onLoadMore ends the footer instead of
     * requesting.
     */
    private boolean mIsLoadMore;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.home_fragment_label;
    }

    @Override
    public void initLayout() {
        $(CommonHolderView.class).show(1);
        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        mAppRefreshLayout.setEnableRefresh(false);
        //内容列表
        final CommonHolder holder = $(R.id.rv);
        holder.linearManager(true).adapter($(CommonAdapter.class));
        // Each number given to layout is a view type returned by mOnGetItemViewTypeListener, so
        // both sides must change together.
        $(CommonAdapter.class)
                .layout(HomeTopNewsView.class, 0)//顶部位置布局
                .layout(NormalNewsView.class, 1)//普通布局
                .layout(NormalMultiGraphNewsView.class, 2)//多图布局
                .layout($(ISupplyDemandItemViewProvider.class, "/net_vellarex_supply_demand/provider/SupplyDemandItemViewProvider").getViewClass(), 4)
                .layout(NoLoadMoreView.class, -1)//没有更多
                .layout(NormalVideoNewsView.class, 8)//视频布局
                .layout(NormalTextNewsView.class, 12)//纯文字布局
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    /**
     * Picks the view type in priority order: pinned, video, text-only, then multi-image or normal.
     * Supply-demand items get 4 and anything else gets -1. A pinned video still gets 0 because the
     * pinned check runs first.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> tCommonAdapter) {
            if (data instanceof ContentListInfo) {
                ContentListInfo info = (ContentListInfo) data;
                //判断是否置顶
                if (info.isIstop()) {
                    return 0;
                }
                //判断是否为视频
                if (!TextUtils.isEmpty(info.getVid())) {
                    return 8;
                }
                //判断是否为纯文字
                List<String> imgList = info.getImgLst();
                if (imgList == null) {
                    return 12;
                }
                //判断是多图还是普通布局
                if (imgList != null && imgList.size() > 2) {
                    return 2;
                } else {
                    return 1;
                }
            } else if (data instanceof SupplyDemandRecommendListInfo) {
                return 4;
            } else {
                return -1;
            }
        }
    };

    @Override
    public void initEvent() {
        //刷新控件事件
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        //条目点击事件
        $(CommonAdapter.class).setOnItemListeners();
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            if (!mIsLoadMore) {
                mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // Advances the page before requesting it, so a page whose response never arrives is
            // skipped on the next gesture.
            mCurrentPage++;
            getLabelTabContentList();
        }
    };

    @Override
    public void initData() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            mId = bundle.getString(HomeIntent.Id);
        }
        mCurrentPage = 1;
        mIsLoadMore = true;
        getLabelTabContentList();
    }

    private void getLabelTabContentList() {
        // Guards both the first request and every load-more request, so without an id the
        // presenter is never called.
        if (TextUtils.isEmpty(mId)) {
            return;
        }
        $(HomePresenter.class).getLabelTabContentList(mId, mCurrentPage, mPageSize);
    }

    @Override
    public void onClickItemView(int rootViewId
            , Object rootViewT, int viewId
            , View view, Object viewT, View viewParent) {
        // A null item or an item with an empty id opens nothing.
        final ContentListInfo info = (ContentListInfo) rootViewT;
        if (info == null) {
            return;
        }
        final String id = info.getId();
        if (!TextUtils.isEmpty(id)) {
            NewsRouteUtil.goNewsArticleDetailsActivity(getActivity(), id);
        }
    }

    @Override
    public boolean onBind(String type
            , Object request, NetWorkBindInfo<?> info
            , Object data, Object response, boolean success) {
        //获取频道Label标签下的文章列表
        if ("Get_Label_Tab_Content_List".equals(type)) {
            // Only a HomeLabelTabContentInfo result is handled; any other data leaves the list and
            // the footer as they were.
            if (data instanceof HomeLabelTabContentInfo) {
                //内容
                $(CommonHolderView.class).show(3);
                HomeLabelTabContentInfo contentInfo = (HomeLabelTabContentInfo) data;
                List<ContentListInfo> contentList = contentInfo.getArticleLst();
                if (contentList != null && !contentList.isEmpty()) {
                    mAppRefreshLayout.finishLoadMore();
                    for (ContentListInfo info2 : contentList){
                        // Each incoming article is flagged through setChamberTagList(true) before
                        // it reaches the adapter.
                        info2.setChamberTagList(true);
                    }
                    $(CommonAdapter.class).addItems(contentList);
                } else {
                    mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                //没有数据显示
                if ($(CommonAdapter.class).getItemCount() == 0) {
                    $(CommonHolderView.class).show(2);
                }
                //是否加载更多
                if (contentList != null && contentList.size() < mPageSize) {
                    mIsLoadMore = false;
                }
            }
        }
        return super.onBind(type, request, info, data, response, success);
    }
}
