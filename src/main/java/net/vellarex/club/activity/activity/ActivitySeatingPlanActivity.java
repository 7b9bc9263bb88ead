/*
 * Shows the signed-in user's seat numbers for one event and, when no seat data can be shown, falls
 * back to a paged list of other events. initData reads the event id from the intent and starts
 * three presenter requests. Their results come back through onBind, keyed by action string, in any
 * order. Seat results fill the list and footer banner, or call emptyStatus, which switches to the
 * event list with load-more. Sharing starts from the header callback and ends in
 * mSimpleOnShareResultListener. The link shares need mDetailsInfo, which is cached from the
 * "Activity_New_Details" result. The poster share needs a QR-code result, which onBind passes to
 * shareActivity.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetDefItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.dialog.ActivityPosterTemplateDialog;
import net.vellarex.club.activity.listener.OnActivitySeatingPlanTopViewLinstener;
import net.vellarex.club.activity.widget.ActivityChamberEmptyItemView;
import net.vellarex.club.activity.widget.ActivityNewSeatNumberFootView;
import net.vellarex.club.activity.widget.ActivitySeatingPlanTopView;
import net.vellarex.club.activity.widget.ActivitySeatingPlanV2View;
import net.vellarex.club.commonactivity.bean.ActivityChamberEmptyListInfo;
import net.vellarex.club.commonactivity.bean.ActivityNewApplyInfo;
import net.vellarex.club.commonactivity.bean.ActivityNewInfo;
import net.vellarex.club.commonactivity.bean.ActivityNewSeatNumberInfo;
import net.vellarex.club.commonactivity.bean.ActivityPageDataInfo;
import net.vellarex.club.commonactivity.bean.ActivityShareQrCodeInfo;
import net.vellarex.club.commonactivity.bean.ActivitySignPrefixInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityRequest;
import net.vellarex.club.commoninvestment.bean.InviteInvesmentSeatNumberInfo;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;
import net.vellarex.club.commonysh.utils.EventManagerUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonmain.utils.MainRouteUtils;

/**
 * description ：座位号页面
 */
public class ActivitySeatingPlanActivity extends BaseActivity<CommonHolder> {

    /**
     * Adapter view types chosen by mOnGetDefItemViewTypeListener. Any other item, such as the
     * "未分配" placeholder strings, falls to type 0.
     */
    private final static int Seating_Type = 2;
    private final static int Activity_Type = 1;

