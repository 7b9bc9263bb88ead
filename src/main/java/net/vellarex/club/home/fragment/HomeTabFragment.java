/*
 * Shows recommended HomeBossinInfo items in a two-column vertical staggered grid. Pages are
 * requested through HomePresenter and come back in onBind. initData reads the tab arguments and
 * calls loadData for page 1, and the load-more listener asks for later pages with the cursor saved
 * from the last response. A tapped item goes through goToFFDetailsActivity, which wraps the call
 * in a GoToFFDetailsClosure for AopAspect.around1, while goToFFDetailsActivityBody opens the
 * detail screen and logs the click.
 */
package net.vellarex.club.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonDividerItemDecoration;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.libraryaop.aspect.AopAspect;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils;
import net.vellarex.club.commonhome.bean.HomeBossinInfo;
import net.vellarex.club.commonhome.bean.HomeRecommendPageInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.request.HomeRecommendRequest;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.manager.FullyStaggeredGridLayoutManager;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;
import net.vellarex.club.home.widget.HomeFlowView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;

public class HomeTabFragment extends BaseFragment<CommonHolder> {

    /**
     * Static description of goToFFDetailsActivity's execution. initJoinPoints fills it once from
     * the static initializer, and every call reuses it to build that call's JoinPoint.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    /***支持分页加载*/
    private final Integer mPageSize = 10;
    /***当前页码*/
    private int mCurrentPage;
    /***是否还有更多数据*/
    private boolean mHasMore = true;
    /***目标id*/
    private String mTarId;
    /***来源类型*/
    private String mSourceType;
    /***扩展参数*/
    private String mExtend;

    private HomeRecommendRequest.ExtendDTO mExtendInfo;

    /***位置外层的上报*/
    private String mTabName;

    /**
     * Next-page cursor from the latest recommend response. Only load-more requests send it, never
     * loadData, so page 1 always starts without one.
     */
    private String mCursor;
    /**
     * Optional outside listener set through setOnScrollStateChangedListener. It receives each
     * RecyclerView scroll state change, and while it is null the changes are dropped.
     */
    private OnScrollStateChangedListener mOnScrollStateChangedListener;

    static {
        initJoinPoints();
    }

