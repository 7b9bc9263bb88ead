/*
 * Smart refresh listener that turns both events into one method, so subclasses handle refresh and
 * load-more in a single place.
 */
package net.kd.appcommon.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 刷新与加载更多监听：下拉刷新时 refresh(true)，加载更多时 refresh(false)
 */
public class SimpleRefreshListener implements OnRefreshLoadMoreListener {

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh maps to true, so the subclass can reload from the first page.
        refresh(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more maps to false, so the subclass can fetch the next page.
        refresh(false);
    }

    /**
     * @param isRefresh true为刷新，false为加载更多
     */
    public void refresh(boolean isRefresh) {
    }
}
