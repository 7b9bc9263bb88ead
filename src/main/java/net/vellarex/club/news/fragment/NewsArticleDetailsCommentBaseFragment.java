/*
 * Shows a vertical list of items through a shared adapter, with an empty-state layout. Subclasses
 * choose the item layout in initAdapterLayout. The refresh layout is borrowed from the host
 * fragment tagged "NewsArticleDetailsFragment", and initLoadMore switches its no-more-data state
 * from isEnableLoadMore.
 */
package net.vellarex.club.news.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.FragmentUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.news.R;

public abstract class NewsArticleDetailsCommentBaseFragment extends BaseFragment<CommonHolder> {

    /**
     * Read only by initLoadMore: true clears the no-more-data state, false sets it.
     */
    protected boolean isEnableLoadMore = true;
    /**
     * Stays null unless initRefreshLoadMore finds the host fragment, so the load-more calls depend
     * on that lookup having worked.
     */
    protected AppRefreshLayout mAppRefreshLayout;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.include_recycler_view;
    }

    @Override
    public void initLayout() {
        // The adapter must be attached before the empty view and the subclass item layout are
        // applied to it.
        $(R.id.rv).linearManager(true).adapter($(CommonQuickAdapter.class));
        $(CommonQuickAdapter.class).setEmptyView(R.layout.news_recycle_empty_view);
        initAdapterLayout();
        initRefreshLoadMore();
    }

    public void initRefreshLoadMore() {
        // Looks the host up by its fragment tag; the instanceof test also rejects a null result.
        Fragment mFragment = FragmentUtils.find(getActivity(), "NewsArticleDetailsFragment");
        if(mFragment instanceof NewsArticleDetailsFragment) {
            mAppRefreshLayout = ((NewsArticleDetailsFragment)mFragment).getAppRefreshLayout();
        }
    }

    public void initLoadMore() {
        if(isEnableLoadMore) {
            mAppRefreshLayout.resetNoMoreData();
        }else {
            mAppRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public abstract void initAdapterLayout();
}
