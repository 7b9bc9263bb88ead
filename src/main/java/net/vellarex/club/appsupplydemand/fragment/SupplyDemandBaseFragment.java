/*
 * Shows a paged list of supply-and-demand entries for one query group, filtered by type, industry,
 * region and cooperation amount picked from popups on the SupplyDemandSwitchView. Each filter pick
 * stores its value in a field and calls reset(), which clears the adapter, returns to page 1 and
 * asks SupplyDemandListPresenter for the list through getList(). getList() builds its request from
 * those fields. Responses come back through onBind keyed by bind tag: list pages are appended and
 * drive the refresh, load-more and empty states, while the industry label list feeds the industry
 * popup. Pull-to-refresh, load-more and a token-success event restart or extend paging through the
 * shared mCurrentPage and mTotalPages.
 */
package net.vellarex.club.appsupplydemand.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandIndustryPopupWindow;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandRegionPopupWindow;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandSwitchClickListener;
import net.vellarex.club.appsupplydemand.utils.SupplyDemandLogUtils;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandItemViewV2;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandSwitchView;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonscommon.bean.CommonGridPopupWindowInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRegionInfo;
import net.vellarex.club.commonsupplydemand.event.SupplyDemandEvent;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandPresenter;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.OnPopupWindowListener;
import net.vellarex.club.commonysh.dialog.CommonGridPopupWindow;
import net.vellarex.club.commonysh.dialog.CommonListPopupWindow;
import net.vellarex.club.commonysh.key.CommonCityKey;

import org.greenrobot.eventbus.Subscribe;

/**
 * 供需列表基类
 */
public class SupplyDemandBaseFragment extends BaseFragment<CommonHolder> {

    /**
     * Sole view type: every adapter position maps to it, SupplyDemandItemViewV2 is registered
     * under it in initLayout, and it is passed to takeData in initData.
     */
    public static final int Item = 9527;

    //===========================================================供需切换状态start===========================================================
    /**
     * 供需切换查询标志
     */
    private String mQueryGroup;

    /**
     * 勾选类型
     */
    private String mType;

    /**
     * 类型
     */
    private final String mTypeJson = "[{\"id\":\"0\",\"name\":\"全部\"},{\"id\":\"1\",\"name\":\"供应\"},{\"id\":\"2\",\"name\":\"需求\"}]";

    /**
     * 类型数据源
     */
    private List<CommonGridPopupWindowInfo> mTypeList;

    /**
     * 勾选行业
     */
    private String mIndustry;

    /**
     * 勾选地区
     */
    private String mRegion;

    /**
     * 合作金额
     */
    private String mCooperationAmount;

    /**
     * 合作金额
     */
    private final String mCooperationAmountJson = "[{\"id\":null,\"name\":\"全部\"},{\"id\":\"0\",\"name\":\"10万以下\"},{\"id\":\"1\",\"name\":\"10-50万\"},{\"id\":\"2\",\"name\":\"50-100万\"},{\"id\":\"3\",\"name\":\"100-500万\"},{\"id\":\"4\",\"name\":\"500万以上\"}]";

    /**
     * 合作金额数据源
     */
    private List<CommonGridPopupWindowInfo> mCooperationAmountList;

    /**
     * 当前页、分页总页数、每页条数
     */
    private Integer mCurrentPage = 1, mTotalPages = mCurrentPage, mPageSize = 10;

