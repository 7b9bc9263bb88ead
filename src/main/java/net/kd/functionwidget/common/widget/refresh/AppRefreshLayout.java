/*
 * Extends SmartRefreshLayout with finish helpers that pace the finish animation, track whether the
 * list has run out of data, and forward these states to AppRefreshHeader and AppRefreshFooter when
 * those are the installed header and footer. Successful finishes wait for the remainder of a
 * minimum time measured from mLastOpenTime, computed by getFinishDelay. It also acts as a network
 * bind listener: onBind ends refresh or load-more by page and copies a Response's no-more flag to
 * the footer. When a RecyclerView starts nested scrolling, the stored load-more listener, this
 * layout and the RecyclerView are handed to the footer for pre-loading.
 */
package net.kd.functionwidget.common.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appcommon.listener.OnLoadState;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.R;
import net.kd.functionwidget.common.widget.refresh.listener.OnRefreshLoadMoreListener2;

@Deprecated
public class AppRefreshLayout extends SmartRefreshLayout implements OnNetWorkBindListener, OnLoadState {
    /*** 是否允许刷新（刷新头）*/
    private boolean mEnableRefresh;
    /*** 上一次结束刷新时是否没有更多数据*/
    private boolean mNoMoreData;
    /*** 外部设置过来的Listener，预加载更多时交给Footer使用*/
    private OnLoadMoreListener mOnLoadMoreListener;

    public AppRefreshLayout(Context context) {
        super(context);
    }

