/*
 * Abstract base for list screens. It inflates a shared layout holding a nav bar, a refresh layout
 * and a RecyclerView wired to the CommonAdapter instance, then lets each subclass configure that
 * adapter through initAdapterLayout.
 */
package net.vellarex.club.my.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.my.R;

/**
 * description： 我的基础列表Activity
 */
public abstract class MyBaseListActivity extends BaseActivity<CommonHolder> {

    /**
     * Paging state for subclasses, starting at page 1 with 10 items per page; nothing in this
     * class changes it.
     */
    protected Integer mCurrentPage = 1;
    protected final Integer mPageSize = 10;
    protected Integer mTotalPages = 1;
    protected NavBarView mNavBarView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.my_activity_base_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        mNavBarView = f(R.id.nbv_bar, NavBarView.class);
        // Pull-to-refresh and load-more are both switched off here.
        f(R.id.arl, RefreshLayout2.class).setEnableRefresh(false).setEnableLoadMore(false);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // Called last, so subclasses configure the adapter after it has been attached to the list.
        initAdapterLayout();
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
    }

    /**
     * description 设置适配器布局
     **/
    public abstract void initAdapterLayout();
}
