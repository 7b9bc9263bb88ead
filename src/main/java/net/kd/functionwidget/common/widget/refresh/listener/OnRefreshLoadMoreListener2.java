/*
 * Funnels the inherited refresh(boolean) callback into the abstract onRefreshLoadMore with the
 * same flag, so subclasses implement only that method.
 */
package net.kd.functionwidget.common.widget.refresh.listener;

import net.kd.appcommon.listener.SimpleRefreshListener;

public abstract class OnRefreshLoadMoreListener2 extends SimpleRefreshListener {
    @Override
    @Deprecated
    public void refresh(boolean isLoadMore) {
        onRefreshLoadMore(isLoadMore);
    }

    public abstract void onRefreshLoadMore(boolean isLoadMore);
}
