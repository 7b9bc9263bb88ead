/*
 * Abstract fragment over CommonHolder that requires subclasses to implement a pull-down refresh
 * hook and a pull-up load-more hook, each receiving the RefreshLayout that triggered it.
 */
package net.vellarex.club.home.fragment;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.holder.ViewHolder;

public abstract class BaseRefreshFragment <C extends ViewHolder<View, CommonHolder>> extends BaseFragment<CommonHolder> {
    protected abstract void onRefresh(RefreshLayout refreshLayout);

    protected abstract void onLoadMore(RefreshLayout refreshLayout);
}
