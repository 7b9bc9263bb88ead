/*
 * Shows a paged article feed for the id passed in the arguments, fetched through the same
 * HomePresenter label-content call, with pull-to-refresh disabled and only load-more enabled.
 * initData requests page 1, or shows state 2 when no id was given. onLoadMore raises mCurrentPage
 * and requests the next page. onBind appends results, marks the end of the list or rolls the page
 * back. Scroll-state changes of the list are forwarded to a listener that a host sets through
 * setOnScrollStateChangedListener.
 */
package net.vellarex.club.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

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
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.home.R;
import net.vellarex.club.home.widget.NoLoadMoreView;
import net.vellarex.club.home.widget.NormalMultiGraphNewsView;
import net.vellarex.club.home.widget.NormalNewsView;
import net.vellarex.club.home.widget.NormalTextNewsView;
import net.vellarex.club.home.widget.NormalVideoNewsView;

/**
 * 首页-子页面
 */
public class HomePlatformContentFragment extends BaseFragment<CommonHolder> {

    private String mId;
    /**
     * The scroll callback checks this for null, so a host that never sets it simply gets no
     * events.
     */
    private OnScrollStateChangedListener mOnScrollStateChangedListener;
    /**
     * One-based page number, raised before each load-more request and lowered by one in onBind
     * when a response beyond page 1 carries no HomeLabelTabContentInfo.
     */
    private Integer mCurrentPage;
    private final Integer mPageSize = 10;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.home_fragment_home_tab;
    }

    @Override
    public void initLayout() {
        $(CommonHolderView.class).show(1);
        //禁用下拉刷新
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
        //内容列表
        final CommonHolder holder = $(R.id.rv);
        holder.linearManager(true).adapter($(CommonAdapter.class));
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
        // There are no pinned or supply-demand layouts here, and each number must match what
        // mOnGetItemViewTypeListener returns.
        $(CommonAdapter.class)
                .layout(NormalNewsView.class, 1)//普通布局
                .layout(NormalMultiGraphNewsView.class, 2)//多图布局
                .layout(NoLoadMoreView.class, -1)//没有更多
                .layout(NormalVideoNewsView.class, 8)//视频布局
                .layout(NormalTextNewsView.class, 12)//纯文字布局
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    /**
     * Any item that is not a ContentListInfo gets -1, the no-more view; this includes the plain
     * Object that onBind appends at the end of paging.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> tCommonAdapter) {
            if (data instanceof ContentListInfo) {
                ContentListInfo info = (ContentListInfo) data;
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
            } else {
                return -1;
            }
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (mOnScrollStateChangedListener != null) {
                mOnScrollStateChangedListener.onScrollStateChangedListener(newState);
            }
        }
    };

    @Override
    public void initEvent() {
        //刷新控件事件
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        //条目点击事件
        $(CommonAdapter.class).setOnItemListeners();
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // No end-of-data flag is kept, so every gesture requests another page; the end shows
            // only through the footer state set in onBind.
            mCurrentPage++;
            $(HomePresenter.class).getLabelTabContentList(mId, mCurrentPage, mPageSize);
        }
    };

    @Override
    public void initData() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            mId = bundle.getString(HomeIntent.Id);
        }
        mCurrentPage = 1;
        // Only a null id skips the request; an empty string is still sent to the presenter.
        if (mId != null) {
            $(HomePresenter.class).getLabelTabContentList(mId,mCurrentPage,mPageSize);
        } else {
           $(CommonHolderView.class).show(2);
        }
    }

    @Override
    public void onClickItemView(int rootViewId
            , Object rootViewT, int viewId
            , View view, Object viewT, View viewParent) {
        super.onClickItemView(rootViewId, rootViewT, viewId, view, viewT, viewParent);
        // The instanceof check lets clicks on the trailing no-more item pass without routing.
        if (rootViewT instanceof ContentListInfo) {
            ContentListInfo info = (ContentListInfo) rootViewT;
            NewsRouteUtil.goNewsArticleDetailsActivity(getActivity(),info.getId());
        }
    }

    @Override
    public boolean onBind(String type
            , Object request, NetWorkBindInfo<?> info
            , Object data, Object response, boolean success) {
        //获取频道Label标签下的文章列表
        if ("Get_Label_Tab_Content_List".equals(type)) {
            // Finishes the load-more footer for every response of this type, including ones whose
            // data is not HomeLabelTabContentInfo.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof HomeLabelTabContentInfo) {
                //内容
                $(CommonHolderView.class).show(3);
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                HomeLabelTabContentInfo contentInfo = (HomeLabelTabContentInfo) data;
                if (contentInfo.getArticleLst() != null
                        &&contentInfo.getArticleLst().size() > 0) {
                   $(CommonAdapter.class).addItems(contentInfo.getArticleLst());
                } else {
                    // An empty first page shows state 2. An empty later page ends paging and
                    // appends one plain Object, which the view-type listener renders as
                    // NoLoadMoreView.
                    if (mCurrentPage == 1) {
                        $(CommonHolderView.class).show(2);
                    } else {
                        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                        $(CommonAdapter.class).addItem(new Object());
                    }
                }
            } else if (mCurrentPage > 1) {
                // Rolls the page back so the next gesture asks for the same page again; for
                // example, a bad response for page 3 leaves 2, and the retry requests 3.
                mCurrentPage--;
            }
        }

        return super.onBind(type, request, info, data, response, success);
    }

    /**
     * Can be called before or after initLayout, because the scroll listener reads the field at
     * each event.
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener){
        mOnScrollStateChangedListener = onScrollStateChangedListener;
    }
}
