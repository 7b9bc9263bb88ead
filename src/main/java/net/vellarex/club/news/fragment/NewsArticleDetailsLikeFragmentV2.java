/*
 * Shows the list of users who liked an article, one page at a time. It reuses the base comment
 * fragment's paging, refresh and "more" button, and only changes the row layout, the request and
 * the result handling. getList asks NewsPresenter for a page. onBind then appends the rows,
 * decides whether "more" stays visible, and falls back to an empty view.
 */
package net.vellarex.club.news.fragment;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.commonnews.bean.NewsLike;
import net.vellarex.club.commonnews.data.NewsApis;
import net.vellarex.club.commonnews.presenter.NewsPresenter;
import net.vellarex.club.news.R;
import net.vellarex.club.news.widget.NewsArticleDetailsLikeViewV2;

public class NewsArticleDetailsLikeFragmentV2 extends NewsArticleDetailsCommentBaseFragmentV3 {
    @Override
    public void initLayout() {
        super.initLayout();
        $(R.id.tv_more).text(R.string.news_expand_more_likes);
    }

    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class).layout(NewsArticleDetailsLikeViewV2.class);
    }

    @Override
    public void getList() {
        // Without an article id no request is sent, so the list stays as it is.
        if(mArticleId != null) {
            $(NewsPresenter.class).getLikeById(mArticleId, "10", mCurrentPage, mPageSize);
        }
    }

    @Override
    public boolean onBind(String url, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // Both like endpoints share this handling; any other URL goes straight to the base class
        // below.
        if(NewsApis.Get_Like_By_Article_Id.equals(url) || NewsApis.Get_Like_By_Id.equals(url)) {
            $(CommonHolderView.class).show(3);

            if(data instanceof NewsLike) {
                NewsLike body = (NewsLike) data;
                mTotalPages = body.getTotalPages();
                List<NewsLike.ListDTO> list = body.getList();

                // 下拉刷新
                if (mCurrentPage == 1) {
                    finishRefresh();
                }
                $(CommonAdapter.class).addItems(list);

                // 隐藏“更多” - 当前页数 = 总页数 || 总页数 = 0
                if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                    $(R.id.tv_more).visible(false);
                }
            }

            // The count covers every page loaded so far, so the empty view appears only when no
            // likes have arrived at all.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                // 空布局
                $(CommonHolderView.class).show(2).$(2, R.id.iv_load)
                        .image(R.drawable.common_ic_empty_view);
            }
        }
        // The base class still runs for every URL, including these two.
        return super.onBind(url, bind, info, data, response, success);
    }
}
