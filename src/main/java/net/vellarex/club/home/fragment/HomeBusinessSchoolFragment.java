/*
 * Lists HomeBossinInfo items page by page through HomePresenter and, on a tap, routes to a details
 * screen by the item's id. initData builds the page-1 request from the argument bundle: target id,
 * type and an optional extend JSON parsed into ExtendDTO. Each pull-up raises mCurrentPage and
 * sends the cursor and has-more flag kept from the last reply. onBind consumes every reply of the
 * recommend-list type, adds rows, updates mCursor and mHasMore, and uses mCurrentPage to decide
 * between the empty view and the no-more-data footer. The tap route runs through a method wrapped
 * by an AOP proxy annotation.
 */
package net.vellarex.club.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonDividerItemDecoration;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils;
import net.vellarex.club.commonhome.bean.HomeBossinInfo;
import net.vellarex.club.commonhome.bean.HomeRecommendPageInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.request.HomeRecommendRequest;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.widget.HomeBusinessSchoolItemView;

import org.greenrobot.eventbus.Subscribe;

public class HomeBusinessSchoolFragment  extends BaseFragment<CommonHolder> {
    /**
     * Argument values read in initData; each is null when the bundle is absent or lacks that key.
     */
    private String mSourceType, mTarId,mExtend;
    /**
     * Page counter shared by the request builders and onBind; it is 1 for the first request and
     * grows by one per pull-up.
     */
    private int mCurrentPage;
    /**
     * Cursor from the most recent reply; only the load-more request sends it back.
     */
    private String mCursor;
    /**
     * ExtendDTO parsed from mExtend; left null when no extend string was given, and then omitted
     * from requests.
     */
    private HomeRecommendRequest.ExtendDTO mExtendInfo;
    private final int mPageSize = 10;
    /**
     * Set from each reply; starting as true keeps the footer open until the first reply says
     * otherwise.
     */
    private boolean mHasMore = true;



    /**
     * Optional host listener, set by setOnScrollStateChangedListener, that receives scroll-state
     * changes of the list.
     */
    private OnScrollStateChangedListener mOnScrollStateChangedListener;

