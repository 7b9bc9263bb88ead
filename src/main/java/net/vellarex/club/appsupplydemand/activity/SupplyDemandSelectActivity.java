/*
 * Lets the signed-in user pick supply and demand entries, page by page, and reorder the picked
 * ones, then hands the picks back to the caller, saving them to a card first when asked. initData
 * seeds the selected-id list from the intent and requests page 1. Each page arrives in onBind,
 * which ticks rows already in the list and appends them to the adapter. Taps, select-all and drags
 * change both the rows and mSupplyDemandList. Save sends a sort request if rows were dragged, then
 * a card update if mIsSave is set, and each reply in onBind moves to the next step until success()
 * finishes with RESULT_OK.
 */
package net.vellarex.club.appsupplydemand.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.utils.SupplyDemandLogUtils;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandSelectItemView;
import net.vellarex.club.commoncard.bean.CardSaveInfo;
import net.vellarex.club.commoncard.data.CardApis;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardSortInfo;
import net.vellarex.club.commoncard.request.CardUpdateInfoRequest;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandRecommendInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.dialog.CommonAddEnterpriseIdentityTipDialog;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class SupplyDemandSelectActivity extends BaseActivity<CommonHolder> {

    //分页
    private int mPage = 1;
    /**
     * Used both as the request size and as the threshold in onBind: a later page with fewer rows
     * than this is treated as the last one.
     */
    private int mPageSize = 10;
    /**
     * Kept in step with the select-all icon; checkAllSelected recomputes it after each tap and
     * each loaded page.
     */
    private boolean mIsAllSelect = false;
    /**
     * Ids of the selected rows, seeded from the intent and never null after initData; it can hold
     * ids of rows not yet loaded, and is what success() returns and save() writes.
     */
    private ArrayList<String> mSupplyDemandList;
    /**
     * Read from the intent; when true, saving writes the selection to card mCardId before
     * returning, otherwise the ids are only handed back.
     */
    private boolean mIsSave;
    private String mCardId;
    /**
     * Set by any drag in onMove and not cleared afterwards, so once rows were dragged, a save with
     * at least one selected id first sends the new order.
     */
    private boolean mIsMove;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.supply_demand_activity_select_supply_demand;
    }

    @Override
    public void initLayout() {
        NavBarView navBarView = f(R.id.nbv_bar,NavBarView.class);
        navBarView.setCenterText(ResUtils.getString(R.string.common_select_supply_demand));
        $(R.id.arl_root).enableRefresh(false);
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class))
                .itemTouchHelper(itemTouchHelper,true);
        // Rows of type Normal_Type are drawn with SupplyDemandSelectItemView; onBind adds the page
        // rows to this adapter.
        $(CommonAdapter.class).layout(SupplyDemandSelectItemView.class, SupplyDemandRecommendListInfo.Normal_Type);
    }

    @Override
    public void initEvent() {
        // tv_operate is not registered here; onBind wires it to this activity only when the empty
        // page is shown, and onClick treats it like the publish button.
        setOnClickListener(R.id.cb_public_supply_demand,R.id.cb_save,R.id.iv_status,R.id.tv_all_select);
        $(R.id.arl_root).listener(mRefreshListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        if(getIntent() != null){
            mSupplyDemandList = getIntent().getStringArrayListExtra(SupplyDemandIntent.Supply_Demand_Id_List);
            mIsSave = getIntent().getBooleanExtra(SupplyDemandIntent.Is_Edit_More_Save,false);
            mCardId = getIntent().getStringExtra(SupplyDemandIntent.Card_ID);
        }
        // A missing extra or null intent leaves the list empty, so later contains, add and size
        // calls can rely on it being non-null.
        if(mSupplyDemandList == null){
            mSupplyDemandList = new ArrayList<>();
        }
        $(SupplyDemandListPresenter.class).getCardSupplyDemandSelectList(mPage,mPageSize,UserInfoManager.getId(),1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.cb_public_supply_demand || v.getId() == R.id.tv_operate){   //发布
            // The permission reply arrives in onBind under Get_Demand_Has_PermissionV1, which
            // routes on the returned code.
            $(SupplyDemandDetailPresenter.class).getDemandHasPermissionV1();      //检查权限
            SupplyDemandLogUtils.sendT047ClickLog2(3);
        }else if(v.getId() == R.id.cb_save){        //保存
            // The sort request carries the id of every loaded row in its current adapter order,
            // not only the selected ones; the save or finish step then runs from onBind once the
            // sort call succeeds.
            if(mIsMove && mSupplyDemandList != null && mSupplyDemandList.size() > 0){
                List<String> supplyDemandIds = new ArrayList<>();
                for(SupplyDemandRecommendListInfo supplyDemandRecommendListInfo : (List<SupplyDemandRecommendListInfo>) (List) $(CommonAdapter.class).getItems()){
                    supplyDemandIds.add(supplyDemandRecommendListInfo.getId());
                }
                $(CardPresenter.class).setCardInformationListSort(new CardSortInfo(supplyDemandIds, 5));
            }else if(mIsSave){
                save();
            }else{
                success();
            }
        }else if(v.getId() == R.id.iv_status || v.getId() == R.id.tv_all_select){       //全选
            // Select-all ticks every loaded row and adds each missing id without duplicates;
            // unticking empties the whole id list, including ids from the intent whose rows are
            // not loaded.
            mIsAllSelect = !mIsAllSelect;
            $(R.id.iv_status).image(mIsAllSelect ? R.drawable.common_ic_status_selected : R.drawable.common_ic_status_unselect);
            List<SupplyDemandRecommendListInfo> supplyDemandRecommendListInfoList = (List<SupplyDemandRecommendListInfo>) (List) $(CommonAdapter.class).getItems();
            for(SupplyDemandRecommendListInfo supplyDemandRecommendListInfo : supplyDemandRecommendListInfoList){
                supplyDemandRecommendListInfo.setSelect(mIsAllSelect);
            }
            $(CommonAdapter.class).notifyDataSetChanged();
            if(mIsAllSelect){
                for(SupplyDemandRecommendListInfo supplyDemandRecommendListInfo : supplyDemandRecommendListInfoList){
                    if(!mSupplyDemandList.contains(supplyDemandRecommendListInfo.getId())){
                        mSupplyDemandList.add(supplyDemandRecommendListInfo.getId());
                    }
                }
            }else{
                mSupplyDemandList.removeAll(mSupplyDemandList);
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int itemType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, itemType, itemView, adapter, listView);
        if(item instanceof SupplyDemandRecommendListInfo){
            SupplyDemandRecommendListInfo supplyDemandRecommendListInfo = (SupplyDemandRecommendListInfo) item;
            // A tap flips one row and adds or removes its id, then checkAllSelected compares
            // counts to update the select-all icon.
            supplyDemandRecommendListInfo.setSelect(!supplyDemandRecommendListInfo.isSelect());
            $(CommonAdapter.class).notifyItemChanged(position);
            if(supplyDemandRecommendListInfo.isSelect()){
                mSupplyDemandList.add(supplyDemandRecommendListInfo.getId());
            }else{
                mSupplyDemandList.remove(supplyDemandRecommendListInfo.getId());
            }
            checkAllSelected();
        }
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean isSuccess) {
        if("Get_Card_Supply_Demand_Select_List".equals(key)){
            // Both finish calls end any pending load-more or refresh animation before the reply is
            // inspected.
            f(R.id.arl_root,AppRefreshLayout.class).finishLoadMore();
            f(R.id.arl_root,AppRefreshLayout.class).finishRefresh();
            // Only a SupplyDemandRecommendInfo payload changes the list; otherwise only the button
            // visibility below is refreshed.
            if(data instanceof SupplyDemandRecommendInfo){
                $(CommonHolderView.class).show(3);
                SupplyDemandRecommendInfo supplyDemandRecommendInfo = (SupplyDemandRecommendInfo) data;
                // An empty first page shows holder state 2 with a publish button and hides the
                // bottom bar; an empty later page falls to the else branch and marks the end.
                if(mPage == 1 && (supplyDemandRecommendInfo.getList() == null || supplyDemandRecommendInfo.getList().size() == 0)){      //缺省页
                    $(CommonHolderView.class).show(2).$(2,R.id.iv_load).image(R.drawable.common_ic_interpersonal_empty);
                    $(CommonHolderView.class).$(2,R.id.tv_operate).text(R.string.common_demand_publish).listener(this).visible(true);
                    f(R.id.arl_root,AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                    $(R.id.cl_bottom).getView().setVisibility(View.INVISIBLE);
                }else{        //没有更多
                    // Page 1 clears any earlier no-more-data flag; for a later page, e.g. page 2
                    // returning 4 rows with a page size of 10, 4 < 10 stops further load-more.
                    if(mPage == 1){
                        f(R.id.arl_root,AppRefreshLayout.class).setNoMoreData(false);
                    }else if(supplyDemandRecommendInfo.getList() == null || supplyDemandRecommendInfo.getList().size() < mPageSize){
                        f(R.id.arl_root,AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                    }
                    $(R.id.cl_bottom).getView().setVisibility(View.VISIBLE);
                }
                // Rows whose id is already in the selected list are ticked before being added, so
                // picks passed in through the intent show up as each page loads.
                if(supplyDemandRecommendInfo.getList() != null && supplyDemandRecommendInfo.getList().size() > 0){
                    if(mSupplyDemandList != null && mSupplyDemandList.size() > 0){
                        for(SupplyDemandRecommendListInfo supplyDemandRecommendListInfo : supplyDemandRecommendInfo.getList()){
                            if(mSupplyDemandList.contains(supplyDemandRecommendListInfo.getId())){
                                supplyDemandRecommendListInfo.setSelect(true);
                            }
                        }
                    }
                }
                $(CommonAdapter.class).addItems(supplyDemandRecommendInfo.getList());
                checkAllSelected();
            }
            // Save and select-all controls are shown only while the adapter holds at least one
            // row.
            boolean isEmpty = $(CommonAdapter.class).getItemCount() == 0;
            $(R.id.cb_save).visible(!isEmpty);
            $(R.id.tv_all_select).visible(!isEmpty);
            $(R.id.iv_status).visible(!isEmpty);
        }else if("Set_Card_List_Sort".equals(key)){
            // A failed sort leaves the activity open with nothing saved; on success the flow
            // continues exactly as the save button would without a drag.
            if(isSuccess){
                if(mIsSave){
                    save();
                }else{
                    success();
                }
            }
        }else if("Get_Demand_Has_PermissionV1".equals(key)){
            if(data instanceof String){
                String isAdmin = (String) data;
                // Codes: "2" opens the identity list, "1" opens the release screen, "0" shows the
                // enterprise tip dialog, "3" shows a no-permission toast, "4" shows the audit tip;
                // any other value does nothing.
                switch (isAdmin) {
                    case "2":      //身份认证
                        UserRouteUtils.goUserIdentityListActivity(this, "0", "2",
                                "4", false, true);
                        break;
                    case "1":      //发布
                        SupplyDemandRouteUtil.goSupplyDemandReleaseActivity(this);
                        break;
                    case "0":     //提示企业认证
                        CommonAddEnterpriseIdentityTipDialog commonAddEnterpriseIdentityTipDialog = $(CommonAddEnterpriseIdentityTipDialog.class);
                        commonAddEnterpriseIdentityTipDialog.setSupplyDemand(true).show();
                        break;
                    case "3":      //无权限
                        ToastUtils.showToast(ResUtils.getString(R.string.common_no_premission));
                        break;
                    case "4":        //审核中
                        DialogUtils.show(this, R.string.common_audit_tips,"",null,null,null,R.string.common_confirm);
                        break;
                }
            }
        }else if(CardApis.Update_Card_Info.equals(key)){
            // Only a successful card update returns the ids and closes the screen; a failure keeps
            // the user here.
            if(isSuccess){
                success();
            }
        }
        return super.onBind(key, bind, netWorkBindInfo, data, response, isSuccess);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // Only request code 2044 with RESULT_OK reloads the list; other results are ignored.
            if(requestCode == 2044){
                // mPage is reset and the adapter's rows are cleared here, because onBind appends with
                // addItems.
                mPage = 1;
                $(CommonAdapter.class).getItems().clear();
                $(CommonAdapter.class).notifyDataSetChanged();
                $(SupplyDemandListPresenter.class).getCardSupplyDemandSelectList(mPage,mPageSize,UserInfoManager.getId(),1);
            }
        }
    }

    /**
     * Each selected id is sent with the value 1, in the order held by mSupplyDemandList, which is
     * pick order rather than drag order; the reply is handled under CardApis.Update_Card_Info in
     * onBind.
     */
    private void save(){
        CardUpdateInfoRequest cardUpdateInfoRequest = new CardUpdateInfoRequest(mCardId);
        List<CardSaveInfo.CardDemandDTO> cardDemandDTOList = new ArrayList<>();
        for(String supplyDemandId : mSupplyDemandList){
            CardSaveInfo.CardDemandDTO cardDemandDTO = new CardSaveInfo.CardDemandDTO(supplyDemandId, 1);
            cardDemandDTOList.add(cardDemandDTO);
        }
        cardUpdateInfoRequest.setCardDemandDTOs(cardDemandDTOList);
        $(CardPresenter.class).updateCardInfo(cardUpdateInfoRequest);
    }

    /**
     * Returns the selected ids under the same extra key the caller used to pass them in.
     */
    private void success(){
        Intent intent = new Intent();
        intent.putStringArrayListExtra(SupplyDemandIntent.Supply_Demand_Id_List, mSupplyDemandList);
        setResult(RESULT_OK, intent);
        finish();
    }

    //检查是否全选
    private void checkAllSelected(){
        // For example, with 10 loaded rows and 10 ids in the list the icon shows selected; with 9
        // ids it shows unselected.
        mIsAllSelect = mSupplyDemandList.size() == $(CommonAdapter.class).getItemCount();
        $(R.id.iv_status).image(mIsAllSelect ? R.drawable.common_ic_status_selected : R.drawable.common_ic_status_unselect);
    }

    // 刷新、加载监听
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            super.onLoadMore(refreshLayout);
            // Pages are 1-based; each load-more asks for the next page, and onBind appends its
            // rows to the adapter.
            mPage ++;
            $(SupplyDemandListPresenter.class).getCardSupplyDemandSelectList(mPage,mPageSize,UserInfoManager.getId(),1);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            super.onRefresh(refreshLayout);
            // Refresh is disabled in initLayout, so this path only runs if the layout fires it
            // anyway; it resets to page 1 without clearing rows.
            mPage = 1;
            $(SupplyDemandListPresenter.class).getCardSupplyDemandSelectList(mPage,mPageSize,UserInfoManager.getId(),1);
        }

        @Override
        public void refresh(boolean isRefresh) {
        }
    };

    /**
     * 拖拽工具类
     */
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only selected rows may be dragged, and only up or down; unselected rows get no
            // flags, and swiping is never enabled.
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            if(viewHolder != null){
                int curPos = viewHolder.getAdapterPosition();
                SupplyDemandRecommendListInfo supplyDemandRecommendListInfo = (SupplyDemandRecommendListInfo) $(CommonAdapter.class).getItem(curPos);
                if(!supplyDemandRecommendListInfo.isSelect()){
                    dragFlags = 0;
                }
            }
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Marks the order as changed so that saving later sends a sort request.
            mIsMove = true;
            int toPos = target.getAdapterPosition();
            int fromPos = viewHolder.getAdapterPosition();
            int position;
            // The row is swapped one step at a time so the rows in between shift by one; e.g.
            // moving from 1 to 3 swaps (1,2) then (2,3), putting the dragged row at 3 and moving
            // rows 2 and 3 up to 1 and 2.
            if (fromPos < toPos) {
                // 向下滑动
                for (position = fromPos; position < toPos; ++position) {
                    Collections.swap((List) $(CommonAdapter.class).getItems(), position, position + 1);
                }
            } else {
                // 向上滑动
                for (position = fromPos; position > toPos; --position) {
                    Collections.swap((List) $(CommonAdapter.class).getItems(), position, position - 1);
                }
            }
            $(CommonAdapter.class).notifyItemMoved(fromPos, toPos);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Rebinds every row once the drag ends, so the rows show their data at their new
            // positions.
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    });


    //企业认证监听
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener(){
        @Override
        public void onRight(Object o) {
            // A right-button press opens the social organization application screen; the left
            // button does nothing.
            ChamberRouteUtils.goToApplySocialOrganizationActivity(SupplyDemandSelectActivity.this,null);
        }

        @Override
        public void onLeft(Object o) {

        }
    };
}