    public AppRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Mirrors the enabled flag so finishRefresh(boolean, boolean) can tell whether refreshing is
     * switched off.
     */
    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.mEnableRefresh = enabled;
        return super.setEnableRefresh(enabled);
    }

    @Override
    @Deprecated
    public RefreshLayout finishRefresh(boolean isSuccess) {
        // Success waits for the remainder of 1200 ms since the refresh opened and passes FALSE for
        // no-more data; failure finishes at once with null.
        if (isSuccess) {
            return finishRefresh(getFinishDelay(1200), true, Boolean.FALSE);
        }
        return  finishRefresh(0, false, null);
    }

    /**
     * 方法用途：设置完成刷新；
     *
     * @param success     是否执行成功；
     * @param noMoreData  是否没有更多的数据了；
     * @return : RefreshLayout
     */
    @Deprecated
    public RefreshLayout finishRefresh(boolean success, boolean noMoreData) {
        // With no more data, the footer is told so. Otherwise the footer is made visible only when
        // refresh is disabled and the previous call had reported no more data.
        if (noMoreData && getAppRefreshFooter() != null) {
            getAppRefreshFooter().setNoMoreData(noMoreData);
        } else if (!mEnableRefresh && mNoMoreData && getAppRefreshFooter() != null) {
            // 有更多了
            getAppRefreshFooter().setVisibility(VISIBLE);
        }
        // Recorded after the branch above, so that branch compares against the previous call's
        // value.
        mNoMoreData = noMoreData;
        if (success) {
            return finishRefresh(getFinishDelay(1200), true, Boolean.valueOf(noMoreData));
        }
        return  finishRefresh(0, false, Boolean.valueOf(noMoreData));
    }

    @Override
    @Deprecated
    public RefreshLayout finishLoadMore(boolean isSuccess) {
        // The footer's pre-load state is cleared 500 ms later on success, or right away on
        // failure, roughly in step with the load-more finish below.
        finishPreLoadMore(isSuccess);
        if (isSuccess) {
            return finishLoadMore(getFinishDelay(500), true, false);
        }
        return finishLoadMore(0, false, false);
    }

    /*** 方法用途：结束Footer的预加载更多；*/
    private void finishPreLoadMore(boolean success) {
        if (getAppRefreshFooter() != null) {
            getAppRefreshFooter().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-read when the runnable runs, because getRefreshFooter may return a
                    // different footer by then.
                    if (getAppRefreshFooter() != null) {
                        getAppRefreshFooter().finishPreLoadMore();
                    }
                }
            }, success ? 500 : 0);
        }
    }

    @Deprecated
    public RefreshLayout finishLoadMore(boolean finishSuccess, boolean noMoreData) {
        finishPreLoadMore(finishSuccess);
        if (finishSuccess) {
            return finishLoadMore(getFinishDelay(500), true, noMoreData);
        }
        return finishLoadMore(0, false, noMoreData);
    }

    /**
     * Routes to the two-flag refresh or load-more finish; only the refresh path updates
     * mNoMoreData and the footer's visibility.
     */
    public RefreshLayout finish(boolean isRefresh, boolean success, boolean noMoreData) {
        if (isRefresh) {
            return finishRefresh(success, noMoreData);
        }
        return finishLoadMore(success, noMoreData);
    }

    @Override
    protected void notifyStateChanged(RefreshState newState) {
        // A new refresh clears both the no-more flag and the footer's over state before the state
        // change is passed on.
        if (newState == RefreshState.Refreshing) {
            setNoMoreData(false);
            setOverState(false);
        }
        super.notifyStateChanged(newState);
    }

    /*-------------------处理预加载和预刷新---------------------*/
    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);

        // 子控件为RecyclerView时，把它交给Footer做预加载更多
        if (!(getAppRefreshFooter() != null && child instanceof RecyclerView)) {
            return;
        }
        AppRefreshFooter appRefreshFooter = getAppRefreshFooter();
        // Hands over the listener last passed through setOnLoadMoreListener, which is null if none
        // was set.
        appRefreshFooter.setOnLoadMoreListener(mOnLoadMoreListener);
        appRefreshFooter.setRefreshLayout(this);
        appRefreshFooter.setPreLoadMoreRecyclerView((RecyclerView) child);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Deprecated
    public AppRefreshFooter getAppRefreshFooter() {
        if (!(getRefreshFooter() instanceof AppRefreshFooter)) {
            return null;
        }
        return (AppRefreshFooter) getRefreshFooter();
    }

    @Deprecated
    public AppRefreshHeader getAppRefreshHeader() {
        if (!(getRefreshHeader() instanceof AppRefreshHeader)) {
            return null;
        }
        return (AppRefreshHeader) getRefreshHeader();
    }

    /**
     * 方法用途：当需要延迟一定的时间，再结束刷新时，获取应该延迟的时间；
     *
     * @param delayDuration     要延迟的时间；
     * @return : int
     */
    private int getFinishDelay(long delayDuration) {
        // Example with delayDuration 1200: opened 300 ms ago gives 900; opened 1500 ms ago gives
        // max(0, -300) = 0. The min step caps the result at 1200 if the clock reads earlier than
        // mLastOpenTime.
        int passedDuration = (int) (System.currentTimeMillis() - mLastOpenTime); // 已经过去的时长
        long delay = Math.max(0, delayDuration - passedDuration);
        delay = Math.min(delay, delayDuration); // 不超过要延迟的时间
        return (int) delay;
    }

    /**
     * 方法用途：设置Footer的加载结束状态；
     *
     * @return : void
     */
    @Deprecated
    public void setOverState(boolean overState) {
        if (!(getRefreshFooter() instanceof AppRefreshFooter)) {
            return;
        }
        ((AppRefreshFooter) getRefreshFooter()).setOverState(overState);
    }

    @Override
    @Deprecated
    public boolean onBind(String type, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        LogUtils.d(AppRefreshLayout.this, "type=" + type + "--success=" + isSuccess);
        // Ends refresh for the first page and load-more otherwise; on failure both are ended,
        // whatever the page.
        if (bindInfo.isFirstPage()) {
            LogUtils.d(AppRefreshLayout.this, "首页结束刷新");
            finishRefresh();
        } else {
            LogUtils.d(AppRefreshLayout.this, "非首页，结束加载更多");
            finishLoadMore();
        }
        if (!isSuccess) {
            LogUtils.d(AppRefreshLayout.this, "没有成功，结束刷新和加载更多");
            finishRefresh();
            finishLoadMore();
        }
        if (!(data instanceof Response)) {
            return false;
        }
        // Only Response data updates the footer's over state. The method always returns false.
        setOverState(((Response) data).isNoMore());

        return false;
    }

    @Override
    @Deprecated
    public void setLoadState(boolean overState) {
        // Acts only with an AppRefreshFooter. When the data is used up, the footer's finish text
        // becomes the already-loaded-over string.
        RefreshFooter refreshFooter = getRefreshFooter();
        if (!(refreshFooter instanceof AppRefreshFooter)) {
            return;
        }
        AppRefreshFooter appRefreshFooter = (AppRefreshFooter) refreshFooter;
        appRefreshFooter.setOverState(overState);
        if (overState) {
            appRefreshFooter.setFinishText(ResUtils.getString(R.string.function_common_already_load_over));
        }
    }

    @Override
    @Deprecated
    public boolean getLoadState() {
        // Always reports false, regardless of any state set above.
        return false;
    }

    @Deprecated
    public void setRefreshFinishText(String finishText) {
        // The text is applied after the remainder of 1200 ms since the refresh opened, the same
        // wait a successful finishRefresh uses.
        RefreshHeader refreshHeader = getRefreshHeader();
        if (!(refreshHeader instanceof AppRefreshHeader)) {
            return;
        }
        ((AppRefreshHeader) refreshHeader).postDelayed(new Runnable() {
            @Override
            public void run() {
                ((AppRefreshHeader) refreshHeader).setFinishText(finishText);
            }
        }, getFinishDelay(1200));
    }

    @Deprecated
    public void setRefeshListener(SimpleRefreshListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
    }

    public void setOnRefreshLoadMoreListener2(OnRefreshLoadMoreListener2 listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);

    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Stored so onNestedScrollAccepted can hand it to the footer; setRefeshListener and
        // setOnRefreshLoadMoreListener2 also pass through here.
        this.mOnLoadMoreListener = listener;
        return super.setOnLoadMoreListener(listener);
    }

    @Deprecated
    public String getRefreshFinishText() {
        RefreshHeader refreshHeader = getRefreshHeader();
        if (!(refreshHeader instanceof AppRefreshHeader)) {
            // Returns an empty string, not null, when the header is not an AppRefreshHeader.
            return "";
        }
        return ((AppRefreshHeader) refreshHeader).getRefreshFinishText();
    }

    @Deprecated
    public void onRefresh() {
        setStateRefreshing(true);
    }

    @Deprecated
    public void setLoadFinishText(String finishText) {
        RefreshFooter refreshFooter = getRefreshFooter();
        if (refreshFooter instanceof AppRefreshFooter) {
            ((AppRefreshFooter) refreshFooter).setFinishText(finishText);
        }
    }
}
