/*
 * Base fragment for paged lists. It inflates a refresh layout around a RecyclerView, attaches the
 * shared CommonAdapter, and leaves fetching to subclasses through getList. initData loads the
 * first page, load-more raises mCurrentPage and calls getList again, and reset starts over from
 * page 1. mTotalPages stays 1 unless a subclass changes it, so by default load-more stops after
 * the first page.
 */
package net.vellarex.club.commonysh.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.functionwidget.common.widget.refresh.listener.OnRefreshLoadMoreListener2;
import net.vellarex.club.commonysh.R;

/**
 * @Note 列表类型的视图的父类
 */
public abstract class CommonListFragment extends BaseFragment<CommonHolder> {

    /**
     * Pages are counted from 1 and the page size is fixed at 10.
     */
    protected final Integer mPageSize = 10;
    protected Integer mCurrentPage = 1;
    protected Integer mTotalPages = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.include_refresh_layout;
    }

    @Override
    public void initLayout() {
        $(CommonHolderView.class).show(1);

        f(R.id.arl, RefreshLayout2.class)
                .setEnableRefresh(false)
                .setEnableLoadMore(false);

        // The adapter is attached before initAdapterLayout runs, so subclasses configure an
        // adapter that is already on the RecyclerView.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        initAdapterLayout();
    }

    /**
     * Called last in initLayout, after the RecyclerView and adapter are set up.
     */
    public abstract void initAdapterLayout();

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        setOnLoadMoreListener();
    }

    private void setOnLoadMoreListener() {
        f(R.id.arl, RefreshLayout2.class).setOnLoadMoreListener(new OnRefreshLoadMoreListener2() {

            @Override
            public void onRefreshLoadMore(boolean isRefresh) {
                // Pull-to-refresh callbacks are ignored, so only load-more moves the page forward.
                if (isRefresh) return;
                // Boxed Integers are compared with equals rather than ==, so identity can't give a
                // wrong answer. For example, page 2 of 2 stops here and calls finish without
                // fetching.
                if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                    f(R.id.arl, RefreshLayout2.class).finish(false, true, true);
                    return;
                }
                // Increments the boxed page, for example from 1 to 2, before getList reads it.
                mCurrentPage++;
                getList();
            }
        });
    }

    @Override
    public void initData() {
        getList();
    }

    /**
     * Should load page mCurrentPage. It is called by initData, by load-more and by reset.
     */
    public abstract void getList();

    /**
     * Empties the adapter, sets the page back to 1 and fetches it, then calls resetNoMoreData on
     * the layout. mTotalPages is left unchanged.
     */
    public void reset() {
        $(CommonHolderView.class).show(1);
        $(CommonAdapter.class).clear();
        mCurrentPage = 1;
        getList();
        f(R.id.arl, RefreshLayout2.class).resetNoMoreData();
    }
}