    /**
     * 获取Item的ViewType值，所有Item均使用layout()中注册的Item类型
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        // Ignores position and bean, so every row uses the layout registered for Item; a second
        // row kind would need both a new layout registration and a branch here.
        @Override
        public <T> int getItemViewType(int position, Object bean, CommonAdapter<T> adapter) {
            return Item;
        }
    };

    /**
     * 切换栏点击事件
     */
    private final OnSupplyDemandSwitchClickListener mOnSupplyDemandSwitchClickListener = new OnSupplyDemandSwitchClickListener() {
        // The grid popup shown here already got its list and listeners in initLayout, so this only
        // marks the type tab open and anchors the popup under the switch view.
        @Override
        public void onType() {
            f(R.id.sv, SupplyDemandSwitchView.class).showType(true);
            $(CommonGridPopupWindow.class).show(f(R.id.sv));
        }

        @Override
        public void onIndustry() {
            // Does nothing until onBind has stored a non-empty industry label list, which by then
            // already starts with the added "all" entry.
            if (mIndustryPopupWindowList == null || mIndustryPopupWindowList.isEmpty()) return;
            f(R.id.sv, SupplyDemandSwitchView.class).showIndustry(true);
            // The popup is built once and handed the list present at that moment; later clicks
            // reuse the same popup.
            if (mSupplyDemandIndustryPopupWindow == null) {
                mSupplyDemandIndustryPopupWindow = new SupplyDemandIndustryPopupWindow(getActivity());
                mSupplyDemandIndustryPopupWindow.setList(mIndustryPopupWindowList).setListener(mIndustryOnPopupWindowListener).setDismissListener(mIndustryOnDismissListener);
            }
            mSupplyDemandIndustryPopupWindow.show(f(R.id.sv));
        }

        @Override
        public void onRegion() {
            // Builds the region list lazily from the province JSON cached in MMKV under
            // CommonCityKey.Province. With nothing cached the field stays null and the next click
            // tries again. A list that parses but is empty is kept and never rebuilt.
            if (mRegionPopupWindowList == null) {
                String regionInfo = MMKVManager.getString(CommonCityKey.Province);
                if (!TextUtils.isEmpty(regionInfo)) {
                    mRegionPopupWindowList = GsonUtils.creatArray(regionInfo, SupplyDemandRegionInfo.class);
                }
                if (mRegionPopupWindowList != null && !mRegionPopupWindowList.isEmpty()) {
                    // Prepends an entry that has only a label set. Picking it stores whatever
                    // value that entry has, and getList sends areaIds only when that value is
                    // non-empty.
                    String allRegionLabel = ResUtils.getString(R.string.common_all);
                    SupplyDemandRegionInfo regionInfo2 = new SupplyDemandRegionInfo();
                    regionInfo2.setLabel(allRegionLabel);
                    mRegionPopupWindowList.add(0, regionInfo2);
                }
            }
            // Covers both a missing cache and an empty parsed list, so the tab is never marked
            // open without a popup to show.
            if (mRegionPopupWindowList == null || mRegionPopupWindowList.isEmpty()) return;
            f(R.id.sv, SupplyDemandSwitchView.class).showRegion(true);
            if (mSupplyDemandRegionPopupWindow == null) {
                mSupplyDemandRegionPopupWindow = new SupplyDemandRegionPopupWindow(getActivity());
                mSupplyDemandRegionPopupWindow.setList(mRegionPopupWindowList).setListener(mRegionOnPopupWindowListener).setDismissListener(mRegionOnDismissListener);
            }
            mSupplyDemandRegionPopupWindow.show(f(R.id.sv));
        }

        @Override
        public void onCooperationAmount() {
            f(R.id.sv, SupplyDemandSwitchView.class).showCooperationAmount(true);
            // Parsed once, but unlike the type popup, the list popup gets its list and listeners
            // again on every click.
            if (mCooperationAmountList == null) {
                mCooperationAmountList = GsonUtils.creatArray(mCooperationAmountJson, CommonGridPopupWindowInfo.class);
            }
            $(CommonListPopupWindow.class).setList(mCooperationAmountList).setListener(mCooperationAmountOnPopupWindowListener).setDismissListener(mCooperationAmountOnDismissListener).show(f(R.id.sv));
        }
    };

