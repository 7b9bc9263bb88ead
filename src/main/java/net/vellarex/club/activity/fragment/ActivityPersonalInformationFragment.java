/*
 * Lists the participants of one activity page by page and lets the user send a business card to a
 * participant. Participant pages come from ActivityPresenter into onBind, which appends them to
 * the adapter and advances mPage. A send-card tap saves the participant's user and card ids, then
 * asks CardPresenter for the user's cards. One card is delivered at once, several open a chooser
 * whose pick returns through onEvent, and none leads to the card list screen. setActivityId must
 * run before initData, which sends the first request.
 */
package net.vellarex.club.activity.fragment;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.adapter.ActivityPersonalInformationAdapter;
import net.vellarex.club.activity.widget.ActivityRegisteredInfoView;
import net.vellarex.club.commonactivity.bean.ActivityPageDataInfo;
import net.vellarex.club.commonactivity.bean.ActivityParticipantsInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.provider.IChooseBusinessCardDialogProvider;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;

import org.greenrobot.eventbus.Subscribe;

public class ActivityPersonalInformationFragment extends BaseFragment<CommonHolder> {

    /**
     * Each non-empty page replaces this list, so it holds only the records of the most recent
     * non-empty page; its first record supplies the activity id for card delivery.
     */
    private List<ActivityParticipantsInfo> mInfos = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and rises only after a page with records, so a page
     * that came back empty is requested again on the next call.
     */
    private int mPage = 1;
    private ActivityParticipantsInfo mItemInfo;
    /**
     * The user and card ids of the participant whose send-card button was tapped are kept until
     * the card list or chooser result arrives, so that delivery can name them.
     */
    private String mUserId;
    private String mCardIpId;
    private String mDefaultBusinessCardId;
    private String mActivityId;

    private boolean mReload;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.activity_fragment_personal_information;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(ActivityPersonalInformationAdapter.class));
        $(ActivityPersonalInformationAdapter.class).layout(ActivityRegisteredInfoView.class);

        // Shows holder state 1 while the first page loads; onBind later switches to 2 for an empty
        // page or 3 once records are added.
        updateLoading(1);


    }

    @Override
    public void initEvent() {
        $(ActivityPersonalInformationAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        getPersonalInformationDate();
    }

    @Override
    public boolean onBind(String what, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isOk) {

        // The participant result is handled whatever isOk is, and only a page with at least one
        // record changes the list.
        if (what.equals("Get_Activity_Participants")){
            if (data instanceof ActivityPageDataInfo){
                ActivityPageDataInfo info = (ActivityPageDataInfo)data;
                if (info.getRecords()!=null&&info.getRecords().size()>0){
                    mInfos = info.getRecords();

                    // Items are added to the adapter, not swapped in, so pages build up in the
                    // list while mInfos keeps only the latest one.
                    $(ActivityPersonalInformationAdapter.class).addItems(mInfos);
                    mPage++;
                    if (mInfos != null && mInfos.size() > 0) {
                        updateLoading(3);
                    }
                }else {
                    updateLoading(2);
                }

            }
        }else if ("Get_Card_List".equals(what)&&isOk){
            if (data instanceof List){
                List<CardDetailsInfo> info = (List)data;
                if (info.size()>0){
                    // With exactly one card, that card becomes the default and is delivered
                    // straight away with the participant ids saved on tap.
                    if (info.size()==1){
                        mDefaultBusinessCardId = info.get(0).getCardId();
                        $(ActivityPresenter.class).activityIpCardDelivery(mInfos.get(0).getActivityId(),mDefaultBusinessCardId,mUserId,mCardIpId);
                    }else {
                        // With several cards, the chooser dialog is looked up by route path, and
                        // the chosen card comes back as a Card_Choose_Business_Card event.
                        IChooseBusinessCardDialogProvider provider = $(IChooseBusinessCardDialogProvider.class, "/ysh_club_card/dialog/CardChooseBusinessCardDialog");
                        provider.getChooseBusinessCardDialog(getActivity(),info).show();
                    }
                }else {
                    // An empty list, or a result that is not a list, sends the user to the card
                    // list screen instead.
                    CardRouteUtil.goCardListActivity(getActivity());
                }
            }else {
                CardRouteUtil.goCardListActivity(getActivity());
            }
        }else if ("Activity_Ip_Card_Delivery".equals(what)){
        }
        return super.onBind(what, bind, bindInfo, data, response, isOk);
    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        super.onDialog(event, view, dialog);
        //如果是引导新建名片
        if (event.isIt(CommonTipEvent.Single_Button)){
            CardRouteUtil.goCardNewActivity(getActivity(),false,"");
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Completes the chooser path: the picked card becomes the default and is delivered with
        // the same ids as the single-card path.
        if (event.isIt(CardEvent.Card_Choose_Business_Card)){
            CardDetailsInfo info = (CardDetailsInfo)event.getData();
            mDefaultBusinessCardId = info.getCardId();
            $(ActivityPresenter.class).activityIpCardDelivery(mInfos.get(0).getActivityId(),mDefaultBusinessCardId,mUserId,mCardIpId);
        }
    }


    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);

    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        if (item instanceof ActivityParticipantsInfo){
            mItemInfo = (ActivityParticipantsInfo)item;
            if (R.id.ll_send_id_card == view.getId()){

                // A value of 1 only shows the delivery tip and 0 starts the card flow; any other
                // value does nothing.
                if (mItemInfo.getIfDelivery() == 1){
                    ToastUtils.showToast(ResUtils.getString(R.string.activity_personal_information_delivery_tip));
                }else if (mItemInfo.getIfDelivery() == 0){
                    mUserId = mItemInfo.getUserId();
                    mCardIpId = mItemInfo.getCardIpId();
                    $(CardPresenter.class).getCardList();
                }




            }else if (R.id.iv_arrow == view.getId()||R.id.tv_go_home == view.getId()){
                // The arrow and the go-home view both open the tapped participant's personal page.
                MyRouteUtils.goMy(getActivity(),mItemInfo.getUserId());
            }
        }
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);

    }

    /**
     * Passes the state code straight to the shared CommonHolderView.
     */
    public void updateLoading(int state) {

        $(CommonHolderView.class).show(state);
    }


    /**
     * 设置活动id
     */

    public ActivityPersonalInformationFragment setActivityId(String id){
        mActivityId = id;
        return this;
    }

    /**
     * Requests page mPage of participants for mActivityId and returns this so calls can chain; a
     * later call fetches the next page once onBind has advanced mPage.
     */
    public ActivityPersonalInformationFragment getPersonalInformationDate(){
        $(ActivityPresenter.class).getActivityParticipantsInfo(mActivityId,mPage);
        return this;
    }

}
