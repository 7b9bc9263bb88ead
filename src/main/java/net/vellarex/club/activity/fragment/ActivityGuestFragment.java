/*
 * Shows one activity's honored guests or registered participants as a paged list, and runs the
 * business-card actions on participant rows. initData reads the tab and activity id, resets the
 * page and calls loadListData; each reply comes back through onBind, keyed by an action string,
 * which moves the page forward, appends rows or shows the empty header. The card flows share
 * mBusinessCardEvent: a row click or an Activity_Add_Card event sets it and asks for the user's
 * cards. businessCardEvent then delivers directly or opens a chooser, and the chosen card returns
 * as a Card_Choose_Business_Card event. A successful add or change clears the list and reloads it
 * from page 1.
 */
package net.vellarex.club.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetDefItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.adapter.ActivityPersonalInformationAdapter;
import net.vellarex.club.activity.widget.ActivityHonoredGuestView;
import net.vellarex.club.activity.widget.ActivityRegisteredInfoView;
import net.vellarex.club.commonactivity.bean.ActivityHonoredGusetDataInfo;
import net.vellarex.club.commonactivity.bean.ActivityHonoredGusetInfo;
import net.vellarex.club.commonactivity.bean.ActivityParticipantsDataInfo;
import net.vellarex.club.commonactivity.bean.ActivityParticipantsInfo;
import net.vellarex.club.commonactivity.event.ActivityEvent;
import net.vellarex.club.commonactivity.key.ActivityKey;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.AddCardRequest;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.provider.IChooseBusinessCardDialogProvider;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