    /**
     * 下拉刷新监听
     */
    private final OnRefreshListener mOnRefreshListener = new OnRefreshListener() {

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A pull refresh takes the same path as a filter change, so it also shows the loading
            // holder again and clears the no-more-data state.
            reset();
        }
    };

    /**
     * 上拉加载更多监听
     */
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Stops when the last loaded page equals the server's total, or when the total is 0;
            // e.g. with mTotalPages 3 and mCurrentPage 3 no request is sent. mTotalPages starts at
            // 1, so a load-more before any response has updated it is refused.
            if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                return;
            }
            // The page is advanced before the request is sent; onBind steps it back when the
            // response has no page data, so the next load-more asks for the same page again.
            mCurrentPage++;
            getList();
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

    };

    private boolean mRecycleViewScroll;

    private boolean mAnimatorEnd;

    private final Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            mAnimatorEnd = true;
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    private final OnPopupWindowListener<CommonGridPopupWindowInfo> mTypeOnPopupWindowListener = new OnPopupWindowListener<CommonGridPopupWindowInfo>() {
        @Override
        public void onSelect(CommonGridPopupWindowInfo regionListInfo) {
            // Stores the picked grid entry's id as the type filter and puts its name on the switch
            // bar before reloading from page 1.
            mType = regionListInfo.getId();
            f(R.id.sv, SupplyDemandSwitchView.class).setNameType(regionListInfo.getName());
            reset();
        }
    };

    private final PopupWindow.OnDismissListener mTypeOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Uses the same restore logic as the industry, region and amount popups, kept in
            // onTypeDismiss at the end of the class.
            onTypeDismiss();
        }
    };

    private List<SupplyDemandIndustryInfo> mIndustryPopupWindowList;

    private SupplyDemandIndustryPopupWindow mSupplyDemandIndustryPopupWindow;

    private final OnPopupWindowListener<SupplyDemandIndustryInfo> mIndustryOnPopupWindowListener = new OnPopupWindowListener<SupplyDemandIndustryInfo>() {
        @Override
        public void onSelect(SupplyDemandIndustryInfo supplyDemandIndustryInfo) {
            // The filter keeps the entry's code while the bar shows its lbmc; the "all" entry
            // added in onBind has only lbmc set.
            mIndustry = supplyDemandIndustryInfo.getCode();
            f(R.id.sv, SupplyDemandSwitchView.class).setNameIndustry(supplyDemandIndustryInfo.getLbmc());
            reset();
        }
    };

    private final PopupWindow.OnDismissListener mIndustryOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // On close, if no industry is stored the no-argument setter restores the bar label.
            // Otherwise the tab is only marked closed and keeps the chosen name. The null check
            // covers a missing switch view.
            SupplyDemandSwitchView view = f(R.id.sv, SupplyDemandSwitchView.class);
            if (view == null) return;
            if (TextUtils.isEmpty(mIndustry)) {
                view.setNameIndustry();
                return;
            }
            view.showIndustry(false);
        }
    };

    private List<SupplyDemandRegionInfo> mRegionPopupWindowList;

    private SupplyDemandRegionPopupWindow mSupplyDemandRegionPopupWindow;

    private final OnPopupWindowListener<SupplyDemandRegionInfo> mRegionOnPopupWindowListener = new OnPopupWindowListener<SupplyDemandRegionInfo>() {
        @Override
        public void onSelect(SupplyDemandRegionInfo supplyDemandRegionInfo) {
            // The region filter keeps the entry's value while the bar shows its label.
            mRegion = supplyDemandRegionInfo.getValue();
            f(R.id.sv, SupplyDemandSwitchView.class).setNameRegion(supplyDemandRegionInfo.getLabel());
            reset();
        }
    };

    private final PopupWindow.OnDismissListener mRegionOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Same restore rule as the industry popup, keyed on mRegion.
            SupplyDemandSwitchView view = f(R.id.sv, SupplyDemandSwitchView.class);
            if (view == null) return;
            if (TextUtils.isEmpty(mRegion)) {
                view.setNameRegion();
                return;
            }
            view.showRegion(false);
        }
    };

    private final OnPopupWindowListener<CommonGridPopupWindowInfo> mCooperationAmountOnPopupWindowListener = new OnPopupWindowListener<CommonGridPopupWindowInfo>() {
        @Override
        public void onSelect(CommonGridPopupWindowInfo cooperationAmountInfo) {
            // The first entry in mCooperationAmountJson has a null id, so picking it clears the
            // amount filter, getList sends a null money value, and the dismiss handler restores
            // the default label.
            mCooperationAmount = cooperationAmountInfo.getId();
            f(R.id.sv, SupplyDemandSwitchView.class).setNameCooperationAmount(cooperationAmountInfo.getName());
            reset();
        }
    };

    private final PopupWindow.OnDismissListener mCooperationAmountOnDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Same restore rule as the industry popup, keyed on mCooperationAmount.
            SupplyDemandSwitchView view = f(R.id.sv, SupplyDemandSwitchView.class);
            if (view == null) return;
            if (TextUtils.isEmpty(mCooperationAmount)) {
                view.setNameCooperationAmount();
                return;
            }
            view.showCooperationAmount(false);
        }
    };

    //===========================================================供需切换状态end=============================================================

    //===========================================================供需基类视图控制start=======================================================

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id rather than an inflated View.
        return R.layout.supply_demand_fragment_base;
    }

    @Override
    public void initLayout() {
        //加载中
        $(CommonHolderView.class).show(1);
        //供需切换
        f(R.id.sv, SupplyDemandSwitchView.class).initView();
        //设置列表
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // Registers the row layout under the same view type that mOnGetItemViewTypeListener
        // returns for every position.
        CommonAdapter<?> commonAdapter = $(CommonAdapter.class);
        //注册ItemView
        commonAdapter.layout(SupplyDemandItemViewV2.class, Item).setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);

        // The type list is parsed once and the shared grid popup is fully configured here, so
        // onType only has to show it.
        if (mTypeList == null) {
            mTypeList = GsonUtils.creatArray(mTypeJson, CommonGridPopupWindowInfo.class);
        }
        $(CommonGridPopupWindow.class).setList(mTypeList).setListener(mTypeOnPopupWindowListener).setDismissListener(mTypeOnDismissListener);
    }

    @Override
    public void initEvent() {
        // Switch-bar clicks open the four filter popups handled by
        // mOnSupplyDemandSwitchClickListener.
        f(R.id.sv, SupplyDemandSwitchView.class).setListener(mOnSupplyDemandSwitchClickListener);

        // Both listeners drive paging: refresh calls reset(), and load-more advances mCurrentPage
        // or reports no more data.
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshListener(mOnRefreshListener).setOnLoadMoreListener(mOnLoadMoreListener);
        CommonAdapter<?> commonAdapter = $(CommonAdapter.class);
        commonAdapter.setOnItemListeners();
        RecyclerView rv = f(R.id.rv, RecyclerView.class);
        rv.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void initData() {
        // The query group comes from the arguments under SupplyDemandIntent.Id and stays null
        // without them. It is sent with every list request and is the key that Send_Log events are
        // matched against.
        Bundle extras = getArguments();
        if (extras != null) {//如果不等于null，就接收它传过来的值
            mQueryGroup = extras.getString(SupplyDemandIntent.Id);
        }
        CommonAdapter<?> commonAdapter = $(CommonAdapter.class);
        commonAdapter.takeData(mQueryGroup, Item);
        // While logged out nothing is requested, so the loading holder shown in initLayout stays
        // until a later token-success event runs loadData.
        loadData();
    }

    @Subscribe
    @Override
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
        // After a token refresh the list restarts from page 1 after a 500 ms delay on the UI
        // thread. Both the list and the industry labels are requested again through loadData.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(iEvent)) { // token刷新成功
            // 延迟加载数据
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    $(CommonAdapter.class).clear();
                    mCurrentPage = 1;
                    loadData();
                }
            }, 500);
        } else if (iEvent.isIt(SupplyDemandEvent.Send_Log)) {
            // Handles only a String payload equal to this fragment's query group, so instances
            // with other groups ignore the event. Groups "0" and "1" send click logs 17 and 18;
            // any other group sends nothing.
            Object data = iEvent.getData();
            if (!(data instanceof String)) return;
            String value = (String) data;
            if (!value.equals(mQueryGroup)) return;
            if ("0".equals(value)) {
                IInterpersonalProvider provider = $(IInterpersonalProvider.class, "/ysh_club_interpersonal/provider/InterpersonalProvider");
                provider.sendT187ClickLog(17, "");
            } else if ("1".equals(value)) {
                IInterpersonalProvider provider = $(IInterpersonalProvider.class, "/ysh_club_interpersonal/provider/InterpersonalProvider");
                provider.sendT187ClickLog(18, "");
            }
        }
    }
    //===========================================================供需基类视图控制end=========================================================

    //===========================================================供需接口联调start===========================================================

    private void loadData() {
        // The list and the industry labels are requested together, and only when a user is logged
        // in.
        if (UserInfoManager.isLogin()) {
            getList();
            SupplyDemandPresenter presenter = $(SupplyDemandPresenter.class);
            presenter.getSupplyDemandIndustryList();
        }
    }

    /**
     * Builds the request from the current page and every filter field. Industry and region are
     * wrapped as one-element lists and left unset when empty, while type and money are passed even
     * when null.
     */
    private void getList() {
        SupplyDemandRequest supplyDemandRequest = new SupplyDemandRequest();
        supplyDemandRequest.setPage(mCurrentPage);
        supplyDemandRequest.setPageSize(mPageSize);
        supplyDemandRequest.setQueryGroup(mQueryGroup);
        supplyDemandRequest.setType(mType);
        if (!TextUtils.isEmpty(mIndustry)) {
            List<String> list = new ArrayList<>();
            list.add(mIndustry);
            supplyDemandRequest.setTradeCodes(list);
        }
        if (!TextUtils.isEmpty(mRegion)) {
            List<String> list = new ArrayList<>();
            list.add(mRegion);
            supplyDemandRequest.setAreaIds(list);
        }
        supplyDemandRequest.setMoney(mCooperationAmount);
        SupplyDemandListPresenter presenter = $(SupplyDemandListPresenter.class);
        presenter.getSupplyDemandList(supplyDemandRequest);
    }
    //===========================================================供需接口联调end=============================================================

    /**
     * 重置业务逻辑内容，用于刷新控件
     */
    private void reset() {
        //加载中
        $(CommonHolderView.class).show(1);
        // Clearing and returning to page 1 must come before getList, so onBind treats the first
        // response as a refresh. resetNoMoreData then re-enables load-more after an earlier
        // no-more-data state.
        $(CommonAdapter.class).clear();
        mCurrentPage = 1;
        getList();
        f(R.id.arl_root, AppRefreshLayout.class).resetNoMoreData();
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        // Only SupplyDemandRecommendListInfo rows with a non-empty id open the detail page and
        // send the T055 click log with that id and -666.
        if (itemData instanceof SupplyDemandRecommendListInfo) {
            String code = ((SupplyDemandRecommendListInfo) itemData).getId();
            if (TextUtils.isEmpty(code)) return;
            SupplyDemandRouteUtil.goSupplyDemandDetail(getActivity(), code);
            SupplyDemandLogUtils.sendT055ClickLog(code, -666);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        switch (itemView.getId()) {

        }
    }

    //===================================================网络请求回调start===================================================================
    @Override
    public boolean onBind(String bindTag, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean isSuccess) {
        // The loading view is swapped for content on every list response, even when the data is
        // not a SupplyDemandRecommendInfo. In that case the waiting gesture is finished and the
        // empty check below runs.
        if ("Post_Supply_Demand_List".equals(bindTag)) {
            //加载成功
            $(CommonHolderView.class).show(3);
            // Every page response overwrites the total, so the load-more stop check always uses
            // the latest count.
            if (data instanceof SupplyDemandRecommendInfo) {
                SupplyDemandRecommendInfo supplyDemandRecommendInfo = (SupplyDemandRecommendInfo) data;
                mTotalPages = supplyDemandRecommendInfo.getTotalPages();
                List<SupplyDemandRecommendListInfo> list = supplyDemandRecommendInfo.getList();
                // Page 1 answers a refresh, reset or token reload; later pages answer load-more.
                if (mCurrentPage == 1) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                }
                // Items are appended, which is why reset and the token path clear the adapter
                // first.
                $(CommonAdapter.class).addItems(list);
                // An empty page stops further load-more even when mTotalPages would still allow
                // more pages.
                if (list == null || list.isEmpty()) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            } else if (mCurrentPage == 1) {
                f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            } else {
                // Undoes the increment from onLoadMore so the same page is requested again; e.g. a
                // page-3 request answered without page data leaves mCurrentPage at 2.
                mCurrentPage--;
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            }
            CommonAdapter commonAdapter = $(CommonAdapter.class);
            // Counts the whole adapter, not just this page, so earlier rows stay visible after a
            // failed load-more. Only a list with no rows switches to the empty holder and its
            // image.
            if (commonAdapter.getItemCount() == 0) {
                //空数据
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
            }
        } else if ("Get_Supply_Demand_Industry_Label_List".equals(bindTag)) {
            // Industry labels arrive as a raw List. A non-empty one gets an "all" entry with only
            // lbmc set at index 0 of that same list object, which is what makes onIndustry open
            // its popup.
            if (data instanceof List) {
                mIndustryPopupWindowList = (List<SupplyDemandIndustryInfo>) data;
                if (!mIndustryPopupWindowList.isEmpty()) {
                    String allTypeLabel = ResUtils.getString(R.string.common_all);
                    SupplyDemandIndustryInfo typeInfo = new SupplyDemandIndustryInfo();
                    typeInfo.setLbmc(allTypeLabel);
                    mIndustryPopupWindowList.add(0, typeInfo);
                }
            }
        }
        // Both tags fall through to the base class so its own bind handling still runs.
        return super.onBind(bindTag, bind, netWorkBindInfo, data, response, isSuccess);
    }

    //===========================================================网络请求回调end======================================================================

    /**
     * 业务逻辑处理
     */

    private void onTypeDismiss() {
        // With no type stored the bar label is restored. Once any type id is stored, including the
        // grid's first entry whose id is "0", the tab is only marked closed.
        SupplyDemandSwitchView view = f(R.id.sv, SupplyDemandSwitchView.class);
        if (view == null) return;
        if (TextUtils.isEmpty(mType)) {
            view.setNameType();
            return;
        }
        view.showType(false);
    }

}