    /***创建 goToFFDetailsActivity 切面所需的静态连接点*/
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeTabFragment.java", HomeTabFragment.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goToFFDetailsActivity", "net.vellarex.club.home.fragment.HomeTabFragment",
                        "net.vellarex.club.commonhome.bean.HomeBossinInfo", "bossinInfo", "", "void"), 131);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.home_fragment_page_tab;
    }

    @Override
    public void initLayout() {
        // Pull-to-refresh is off, so after the initial loadData only the load-more gesture on
        // arl_root starts further requests here.
        $(R.id.arl_root).enableRefresh(false);
        FullyStaggeredGridLayoutManager horizontalLayoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        $(R.id.rv).layoutManager(horizontalLayoutManager)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new CommonDividerItemDecoration(12.0F, 2));
        $(CommonAdapter.class).layout(HomeFlowView.class);
    }

    @Override
    public void initEvent() {
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // Without arguments the id, type, extend and tab name stay null, and loadData still sends
        // a request with them.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTarId = bundle.getString(HomeIntent.Id);
            mSourceType = bundle.getString(HomeIntent.Tar_Type);
            mExtend = bundle.getString(HomeIntent.Extend);
            mTabName = bundle.getString(HomeIntent.Tab_Name);
            // mExtendInfo is parsed from the JSON in mExtend only when TextUtils.isNull rejects
            // it. Otherwise requests go out with no extend set.
            if (!TextUtils.isNull(mExtend)) {
                mExtendInfo = GsonUtils.creatObject(mExtend, HomeRecommendRequest.ExtendDTO.class);
            }
        }
        loadData();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Scroll_To_Top carries the hashCode of one fragment, so only the instance whose own
        // hashCode matches jumps to position 0. Events with non-Integer data are ignored.
        if (event.isIt(HomeEvent.Scroll_To_Top)) {
            Object eventData = event.getData();
            if (eventData instanceof Integer) {
                int hashCode = (int) eventData;
                if (this.hashCode() == hashCode) {
                    f(R.id.rv, RecyclerView.class).scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onClickItemView(int type, Object tag, int viewType, @Nullable View view, @Nullable Object tag2, View listView) {
        super.onClickItemView(type, tag, viewType, view, tag2, listView);
        if (tag instanceof HomeBossinInfo) {
            goToFFDetailsActivity((HomeBossinInfo) tag);
        }
    }

    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    private void goToFFDetailsActivity(HomeBossinInfo bossinInfo) {
        try {
            // Builds this call's JoinPoint from the static part, with this fragment as both this
            // and target and bossinInfo as the single argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, bossinInfo);
            // The closure carries the fragment, bossinInfo and join point.
            // goToFFDetailsActivityBody runs only if AopAspect.around1 calls the closure's run.
            AopAspect.aspectOf().around1(new GoToFFDetailsClosure(new Object[]{this, bossinInfo, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, is rethrown unchanged instead of being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /***隐私政策检查通过后执行的实际跳转与上报*/
    static final void goToFFDetailsActivityBody(HomeTabFragment inputObject, HomeBossinInfo bossinInfo, JoinPoint joinPoint) {
        // Opens the detail screen for bossinInfo's id from the fragment's host activity, then logs
        // the click with the tab name and the item serialized to JSON.
        FireFlyRouteUtils.goToFFDetailsActivity(inputObject.getActivity(), bossinInfo.getId());
        HomeLogUtils.sendT132ClickLog(inputObject.mTabName, GsonUtils.creatJsonString(bossinInfo));
    }

    /**
     * 网络请求的结果会走到这
     */
    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> networkBindInfo, Object data, Object response, boolean success) {
        // Only the V2 recommend-list response is handled here. Every tag, this one included, still
        // goes to super.onBind, and its result is returned.
        if ("Get_Home_Page_Recommend_List_V2".equals(tag)) {
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof HomeRecommendPageInfo) {
                $(CommonHolderView.class).show(3);
                HomeRecommendPageInfo info = (HomeRecommendPageInfo) data;
                mCursor = info.getNextCursor();
                mHasMore = info.isHasMore();
                List<HomeBossinInfo> homeList = info.getItems();
                if (homeList != null && homeList.size() > 0) {
                    // Page 1 replaces the list and later pages append to it. After loadData and
                    // one load-more, the first response goes in through setItems and the second
                    // follows it through addItems.
                    if (mCurrentPage == 1) {
                        $(CommonAdapter.class).setItems(homeList);
                    } else {
                        $(CommonAdapter.class).addItems(homeList);
                    }
                } else {
                    // An empty later page leaves the list untouched. Only an empty first page
                    // switches the holder to state 2, with cl_empty's background set to
                    // black_00000000.
                    if (mCurrentPage == 1) {
                        $(CommonHolderView.class).show(2)
                                .$(2, R.id.cl_empty)
                                .bg(R.color.black_00000000);
                    }
                }
                // Load more is switched on or off to match the hasMore flag of this response.
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(mHasMore);
            } else {
                // Data of another type shows the same state-2 view on page 1. On later pages it
                // leaves the list and the load-more setting as they were.
                if (mCurrentPage == 1) {
                    $(CommonHolderView.class).show(2)
                            .$(2, R.id.cl_empty)
                            .bg(R.color.black_00000000);
                }
            }
        }
        return super.onBind(tag, bind, networkBindInfo, data, response, success);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is advanced before the request goes out, so the matching onBind sees a
            // number above 1 and appends. From page 1 the next request asks for page 2 with the
            // saved cursor.
            mCurrentPage++;
            HomeRecommendRequest requestInfo = new HomeRecommendRequest();
            if (mExtendInfo != null) {
                requestInfo.setExtend(mExtendInfo);
            }
            requestInfo.setPage(mCurrentPage);
            requestInfo.setPageSize(mPageSize);
            requestInfo.setTarId(mTarId);
            requestInfo.setTarType(mSourceType);
            requestInfo.setHasMore(mHasMore);
            requestInfo.setCursor(mCursor);
            $(HomePresenter.class).getHomeRecommendInfoV2(requestInfo);
        }
    };

    private final OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadData();
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (null != mOnScrollStateChangedListener) {
                mOnScrollStateChangedListener.onScrollStateChangedListener(newState);
            }
        }
    };

    private void loadData() {
        // Resets paging to page 1 with hasMore true, so the response replaces all items. The
        // holder shows state 1 with the same cl_empty background until onBind runs.
        mCurrentPage = 1;
        mHasMore = true;
        HomeRecommendRequest requestInfo = new HomeRecommendRequest();
        if (mExtendInfo != null) {
            requestInfo.setExtend(mExtendInfo);
        }
        requestInfo.setPage(mCurrentPage);
        requestInfo.setPageSize(mPageSize);
        requestInfo.setTarId(mTarId);
        requestInfo.setTarType(mSourceType);
        requestInfo.setHasMore(mHasMore);
        $(CommonHolderView.class).show(1)
                .$(1, R.id.cl_empty)
                .bg(R.color.black_00000000);
        $(HomePresenter.class).getHomeRecommendInfoV2(requestInfo);
    }

    public void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener) {
        this.mOnScrollStateChangedListener = onScrollStateChangedListener;
    }

    /***将受检异常原样抛出*/
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original Throwable leaves without being declared. The method never returns normally.
        throw (T) thrown;
    }
}
