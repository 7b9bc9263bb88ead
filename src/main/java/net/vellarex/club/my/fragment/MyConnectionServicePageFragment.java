/*
 * Shows the current user's connection-service entries as either supply-demand items or
 * interpersonal (friend) items, chosen by an argument flag, in pages of 10. A second flag decides
 * whether loadData calls the older presenter endpoint or the V2 one, and pull-to-refresh and
 * load-more only change mPageNum before calling loadData. onBind receives the results: it replaces
 * the adapter items for page 1, appends them for later pages, and enables load-more only after a
 * full page. Row and child clicks open detail, profile or private-message pages and send click
 * logs, and the empty state's button finishes the current activity.
 */
package net.vellarex.club.my.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalNewFriendListInfo;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.bean.MyMatchingInterpersonalSupplyDemandInfo;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonsupplydemand.provider.ISupplyDemandProvider;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.utils.MyLogUtils;
import net.vellarex.club.my.widget.MyInterpersonalView;
import net.vellarex.club.my.widget.MyServiceSupplyDemandItemView;

public class MyConnectionServicePageFragment extends BaseFragment<CommonHolder> {

    /**
     * Set from the arguments. It selects the row view type, the "2"/"1" type code sent to the
     * presenter, and how clicks are routed.
     */
    private Boolean isSupplyDemand;
    /**
     * When true, loadData uses getConnectionServicesList instead of getConnectionServicesListV2.
     */
    private boolean isOldYSCard;

