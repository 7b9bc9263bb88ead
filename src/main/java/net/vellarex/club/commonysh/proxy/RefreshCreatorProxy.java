/*
 * Builds the shared pull-to-refresh header and load-more footer for SmartRefreshLayout. initHeader
 * centres a 30x30 GIF arrow and progress view, blanks the title while refreshing and hides the
 * last-update time. initFooter uses a 20x20 GIF progress view and grey 13-size text. When no more
 * data remains, it shows an image in place of text. It also sets two layout-wide load-more options
 * on the RefreshLayout it receives.
 */
package net.vellarex.club.commonysh.proxy;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.RefreshFooter2;
import net.kd.functionwidget.common.widget.refresh.RefreshHeader2;
import net.kd.libraryswiperefreshlayout.proxy.IRefreshCreatorProxy;
import net.vellarex.club.commonysh.R;

/***
 * 下拉刷新页面/上拉加载页面的初始化（公共）
 */
public class RefreshCreatorProxy implements IRefreshCreatorProxy {

    @Override
    public RefreshHeader initHeader(Context context, RefreshLayout refreshLayout) {
        RefreshHeader2 refreshHeader2 = new RefreshHeader2(context);
        refreshHeader2.setArrowViewCenter();
        refreshHeader2.setArrowViewSize(30,30,0);
        refreshHeader2.setProgressViewCenter();
        refreshHeader2.setProgressViewSize(30,30,0);
        refreshHeader2.setProgressViewSupportGif();

        refreshHeader2.setTitleTextEmptyWhenRefresh();

        //不需要显示更新时间
        refreshHeader2.setEnableLastTime(false);

        refreshHeader2.setArrowResource(R.drawable.common_ic_refresh_gif);
        refreshHeader2.setProgressResource(R.drawable.common_ic_refresh_gif);

        refreshHeader2.setFinishDuration(0);
        refreshHeader2.setTextSizeTitle(12);
        return refreshHeader2;
    }

    @Override
    public RefreshFooter initFooter(Context context, RefreshLayout refreshLayout) {
        RefreshFooter2 footer2 = new RefreshFooter2(context);
        footer2.setProgressViewSize(20, 20, 4);
        footer2.setProgressViewSupportGif();
        footer2.setTitleTextStyle(ResUtils.getColor(R.color.black_BBBBBB), 13);
        footer2.setLoadingText(ResUtils.getString(R.string.function_common_loading_more_tip));
        footer2.setFinishDuration(0);
        footer2.setArrowResource(R.drawable.function_common_ic_loading_more_gif);
        footer2.setProgressResource(R.drawable.function_common_ic_loading_more_gif);
        // FixedBehind keeps the footer fixed behind the content while the list is dragged over it.
        footer2.setSpinnerStyle(SpinnerStyle.FixedBehind);
        // The empty text combined with the drawable means the no-more-data state shows only the
        // image.
        footer2.setNotingText("");
        footer2.setNotingDrawableResource(R.drawable.common_ic_footer_view);
        footer2.setNotingDrawableStyle(1, 3);
        footer2.setEnablePreLoadMore(true);
        footer2.setPreLoadMoreNumber(7);

        // After no more data, the footer keeps following the end of the content rather than
        // sticking to the bottom.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Load-more is disabled when the list does not fill the screen, so short lists never
        // trigger it.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        return footer2;
    }

    /***
     * 需要上拉加载的控件
     * true必须实现initFooter()
     **/
    @Override
    public boolean needFooter(){
        return true;
    }

    @Override
    public boolean needHeader() {
        return true;
    }
}
