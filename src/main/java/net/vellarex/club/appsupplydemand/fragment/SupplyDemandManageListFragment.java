/*
 * Loads one status of a user's demands into a RecyclerView, page by page. initData builds a
 * SupplyDemandTypeListRequest from the type and status arguments, shows holder state 1 and
 * requests page 1. Pull to refresh is disabled, so later pages arrive only through load more,
 * which resends the same request with the current mPage. onBind, under
 * "getSupplyDemandByUserList", tags each item with mType, appends the items, and advances mPage
 * only after a full page. onBind also handles the permission check started from the empty view's
 * publish button and routes by the returned code.
 */
package net.vellarex.club.appsupplydemand.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.utils.SupplyDemandLogUtils;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandManageItemViewV2;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmy.provider.IMyProvider;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandTypeListRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonysh.dialog.CommonAddEnterpriseIdentityTipDialog;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.EventManagerUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;

/**
 * 需求管理列表
 */
public class SupplyDemandManageListFragment extends BaseFragment<CommonHolder> {

    private int mType;
    private int mActiveState;
    /**
     * The next page to request. It starts at 1 and moves on only after a page of exactly mPageSize
     * items arrives.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * One request object is shared by the first load and every load more, so type, status and
     * pageSize stay fixed and only page changes.
     */
    private SupplyDemandTypeListRequest request;
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // For example, after a first page of 10 items mPage is 2, so this asks for page 2.
            request.page= mPage;
            $(SupplyDemandListPresenter.class).getSupplyDemandTypeList(request);
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.supply_demand_fragment_manage_list;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // Items of Normal_Type are drawn with SupplyDemandManageItemViewV2.
        $(CommonAdapter.class).layout(SupplyDemandManageItemViewV2.class, SupplyDemandRecommendListInfo.Normal_Type);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if(bundle != null){
            mType = bundle.getInt(SupplyDemandIntent.Supply_Demand_Manage_Type);
            mActiveState = bundle.getInt(SupplyDemandIntent.Supply_Demand_State);
        }