    /**
     * Sent as the request page size, and also the threshold in onBind for deciding whether another
     * page may exist.
     */
    private final int mPageSize = 10;
    private int mPageNum = 1;
    /**
     * Refresh goes back to page 1 and load-more moves to the next page; loadData then requests
     * whatever mPageNum now holds.
     */
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean fromUser) {
            mPageNum = 1;
            loadData();
        }

        @Override
        public void onLoadMore(RefreshLayout layout) {
            mPageNum++;
            loadData();
        }
    };

    /**
     * The type ignores position and item, so every row in a given list uses the same layout: type
     * 2 for supply-demand, or the interpersonal type otherwise.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object itemBean, CommonAdapter<T> adapter) {
            return isSupplyDemand ? 2 : InterpersonalNewFriendListInfo.Item_Type;
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_fragment_connection_service_page;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class)).addItemDecoration(
                new RecyclerViewDivider(getActivity(), 0, (int) ResUtils.dpToPx(12), ResUtils.getColor(R.color.gray_F6F6F6)));
        // The view-type keys registered here must match the values returned by
        // mOnGetItemViewTypeListener.
        $(CommonAdapter.class)
                .layout(MyServiceSupplyDemandItemView.class, 2)
                .layout(MyInterpersonalView.class, InterpersonalNewFriendListInfo.Item_Type)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        $(R.id.arl_root).listener(mRefreshListener);
        // Taps on these ids reach onClickItemChildView; taps elsewhere on a row reach
        // onClickItemView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_avatar, R.id.iv_right, R.id.tv_name);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            isSupplyDemand = arguments.getBoolean(MyIntent.Is_Supply_Demand, false);
            isOldYSCard = arguments.getBoolean(MyIntent.Is_Old_YSCard, false);
        }
        // Holder state 1 stays while the first request is pending. onBind switches to state 3 on
        // any list response, and showEmpty uses state 2.
        $(CommonHolderView.class).show(1);
        loadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        // tv_operate is the button that showEmpty sets up in the empty state.
        if (vId == R.id.tv_operate) {
            ActivityUtils.getCurrent().finish();
        }
    }

    @Override
    public void onClickItemView(int position, Object itemBean, int subPosition, View parentView, Object subItemBean, View childView) {
        super.onClickItemView(position, itemBean, subPosition, parentView, subItemBean, childView);
        // Rows are cast to ListDTO in both modes.
        MyMatchingInterpersonalSupplyDemandInfo.ListDTO listBean = (MyMatchingInterpersonalSupplyDemandInfo.ListDTO) itemBean;
        if (isSupplyDemand) {
            String supplyDemandId = listBean.getId();
            // The supply-demand click log is sent before the id is checked; the detail page opens
            // only for a non-null id.
            $(ISupplyDemandProvider.class,
                    new Object[]{"/net_vellarex_supplydemand/provider/SupplyDemandProvider"}).sendT055ClickLog(supplyDemandId, 34);
            if (!TextUtils.isNull(supplyDemandId)) {
                SupplyDemandRouteUtil.goSupplyDemandDetail(getActivity(), supplyDemandId);
            }
        } else {
            String userId = listBean.getUserId();
            if (!android.text.TextUtils.isEmpty(userId)) {
                MyRouteUtils.goMy(getActivity(), userId);
                MyLogUtils.sendT174ClickLog(26, 2);
            }

        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemBean, int subPosition, View parentView, Object subItemBean, View childView) {
        super.onClickItemChildView(position, itemBean, subPosition, parentView, subItemBean, childView);
        int vId = parentView.getId();
        MyMatchingInterpersonalSupplyDemandInfo.ListDTO listBean = (MyMatchingInterpersonalSupplyDemandInfo.ListDTO) itemBean;
        // For avatar or name taps, supply-demand rows take the uid from the nested user info and
        // log (26, 1), while interpersonal rows use the item's own user id and log (26, 2).
        if (vId == R.id.iv_avatar || vId == R.id.tv_name) {
            if (isSupplyDemand) {
                MyMatchingInterpersonalSupplyDemandInfo.UserInfo userInfo = listBean.getUserInfoVO();
                if (userInfo != null) {
                    String userId = userInfo.getUid();
                    if (!android.text.TextUtils.isEmpty(userId)) {
                        MyRouteUtils.goMy(getActivity(), userId);
                        MyLogUtils.sendT174ClickLog(26, 1);
                    }
                }
            } else {
                String userId = listBean.getUserId();
                if (!android.text.TextUtils.isEmpty(userId)) {
                    MyRouteUtils.goMy(getActivity(), userId);
                    MyLogUtils.sendT174ClickLog(26, 2);
                }
            }
        } else if (vId == R.id.iv_right) {
            String userId = listBean.getUserId();
            String uName = listBean.getUname();

            if (TextUtils.isNull(userId) || TextUtils.isNull(uName)) {
                return;
            }
            MessageRouteUtil.goPrivateLetterActivity(getActivity(), uName, userId);
            $(IInterpersonalProvider.class,
                    new Object[]{"/ysh_club_interpersonal/provider/InterpersonalProvider"}).sendT041ClickLog(12, 0);
        }

    }

    @Override
    public boolean onBind(String action, Object request, NetWorkBindInfo<?> info, Object data, Object response, boolean isSucceed) {
        // The old and V2 responses are handled identically. Both spinners are stopped first, and
        // the list is updated only when the data has the expected type.
        if ("Get_Connection_Services_List".equals(action) || "Get_Connection_Services_List_V2".equals(action)) {
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            if (data instanceof MyMatchingInterpersonalSupplyDemandInfo) {
                List<MyMatchingInterpersonalSupplyDemandInfo.ListDTO> interpersonalDemandInfoList = ((MyMatchingInterpersonalSupplyDemandInfo) data).getList();
                // An empty page 1 disables load-more and shows the empty state. An empty later
                // page adds nothing and leaves the load-more setting as the previous page left it.
                if (interpersonalDemandInfoList == null || interpersonalDemandInfoList.isEmpty()) {
                    if (mPageNum == 1) {
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                        showEmpty();
                    }
                } else {
                    if (mPageNum == 1) {
                        $(CommonAdapter.class).setItems(interpersonalDemandInfoList);
                    } else {
                        $(CommonAdapter.class).addItems(interpersonalDemandInfoList);
                    }
                    // With a page size of 10, a 10-item page keeps load-more enabled and a 7-item
                    // page turns it off.
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(interpersonalDemandInfoList.size() >= mPageSize);
                }
            }
        } else if ("Get_My_Connection_Services_List".equals(action)) {      //好友

            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            if (data instanceof InterpersonalNewFriendListInfo) {
                List<InterpersonalNewFriendListInfo.ListInfo> interpersonalNewFriendListInfos = ((InterpersonalNewFriendListInfo) data).getList();
                if (interpersonalNewFriendListInfos == null || interpersonalNewFriendListInfos.isEmpty()) {
                    if (mPageNum == 1) {
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                        showEmpty();
                    }
                } else {
                    if (mPageNum == 1) {
                        $(CommonAdapter.class).setItems(interpersonalNewFriendListInfos);
                    } else {
                        $(CommonAdapter.class).addItems(interpersonalNewFriendListInfos);
                    }
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(interpersonalNewFriendListInfos.size() >= mPageSize);
                }
            }
        }
        return super.onBind(action, request, info, data, response, isSucceed);
    }

    /**
     * Configures holder state 2 with the image, the tip and a visible button whose click goes to
     * onClick, which finishes the current activity.
     */
    private void showEmpty() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_interpersonal_empty);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_connection_services_tips);
        $(CommonHolderView.class).$(2, R.id.tv_operate).text(R.string.common_go_connection).listener(this).visible(true);
    }

    /**
     * The same page number, page size and "2"/"1" type code go to whichever endpoint isOldYSCard
     * selects.
     */
    private void loadData() {
        if (isOldYSCard) {
            $(MyPresenter.class).getConnectionServicesList(mPageNum, mPageSize, isSupplyDemand ? "2" : "1");
        } else {
            $(MyPresenter.class).getConnectionServicesListV2(mPageNum, mPageSize, isSupplyDemand ? "2" : "1");
        }
    }


}
