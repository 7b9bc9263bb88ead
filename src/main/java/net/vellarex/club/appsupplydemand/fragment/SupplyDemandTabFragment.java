/*
 * Shows a paged list of supply and demand cards that can be filtered from a tab strip whose
 * positions 0 to 3 stand for type, tag, trade and area, each opening its own popup. A filter
 * choice edits one shared SupplyDemandListRequest and reloads from page 1 through
 * mRefreshListener. Network results come back through onBind, keyed by a type string: list pages
 * either replace the items (page 1) or are appended, and a page shorter than mPageSize gets a
 * trailing No_More item. When the fragment becomes visible it can ask the server whether to show
 * the interest-label dialog, and a login token event clears all filters and reloads. initLayout
 * must run before initEvent, and initData creates the request that the refresh and filter
 * listeners use.
 */
package net.vellarex.club.appsupplydemand.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.dialog.GridSelectPopupWindow;
import net.vellarex.club.appsupplydemand.dialog.ListAreaSelectPopupWindow;
import net.vellarex.club.appsupplydemand.dialog.ListTradeSelectPopupWindow;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandSelectInterestDialog;
import net.vellarex.club.appsupplydemand.listener.OnGridSelectPopupWindowListener;
import net.vellarex.club.commonysh.listener.OnListAreaSelectPopupWindowListener;
import net.vellarex.club.commonysh.listener.OnListTradeSelectPopupWindowListener;
import net.vellarex.club.commonysh.listener.OnSelectInterestListener;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandSelectTabListener;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandRecommendCardView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandSelectTab;
import net.vellarex.club.commonsearch.route.SearchRouteUtil;
import net.vellarex.club.commonsupplydemand.bean.AreaInfo;
import net.vellarex.club.commonsupplydemand.bean.GridSelectInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandLabel;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.presenter.PublishSupplyDemandPresenter;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.request.SaveLabelsRequest;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandListRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonysh.proxy.LoginProxy;

import org.greenrobot.eventbus.Subscribe;

/**
 * Holds the filter state, the paging cursor and the listeners; the listener fields are created
 * with the object and registered in initEvent.
 */
public class SupplyDemandTabFragment extends BaseFragment<CommonHolder> {

    /**
     * Assigned in initLayout; initEvent and every filter listener call it, so initLayout must run
     * first.
     */
    private SupplyDemandSelectTab mSelectTab;
    /**
     * The type and tag popups are two instances of the same class, each with its own listener,
     * both created in initEvent.
     */
    private GridSelectPopupWindow gridTypeSelectPopupWindow;
    private GridSelectPopupWindow gridTagSelectPopupWindow;
    /**
     * Starts true so the first visibility change asks the server; once a "Get_Need_labelPopUps"
     * response returns false, later visibility changes stop asking.
     */
    private boolean isNeedLabelPopUps = true;//是否需要 标签弹窗
    /**
     * Stays null until the first successful industry-label response, and tab 2 does nothing while
     * it is null.
     */
    private SupplyDemandIndustryLabel supplyDemandIndustryLabel;

    /**
     * Registered on the interest dialog only when the server asks for the dialog; both callbacks
     * post to the presenter and then ask the refresh layout to refresh, so the list is requested
     * again.
     */
    private OnSelectInterestListener mListener = new OnSelectInterestListener() {
        @Override
        public void onSave(List<SupplyDemandLabel> labels) {
            // Keeps the order of the chosen labels, e.g. labels with ids "3" and "7" give the id
            // list ["3", "7"].
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < labels.size(); i++) {
                ids.add(labels.get(i).getId());
            }
            SaveLabelsRequest saveLabelsRequest = new SaveLabelsRequest(ids);
            $(SupplyDemandListPresenter.class).postSaveLabels(saveLabelsRequest);
            f(R.id.arl, AppRefreshLayout.class).autoRefresh();
        }

