/*
 * Base fragment for an article's comment area, made of a vertical list on a CommonAdapter, a
 * recommended-friends view and a "more" button. initData reads the article and chamber ids from
 * the arguments, passes the article id to the friends view, then calls the subclass's getList for
 * page mCurrentPage. Clicking "more" advances the page until mTotalPages is reached, and reset
 * clears the list and restarts from page one.
 */
package net.vellarex.club.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.vellarex.club.commonnews.bean.NewsArticleDetailsRecommendInfo;
import net.vellarex.club.commonnews.intent.NewsIntent;
import net.vellarex.club.commonysh.widget.CommonRecommendFriendView;
import net.vellarex.club.news.R;

public abstract class NewsArticleDetailsCommentBaseFragmentV3 extends BaseFragment<CommonHolder> {
    //文章ID
    protected String mArticleId;
    protected String mChamberId;
    protected String mChamberName;
    //当前页
    protected Integer mCurrentPage = 1;
    //每页大小
    protected Integer mPageSize = 10;
    //总页数
    protected Integer mTotalPages = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.news_fragment_article_details_comment_base;
    }

    @Override
    public void initLayout() {
        $(CommonHolderView.class).show(1);
        CommonHolder holder = $(R.id.rv);
        holder.linearManager(true).adapter($(CommonAdapter.class));
        // Runs after the list's layout manager and adapter are attached.
        initAdapterLayout();
        CommonRecommendFriendView commonRecommendFriendView = f(R.id.crfv, CommonRecommendFriendView.class);
        commonRecommendFriendView.updateTitle("优秀人脉");
        $(R.id.cdv).visible(false);
    }

    public abstract void initAdapterLayout();

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.tv_more).listener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArticleId = bundle.getString(NewsIntent.Article_Id);
            mChamberId = bundle.getString(NewsIntent.Chamber_Id);
            mChamberName = bundle.getString(NewsIntent.Chamber_Name);
        }
        LogUtils.d(this, "initData-setArticleActivityInformation");
        CommonRecommendFriendView commonRecommendFriendView = f(R.id.crfv, CommonRecommendFriendView.class);
        commonRecommendFriendView.setArticleActivityInformation(mArticleId, "1");
        // Runs after the id fields are read, so getList sees them; with no arguments they stay
        // null.
        getList();
    }

    /**
     * 设置推荐列表
     */
    public void setRecommendList(List<NewsArticleDetailsRecommendInfo.ListDTO> list) {
    }

    public abstract void getList();

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.tv_more == viewId) {
            loadMore();
        }
    }

    /**
     * 对数据进行刷新操作
     */
    protected void reset() {
        $(CommonAdapter.class).clear();
        mCurrentPage = 1;
        getList();
        // Shows the button again, since loadMore hides it once the last page is reached.
        $(R.id.tv_more).visible(true);
    }

    /**
     * 加载更多数据
     */
    protected void loadMore() {
        // equals compares the boxed values. With mTotalPages 3, two clicks fetch pages 2 and 3,
        // and a third click hides the button; a total of 0 hides it at once.
        if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
            $(R.id.tv_more).visible(false);
        } else {
            // Increments before getList so the subclass reads the new page.
            mCurrentPage++;
            getList();
        }
    }

    protected void finishRefresh() {
        Fragment fragment = this.getParentFragment();
        // Only a NewsArticleDetailsFragmentV2 parent is told; any other parent means nothing
        // happens.
        if (fragment instanceof NewsArticleDetailsFragmentV2) {
            NewsArticleDetailsFragmentV2 fragmentV2 = (NewsArticleDetailsFragmentV2) fragment;
            fragmentV2.finishRefresh();
        }
    }
}
