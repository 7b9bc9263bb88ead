/*
 * Lists the honoured guests and the participants of an activity in one shared list adapter. Two
 * tab buttons choose which list is shown, and pulling up loads the next page of the list on
 * screen. initData requests page one of both lists; onBind appends each response to that list's
 * cache, advances its page counter, turns load-more off when a page ends the list, and passes the
 * cache to the adapter only if its tab is on screen. Tapping send-card on a participant requests
 * the user's cards: one card is delivered at once, several open a chooser whose result comes back
 * as an event, and a successful delivery marks that row. setActivityId must be called before data
 * loads, since every request uses mActivityId.
 */
package net.vellarex.club.activity.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.adapter.ActivityPersonalInformationAdapter;
import net.vellarex.club.commonactivity.bean.ActivityHonoredGusetDataInfo;
import net.vellarex.club.commonactivity.bean.ActivityHonoredGusetInfo;
import net.vellarex.club.commonactivity.bean.ActivityParticipantsDataInfo;
import net.vellarex.club.commonactivity.bean.ActivityParticipantsInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.provider.IChooseBusinessCardDialogProvider;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;

import org.greenrobot.eventbus.Subscribe;

public class ActivityAttendeeFragment extends BaseFragment<CommonHolder> implements View.OnClickListener{
    /**
     * Which tab is on screen; it picks the list that is shown, the page that loadData requests and
     * the load-more flag that is applied.
     */
    private boolean isHonoredGuest = true;
    private List<ActivityHonoredGusetInfo> mHonredGusetInfo;
    private List<ActivityParticipantsInfo> mParticipantsInfo;
    /**
     * Next page to request for each list, starting at 1 and advanced only after a page that did
     * not end the list.
     */
    private int mHonoredGuestPage = 1;
    private int mPersonalInfoPage = 1;
    private int mPersonalInfoPosition;
    /**
     * Full page length; a later page shorter than this is taken as the end of the list.
     */
    private int mPageSize = 10;
    /**
     * Whether each list may load more; nothing here sets these back to true once they are false.
     */
    private boolean mHonoredLoadMoreStatus = true;
    private boolean mPersonalInfoStatus = true;
    /**
     * Taken from the participant whose send-card control was tapped, and kept until the delivery
     * request is sent, either when the card list arrives or after the chooser event.
     */
    private String mUserId;
    private String mCardIpId;
    private String mActivityId;
    private String mDefaultBusinessCardId;
    /**
     * The participant row tapped last, with its adapter position in mPersonalInfoPosition; a
     * successful delivery response updates this item, so the most recently tapped row is the one
     * marked.
     */
    private ActivityParticipantsInfo mItemInfo;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return R.layout.activity_fragment_attendee;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
        // Both lists are requested together, so switching tabs can show cached data without making
        // a request.
        $(ActivityPresenter.class).getActivityGuestsInfo(mActivityId, mHonoredGuestPage);
        $(ActivityPresenter.class).getActivityParticipantsInfo(mActivityId,mPersonalInfoPage);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_honored_guest).listener(this);
        $(R.id.tv_personal_info).listener(this);
        $(R.id.arl_root).listener(mRefreshListener);
        $(ActivityPersonalInformationAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
        if (item instanceof ActivityParticipantsInfo) {
            mPersonalInfoPosition = position;
            mItemInfo = (ActivityParticipantsInfo)item;
            if (R.id.ll_send_id_card == view.getId()) {
                // 1 means the card was already delivered, and only a tip is shown; 0 starts the
                // delivery; any other value does nothing.
                if (mItemInfo.getIfDelivery() == 1) {
                    ToastUtils.showToast(ResUtils.getString(R.string.activity_personal_information_delivery_tip));
                } else if (mItemInfo.getIfDelivery() == 0) {
                    mUserId = mItemInfo.getUserId();
                    mCardIpId = mItemInfo.getCardIpId();
                    $(CardPresenter.class).getCardList();
                }

            } else if (R.id.iv_arrow == view.getId() || R.id.tv_go_home == view.getId()) {
                MyRouteUtils.goMy(getActivity(),mItemInfo.getUserId());
            }
        } else if (item instanceof ActivityHonoredGusetInfo) {
            if (R.id.iv_header_bg == view.getId()) {
                // The image viewer opens at index 0 of a one-item list that holds only this
                // guest's portrait.
                List<String> imgUrl = new ArrayList<>();
                imgUrl.add(((ActivityHonoredGusetInfo)item).getPortrait());
                MediaRouteUtil.goMediaImageViewActivity(getActivity(),0,imgUrl,false);
            }
        }
    }

    @Override
    public boolean onBind(String cmd, Object bind, NetWorkBindInfo<?> info,Object data, Object response, boolean success) {
        if (cmd.equals("Get_Activity_Guests")) {
            if (data instanceof ActivityHonoredGusetDataInfo) {
                List<ActivityHonoredGusetInfo> list = ((ActivityHonoredGusetDataInfo)data).getList();
                // A null list leaves the page counter, the cache and the load-more state
                // unchanged.
                if (list == null) {
                    return super.onBind(cmd, bind, info, data, response, success);
                }
                // On the first page only an empty result ends the list, so a first page of 3 items
                // still moves the counter to 2. Later pages end the list when they are shorter
                // than mPageSize: page 2 returning 4 of 10 stops load-more and leaves the counter
                // at 2.
                if (mHonoredGuestPage == 1) {
                    if (list.size() == 0) {
                        // The empty state is shown only if the guest tab is on screen, but
                        // load-more for guests is switched off either way.
                        if (isHonoredGuest) {
                            setLoadEmpty();
                        }
                        mHonoredLoadMoreStatus = false;
                        // setLoadMoreStatus applies the flag of the tab on screen, which need not
                        // be the list this response belongs to.
                        setLoadMoreStatus();
                    } else {
                        mHonoredGuestPage ++;
                    }
                } else {
                    if (list.size() < mPageSize) {
                        mHonoredLoadMoreStatus = false;
                        setLoadMoreStatus();
                    } else {
                        mHonoredGuestPage ++;
                    }
                }

                if (mHonredGusetInfo == null) {
                    mHonredGusetInfo = new ArrayList<>();
                }
                // Pages are appended, so the cache grows in the order responses arrive; nothing in
                // this class clears it.
                mHonredGusetInfo.addAll(list);
                setFinishLoadMore();
                if (isHonoredGuest) {
                    $(ActivityPersonalInformationAdapter.class).setItems(mHonredGusetInfo);
                }
            } else {
                setLoadEmpty();
                setFinishLoadMore();
            }
        } else if ("Get_Activity_Participants".equals(cmd)) {
            if (data instanceof ActivityParticipantsDataInfo) {
                List<ActivityParticipantsInfo> list = ((ActivityParticipantsDataInfo)data).getList();
                if (list == null) {
                    // Unlike the guest branch, a null participant list shows the empty state
                    // whichever tab is on screen.
                    setLoadEmpty();
                    return super.onBind(cmd, bind, info, data, response, success);
                }
                // Same paging rule as the guest list: an empty first page ends the list, and a
                // later page shorter than mPageSize ends it.
                if (mPersonalInfoPage == 1) {
                    if (list.size() == 0) {
                        mPersonalInfoStatus = false;
                        setLoadMoreStatus();
                    } else {
                        mPersonalInfoPage ++;
                    }
                } else {
                    if (list.size() < mPageSize) {
                        mPersonalInfoStatus = false;
                        setLoadMoreStatus();
                    } else {
                        mPersonalInfoPage ++;
                    }
                }

                if (mParticipantsInfo == null) {
                    mParticipantsInfo = new ArrayList<>();
                }
                mParticipantsInfo.addAll(list);
                setFinishLoadMore();
                // Only the visible tab's cache reaches the adapter; the other cache is applied
                // later, when switchTab selects it.
                if (!isHonoredGuest) {
                    $(ActivityPersonalInformationAdapter.class).setItems(mParticipantsInfo);
                }
            } else {
                setLoadEmpty();
                setFinishLoadMore();
            }

        } else if ("Get_Card_List".equals(cmd)) {
            if (data instanceof List) {
                List<CardDetailsInfo> datainfo = (List<CardDetailsInfo>)data;
                // One card is used without asking. Several open the chooser dialog, and its choice
                // returns through onEvent. No cards, or a response that is not a list, sends the
                // user to the card list screen.
                if (datainfo.size() > 0) {
                    if (datainfo.size() == 1) {
                        mDefaultBusinessCardId =  datainfo.get(0).getCardId();
                        $(ActivityPresenter.class).activityIpCardDelivery(mActivityId,mDefaultBusinessCardId,mUserId,mCardIpId);
                    } else {
                        $(IChooseBusinessCardDialogProvider.class, "/ysh_club_card/dialog/CardChooseBusinessCardDialog").getChooseBusinessCardDialog(getActivity(),datainfo).show();

                    }
                } else {
                    CardRouteUtil.goCardListActivity(getActivity());
                }
            } else {
                CardRouteUtil.goCardListActivity(getActivity());
            }
        } else if (cmd.equals("Activity_Ip_Card_Delivery")) {
            if (success) {
                // Marks the cached item as delivered and redraws its row, so a second tap shows
                // the delivered tip instead of sending the card again.
                mItemInfo.setIfDelivery(1);
                $(ActivityPersonalInformationAdapter.class).notifyItemChanged(mPersonalInfoPosition);
            }
        }
        return super.onBind(cmd, bind, info, data, response, success);
    }

    private void setFinishLoadMore() {
        f(R.id.arl_root,AppRefreshLayout.class).finishLoadMore();
    }

    public void setLoadMoreStatus(){
        f(R.id.arl_root,AppRefreshLayout.class).setEnableLoadMore(isHonoredGuest ? mHonoredLoadMoreStatus : mPersonalInfoStatus);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_honored_guest == id) {
            isHonoredGuest = true;
            switchTab(true);
        } else if (R.id.tv_personal_info == id) {
            isHonoredGuest = false;
            switchTab(false);
        }
    }

    @Override
    public void onDialog(IEvent action, View triggerView, Dialog dialog) {
        super.onDialog(action, triggerView, dialog);
        // The single-button action of a tip dialog leads to the screen for creating a new card.
        if (action.isIt(CommonTipEvent.Single_Button)) {
            CardRouteUtil.goCardNewActivity(getActivity(),false,"");
        }
    }

    /**
     * EventBus
     */
    @Subscribe
    @Override
    public void onEvent(IEvent action) {
        // The chooser dialog reports the picked card here; the delivery then uses the participant
        // details stored when the send-card control was tapped.
        super.onEvent(action);
        if (action.isIt(CardEvent.Card_Choose_Business_Card)) {
            mDefaultBusinessCardId =  ((CardDetailsInfo)action.getData()).getCardId();
            $(ActivityPresenter.class).activityIpCardDelivery(mActivityId,mDefaultBusinessCardId,mUserId,mCardIpId);
        }
    }

    private void switchTab(boolean isHonoredGuest) {
        $(R.id.tv_honored_guest)
                .bg(ResUtils.getDrawable(isHonoredGuest ? R.drawable.shape_14_stroke_f93809_solid_fff4eb : R.drawable.shape_14_solid_ffffff))
                .textColor(ResUtils.getColor(isHonoredGuest ? R.color.theme_main : R.color.black_222222));

        $(R.id.tv_personal_info)
                .bg(ResUtils.getDrawable(!isHonoredGuest ? R.drawable.shape_14_stroke_f93809_solid_fff4eb : R.drawable.shape_14_solid_ffffff))
                .textColor(ResUtils.getColor(!isHonoredGuest ? R.color.theme_main : R.color.black_222222));

        // The shared adapter is cleared and refilled from the cache of the chosen tab, so
        // switching makes no request; the empty or loaded state and the load-more flag follow that
        // cache.
        if (isHonoredGuest) {
            $(ActivityPersonalInformationAdapter.class).clear();
            $(ActivityPersonalInformationAdapter.class).setItems(mHonredGusetInfo);
            if (mHonredGusetInfo == null || mHonredGusetInfo.size() == 0) {
                setLoadEmpty();
            } else {
                setLoadDateSuccess();
            }
            setLoadMoreStatus();
        } else {
            $(ActivityPersonalInformationAdapter.class).clear();
            $(ActivityPersonalInformationAdapter.class).setItems(mParticipantsInfo);
            if (mParticipantsInfo == null || mParticipantsInfo.size() == 0) {
                setLoadEmpty();
            } else {
                setLoadDateSuccess();
            }

            setLoadMoreStatus();
        }
    }

    private void setLoadEmpty() {
        $(CommonHolderView.class).show(2);
    }

    private void setLoadDateSuccess() {
        $(CommonHolderView.class).show(3);
    }

    /**
     * Maps item beans to view types: 1 for guests, 2 for participants and 0 for anything else.
     */
    private final OnGetItemViewTypeListener onGetItemViewTypeListener = new OnGetItemViewTypeListener() {

        @Override
        public <T> int getItemViewType(int position, Object bean, CommonAdapter<T> adapter) {

            if (bean instanceof ActivityHonoredGusetInfo) {
                return 1;
            } else if(bean instanceof ActivityParticipantsInfo){
                return 2;
            }

            return 0;
        }
    };

    /*
     * 刷新
     */
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener(){
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Loads the next page of the tab on screen only; the other list's page counter is left
            // as it is.
            loadData();
        }

        @Override
        public void refresh(boolean isRefresh) {

        }
    };

    public void loadData() {
        // Uses the counter the last response already advanced; for example, after a full first
        // page of guests this requests page 2.
        if (isHonoredGuest) {
            $(ActivityPresenter.class).getActivityGuestsInfo(mActivityId, mHonoredGuestPage);
        } else {
            $(ActivityPresenter.class).getActivityParticipantsInfo(mActivityId,mPersonalInfoPage);
        }
    }

    public  ActivityAttendeeFragment setActivityId(String activityId){
        mActivityId = activityId;
        return this;
    }

}