public class ActivityGuestFragment extends BaseFragment<CommonHolder> {
    /**
     * Position and item of the last clicked participant row; the Activity_Ip_Card_Delivery reply
     * marks this item delivered and refreshes this position.
     */
    private int mPersonalInfoPosition;
    private ActivityParticipantsInfo mItemInfo;
    private View mEmptyView;
    /**
     * 1 selects the guest list and 2 the participant list; when the bundle lacks the key, getInt
     * gives 0 and loadListData then requests nothing.
     */
    private int mAttendeeTab = 1;
    private String mActivityId;
    /**
     * mUserId and mCardIpId are filled only on the SEND_CARD path of a row click, and are later
     * passed to activityIpCardDelivery.
     */
    private String mUserId;
    private String mCardIpId;
    private final int ADD_CARD = 0;
    private final int SEND_CARD = 1;
    private final int EXCHANGE_CARD = 2;
    /**
     * -1 means no card flow has started, so a chosen-card event then matches none of the three
     * branches and does nothing.
     */
    private int mBusinessCardEvent = -1;
    /**
     * Next page to request; onBind advances it only after a reply brings rows, so a failed request
     * asks for the same page again.
     */
    private int page = 1;
    private boolean permissionStatus;
    private String mDefaultBusinessCardId;
    private CardDetailsInfo mCurrentcardInfoVOSDTO;
    /**
     * A later page shorter than this is taken as the last page and turns load more off.
     */
    private final int mPageSize = 10;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.activity_fragment_guest;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_personal_info).linearManager(true).
                adapter($(ActivityPersonalInformationAdapter.class));
        // View type 2 draws participants and 1 draws guests; the listener below maps item classes
        // onto these numbers.
        $(ActivityPersonalInformationAdapter.class)
                .layout(ActivityRegisteredInfoView.class, 2)
                .layout(ActivityHonoredGuestView.class, 1)
                .setOnGetDefItemViewTypeListener(onGetItemViewTypeListener);
        // Inflated once and reused as the adapter header by setLoadEmpty, so adding and removing
        // it always acts on the same view.
        mEmptyView = View.inflate(getContext(),R.layout.widget_holder_empty_v2 , null);
        // Pull-to-refresh is off, so mRefreshListener.refresh is never needed; further pages come
        // only from load more.
        $(R.id.arl_root).enableRefresh(false).enableLoadMore(true);

    }

    /**
     * Items that are neither guests nor participants get type 0, which has no layout registered in
     * initLayout.
     */
    private final OnGetDefItemViewTypeListener onGetItemViewTypeListener = new OnGetDefItemViewTypeListener() {
        @Override
        public <T> int getDefItemViewType(int position, Object item, CommonQuickAdapter<T> adapter) {
            if (item instanceof ActivityHonoredGusetInfo) {
                return 1;
            } else if (item instanceof ActivityParticipantsInfo){
                return 2;
            } else {
                return 0;
            }
        }
    };

    @Override
    public void initEvent() {
        $(R.id.arl_root).listener(mRefreshListener);
        $(ActivityPersonalInformationAdapter.class).setOnItemListeners();

    }

    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isMain) {

        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Requests whatever page onBind last left in page, which is the next unread one.
            loadListData();
        }
    };

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mAttendeeTab = bundle.getInt(ActivityKey.AttendeeTab);
            mActivityId =  bundle.getString(ActivityKey.ActivityId);
            LogUtils.d("BundleId",mActivityId+"---->"+mAttendeeTab);
        }
        // Resets paging so each initData starts from the first page.
        page = 1;
        loadListData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_add_card == id){
        } else  if (R.id.tv_other_operate == id){

        }
    }

    /**
     * Sends no page number of its own; page is moved only by onBind and by the
     * Add_Card/Change_Card reload.
     */
    private void loadListData() {
        LogUtils.d("BundleId",mActivityId+"---->"+mAttendeeTab);
        if (mAttendeeTab == 1){
            $(ActivityPresenter.class).getActivityGuestsInfo(mActivityId,page);
        }else if (mAttendeeTab == 2){
            $(ActivityPresenter.class).getActivityParticipantsInfo(mActivityId,page);
        }

    }


    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(CardEvent.Card_Choose_Business_Card)){
            mCurrentcardInfoVOSDTO = (CardDetailsInfo) event.getData();
            // SEND_CARD reuses the user and card IP ids stored by the row click, and it also
            // stores the chosen card id in mDefaultBusinessCardId.
            if(mBusinessCardEvent == SEND_CARD){
                mDefaultBusinessCardId = mCurrentcardInfoVOSDTO.getCardId();
                $(ActivityPresenter.class).activityIpCardDelivery(mActivityId,mDefaultBusinessCardId
                        ,mUserId,mCardIpId);
            }else if (mBusinessCardEvent == ADD_CARD){
                // Add and exchange build the same request from the chosen card and the current
                // user; only the presenter call differs.
                AddCardRequest request = new AddCardRequest(mActivityId, mCurrentcardInfoVOSDTO.getCardId(), 1, UserInfoManager.getId());
                $(LoadingProxy.class).show(false);
                $(ActivityPresenter.class).addCard(request);
            }else if (mBusinessCardEvent == EXCHANGE_CARD){
                AddCardRequest request = new AddCardRequest(mActivityId, mCurrentcardInfoVOSDTO.getCardId(), 1, UserInfoManager.getId());
                $(LoadingProxy.class).show(false);
                $(ActivityPresenter.class).changeCard(request);
            }
        }else if (event.isIt(ActivityEvent.Activity_Add_Card)){
            // The add-card event is acted on only in the participant tab; in the guest tab it is
            // ignored.
            if (mAttendeeTab == 2){//已报名
                mBusinessCardEvent = ADD_CARD;
                $(LoadingProxy.class).show(false);
                $(CardPresenter.class).getCardList();
            }
        }
    }


    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View childView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, childView, adapter, listView);

        if (item instanceof ActivityParticipantsInfo){
            mPersonalInfoPosition = position;
            mItemInfo = (ActivityParticipantsInfo) item;
            if (R.id.ll_send_id_card == childView.getId()){//交换名片和ip名片
                String userId = mItemInfo.getUserId();
                // When the current user id is null or empty by TextUtils.isNull, isSelf is false
                // and the row follows the send path.
                boolean isSelf = !TextUtils.isNull(UserInfoManager.getId()) && UserInfoManager.getId().equals(userId);
                if (isSelf){//交换名片
                    mBusinessCardEvent = EXCHANGE_CARD;
                    $(LoadingProxy.class).show(false);
                    $(CardPresenter.class).getCardList();
                }else {//ip名片
                    mBusinessCardEvent = SEND_CARD;
                    // mBusinessCardEvent is set to SEND_CARD before this check, so an already
                    // delivered row still leaves that mode set, but shows the tip and fetches no
                    // cards.
                    if (mItemInfo.getIfDelivery() == 1) {// 是否以交付（ 0：未交付 1：已交付）
                        ToastUtils.showToast(ResUtils.getString(R.string.activity_personal_information_delivery_tip));
                    } else if (mItemInfo.getIfDelivery() == 0) {
                        mUserId = mItemInfo.getUserId();
                        mCardIpId = mItemInfo.getCardIpId();
                        $(LoadingProxy.class).show(false);
                        $(CardPresenter.class).getCardList();
                    }
                }
            }else  if (R.id.tv_go_home == childView.getId()){
                MyRouteUtils.goMy(getActivity(),mItemInfo.getUserId());
            }
        }
    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object response, boolean isSuccess) {
        if (action.equals("Get_Activity_Guests")){//嘉宾信息
                if (result instanceof ActivityHonoredGusetDataInfo){
                    List<ActivityHonoredGusetInfo> data = ((ActivityHonoredGusetDataInfo) result).getList();
                    // A null list returns straight to super, so the page is not moved and load
                    // more is not finished.
                    if (data == null)return super.onBind(action, bind, netWorkBindInfo, result, response, isSuccess);
                    // Worked example: page 1 with 10 rows moves page to 2; page 2 with 4 rows is
                    // shorter than mPageSize, so load more is turned off and page stays 2. An
                    // empty first page shows the empty header instead.
                    if (page == 1){
                        if (data.size() == 0){
                            setLoadEmpty();
                            setLoadMoreStatus();
                        }else {
                            page++;
                        }
                    }else {
                         if(data.size() < mPageSize){
                             setLoadMoreStatus();
                        }else {
                             page++;
                         }
                    }
                    // Stops the load-more spinner before the rows are appended.
                    setFinishLoadMore();
                    $(ActivityPersonalInformationAdapter.class).addItems(data);
                }else {
                    // A reply that is not guest data shows the empty header only when nothing has
                    // loaded yet, and keeps rows already shown on later pages.
                    if (page == 1) {
                        setLoadEmpty();
                    }
                    setFinishLoadMore();
                }
            }else if ("Get_Activity_Participants".equals(action)){
                if (result instanceof ActivityParticipantsDataInfo){
                    List<ActivityParticipantsInfo> data = ((ActivityParticipantsDataInfo) result).getList();
                    if (data == null)return super.onBind(action, bind, netWorkBindInfo, result, response, isSuccess);
                    if (page == 1){
                        if (data.size() == 0){
                            setLoadEmpty();
                            setLoadMoreStatus();
                        }else {
                            page++;
                            // Removes the shared empty header once participants arrive, so an
                            // earlier empty first page, for example before an Add_Card reload,
                            // does not stay above the new rows.
                            if ($(ActivityPersonalInformationAdapter.class).getHeaderLayout() != null) {
                                $(ActivityPersonalInformationAdapter.class).removeHeaderView(mEmptyView);
                            }
                        }
                    }else {
                        if(data.size() < mPageSize){
                            setLoadMoreStatus();
                        }else {
                            page++;
                        }
                    }
                    setFinishLoadMore();
                    $(ActivityPersonalInformationAdapter.class).addItems(data);
                }else {
                    if (page == 1) {
                        setLoadEmpty();
                    }
                    setFinishLoadMore();
                }
            }else if ( "Get_Card_List".equals(action)){//获取名片列表
            // Closes the loading view that was shown before getCardList.
            $(LoadingProxy.class).close();
            // A List reply goes on to businessCardEvent; any other result sends the user to the
            // card list screen instead.
            if (result instanceof List){
                List<CardDetailsInfo> businessCardList = (List<CardDetailsInfo>) result;
                businessCardEvent(businessCardList);
            }else {
                CardRouteUtil.goCardListActivity(getActivity());
            }
        } else if (action.equals("Activity_Ip_Card_Delivery") && isSuccess) {//交付IP名片
            // Updates the stored row in place and redraws only that position, without reloading
            // the page.
            mItemInfo.setIfDelivery(1);
            $(ActivityPersonalInformationAdapter.class).notifyItemChanged(mPersonalInfoPosition);
        }else if ("Get_Upload_Card_Permission".equals(action)){//是否有上传名片的权限
            if (result instanceof Boolean){
                permissionStatus = (boolean) result;
            }
        }else if ("Add_Card".equals(action) || "Change_Card".equals(action)){//上传名片
            $(LoadingProxy.class).close();
            // Any Boolean result, true or false, triggers the reload: page goes back to 1, load
            // more turns on again after a possible last page, the rows are cleared and page 1 is
            // fetched.
            if (result instanceof Boolean){
                    page = 1;
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
                $(ActivityPersonalInformationAdapter.class).clear();
                loadListData();
                if ("Add_Card".equals(action)){
                    // Only an add, not a change, tells listeners to hide the add-card button.
                    EventManager.send(ActivityEvent.Activity_Hide_Add_Card_Bt);
                }
            }
        }
        return super.onBind(action, bind, netWorkBindInfo, result, response, isSuccess);
    }

    /**
     * An empty card list opens the card list screen. Add and exchange open the chooser for any
     * non-empty list. Send delivers at once when there is exactly one card, and opens the chooser
     * when there are several, with the chosen card coming back through onEvent.
     */
    private void businessCardEvent(List<CardDetailsInfo> businessCardList) {
        if (businessCardList.size() > 0) {
            if (mBusinessCardEvent == ADD_CARD || mBusinessCardEvent == EXCHANGE_CARD){
                $(IChooseBusinessCardDialogProvider.class, "/ysh_club_card/dialog/CardChooseBusinessCardDialog").getChooseBusinessCardDialog(getActivity(), businessCardList).show();
            }else {
                if (businessCardList.size() == 1) {
                    mDefaultBusinessCardId = businessCardList.get(0).getCardId();
                    $(ActivityPresenter.class).activityIpCardDelivery(mActivityId,mDefaultBusinessCardId
                            ,mUserId,mCardIpId);
                } else {
                    $(IChooseBusinessCardDialogProvider.class, "/ysh_club_card/dialog/CardChooseBusinessCardDialog").getChooseBusinessCardDialog(getActivity(), businessCardList).show();
                    return;
                }
            }
        } else {
            CardRouteUtil.goCardListActivity(getActivity());
        }
    }

    /**
     * These helpers all act on the same AppRefreshLayout found by id.
     */
    private void setFinishLoadMore() {
        f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
    }


    private void setLoadMoreStatus(){
        f(R.id.arl_root,AppRefreshLayout.class).setEnableLoadMore(false);
    }

    /**
     * Turns load more off and shows mEmptyView as a header, so the empty state sits inside the
     * list itself.
     */
    private void setLoadEmpty(){
        f(R.id.arl_root,AppRefreshLayout.class).setEnableLoadMore(false);
        $(ActivityPersonalInformationAdapter.class).addHeaderView(mEmptyView);
    }
}