    private AppRefreshLayout mRefreshLayout;
    /**
     * Next page to request from the event list. It starts at 1 and moves forward only after a full
     * page of 10 arrives, so a short page never advances it.
     */
    private int mPage = 1;
    /**
     * Asks for page mPage. The result is handled in the "Get_Activity_Chamber_Empty" branch of
     * onBind, which also stops the load-more spinner.
     */
    private OnLoadMoreListener mMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            $(ActivityPresenter.class).getChamberEmptyActivityInfo(false, mPage);
        }
    };
    private String mId;
    private ActivitySeatingPlanTopView mHeaderView;
    private InviteInvesmentSeatNumberInfo mNumberInfo;
    private List<ShareItemInfo> mShareItemInfoList;
    private String mMediaType;
    private static final String Share_Picture_Url = "https://cdn.example/app/dynamic/common_ic_share_dynamic2.png";
    private ActivityNewSeatNumberFootView mFooterView;
    private ActivityNewSeatNumberInfo mSeatNumber;
    private ActivitySignPrefixInfo mSeatNumberInfo;

    /**
     * Header callbacks. onShare builds the three share entries on its first call and reuses the
     * same list on later taps.
     */
    private OnActivitySeatingPlanTopViewLinstener onActivitySeatingPlanTopViewLinstener = new OnActivitySeatingPlanTopViewLinstener() {
        @Override
        public void onShare() {
            if (mShareItemInfoList == null) {
                mShareItemInfoList = new ArrayList<>();
                ShareItemInfo weichatInfo = ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
                mShareItemInfoList.add(weichatInfo);

                ShareItemInfo friendsInfo = ShareItemInfo.build("微信朋友圈", "分享", R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments);
                mShareItemInfoList.add(friendsInfo);

                ShareItemInfo shareItemInfo = ShareItemInfo.build("其它", "海报|长图分享", R.drawable.common_ic_poster_share, R.string.common_poster_share);
                mShareItemInfoList.add(shareItemInfo);
            }
            ShareUtils.goSharePage(ActivitySeatingPlanActivity.this, mShareItemInfoList, mSimpleOnShareResultListener);
        }

        @Override
        public void goHome() {
            finish();
        }

        @Override
        public void moreActivity() {
            // Sends the activity event before finishing, so listeners get it while this screen
            // still exists. goHome above only finishes.
            EventManagerUtils.sendActivity(ActivitySeatingPlanActivity.this, true);
            finish();
        }
    };
    private ActivityNewInfo mActivityContentInfo;
    private ActivityNewInfo.ActivityDetailsInfo mDetailsInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.activity_seating_plan;
    }

    @Override
    public void initLayout() {
        // Moves the back-home button below the status bar: status bar height plus 8dp converted to
        // pixels.
        $(R.id.tv_go_home).marginTopPx(Float.valueOf(ResUtils.getStatusBarHeight() + ResUtils.dpToPx(8)));
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonQuickAdapter.class));
        // Registers both row layouts against the type constants. The listener then maps each item
        // object to one of them.
        $(CommonQuickAdapter.class)
                .layout(ActivityChamberEmptyItemView.class, Activity_Type)
                .layout(ActivitySeatingPlanV2View.class, Seating_Type)
                .setOnGetDefItemViewTypeListener(mOnGetDefItemViewTypeListener);

        mHeaderView = new ActivitySeatingPlanTopView(this);
        $(CommonQuickAdapter.class).addHeaderView(mHeaderView);
        //添加底部轮播图view
        mFooterView = new ActivityNewSeatNumberFootView(this);
        $(CommonQuickAdapter.class).addFooterView(mFooterView);

        // Pull-to-refresh is never enabled on this screen. Load-more is enabled only by
        // emptyStatus, when the fallback event list is shown.
        mRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

    }

    @Override
    public void initData() {
        // With no intent, mId stays null; disposeShare then returns early and no share is made.
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(ActivityIntents.Activity_ID);
        }

        // All three requests run at once; onBind handles each result whenever it arrives, so
        // nothing here depends on their order.
        $(ActivityPresenter.class).activityNewSeatV2(mId);
        $(ActivityPresenter.class).newActivity(mId);
        $(ActivityPresenter.class).getNewActivityApply(mId);
        $(CommonQuickAdapter.class).setOnItemListeners();

    }

    @Override
    public void initEvent() {
        $(R.id.tv_go_home).listener(this);
        $(R.id.cb_go_details).listener(this);
        mRefreshLayout.setOnLoadMoreListener(mMoreListener);
        mHeaderView.setOnActivitySeatingPlanTopViewLinstener(onActivitySeatingPlanTopViewLinstener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Home goes to the main screen and broadcasts Back_Home; the details button opens the
        // details page for mId.
        if (R.id.tv_go_home == v.getId()) {
            MainRouteUtils.goMainActivity(this);
            EventManager.send(ChamberEvent.Back_Home);
        } else if (R.id.cb_go_details == v.getId()) {
            ActivityRouteUtil.goActivityDetailsActivityV2(this, mId);
        }
    }

    @Override
    public boolean onBind(String bindAction, Object bindTarget, NetWorkBindInfo<?> bindInfo, Object dataInfo, Object extra, boolean success) {
        // Paging rule, traced: with 10 records, mPage goes from 1 to 2 and load-more stays on.
        // With 7 records, load-more is turned off and mPage is unchanged. A null record list adds
        // nothing. finishLoadMore runs even when dataInfo is not a page.
        if ("Get_Activity_Chamber_Empty".equals(bindAction)) {
            if (dataInfo instanceof ActivityPageDataInfo) {
                mHeaderView.setChamberActivtyTitleShowStatus(true);
                mHeaderView.showSeatingPlanTips(false);
                ActivityPageDataInfo pageDataInfo = (ActivityPageDataInfo) dataInfo;
                List<ActivityChamberEmptyListInfo> activityList = pageDataInfo.getRecords();
                if (activityList != null) {
                    if (activityList.size() == 10) {
                        mPage++;
                    }
                    if (activityList.size() < 10) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    $(CommonQuickAdapter.class).addItems(activityList);
                }
            }
            mRefreshLayout.finishLoadMore(true);
        } else if ("Registration_Details_Activity".equals(bindAction)) {
        }
        if ("Activity_New_Details".equals(bindAction)) {
            if (dataInfo instanceof ActivityNewInfo) {
                // Kept for sharing: mDetailsInfo supplies the name and image for the link shares,
                // and mActivityContentInfo supplies getChamberName.
                mActivityContentInfo = (ActivityNewInfo) dataInfo;
                mDetailsInfo = mActivityContentInfo.getActivityInfo();
            }
        } else if ("Get_New_Activity_Apply".equals(bindAction)) {
            if (dataInfo instanceof ActivityNewApplyInfo) {
                ActivityNewApplyInfo info = (ActivityNewApplyInfo) dataInfo;
                // Missing event info gives an empty event name. Missing apply info falls back to
                // the current user's nickname.
                String activityName = info.getActivityInfo() != null ? info.getActivityInfo().activityName : "";
                String userName = info.getApplyInfo() != null ? info.getApplyInfo().name : UserInfoManager.getNickName();
                mHeaderView.welcomeTips(activityName, userName);

            }
        } else if ("Get_Activity_Share_Qr_Code".equals(bindAction)) {
            if (dataInfo instanceof ActivityShareQrCodeInfo) {
                ActivityShareQrCodeInfo shareQrCodeInfo = (ActivityShareQrCodeInfo) dataInfo;
                // This result only follows a request from the poster branch of disposeShare.
                // shareActivity closes the loading dialog opened there.
                shareActivity(shareQrCodeInfo);
            }
        } else if ("New_Activity_Sign_PrefixInfo".equals(bindAction)) {
            if (dataInfo instanceof ActivitySignPrefixInfo) {
                mSeatNumberInfo = (ActivitySignPrefixInfo) dataInfo;
                // The seated view is used when the user has a seat list or a non-empty seating
                // value. Otherwise loadActivityInfo shows the event list instead. hasSeated reads
                // mSeatNumberInfo, which is set just above.
                if (hasSeated() || !TextUtils.isNull(mSeatNumberInfo.getSeating())) {
                    if (hasSeated()) {
                        int allSeated = mSeatNumberInfo.getUserVO().getAllSeated().size();
                        $(CommonQuickAdapter.class).addItems(mSeatNumberInfo.getUserVO().getAllSeated());
                        // Pads the list with "未分配" rows for seats that were subscribed but not
                        // assigned. Example: a total of "5" with 3 seated rows adds 2
                        // placeholders. An empty total counts as 0, which adds none.
                        int subscribeTotal = TextUtils.isNull(mSeatNumberInfo.getUserVO().getSubscribeTotal()) ? 0 : Integer.parseInt(mSeatNumberInfo.getUserVO().getSubscribeTotal());
                        if (subscribeTotal > allSeated) {
                            int undistributedCount = subscribeTotal - allSeated;
                            for (int i = 0; i < undistributedCount; i++) {
                                $(CommonQuickAdapter.class).addItem("未分配");
                            }
                        }
                    }
                    // Seated state: load-more is turned off, the event-list title is hidden, the
                    // seating tips are shown and the bottom bar appears.
                    mRefreshLayout.setEnableLoadMore(false);
                    mHeaderView.setChamberActivtyTitleShowStatus(false);
                    mHeaderView.showSeatingPlanTips(true);
                    $(R.id.ll_bottom).visible(true);
                } else {
                    loadActivityInfo();
                }
            } else {
                loadActivityInfo();
            }
        }else if("Activity_New_Seat_Number".equals(bindAction)){
            if(dataInfo instanceof ActivityNewSeatNumberInfo){
                mSeatNumber = (ActivityNewSeatNumberInfo) dataInfo;
                boolean isBannerShow = false;   //轮播图是否显示
                // Seat type "1" uses the server's seat objects, each stamped with the sign flag.
                // Type "0" wraps plain seat strings into new SeatingFormInfo objects. Any other
                // type leaves the list as it was. setItems replaces the rows instead of appending
                // them.
                if("1".equals(mSeatNumber.getSeatType())){
                    for (ActivityNewSeatNumberInfo.SeatingFormInfo seatingFormInfo:mSeatNumber.getSeatNumberList()) {
                        seatingFormInfo.setSign(mSeatNumber.isSign());
                    }
                    $(CommonQuickAdapter.class).setItems(mSeatNumber.getSeatNumberList());

                }else if("0".equals(mSeatNumber.getSeatType())){
                    List<ActivityNewSeatNumberInfo.SeatingFormInfo> seats = new ArrayList<>();
                    for (String seatNumber: mSeatNumber.getSeatList()) {
                        ActivityNewSeatNumberInfo.SeatingFormInfo formInfo = new ActivityNewSeatNumberInfo.SeatingFormInfo();
                       formInfo.setSign(mSeatNumber.isSign());
                        formInfo.setSeatNumber(seatNumber);
                        seats.add(formInfo);
                    }
                    $(CommonQuickAdapter.class).setItems(seats);


                }
                // The banner needs a non-empty URL list. Without one, the footer is hidden and
                // emptyStatus appends the event list below any seat rows already set.
                if (mSeatNumber != null && mSeatNumber.getSeatingUrlList() != null&& mSeatNumber.getSeatingUrlList().size() != 0){
                    mFooterView.setBannerData(mSeatNumber.getSeatingUrlList());
                    isBannerShow = true;

                }else {
                    mFooterView.setVisibility(View.GONE);
                    isBannerShow = false;

                }
                if(!isBannerShow){
                    emptyStatus();

                }else {
                    mHeaderView.setChamberActivtyTitleShowStatus(false);
                    mHeaderView.showSeatingPlanTips(true);
                    $(R.id.ll_bottom).visible(true);
                }


            }else {
                // Any other data under this action, such as a failed result, also falls back to
                // the event list.
                emptyStatus();

            }

        }
        // Every action, handled here or not, is still passed on to the base class.
        return super.onBind(bindAction, bindTarget, bindInfo, dataInfo, extra, success);
    }
    //轮播图不显示状态
    private void emptyStatus() {
        mRefreshLayout.setEnableLoadMore(true);
        mHeaderView.setChamberActivtyTitleShowStatus(true);
        mHeaderView.showSeatingPlanTips(false);
        loadActivityInfo();
        mFooterView.setVisibility(View.GONE);
    }

    /**
     * Hides the bottom bar and requests the current page. Rows are appended by the
     * "Get_Activity_Chamber_Empty" branch, not cleared first.
     */
    private void loadActivityInfo() {
        $(R.id.ll_bottom).visible(false);
        $(ActivityPresenter.class).getChamberEmptyActivityInfo(false, mPage);
    }

    /**
     * True only when the user record and its seat list are both present. It relies on
     * mSeatNumberInfo already being non-null.
     */
    private boolean hasSeated() {
        return mSeatNumberInfo.getUserVO() != null && mSeatNumberInfo.getUserVO().getAllSeated() != null;
    }

    private void undistributedSeatName() {
        int total = TextUtils.isNull(mNumberInfo.getSubscribeTotal()) ? 0 : Integer.parseInt(mNumberInfo.getSubscribeTotal());
        if (total > 0) {
            int haveCount = mNumberInfo.getSeatName().size();
            int undistributedCount = total - haveCount;
            for (int i = 0; i < undistributedCount; i++) {
                $(CommonQuickAdapter.class).addItem("未分配");
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View onClickView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, onClickView, adapter, listView);
        if (item instanceof ActivityChamberEmptyListInfo) {
            ActivityChamberEmptyListInfo emptyListInfo = (ActivityChamberEmptyListInfo) item;
            ActivityRouteUtil.goActivityDetailsActivity(this, emptyListInfo.getId(), ChamberActivityUtils.isNewActivity(emptyListInfo.getActivityType()));
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View onClickView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, onClickView, adapter, listView);
    }

    /**
     * Chooses the layout type by the class of the row object. Returning 0 covers strings and
     * anything else not registered.
     */
    private final OnGetDefItemViewTypeListener mOnGetDefItemViewTypeListener = new OnGetDefItemViewTypeListener() {
        @Override
        public <T> int getDefItemViewType(int position, Object tag, CommonQuickAdapter<T> adapter) {
            if (tag instanceof ActivityChamberEmptyListInfo) {
                return Activity_Type;
            }else if(tag instanceof ActivityNewSeatNumberInfo.SeatingFormInfo){
                return Seating_Type;
            }
            return 0;
        }
    };

    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object tag, OnShareResultListener listener, OnDialogListener dialogListener) {
            // With no event id this returns before the loading dialog is shown, so nothing is left
            // open.
            if (TextUtils.isNull(mId)) {
                return;
            }
            //显示loading弹窗
            $(LoadingProxy.class).show(false);
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();

            // Logs the share click for this event before the media type is checked, so it is
            // logged for every entry.
            $(INewsProvider.class, "/ysh_club_news/provider/NewsShareProvider").sendT003ClickLog(8, mId);

            // First entry: the boolean is false, and the chamber name and event name are passed.
            // The image falls back to Share_Picture_Url when the list image is empty. The share is
            // then reported with postShareActivity.
            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                mMediaType = "微信";
                // Closes the loading dialog that was shown above and returns when the details
                // have not arrived yet.
                if (mDetailsInfo == null) {
                    $(LoadingProxy.class).close();
                    return;
                }
                String listImage = mDetailsInfo.getListImage();
                String pictureUrl = TextUtils.isNull(listImage) ? Share_Picture_Url : listImage;
                ShareUtils.shareActivityV2Url(false, getChamberName(), mDetailsInfo.getActivityName(), mId, pictureUrl, null);
                postShareActivity(mId);

                $(LoadingProxy.class).close();
            } else if ("微信朋友圈".equals(mediaType) && "分享".equals(actionType)) {
                mMediaType = "微信朋友圈";
                // Same guard as the first entry: the loading dialog is closed and nothing is
                // shared until the details result has arrived.
                if (mDetailsInfo == null) {
                    $(LoadingProxy.class).close();
                    return;
                }
                String listImage = mDetailsInfo.getListImage();
                String pictureUrl = TextUtils.isNull(listImage) ? Share_Picture_Url : listImage;
                // Second entry: the boolean is true, the event name is passed, and an empty string
                // takes the place of the other text.
                ShareUtils.shareActivityV2Url(true, mDetailsInfo.getActivityName(), "", mId, pictureUrl, null);
                postShareActivity(mId);

                $(LoadingProxy.class).close();
            } else if ("其它".equals(mediaType) && "海报|长图分享".equals(actionType)) {
                mMediaType = "其它";
                // Poster entry: only the QR code is requested here. The loading dialog stays open
                // until shareActivity runs from onBind.
                $(ActivityPresenter.class).getActivityShareQrCode(mId);
            }
        }
    };

    /**
     * Closes the loading dialog on every path. The poster dialog opens only when the last chosen
     * entry was the poster one.
     */
    private void shareActivity(ActivityShareQrCodeInfo shareQrCodeInfo) {
        if (shareQrCodeInfo == null) {
            $(LoadingProxy.class).close();
            return;
        }
        if ("其它".equals(mMediaType)) {
            $(ActivityPosterTemplateDialog.class).setShareData(shareQrCodeInfo).show();
        }

        $(LoadingProxy.class).close();
    }

    private boolean isHaveSeatName() {
        return mNumberInfo.getSeatName() != null && mNumberInfo.getSeatName().size() != 0;
    }

    private boolean isHaveSeatNumberImage() {
        String seating = mNumberInfo.getSeating();
        return !TextUtils.isNull(seating);
    }

    /**
     * Returns "" before the details result arrives. It returns the fixed default name when the
     * chamber info or its ckey is empty, and otherwise the chamber's ckey name.
     */
    private String getChamberName() {
        if (mActivityContentInfo == null) {
            return "";
        }
        return mActivityContentInfo.getChamberInfo() == null || TextUtils.isNull(mActivityContentInfo.getChamberInfo().getCkey())
                ? "云商会" : mActivityContentInfo.getChamberInfo().getCkeyName();
    }

    /**
     * Skips an empty id; otherwise wraps the id in an ActivityRequest and posts it through the
     * presenter.
     */
    private void postShareActivity(String activityId) {
        if (TextUtils.isNull(activityId)) {
            return;
        }
        ActivityRequest request = new ActivityRequest();
        request.setActivityId(activityId);
        $(ActivityPresenter.class).postShareActivity(request);
    }
}
