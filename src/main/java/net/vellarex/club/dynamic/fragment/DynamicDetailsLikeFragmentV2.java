/*
 * Lists the likes of one article on top of the base paged list. getList asks NewsPresenter for the
 * page in mCurrentPage. onBind handles replies from either like API: it stores the total page
 * count, broadcasts the total row count, fills or appends the adapter, ends load-more and shows an
 * empty state when nothing is listed. A Dynamic_Like event flagged as an update restarts the list
 * from page 1.
 */
package net.vellarex.club.dynamic.fragment;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commondynamic.bean.DynamicEventInfo;
import net.vellarex.club.commondynamic.event.DynamicEvent;
import net.vellarex.club.commonnews.bean.NewsLike;
import net.vellarex.club.commonnews.data.NewsApis;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.presenter.NewsPresenter;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.news.widget.NewsArticleDetailsLikeView;

import org.greenrobot.eventbus.Subscribe;

public class DynamicDetailsLikeFragmentV2 extends DynamicDetailsCommentBaseFragmentV2 {
    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class).layout(NewsArticleDetailsLikeView.class);
    }

    @Override
    public void getList() {
        // Without an article id no request is made, so the list stays empty.
        if (mArticleId == null) {
            return;
        }
        $(NewsPresenter.class).getLikeById(mArticleId, "12", mCurrentPage, mPageSize);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        Object data;
        if (event.isIt(DynamicEvent.Dynamic_Like)) {
            data = event.getData();
            if (data instanceof DynamicEventInfo) {
                if (((DynamicEventInfo) data).isUpdate()) {
                    reset();
                }
            }
        }
    }

    @Override
    public boolean onBind(String apiName, Object requestData, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if (NewsApis.Get_Like_By_Article_Id.equals(apiName) || NewsApis.Get_Like_By_Id.equals(apiName)) {
            $(CommonHolderView.class).show(3);
            boolean isRefresh;
            if (data instanceof NewsLike) {
                NewsLike newsLike = (NewsLike) data;
                mTotalPages = newsLike.getTotalPages();
                EventManager.send(NewsEvent.News_Article_Details_Refresh_Like, newsLike.getTotalRows());
                List<NewsLike.ListDTO> list = newsLike.getList();
                // A null list is treated as empty so the size check and putItems below still run.
                if (list == null) list = new ArrayList<>();
                isRefresh = mCurrentPage == 1;
                // A short page ends paging: on page 2, a reply of 4 rows against a page size of 10
                // appends them and marks no more data.
                boolean isNoMore = list.size() < mPageSize;
                $(CommonAdapter.class).putItems(isRefresh, list);
                f(R.id.arl, RefreshLayout2.class).finish(isRefresh, true, isNoMore);
            }
            // Checked even when the reply is not a NewsLike, so an empty adapter after any reply
            // of these APIs shows the empty tip.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
                $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_dynamic_like_empty_tips);
            }
        }

        return super.onBind(apiName, requestData, bindInfo, data, extra, success);
    }
}
