/*
 * Loads the paged list of likes for one article into the shared CommonQuickAdapter. initData reads
 * the article id from the fragment arguments and requests page 1. onBind handles only responses
 * named "Get_Reply_By_Article_Id": page 1 replaces the adapter items and later pages are appended.
 * refresh resets to page 1, and loadMore moves forward one page at a time until the page equals
 * the total-page count from the last response.
 */
package net.vellarex.club.news.fragment;

import android.os.Bundle;

import java.util.List;

import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.commonnews.bean.NewsLike;
import net.vellarex.club.commonnews.intent.NewsIntent;
import net.vellarex.club.commonnews.presenter.NewsPresenter;
import net.vellarex.club.news.widget.NewsArticleDetailsLikeView;

/**
 * 文章详情点赞列表fragment
 *
 */
public class NewsArticleDetailsLikeFragment extends NewsArticleDetailsCommentBaseFragment{
    private String mArticleId;
    /**
     * Page number sent with each request, starting at 1; onBind treats page 1 as "replace" and any
     * other page as "append".
     */
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 20;
    /**
     * Stays null until the first response arrives; loadMore reads null as "no paging info yet" and
     * only ends the load-more spinner.
     */
    private Integer mTotalPages;

    @Override
    public void initAdapterLayout() {
        $(CommonQuickAdapter.class).layout(NewsArticleDetailsLikeView.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if(bundle != null){
            mArticleId = bundle.getString(NewsIntent.Article_Id);
        }
        getLikeByArticleId();
    }

    private void getLikeByArticleId(){
        if (mArticleId != null) {
            $(NewsPresenter.class).getLikeByArticleId(mArticleId,mCurrentPage,mPageSize);
        }
    }
    @Override
    public boolean onBind(String apiName, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // Other API names, and null data, skip the list update and go straight to super.onBind.
        if ("Get_Reply_By_Article_Id".equals(apiName) && data != null){
            NewsLike likeData = (NewsLike) data;
            mTotalPages = likeData.getTotalPages();
            List<NewsLike.ListDTO> list = likeData.getList();
            // Page 1 (first load or refresh) clears old items; later pages instead end the
            // load-more spinner before appending.
            if (mCurrentPage == 1 ){
                $(CommonQuickAdapter.class).clear();
            }else {
                mAppRefreshLayout.finishLoadMore();
            }
            $(CommonQuickAdapter.class).addItems(list);
            // An empty page marks the list as finished, even if totalPages claims more.
            if (list.isEmpty()){
                mAppRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        return super.onBind(apiName, bind, bindInfo, data, response, success);
    }

    public void refresh() {
        mCurrentPage = 1;
        getLikeByArticleId();
        // Clears a previous "no more data" state so load-more works again after a refresh.
        mAppRefreshLayout.resetNoMoreData();
    }

    public void loadMore() {
        if (mTotalPages == null) {
            mAppRefreshLayout.finishLoadMore();
            return;
        }
        // Integer.equals compares values, e.g. totalPages 3: pages go 1→2→3, then stop on 3;
        // totalPages 0 means there are no likes at all.
        if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0){
            isEnableLoadMore = false;
            mAppRefreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            mCurrentPage++;
            getLikeByArticleId();
        }
    }
}
