/*
 * Base for tab fragments that show one paged list inside a shared refresh layout, with
 * pull-to-refresh turned off and only load-more left on. A subclass sets up its adapter rows in
 * initAdapterLayout() and fetches a page in getList(). initData() calls getList() for the first
 * time, but only when a user is logged in. Each load-more raises mCurrentPage by one and calls
 * getList() again, and a logout event empties the adapter.
 */
package net.vellarex.club.interpersonal.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.interpersonal.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 添加公共刷新框架
 */
public abstract class InterpersonalTabBaseFragmentV2 extends BaseFragment<CommonHolder> {
    /**
     * Page counter starting at 1; this class only ever increments it and never resets it.
     */
    protected Integer mCurrentPage = 1;
    protected final Integer mPageSize = 10;
    protected Integer mTotalPages = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.include_app_refresh_layout;
    }

    @Override
    public void initLayout() {
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        initAdapterLayout();
    }

    @Override
    public void initEvent() {
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        if (UserInfoManager.isLogin()) {
            getList();
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if(AccountManager.INSTANCE.isLogoutSuccessEvent(event)){
            $(CommonAdapter.class).clear();
        }
    }

    public abstract void initAdapterLayout();

    public abstract void getList();

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is advanced before fetching, so getList() reads the next page number; from
            // page 1, the first load-more asks for page 2.
            mCurrentPage++;
            getList();
        }
    };
}
