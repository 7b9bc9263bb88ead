/*
 * Shows one page at a time of business cards in a refreshable list, with each row drawn by
 * CommonBusinessCardView. The card kind in mType comes from the arguments bundle and picks which
 * presenter request loadData sends. Results come back through onBind, which stops the refresh
 * spinner and then either appends the rows or shows an empty-state view. mPage is shared by the
 * refresh listener, loadData and onBind: refresh resets it to 1, load-more increments it, and
 * onBind reads it to tell a first page from a later one.
 */
package net.vellarex.club.card.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.card.dialog.CardSubmitBusinessCardDialog;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardInfo;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.widget.card.CommonBusinessCardView;
import net.vellarex.commonmain.event.MainEvent;
import net.vellarex.commonmain.utils.MainRouteUtils;

public class CardReceiveBusinessCardFragment extends BaseFragment<CommonHolder> {

    /**
     * Page size sent with every list request.
     */
    private final int mPageSize = 10;
    /**
     * Page number starting at 1; onBind compares it to 1 to choose between the empty state and
     * appending rows.
     */
    private int mPage = 1;
    //0是收到的名片，1是收藏的名片（面对社会），2是收藏的名片（面对政府）
    private String mType = "0";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // The root view is given as a layout resource id.
        return R.layout.card_fragment_receive_business_card;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(CommonBusinessCardView.class);
        // Load-more is switched off here, so only pull-to-refresh triggers a reload from this
        // layout.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            // If the bundle has no such key, getString gives null; no branch in loadData then
            // matches, so no request is sent, and onClick takes its favorites branch.
            mType = bundle.getString(CardIntent.Card_Type);
        }
        // Requests the first page as soon as data is initialised.
        loadData();
    }

    @Override
    public void initEvent() {
        $(R.id.arl_root).listener(mRefreshListener);
    }

    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page is incremented before the request, so onBind sees mPage above 1 and appends
            // the rows.
            mPage++;
            loadData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Rows are cleared before the page is reset, so the new page 1 replaces the old rows
            // instead of being appended to them.
            $(CommonAdapter.class).clear();
            mPage = 1;
            loadData();
        }

        @Override
        public void refresh(boolean isRefresh) {

        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tv_operate is the empty-state button that setNoData binds to this fragment.
        if (R.id.tv_operate == id) {
            //收到的名片：递交或新建名片；收藏的名片：回到首页的人脉名片页
            if ("0".equals(mType)) {
                // A user with at least one card gets the submit dialog; a user with none is sent
                // to create a new card.
                if (UserInfoManager.getBusinessCardNum() > 0) {
                    showSubmitBusinessCardDialog();
                } else {
                    CardRouteUtil.goCardNewActivity(getActivity(),false,"");
                }
            } else {
                MainRouteUtils.goMainActivity(getActivity());
                // After the main screen opens, this event asks it to select the named tab.
                EventManager.send(MainEvent.Select_Tab_Event, "Interpersonal_Business_Card");
            }

        }

    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        // These three keys answer the three requests in loadData; any other key goes straight to
        // super.
        if ("Get_Receive_List".equals(key)
                || "Get_Favorites_List".equals(key)
                || "Get_Favorites_List_Government".equals(key)) {
            // The holder view is switched to state 3 first; setNoData may then switch it to state
            // 2.
            $(CommonHolderView.class).show(3);
            // Both finish calls run whichever gesture started the load, so neither spinner is left
            // running.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            if (data instanceof CardInfo) {
                CardInfo cardInfo = (CardInfo) data;
                // Only an empty or null first page shows the empty state; a later page is passed
                // to addItems as it is, so the existing rows stay.
                if (mPage == 1) {
                    List<CardDetailsInfo> list = cardInfo.getList();
                    if (list == null || list.isEmpty()) {
                        setNoData();
                    } else {
                        $(CommonAdapter.class).addItems(list);
                    }
                } else {
                    $(CommonAdapter.class).addItems(cardInfo.getList());
                }
            } else {
                // Data that is not a CardInfo, such as null, shows the empty state only on page 1;
                // on later pages nothing changes and mPage stays incremented.
                if (mPage == 1) {
                    setNoData();
                }
            }
        }
        // Always hands the call on to super and returns its result.
        return super.onBind(key, bind, netWorkBindInfo, data, response, success);
    }

    private void showSubmitBusinessCardDialog() {
        $(CardSubmitBusinessCardDialog.class).show();
    }

    private void loadData() {
        // Types 0, 1 and 2 map to three presenter calls; any other value sends no request.
        if ("0".equals(mType)) {
            //获取收到的名片
            $(CardPresenter.class).getReceiveList(mPage, mPageSize);

        } else if ("1".equals(mType)) {
            //收藏的名片（面对社会）
            $(CardPresenter.class).getFavoritesListSocial(mPage, mPageSize);

        } else if ("2".equals(mType)) {
            //收藏的名片（面对政府）
            $(CardPresenter.class).getFavoritesListGovernment(mPage, mPageSize);
        }

    }

    public void setNoData() {
        // Switches to state 2 and then fills that state's image, tip and button.
        $(CommonHolderView.class).show(2);
        if ("0".equals(mType)) {
            //收到的名片
            $(CommonHolderView.class).$(2,R.id.iv_load).image(R.drawable.common_ic_business_card_empty);
            $(CommonHolderView.class).$(2,R.id.tv_tip).text(R.string.common_business_card_not_received_tips).textSize(15);
            // The button label follows the same card-count test that onClick uses, so the label
            // matches the action taken.
            $(CommonHolderView.class).$(2,R.id.tv_operate).text(UserInfoManager.getBusinessCardNum() > 0 ? R.string.common_submit_business_card : R.string.common_create_business_card).listener(this).visible(true);
        } else {
            //收藏的名片
            $(CommonHolderView.class).$(2,R.id.iv_load).image(R.drawable.common_ic_favorite_card_empty);
            $(CommonHolderView.class).$(2,R.id.tv_tip).text(R.string.common_business_card_not_favorite_tips);
            // For favorites, the button leads back to the main screen in onClick.
            $(CommonHolderView.class).$(2,R.id.tv_operate).text(R.string.common_to_see).listener(this).visible(true);
        }
    }
}
