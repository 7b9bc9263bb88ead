/*
 * Lets a smart-refresh layout obtain its pull-down header and pull-up footer from one object, with
 * needHeader and needFooter saying whether each factory method should be used.
 */
package net.kd.libraryswiperefreshlayout.proxy;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 创建下拉刷新的头部与上拉加载的尾部
 */
public interface IRefreshCreatorProxy {

    /**
     * Both factories receive the layout that will host the created view.
     */
    RefreshHeader initHeader(Context context, RefreshLayout refreshLayout);

    RefreshFooter initFooter(Context context, RefreshLayout refreshLayout);

    /**
     * 是否需要上拉加载，true时必须实现 initFooter
     */
    boolean needFooter();

    /**
     * 是否需要下拉刷新，true时必须实现 initHeader
     */
    boolean needHeader();
}
