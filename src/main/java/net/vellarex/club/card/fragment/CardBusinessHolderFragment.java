/*
 * Shows a paged list of business cards in one of two modes: received (type "0") or favorites
 * (types "1" and "2"). Switching mode through the radio group or the type popup reloads from page
 * one. loadData picks the presenter call from mType and mPage. onBind receives the reply, stops
 * the refresh and load-more indicators, and passes the page to setCardData, which replaces or
 * appends items and enables load more only while pages remain. mType is also read by the item
 * view-type listener and by setNoData, so row layout and empty-state text follow the current mode.
 */
package net.vellarex.club.card.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.hjq.shape.layout.ShapeRadioGroup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.card.dialog.CardBusinessHolderPopWindow;
import net.vellarex.club.card.dialog.CardSubmitBusinessCardDialog;
import net.vellarex.club.card.listener.OnChooseBusinessCardTypeListener;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardInfo;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.widget.card.CommonBusinessCardView;
import net.vellarex.commonmain.event.MainEvent;
import net.vellarex.commonmain.utils.MainRouteUtils;

/**
 * 名片列表
 */
public class CardBusinessHolderFragment extends BaseFragment<CommonHolder> {

    /**
     * Rows requested per page; it is sent with mPage in both list requests.
     */
    private final int mPageSize = 10;
    /**
     * The page number starts at 1. Refresh and every mode change reset it to 1, load more
     * increments it, and onBind steps it back when a later page returns no CardInfo.
     */
    private int mPage = 1;