    //上拉加载更多
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Increment before building the request so onBind reads the page just requested; for
            // example, page 1 becomes 2, and if that reply is empty the footer switches to
            // no-more-data.
            mCurrentPage++;
            HomeRecommendRequest request=new HomeRecommendRequest();
            if(mExtendInfo!=null){
                request.setExtend(mExtendInfo);
            }
            request.setCursor(mCursor);
            request.setHasMore(mHasMore);
            request.setPage(mCurrentPage);
            request.setPageSize(mPageSize);
            request.setTarId(mTarId);
            request.setTarType(mSourceType);
            $(HomePresenter.class).getHomeRecommendInfoV2(request);
        }
    };
    /**
     * Page-1 request without cursor or has-more flag, mirroring the initial load in initData.
     */
    private final OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            mCurrentPage=1;
            HomeRecommendRequest request=new HomeRecommendRequest();
            if(mExtendInfo!=null){
                request.setExtend(mExtendInfo);
            }
            request.setPage(mCurrentPage);
            request.setPageSize(mPageSize);
            request.setTarId(mTarId);
            request.setTarType(mSourceType);
            $(HomePresenter.class).getHomeRecommendInfoV2(request);
        }
    };
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Scroll states are passed on only when a host listener exists.
            if(mOnScrollStateChangedListener!=null){
                mOnScrollStateChangedListener.onScrollStateChangedListener(newState);
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.home_fragment_business_school;
    }

    @Override
    public void initLayout() {
        // Starts the holder view in state 1, with the cl_empty view in that state given the
        // black_00000000 background.
        $(CommonHolderView.class).show(1).$(1,R.id.cl_empty).bg(R.color.black_00000000);
        // Pull-down refresh is disabled; only the load-more listener is attached in initEvent.
        $(R.id.arl_root).enableRefresh(false);
        $(R.id.rv).staggeredManager(true,2).adapter($(CommonAdapter.class)).addItemDecoration(new CommonDividerItemDecoration(12, 2));
        // Rows are rendered with HomeBusinessSchoolItemView.
        $(CommonAdapter.class).layout(HomeBusinessSchoolItemView.class);

    }

    @Override
    public void initEvent() {
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
        // Enables item click callbacks so taps reach onClickItemView.
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        mCurrentPage=1;
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTarId = bundle.getString(HomeIntent.Id);
            mSourceType = bundle.getString(HomeIntent.Tar_Type);
            mExtend=bundle.getString(HomeIntent.Extend);
            // The extend JSON is parsed only when TextUtils.isNull reports it set; otherwise
            // mExtendInfo keeps its prior value.
            if(!TextUtils.isNull(mExtend)){
                mExtendInfo= GsonUtils.creatObject(mExtend,HomeRecommendRequest.ExtendDTO.class);
            }
        }

        // Initial request for page 1; it carries no cursor because no reply has arrived yet.
        HomeRecommendRequest request=new HomeRecommendRequest();
        if(mExtendInfo!=null){
            request.setExtend(mExtendInfo);
        }
        request.setPage(mCurrentPage);
        request.setPageSize(mPageSize);
        request.setTarId(mTarId);
        request.setTarType(mSourceType);
        $(HomePresenter.class).getHomeRecommendInfoV2(request);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Scroll-to-top events carry the target fragment's hashCode as an Integer, so only the
        // instance whose hashCode matches jumps to position 0; other instances and other data
        // types do nothing.
        if (event.isIt(HomeEvent.Scroll_To_Top)) {
            Object obj = event.getData();
            if (obj instanceof Integer) {
                int hashCode = (int) obj;
                if (hashCode == hashCode()) {
                    f(R.id.rv, RecyclerView.class).scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onClickItemView(int adapterPosition, Object bean, int clickViewId, View clickView, Object viewHolder, View talkerInView) {
        super.onClickItemView(adapterPosition, bean, clickViewId, clickView, viewHolder, talkerInView);
        if(bean instanceof HomeBossinInfo){
            HomeBossinInfo bossinInfo= (HomeBossinInfo) bean;
            // Unlike a null-checked link, the id is passed to the route unchecked, even when null.
            goToFFDetailsActivity(getActivity(),bossinInfo.getId());
        }
    }

    /**
     * The AOP annotation wraps this call with CheckPrivacyPolicyProxy, so whether the details
     * route runs depends on that proxy.
     */
    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    private void goToFFDetailsActivity(Context context, String articleId){
        FireFlyRouteUtils.goToFFDetailsActivity(context,articleId);
    }


    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // Replies of other types skip this block and go straight to super.onBind.
        if ("Get_Home_Page_Recommend_List_V2".equals(type)) {
            // Both the refresh and load-more indicators stop for every reply of this type, whether
            // or not it carries data.
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if(data instanceof HomeRecommendPageInfo){
                // The holder view switches to state 3 before the items are checked; an empty first
                // page then switches it to state 2.
                $(CommonHolderView.class).show(3);
                HomeRecommendPageInfo pageInfo= (HomeRecommendPageInfo) data;
                // Cursor and has-more are updated from every page reply, even an empty one.
                mCursor=pageInfo.getNextCursor();
                mHasMore=pageInfo.isHasMore();
                // Rows come from getItems, and a non-empty list is appended to what the adapter
                // already holds.
                if(pageInfo.getItems()!=null&&pageInfo.getItems().size()>0){
                    $(CommonAdapter.class).addItems(pageInfo.getItems());
                }else{
                    // With no items, page 1 shows the empty state, while a later page closes
                    // load-more, as on page 2 after a full first page.
                    if(mCurrentPage==1){
                        $(CommonHolderView.class).show(2).$(2,R.id.cl_empty).bg(R.color.black_00000000);
                    }else{
                        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                    }
                }
                // Runs after rows are added, so a final page still shows its items when the server
                // reports no more.
                if(!mHasMore){
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }else{
                // Data of any other shape only shows the empty state on page 1; on later pages the
                // existing rows are kept.
                if(mCurrentPage==1){
                    $(CommonHolderView.class).show(2).$(2,R.id.cl_empty).bg(R.color.black_00000000);
                }
            }
        }
        return super.onBind(type, bind, bindInfo, data, response, success);
    }

    /**
     * Stores a single listener; a later call replaces it, and null turns forwarding off.
     */
    public void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener){
        this.mOnScrollStateChangedListener=onScrollStateChangedListener;
    }
}