        @Override
        public void onClose() {
            $(SupplyDemandListPresenter.class).postCloseLabelPopUps();
            f(R.id.arl, AppRefreshLayout.class).autoRefresh();
        }
    };

    /**
     * Needs initData to have already created supplyDemandListRequest, because the delayed task
     * writes to it.
     */
    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            LogUtils.d(this, "isTokenSuccessEvent");
            //登录成功重新请求后调整 主列表
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // These are the same list objects as mAreaIds, mTradeIds and mDemandIds from
                    // initData, so clearing them empties those fields too.
                    supplyDemandListRequest.areaIds.clear();
                    supplyDemandListRequest.tradeIds.clear();
                    supplyDemandListRequest.demandIds.clear();
                    // An empty type matches the "all" entry of the type grid, so no type filter is
                    // sent.
                    supplyDemandListRequest.type = "";
                    mSelectTab.clearData();
                    f(R.id.arl, AppRefreshLayout.class).autoRefresh();
                }
            }, 500);

        }
    }

    /**
     * Next page to request: it starts at 1, refresh puts it back to 1, and each successful list
     * response adds one and copies the new value into supplyDemandListRequest.page.
     */
    private int mPage = 1;
    /**
     * A response with fewer items than this is treated as the last page.
     */
    private int mPageSize = 10;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Returns a layout resource id instead of an inflated view.
        return R.layout.supplydemand_fragment_tab;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class));
        // Maps the item type constants to row views: Normal_Type rows are cards, and No_More is
        // the footer row that onBind appends on a short page.
        $(CommonAdapter.class)
                .layout(SupplyDemandRecommendCardView.class, SupplyDemandRecommendListInfo.Normal_Type)
                .layout(NoLoadMoreView.class, SupplyDemandRecommendListInfo.No_More);
        // Both gestures go to mRefreshListener, which initEvent registers.
        $(R.id.arl)
                .enableRefresh(true)
                .enableLoadMore(true);
        mSelectTab = f(R.id.select_tab, SupplyDemandSelectTab.class);
    }

    /**
     * The popups are created here, so the tab listener must not fire before this runs.
     */
    @Override
    public void initEvent() {
        $(R.id.btn_publish).listener(this);
        $(R.id.sev).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl).listener(mRefreshListener);
        mSelectTab.setOnSupplyDemandSelectTabListener(mSelectListener);
        gridTypeSelectPopupWindow = new GridSelectPopupWindow(getActivity());
        gridTagSelectPopupWindow = new GridSelectPopupWindow(getActivity());
        gridTypeSelectPopupWindow.setOnGridSelectPopupWindowListener(mSelectTypePopListener);
        gridTagSelectPopupWindow.setOnGridSelectPopupWindowListener(mSelectTagPopListener);
        $(ListAreaSelectPopupWindow.class).setOnListAreaSelectPopupWindowListener(mSelectAreaPopListener);
        $(ListTradeSelectPopupWindow.class).setOnListTradeSelectPopupWindowListener(mSelectTradePopListener);
    }

    @Override
    public void initData() {
        // State 2 of this holder view is the one onBind fills with the empty image and text.
        $(CommonHolderView.class).show(1);
        // The "all" entry has an empty id; the chosen id becomes supplyDemandListRequest.type.
        mTypeGridSelectInfos.add(new GridSelectInfo(ResUtils.getString(R.string.supply_demand_all), "", false));
        mTypeGridSelectInfos.add(new GridSelectInfo(ResUtils.getString(R.string.supply_demand_supply), "1", false));
        mTypeGridSelectInfos.add(new GridSelectInfo(ResUtils.getString(R.string.supply_demand_demand), "2", false));
        // The request is built once and then changed in place by paging and by every filter; its
        // id lists are shared by reference with the fields below.
        supplyDemandListRequest = new SupplyDemandListRequest();
        supplyDemandListRequest.page = mPage;
        supplyDemandListRequest.pageSize = mPageSize;
        supplyDemandListRequest.areaIds = mAreaIds;
        supplyDemandListRequest.demandIds = mDemandIds;
        supplyDemandListRequest.tradeIds = mTradeIds;
        supplyDemandListRequest.type = mType;
        supplyDemandListRequest.uid = UserInfoManager.getId();
        // Three requests go out: the first list page, the demand labels for the tag grid and
        // dialog, and the industry labels for the trade popup.
        $(SupplyDemandListPresenter.class).getSupplyDemandList(supplyDemandListRequest);
        $(PublishSupplyDemandPresenter.class).getSupplyDemandLabelList();
        $(PublishSupplyDemandPresenter.class).getSupplyDemandIndustryLabelList();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onClick(View view) {
        // The publish button and the empty-state tv_operate button, whose listener is set in
        // onBind, lead to the same publish flow.
        super.onClick(view);
        if (view.getId() == R.id.btn_publish) {
            goSupplyDemand();
        } else if (view.getId() == R.id.sev) {
            SearchRouteUtil.goToSearchActivity(getContext());
        } else if (view.getId() == R.id.tv_operate) {
            goSupplyDemand();
        }
    }

    /**
     * Not logged in opens login; logged in with a join count of 0 only shows a toast; a count
     * above 0 opens the publish screen with "" and 0.
     */
    private void goSupplyDemand() {
        if (UserInfoManager.isLogin()) {
            if (UserInfoManager.getJoinNum() > 0) {
                SupplyDemandRouteUtil.goPublishSupplyDemandActivity(getActivity(), "", 0);
            } else {
                ToastUtils.showToast(ResUtils.getString(R.string.common_not_joining_tip));
            }
        } else {
            $(LoginProxy.class).goToLoginActivity();
        }
    }

    /**
     * The type grid holds the three fixed entries added in initData; the tag grid is filled once
     * from the first label response, with "all" at the front.
     */
    ArrayList<GridSelectInfo> mTypeGridSelectInfos = new ArrayList<>();
    ArrayList<GridSelectInfo> mmDemandGridSelectInfos = new ArrayList<>();
    private List<String> mAreaIds = new ArrayList<>();
    private List<String> mDemandIds = new ArrayList<>();
    private List<String> mTradeIds = new ArrayList<>();
    private SupplyDemandListRequest supplyDemandListRequest;
    /**
     * An empty type means the first request carries no type filter.
     */
    private String mType = "";

    /**
     * Each time the fragment becomes visible while the flag is still true, the server is asked
     * again whether the interest dialog is needed.
     */
    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        if (visible) {
            if (isNeedLabelPopUps) {
                $(SupplyDemandListPresenter.class).getGetNeedLabelPopUps();
            }
        }
    }

    /**
     * Chooses the branch by the type string; every path ends in super.onBind, and the
     * industry-label branch gets there early on failure or unexpected data.
     */
    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        if (type.equals("Get_Need_labelPopUps")) {
            // This local Boolean hides the field; a null result leaves the field unchanged, and
            // true also requests the label list again so the dialog gets data.
            Boolean isNeedLabelPopUps = (Boolean) data;
            if (isNeedLabelPopUps != null) {
                this.isNeedLabelPopUps = isNeedLabelPopUps;
                if (isNeedLabelPopUps) {
                    $(SupplyDemandSelectInterestDialog.class).show();
                    $(PublishSupplyDemandPresenter.class).getSupplyDemandLabelList();
                    $(SupplyDemandSelectInterestDialog.class).setOnSelectInterestListener(mListener);
                }
            }
        } else if (type.equals("Get_Supply_Demand_Label_List")) {
            if (data instanceof List) {
                List<SupplyDemandLabel> labels = (List<SupplyDemandLabel>) data;
                // The grid is built only while empty, so later label responses, such as the one
                // requested for the dialog, add no duplicates, while the dialog still gets the new
                // labels each time.
                if (mmDemandGridSelectInfos.size() == 0) {
                    for (int i = 0; i < labels.size(); i++) {
                        mmDemandGridSelectInfos.add(new GridSelectInfo(labels.get(i).getName(), labels.get(i).getId(), false));
                    }
                    // Added after the loop at index 0, so "all" comes first; e.g. labels A with id
                    // "5" and B with id "9" give [all "", A "5", B "9"].
                    mmDemandGridSelectInfos.add(0, new GridSelectInfo(ResUtils.getString(R.string.common_all), "", false));
                }
                $(SupplyDemandSelectInterestDialog.class).setLabelData(labels);
            }
        } else if (type.equals("Get_Supply_Demand_Industry_Label_List")) {
            // Any other result is handed straight to the base class, leaving the earlier trade
            // data in place.
            if (!success || !(data instanceof SupplyDemandIndustryLabel)) {
                return super.onBind(type, bind, info, data, extra, success);
            }
            supplyDemandIndustryLabel = (SupplyDemandIndustryLabel) data;
            SupplyDemandIndustryLabel.TradeRespsLstDTO tradeRespsLstDTO = new SupplyDemandIndustryLabel.TradeRespsLstDTO();
            tradeRespsLstDTO.setTypeName(ResUtils.getString(R.string.common_all));
            tradeRespsLstDTO.setId("");
            ArrayList<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> subListDTOS = new ArrayList<>();
            SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO subListDTO = new SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO();
            subListDTO.setId("");
            subListDTO.setTypeName(ResUtils.getString(R.string.common_all));
            subListDTOS.add(subListDTO);
            tradeRespsLstDTO.setSubList(subListDTOS);
            // An "all" trade with a single "all" sub-item, both with empty ids, is put first in
            // the server list so the trade popup can offer "no filter". This runs on each successful
            // response and assumes getTradeRespsLst() is non-null.
            supplyDemandIndustryLabel.getTradeRespsLst().add(0, tradeRespsLstDTO);
            // The popup gets the whole structure, including the "all" entry added above.
            $(ListTradeSelectPopupWindow.class).setDatas(supplyDemandIndustryLabel);
        } else if (type.equals("Get_SupplyDemand_List")) {
            if (success) {
                $(CommonHolderView.class).show(3);
                SupplyDemandRecommendInfo supplyDemandRecommendInfo = (SupplyDemandRecommendInfo) data;
                // Page 1 replaces the adapter items; a null result or an empty list shows the
                // empty state and hides the publish button instead.
                if (mPage == 1) {
                    f(R.id.arl, AppRefreshLayout.class).finishRefresh();
                    if (supplyDemandRecommendInfo == null || supplyDemandRecommendInfo.getList().size() == 0) {
                        $(CommonHolderView.class).show(2).$(2, R.id.iv_load).image(R.drawable.supply_ic_empty);
                        $(CommonHolderView.class).show(2).$(2, R.id.tv_operate).visible(true).text(ResUtils.getString(R.string.supply_demand_empty_tip)).listener(this);
                        $(R.id.btn_publish).visible(false);
                    } else {
                        $(R.id.btn_publish).visible(true);
                        // With mPageSize 10, a page of 4 items gets a No_More row as its fifth
                        // item and load-more is marked finished; a full page of 10 gets no marker
                        // and leaves load-more enabled.
                        if (supplyDemandRecommendInfo.getList().size() < mPageSize) {
                            SupplyDemandRecommendListInfo supplyDemandRecommendListInfo = new SupplyDemandRecommendListInfo();
                            supplyDemandRecommendListInfo.type = SupplyDemandRecommendListInfo.No_More;
                            supplyDemandRecommendInfo.getList().add(supplyDemandRecommendListInfo);
                            f(R.id.arl, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                        }
                        f(R.id.arl, AppRefreshLayout.class).finishLoadMore();
                        $(CommonAdapter.class).setItems(supplyDemandRecommendInfo.getList());
                    }
                } else {
                    // Later pages are appended, with the same short-page rule as page 1.
                    if (supplyDemandRecommendInfo.getList().size() < mPageSize) {
                        SupplyDemandRecommendListInfo supplyDemandRecommendListInfo = new SupplyDemandRecommendListInfo();
                        supplyDemandRecommendListInfo.type = SupplyDemandRecommendListInfo.No_More;
                        supplyDemandRecommendInfo.getList().add(supplyDemandRecommendListInfo);
                        f(R.id.arl, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                    }
                    f(R.id.arl, AppRefreshLayout.class).finishLoadMore();
                    $(CommonAdapter.class).addItems(supplyDemandRecommendInfo.getList());
                }
                // The page advances after any successful response, even an empty first page: after
                // page 1, mPage and request.page both become 2, so the next load-more asks for
                // page 2.
                mPage++;
                supplyDemandListRequest.page = mPage;
            } else {
                // On failure mPage is left as it was, so a retry asks for the same page; both the
                // refresh and the load-more indicators are stopped.
                $(CommonHolderView.class).show(3);
                f(R.id.arl, AppRefreshLayout.class).finishRefresh();
                f(R.id.arl, AppRefreshLayout.class).finishLoadMore();
            }
        }
        return super.onBind(type, bind, info, data, extra, success);
    }

    /**
     * Needs a login; after that, only Normal_Type rows open the detail screen, so tapping the
     * No_More footer does nothing.
     */
    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        if (UserInfoManager.isLogin()) {
            SupplyDemandRecommendListInfo supplyDemandRecommendListInfo = (SupplyDemandRecommendListInfo) item;
            if (supplyDemandRecommendListInfo.type == SupplyDemandRecommendListInfo.Normal_Type) {
                SupplyDemandRouteUtil.goSupplyDemandDetailActivity(supplyDemandRecommendListInfo.getId(), getActivity());
            }
        } else {
            $(LoginProxy.class).goToLoginActivity();
        }
    }


    /**
     * The filter popups call refresh(true) directly to reload from page 1 after changing the
     * request.
     */
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean begin) {
            mPage = 1;
            supplyDemandListRequest.page = 1;
            // The user id is read again before each request, so a login that happened after
            // initData is taken into account.
            supplyDemandListRequest.uid = UserInfoManager.getId();
            $(SupplyDemandListPresenter.class).getSupplyDemandList(supplyDemandListRequest);
        }

        @Override
        public void onLoadMore(RefreshLayout layout) {
            // Uses request.page as onBind last set it, so the next page follows on without being
            // counted here.
            supplyDemandListRequest.uid = UserInfoManager.getId();
            $(SupplyDemandListPresenter.class).getSupplyDemandList(supplyDemandListRequest);
        }
    };

    /**
     * Type filter: an empty id is "all", which clears the tab 0 label; any other id shows its
     * name, becomes request.type and reloads from page 1.
     */
    private final OnGridSelectPopupWindowListener mSelectTypePopListener = new OnGridSelectPopupWindowListener() {

        @Override
        public void onSelect(GridSelectInfo info) {
            if (TextUtils.isEmpty(info.id)) {
                mSelectTab.clearData(0);
            } else {
                mSelectTab.setData(0, false, true, info.name);
            }
            gridTypeSelectPopupWindow.dismiss();
            supplyDemandListRequest.type = info.id;
            mRefreshListener.refresh(true);
        }

        @Override
        public void onClose() {
            // Closing without a choice only updates tab 0 and leaves the request unchanged.
            mSelectTab.setData(0, false);
        }
    };
    /**
     * Tag filter, single choice: demandIds is cleared and then holds at most the one chosen id, or
     * nothing for "all".
     */
    private final OnGridSelectPopupWindowListener mSelectTagPopListener = new OnGridSelectPopupWindowListener() {

        @Override
        public void onSelect(GridSelectInfo info) {
            if (TextUtils.isEmpty(info.id)) {
                mSelectTab.clearData(1);
            } else {
                mSelectTab.setData(1, false, true, info.name);
            }
            gridTagSelectPopupWindow.dismiss();
            supplyDemandListRequest.demandIds.clear();
            if (!TextUtils.isEmpty(info.id)) {
                supplyDemandListRequest.demandIds.add(info.id);
            }
            mRefreshListener.refresh(true);
        }

        @Override
        public void onClose() {
            mSelectTab.setData(1, false);
        }
    };
    /**
     * Trade filter, single choice on a sub-item; the "all" sub-item that onBind adds has an empty
     * id, so choosing it clears tradeIds.
     */
    private OnListTradeSelectPopupWindowListener mSelectTradePopListener = new OnListTradeSelectPopupWindowListener() {
        @Override
        public void onSelect(SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO subListDTO) {
            if (TextUtils.isEmpty(subListDTO.getId())) {
                mSelectTab.clearData(2);
            } else {
                mSelectTab.setData(2, false, true, subListDTO.getTypeName());
            }
            $(ListTradeSelectPopupWindow.class).dismiss();
            supplyDemandListRequest.tradeIds.clear();
            if (!TextUtils.isEmpty(subListDTO.getId())) {
                supplyDemandListRequest.tradeIds.add(subListDTO.getId());
            }
            mRefreshListener.refresh(true);
        }

        @Override
        public void onClose() {
            mSelectTab.setData(2, false);
        }
    };
    /**
     * Area filter: both an empty value and "0" mean no area, e.g. value "0" clears tab 3 and
     * leaves areaIds empty.
     */
    private OnListAreaSelectPopupWindowListener mSelectAreaPopListener = new OnListAreaSelectPopupWindowListener() {
        @Override
        public void onSelect(AreaInfo.ChildrenDTO select) {
            if (TextUtils.isEmpty(select.getValue()) || select.getValue().equals("0")) {
                mSelectTab.clearData(3);
            } else {
                mSelectTab.setData(3, false, true, select.getLabel());
            }
            $(ListAreaSelectPopupWindow.class).dismiss();
            supplyDemandListRequest.areaIds.clear();
            if (!TextUtils.isEmpty(select.getValue()) && !select.getValue().equals("0")) {
                supplyDemandListRequest.areaIds.add(select.getValue());
            }
            mRefreshListener.refresh(true);
        }

        @Override
        public void onClose() {
            mSelectTab.setData(3, false);
        }
    };
    /**
     * Opens the popup for the tapped tab: type and tag open only when their lists have entries
     * (the tag list is empty until labels arrive), trade opens only after industry labels have
     * loaded, and area always opens; onClose dismisses the matching popup.
     */
    private final OnSupplyDemandSelectTabListener mSelectListener = new OnSupplyDemandSelectTabListener() {

        @Override
        public void onSelect(int position) {
            if (position == 0) {
                //类型
                if (mTypeGridSelectInfos.size() > 0) {
                    gridTypeSelectPopupWindow.setDatas(mTypeGridSelectInfos);
                    gridTypeSelectPopupWindow.show(mSelectTab);
                }
            } else if (position == 1) {
                //标签
                if (mmDemandGridSelectInfos.size() > 0) {
                    gridTagSelectPopupWindow.setDatas(mmDemandGridSelectInfos);
                    gridTagSelectPopupWindow.show(mSelectTab);
                }
            } else if (position == 2) {
                //行业
                if (supplyDemandIndustryLabel != null) {
                    $(ListTradeSelectPopupWindow.class).show(mSelectTab);
                }
            } else if (position == 3) {
                //区域
                $(ListAreaSelectPopupWindow.class).show(mSelectTab);
            }
        }

        @Override
        public void onClose(int position) {
            if (position == 0) {
                gridTypeSelectPopupWindow.dismiss();
            } else if (position == 1) {
                gridTagSelectPopupWindow.dismiss();
            } else if (position == 2) {
                $(ListTradeSelectPopupWindow.class).dismiss();
            } else if (position == 3) {
                $(ListAreaSelectPopupWindow.class).dismiss();
            }
        }
    };

}