        // Resets paging so a repeated initData starts again from page 1.
        mPage = 1;
        request = new SupplyDemandTypeListRequest();
        request.page = mPage;
        request.pageSize = mPageSize;
        request.status = mActiveState;
        request.type = mType;
        // Holder state 1 stays until page 1 returns; onBind then replaces it with state 3 or the
        // empty state from setEmpty.
        $(CommonHolderView.class).show(1);
        $(SupplyDemandListPresenter.class).getSupplyDemandTypeList(request);
        LogUtils.d("hhhhhh","  "+mPage);
    }

    @Override
    public void initEvent() {
        $(R.id.arl_root).listener(mRefreshListener);
        $(CommonAdapter.class).setOnItemListeners();
        // Taps on the avatar and the name are child clicks, handled in onClickItemChildView and
        // not as item clicks.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_avatar,R.id.tv_name);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // tv_operate and tv_other_operate belong to the empty view, and setEmpty points their
        // listeners at this method.
        if (R.id.tv_operate == id) {
            EventManagerUtils.sendBusinessOpportunity(getActivity(), true);
            $(IMyProvider.class, "/net_vellarex_my/provider/MyProvider").sendT167ClickLog(8);
        } else if (R.id.tv_other_operate == id) {
            //发布需求
            $(SupplyDemandDetailPresenter.class).getDemandHasPermissionV1();
            SupplyDemandLogUtils.sendT047ClickLog(5);
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if(data instanceof SupplyDemandRecommendListInfo){
            // The detail page opens inside the goLoginPage callback, and only for items whose type
            // is Normal_Type.
            LoginUtils.goLoginPage(getActivity(), result -> {
                SupplyDemandRecommendListInfo item = (SupplyDemandRecommendListInfo) data;
                if(SupplyDemandRecommendListInfo.Normal_Type == item.type) {
                    SupplyDemandRouteUtil.goSupplyDemandDetail(getActivity(),item.getId());
                }
            });
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        int id = itemView.getId();
        if(R.id.iv_avatar == id || R.id.tv_name == id){
            if (data instanceof SupplyDemandRecommendListInfo) {
                SupplyDemandRecommendListInfo item = (SupplyDemandRecommendListInfo) data;
                $(IInterpersonalProvider.class,"/ysh_club_interpersonal/provider/InterpersonalProvider").sendT187ClickLog(21,"");
                // Opens the profile of the user who posted the tapped item, using that user's uid.
                MyRouteUtils.goMy(getActivity(),item.getUserInfoVO().getUid());
            }
        }
    }


    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        if ("getSupplyDemandByUserList".equals(tag)) {
            if (data instanceof SupplyDemandRecommendInfo) {
                SupplyDemandRecommendInfo listInfo = (SupplyDemandRecommendInfo) data;

                LogUtils.d("onBind"," 1 "+mPage);
                LogUtils.d("onBind"," 2 "+listInfo.getList());
                LogUtils.d("onBind"," 3 "+(listInfo.getList() != null ? listInfo.getList().size() : null));

                // Only the first page decides between content and the empty state; a short or
                // empty later page never switches to empty.
                if (mPage == 1) {
                    if (listInfo.getList() != null && listInfo.getList().size() > 0) {
                        $(CommonHolderView.class).show(3);
                    }else {
                        setEmpty();
                    }
                }

                if (listInfo.getList() != null) {
                    // Each item gets the manage type so its row view can see which management list
                    // it belongs to.
                    for (SupplyDemandRecommendListInfo info : listInfo.getList()) {
                        info.setManagerType(mType);
                    }
                }
                // Ends the load-more spinner before deciding whether more pages exist.
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                // With 10 items, mPage moves from 1 to 2 and load more stays on. With 7 items or a
                // null list, load more is switched off and mPage is left unchanged.
                if(listInfo.getList() != null && listInfo.getList().size()==mPageSize){
                    mPage++;
                }else {
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                }
                $(CommonAdapter.class).addItems(listInfo.getList());
            }else {
                // When the data is not a SupplyDemandRecommendInfo, only the first page falls back
                // to the empty state; later pages are left as they are.
                if (mPage == 1) {
                    setEmpty();
                }
            }
        }else if ("Get_Demand_Has_PermissionV1".equals(tag)) {
            if (data instanceof String) {
                String code = (String) data;
                // Code "0" shows the enterprise identity tip dialog set for supply and demand, "1"
                // opens the release screen, and "3" shows a no-permission toast. Codes not listed
                // here do nothing.
                switch (code){
                    case "0":
                        $(CommonAddEnterpriseIdentityTipDialog.class).setSupplyDemand(true).show();
                        break;
                    case "1":
                        SupplyDemandRouteUtil.goSupplyDemandReleaseActivity(getContext());
                        break;
                    case "2":
                        //跳转到选择身份页面
                        UserRouteUtils.goUserIdentityListActivity(getContext(),"0","2", "4", false, true);
                        break;
                    case "3":
                        ToastUtils.showToast(ResUtils.getString(R.string.common_no_premission));
                        break;
                    case "4":
                        //审核中
                        DialogUtils.show(getContext(),R.string.common_audit_tips,"",null, null,null,R.string.common_confirm);
                        break;
                }
            }
        }
        return super.onBind(tag, bind, bindInfo, data, response, success);
    }
    private void setEmpty(){
        // Type 0 gets the full empty view with an image, tips and two buttons that lead back to
        // onClick; every other type shows only the plain holder state 2.
        if(mType == 0){
            $(CommonHolderView.class).show(2).$(2, R.id.iv_load).image(ResUtils.getDrawable(R.drawable.common_ic_supply_demand_empty));
            $(CommonHolderView.class).show(2).$(2, R.id.tv_tip).text(R.string.common_supply_demand_empty_tips).textColorRes(R.color.black_333333).textSize(15);
            $(CommonHolderView.class).show(2).$(2, R.id.tv_secondary).text(R.string.common_go_square_look).textColorRes(R.color.gray_666666).textSize(13).visible(true);
            $(CommonHolderView.class).show(2).$(2, R.id.tv_operate).visible(true).text(ResUtils.getString(R.string.common_go_square1)).listener(this);
            $(CommonHolderView.class).show(2).$(2, R.id.tv_other_operate).visible(true).text(ResUtils.getString(R.string.common_demand_publish)).listener(this);
        }else {
            $(CommonHolderView.class).show(2);
        }
    }

}
