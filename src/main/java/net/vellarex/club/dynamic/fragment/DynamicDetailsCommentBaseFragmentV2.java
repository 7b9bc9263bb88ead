/*
 * Base for a paged list bound to one article that only loads more and never pulls to refresh.
 * initLayout sets the holder view state, turns on load-more, binds a linear CommonAdapter to the
 * list and lets the subclass choose item layouts. initData reads the article id from the arguments
 * and asks for page 1. Subclasses fetch with mCurrentPage and mPageSize and store mTotalPages from
 * each reply. Load-more and reset both move mCurrentPage before calling getList, so getList must
 * read the page to fetch from that field.
 */
package net.vellarex.club.dynamic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.vellarex.club.commonnews.intent.NewsIntent;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.activity.DynamicDetailsActivityV2;

public abstract class DynamicDetailsCommentBaseFragmentV2 extends BaseFragment<CommonHolder> {

    protected String mArticleId;
    protected Integer mCurrentPage = 1;
    /**
     * Page size sent with each request; subclasses treat a reply shorter than this as the last
     * page.
     */
    protected final Integer mPageSize = 10;
    protected Integer mTotalPages = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.dynamic_fragment_details_comment_base;
    }

    @Override
    public void initLayout() {
        $(CommonHolderView.class).show(1);
        f(R.id.arl, RefreshLayout2.class).setEnableRefresh(false).setEnableLoadMore(true);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        initAdapterLayout();
    }

    public abstract void initAdapterLayout();

    @Override
    public void initEvent() {
        f(R.id.arl, RefreshLayout2.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mArticleId = arguments.getString(NewsIntent.Article_Id);
        }
        getList();
    }

    public abstract void getList();

    public void reset() {
        $(CommonAdapter.class).clear();
        mCurrentPage = 1;
        getList();
        // Clears the no-more-data flag that an earlier finish set, so load-more works again for
        // the restarted list.
        f(R.id.arl, RefreshLayout2.class).resetNoMoreData();
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Stops at the last page: with mTotalPages 3, the call on page 3 ends loading and
            // marks no more data, and a total of 0 ends it the same way.
            if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                f(R.id.arl, RefreshLayout2.class).finish(false, true, true);
                return;
            }
            mCurrentPage++;
            getList();
        }
    };

    protected void finishRefresh() {
        FragmentActivity activity = getActivity();
        if ((activity instanceof DynamicDetailsActivityV2)) {
            ((DynamicDetailsActivityV2) activity).finishRefresh();
        }
    }

}