    private boolean mFavorites = false; // 为 true 时才显示名片类型筛选Pop
    /**
     * loadData sends no request for any value other than "0", "1" or "2".
     */
    private String mType = "0"; // 当前列表类型 0-已收到 1/2-已收藏

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_fragment_business_card_holder;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(
                true).adapter($(CommonAdapter.class));
        // CommonBusinessCardView is registered under both view types 2 and 3, so the listener
        // below can return either one for a CardDetailsInfo row.
        $(CommonAdapter.class).layout(CommonBusinessCardView.class, 2).
                layout(CommonBusinessCardView.class, 3).
                setOnGetItemViewTypeListener(onGetItemViewTypeListener);
        // Load more starts off; setCardData enables it once a page reports further pages.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true);
    }

    /**
     * Returns view type 2 for a CardDetailsInfo in received mode and 3 in favorites mode. mType is
     * read when the type is asked for, so rows created after a mode switch use the new type. Any
     * other item gets -1, which has no layout registered here.
     */
    private final OnGetItemViewTypeListener onGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if (item instanceof CardDetailsInfo) {
                if (("0").equals(mType)){
                    return 2;
                }else{
                    return 3;
                }
            }else {
                return -1;
            }
        }
    };

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initEvent() {
        $(R.id.arl_root).listener(mRefreshListener);
        // Checking a radio button resets to page one and reloads in the chosen mode.
        f(R.id.rg, ShapeRadioGroup.class).setOnCheckedChangeListener(mOnCheckedChangeListener);
        $(R.id.rb_favorite).listener(this);
    }

    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page advances before the request. If the reply carries no CardInfo, onBind steps
            // mPage back, so the next attempt asks for the same page again.
            mPage++;
            loadData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPage = 1;
            loadData();
        }

        @Override
        public void refresh(boolean isRefresh) {
        }
    };

    private final RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = (group, checkedId) -> {
        if (R.id.rb_receive == checkedId) {// 已收集
            mPage = 1;
            mType = "0";
            loadData();
        } else if (R.id.rb_favorite == checkedId) { // 已收藏
            // "1" is sent to the same favorites request that loadData also uses for "2".
            mType = "1";
            mPage = 1;
            loadData();
        }
    };

    /**
     * Only the empty-state button tv_operate is handled here. In received mode, a user who already
     * has at least one card gets the submit dialog and a user with none is routed to create a
     * card. In favorites mode the main activity is opened and Select_Tab_Event is sent with the
     * business-card tab key.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_operate == id) {
            if ("0".equals(mType)) {
                if (UserInfoManager.getBusinessCardNum() > 0) {
                    showSubmitBusinessCardDialog();
                } else {
                    CardRouteUtil.goCardNewActivity(getActivity(), false, "");
                }
            } else {
                MainRouteUtils.goMainActivity(getActivity());
                EventManager.send(MainEvent.Select_Tab_Event, "Interpersonal_Business_Card");
            }
        }
    }

    @Override
    public boolean onBind(String bindKey, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {
        // Both list keys share this handling. The holder view switches to state 3 and both
        // indicators are stopped whatever the result, so no spinner is left running.
        if ("Get_Receive_List".equals(bindKey) || "Get_Favorites_List".equals(bindKey))
            {
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            // A response whose data is not CardInfo, including a failed one, shows the empty state
            // on the first page; on later pages it keeps the shown items and steps the page back.
            if (data instanceof CardInfo) {
                CardInfo info = (CardInfo) data;
                // Example: at mPage 2 with totalPages 2, the items are appended and load more is
                // turned off.
                setCardData(info.getTotalPages(), info.getList());
            }else {
                if (mPage > 1) {
                    mPage--;
                } else {
                    setNoData();
                }
            }
        }
        return super.onBind(bindKey, bind, bindInfo, data, response, isSuccess);
    }

    /**
     * 显示选择名片类型筛选Pop
     */
    private void showChooseCardTypePopWin(){
        // Calling this while the popup is shown dismisses it; otherwise it is shown anchored to
        // the radio group.
        if (mFavorites){
            if ($(CardBusinessHolderPopWindow.class).isShow()){
                $(CardBusinessHolderPopWindow.class).dismiss();
            }else{
                $(CardBusinessHolderPopWindow.class).setOnChooseBusinessCardTypeListener(mOnChooseBusinessCardTypeListener).
                        show(f(R.id.rg, ShapeRadioGroup.class));
            }
        }
    }

    private final OnChooseBusinessCardTypeListener mOnChooseBusinessCardTypeListener = new OnChooseBusinessCardTypeListener() {
        @Override
        public void onChooseBusinessCardTypeListener(String choose) {
            // The chosen string replaces mType as is, so a value other than "0", "1" or "2" makes
            // loadData send nothing.
            mType = choose;
            mPage = 1;
            loadData();
        }
    };

    /**
     * 显示提交名片Dialog
     */
    private void showSubmitBusinessCardDialog(){
        $(CardSubmitBusinessCardDialog.class).show();
    }

    private void loadData() {
        if (("0").equals(mType)) {
            $(CardPresenter.class).getReceiveList(mPage, mPageSize);
        }else if (("1").equals(mType) || ("2").equals(mType)) {
            $(CardPresenter.class).getFavoritesListSocial(mPage,mPageSize);
        }
    }

    /**
     * An empty or null list on page 1 shows the empty state. On a later page it leaves both the
     * items and the load-more setting unchanged.
     */
    private void setCardData(int totalPages, List<CardDetailsInfo> list) {
        if (null != list && !list.isEmpty()) {
            if (mPage == 1) {
                $(CommonAdapter.class).setItems(list);
            } else {
                $(CommonAdapter.class).addItems(list);
            }
            // Example: totalPages 3 at mPage 1 gives true; at mPage 3 it gives false.
            f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(totalPages <= mPage ? false : true);
        } else {
            if (mPage == 1) {
                setNoData();
            }
        }
    }

    /**
     * Switches the holder view to state 2 and fills its image, tip and action button for the
     * current mode. In received mode the button text depends on whether the user already has a
     * card, matching the branch onClick takes.
     */
    public void setNoData(){
        $(CommonHolderView.class).show(2);
        if (("0").equals(mType)){
            $(CommonHolderView.class).$(2,R.id.iv_load).image(R.drawable.common_ic_business_card_empty);
            $(CommonHolderView.class).$(2,R.id.tv_tip).text(R.string.common_business_card_not_received_tips).textSize(15);
            $(CommonHolderView.class).$(2,R.id.tv_operate).
                    text(UserInfoManager.getBusinessCardNum() > 0 ? R.string.common_submit_business_card :
                            R.string.common_create_business_card).listener(this).visible(true);
        }else{
            $(CommonHolderView.class).$(2,R.id.iv_load).image(R.drawable.common_ic_favorite_card_empty);
            $(CommonHolderView.class).$(2,R.id.tv_tip).text(R.string.common_business_card_not_favorite_tips);
            $(CommonHolderView.class).$(2,R.id.tv_operate).
                    text(R.string.common_to_see).listener(this).visible(true);
        }
    }
}
