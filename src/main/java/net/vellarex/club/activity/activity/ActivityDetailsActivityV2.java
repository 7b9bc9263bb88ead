/*
 * Shows one event's detail screen and everything hung off it: tabs, album tools, sharing, ticket
 * and scan entry points, and the locked page for events the user may not see. initData reads the
 * event id and flags from the Intent and asks ActivityPresenter for the details or a preview. Each
 * reply comes back to onBind under its API name, which fills the header views and builds the tab
 * pager. Tabs are built in two phases. initTab first rebuilds the fixed tabs from the detail
 * reply, then later replies add prize, sign-list, seating and invite tabs through
 * updateNagationBarStatus. Sharing starts with a click flag, mIsShareClick or mIsInviteClick, then
 * goes through initShareInfo and the share page to onShare, which picks the channel and clears
 * both flags.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.kd.functionwidget.tab.widget.MagicNavigator;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceaccount.AccountManager;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.dialog.ActivityPosterTemplateDialog;
import net.vellarex.club.activity.dialog.ActivityShareDialog;
import net.vellarex.club.activity.dialog.ActivityWinningTheLotteryDialog;
import net.vellarex.club.activity.fragment.ActivityDetailsFragmentV2;
import net.vellarex.club.activity.fragment.ActivityGuestFragment;
import net.vellarex.club.activity.fragment.ActivityInviteTabFragment;
import net.vellarex.club.activity.fragment.ActivityPersonalAlbumFragment;
import net.vellarex.club.activity.fragment.ActivityPrizeRecordFragment;
import net.vellarex.club.activity.fragment.ActivitySeatNumberV2Fragment;
import net.vellarex.club.activity.fragment.ActivitySignListFragment;
import net.vellarex.club.activity.listener.OnActivityInfoTopClickListener;
import net.vellarex.club.activity.listener.OnActivityStatusV2Linstener;
import net.vellarex.club.activity.utils.ActivityLogUtils;
import net.vellarex.club.activity.widget.ActivityCountDownView;
import net.vellarex.club.activity.widget.ActivityDetailInfoViewV2;
import net.vellarex.club.activity.widget.ActivityStatusViewV2;
import net.vellarex.club.commonactivity.bean.ActivityGetInviteUrlInfo;
import net.vellarex.club.commonactivity.bean.ActivityNewInfo;
import net.vellarex.club.commonactivity.bean.ActivityNewSeatNumberInfo;
import net.vellarex.club.commonactivity.bean.ActivityPrizeRecordInfo;
import net.vellarex.club.commonactivity.bean.ActivityShareQrCodeInfo;
import net.vellarex.club.commonactivity.bean.ActivityTicketUnPaidOrderInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.key.ActivityKey;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityRequest;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.listener.PictureLiveManagerListener;
import net.vellarex.club.commonpicturelive.provider.IPictureLiveAlbumManagerFragmentProvider;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.behavior.ScrollViewBehavior;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonworkbench.bean.WorkbenchActivityListInfo;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.listener.OnCommonAlbumManagerListener;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.CommonAlbumManagerView;
import net.vellarex.commonchamber.bean.ChamberJoinStatus;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

public class ActivityDetailsActivityV2 extends BaseActivity<CommonHolder> {
    /**
     * Fallback image used by both share branches in onShare when the event's list image is empty.
     */
    private static final String Share_Picture_Url = "https://cdn.example/app/dynamic/common_ic_share_dynamic2.png";
    /**
     * Activity-info part of the latest detail or preview reply. onShare returns early while it is
     * still null, so a share tapped before the details arrive does nothing.
     */
    private ActivityNewInfo.ActivityDetailsInfo mDetailsInfo;
    private ActivityDetailInfoViewV2 mAdiv;
    private ActivityCountDownView mActivityCountDownView;
    private ActivityStatusViewV2 mAsvView;
    private MagicIndicator mMagicIndicator;
    private AppCommonNavigator appCommonNavigator;
    /**
     * Tab titles, kept parallel to fragments: the add methods append a title and its page
     * together, so tabs.get(position) in onPageSelected names the page at that position.
     */
    private ArrayList<String> tabs = new ArrayList<>();
    private CommonAlbumManagerView mAlbumManagerView;
    private LockableViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set in onStart and subtracted in onStop. For example, a start at 1,000 ms and a stop at
     * 6,500 ms logs a stay of 5,500 ms for each visible period.
     */
    private long startTime;
    /**
     * Latest full detail or preview reply. isShowTicket, isCanWatch, the add methods,
     * getChamberName and the ticket click dereference it without a null check, so they may only
     * run after a reply has been stored.
     */
    private ActivityNewInfo mActivityContentInfo;
    /**
     * Stays empty if the Intent is missing. getStringExtra can also make it null when the extra is
     * absent.
     */
    private String mId = "";
    private String mCkey;
    private String mCkeyName;
    private String mChamberId;
    /**
     * Guards the one-time work in the detail reply: capturing ckey, checking for an unpaid order
     * and logging the browse. It is cleared only on a viewable load, so a locked first load leaves
     * that work for the next reload.
     */
    private boolean isFirstLoad = true;
    private String mActivityName;
    /**
     * Chooses the preview endpoint in initData and is passed to the details fragment.
     */
    private boolean mIsPreview = false;
    private boolean mIsSign;
    /**
     * Remembers batch mode so that returning to the official-picture tab restores the bottom bar.
     */
    private boolean mIsOperationMode = false;
    /**
     * Select-all state, flipped by the button and overwritten by the album fragment callbacks so
     * the button text matches the fragment.
     */
    private boolean mIsSelectAll = false;

    /**
     * Builds the three share entries once and caches them in mShareItemInfoList, then opens the
     * share page. The chosen entry comes back through mSimpleOnShareResultListener.disposeShare
     * into onShare. That method compares the same media and action literals given to build here,
     * so a text change must be made in both places. Callers set mIsShareClick or mIsInviteClick
     * first, because onShare acts only on those flags.
     */
    private void initShareInfo() {
        if (mShareItemInfoList == null) {
            mShareItemInfoList = new ArrayList<>();

            ShareItemInfo shareItemInfo = ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
            mShareItemInfoList.add(shareItemInfo);
            ShareItemInfo shareItemInfo1 = ShareItemInfo.build("微信朋友圈", "分享", R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments);
            mShareItemInfoList.add(shareItemInfo1);
            ShareItemInfo shareItemInfo2 = ShareItemInfo.build("其它", "海报|长图分享", R.drawable.common_ic_poster_share, R.string.common_poster_share);
            mShareItemInfoList.add(shareItemInfo2);
        }
        ShareUtils.goSharePage(this, mShareItemInfoList, mSimpleOnShareResultListener);
    }

    /**
     * True when the invite-URL reply has type "2". It controls whether the invite button is
     * visible.
     */
    private boolean mIsInviter;
    /**
     * Unpaid order kept for the dialog's right button. It is set only when the reply has a
     * non-empty batch id.
     */
    private ActivityTicketUnPaidOrderInfo mUnPaidBatchInfo;
    /**
     * Listener for the unpaid-order dialog. Only the right button acts, opening the ticket order
     * confirmation for the stored batch.
     */
    private CustomBaseDialogListener mUnPaidDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {
        }

        @Override
        public void onRight(Object data) {
            //预定未支付
            ActivityRouteUtil.goActivityTicketOrderConfirmActivity(ActivityDetailsActivityV2.this, mId, null, "2".equals(mUnPaidBatchInfo.getBuyType()), mUnPaidBatchInfo.getBatchId(), 2094);
        }
    };

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.activity_details_v2;
    }

    @Override
    public void initLayout() {
        mAdiv = f(R.id.adiv, ActivityDetailInfoViewV2.class);
        mAsvView = f(R.id.asv, ActivityStatusViewV2.class);
        mActivityCountDownView = f(R.id.acdv, ActivityCountDownView.class);
        mAlbumManagerView = f(R.id.camv, CommonAlbumManagerView.class);
        mViewPager = f(R.id.vp, LockableViewPager.class);
        mMagicIndicator = f(R.id.mi_tab, MagicIndicator.class);
        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        mCommonFragmentStatePagerAdapter.setDestoryItem(false);
        mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);
        // Two separate ScrollViewBehavior instances, one for each floating button. The casts need
        // both buttons to be direct children of a CoordinatorLayout; otherwise they throw
        // ClassCastException.
        ScrollViewBehavior scrollViewBehavior = new ScrollViewBehavior();
        ScrollViewBehavior scrollViewBehavior1 = new ScrollViewBehavior();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) f(R.id.iv_invite).getLayoutParams();
        layoutParams.setBehavior(scrollViewBehavior);
        CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) f(R.id.iv_check_ticket).getLayoutParams();
        layoutParams1.setBehavior(scrollViewBehavior1);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(ActivityIntents.Activity_ID);
            mThemeId = intent.getStringExtra(ActivityIntents.Theme_Id);
            mIsSign = intent.getBooleanExtra(ActivityIntents.Activity_Sign_In, false);
            mIsPreview = intent.getBooleanExtra(ActivityIntents.Activity_Preview, false);
        }
        // A sign-in launch only shows an informational dialog with a single confirm button. The
        // load still continues below.
        if (mIsSign) {
            SingleButtonDialog singleButtonDialog = $(SingleButtonDialog.class);
            singleButtonDialog.setContent(ResUtils.getString(R.string.activity_sign_out_tips)).setContentColor(ResUtils.getColor(R.color.black_333333)).setSubmit(ResUtils.getString(R.string.common_all_right)).setSubmitColor(ResUtils.getColor(R.color.theme_main)).show();
        }
        // Preview mode asks for the preview details only. The normal path also hands the theme id
        // to the status view and requests the apply list.
        if (mIsPreview) {
            $(ActivityPresenter.class).newActivityPreview(mId);
        } else {
            mAsvView.setThemeId(mThemeId);
            $(ActivityPresenter.class).newActivity(mId);
            $(ActivityPresenter.class).activityApplyList(mId);
        }
        ActivityLogUtils.sendActivityDetailsActivityEnterPageLog(this, mId);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        long stayTime = System.currentTimeMillis() - startTime;
        ActivityLogUtils.sendActivityDetailsActivityExposureLog(this, mId, stayTime);
    }

    @Override
    public void initEvent() {
        mAdiv.setOnActivityInfoTopClickListener(mOnActivityInfoTopClickListener);
        mActivityCountDownView.setListener(mOnActivityStatusV2Linstener);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        mAlbumManagerView.setOnCommonAlbumManagerListener(onCommonAlbumManagerListener);
        $(R.id.cb_like).listener(this);
        $(R.id.cb_save).listener(this);
        $(R.id.tv_select_all).listener(this);
        $(R.id.tv_sign_tips).listener(this);
        $(R.id.iv_invite).listener(this);
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(mOnNavBarItemClickListener);
        $(R.id.iv_check_ticket).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_operate == id) {//申请加入商会
            // A member was refused anyway, so the button just closes the screen. A non-member with
            // no chamber key goes to the directory. Otherwise they apply to the chamber captured
            // from the privacy check.
            if (mIsMember) {
                finish();
            } else {
                if (TextUtils.isNull(mCkey)) {
                    ChamberRouteUtils.goChamberSocialOrganizationDirectoryActivity(this);
                } else {
                    ChamberSocialOrganizationDirectoryInfo.ListDTO listDTO = new ChamberSocialOrganizationDirectoryInfo.ListDTO();
                    listDTO.setChamberName(mCkeyName);
                    listDTO.setCkey(mCkey);
                    listDTO.setChamberId(mChamberId);
                    ChamberRouteUtils.goToApplySocialOrganizationActivity(this, listDTO);
                }
            }
        } else if (R.id.cb_like == id) {//点赞
            // Album actions go to the picture-live album fragment looked up by route path. The
            // same path string is repeated at each call site.
            $(IPictureLiveAlbumManagerFragmentProvider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment").addMyLike();
        } else if (R.id.cb_save == id) {//保存
            $(IPictureLiveAlbumManagerFragmentProvider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment").saveAlbum();
        } else if (R.id.tv_select_all == id) {//全选
            // Flips the state, tells the album fragment, and swaps the button text between the
            // select-all and unselect-all strings.
            mIsSelectAll = !mIsSelectAll;
            $(IPictureLiveAlbumManagerFragmentProvider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment").selectAll(mIsSelectAll);
            $(R.id.tv_select_all).text(mIsSelectAll ? ResUtils.getString(R.string.common_unselect_all) : ResUtils.getString(R.string.common_select_all));
        } else if (R.id.tv_sign_tips == id) {
            // Tapping the sign tips asks for camera permission. On a grant,
            // mOnPermissionStateListener starts the scanner with request code 2091.
            PermissionProxy permissionProxy = $(PermissionProxy.class);
            permissionProxy.setOnPermissionStateListener(mOnPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        } else if (R.id.iv_invite == id) {//邀请
            // The flag is set before the share page opens so that onShare takes the invite branch.
            mIsInviteClick = true;
            initShareInfo();
        } else if (R.id.iv_check_ticket == id) {//查看电子票
            // Without TicketsVO it opens the ticket screen by apply id, which needs apply info to
            // be present. With TicketsVO it opens the V2 screen with a one-item list holding the
            // user's phone number. The button only becomes visible after a reply has been stored,
            // so mActivityContentInfo is set here.
            if (mActivityContentInfo.getTicketsVO() == null) {
                ActivityRouteUtil.goActivityElectronicTicketsActivity(this, mId, mActivityContentInfo.getApplyInfo().getApplyId());
            } else {
                List<String> ticketCodeList = new ArrayList<>();
                String phone = UserInfoManager.getPhoneNumber();
                ticketCodeList.add(phone);
                ActivityRouteUtil.goActivityElectronicTicketsActivityV2(this, mId, ticketCodeList);
            }

        }
    }

    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean isOk) {
        if ("Activity_New_Details".equals(api)) {
            // Closes the loader that the countdown reload shows before it asks for the details
            // again.
            $(LoadingProxy.class).close();
            if (data instanceof ActivityNewInfo) {
                mActivityContentInfo = (ActivityNewInfo) data;
                // Also stores the privacy check's apply object as a side effect.
                boolean canWatch = isCanWatch(mActivityContentInfo.getCodeState());
                if (canWatch) {
                    if (isFirstLoad) {
                        if (mActivityContentInfo.getActivityInfo() != null) {
                            mCkey = mActivityContentInfo.getActivityInfo().getCkey();
                        }
                        if (mActivityContentInfo.getTicketsVO() != null) {
                            // Only ticketed events check for an unpaid order. The reply arrives as
                            // "Get_Ticket_UnPaid_Order".
                            $(ActivityPresenter.class).getTicketUnPaidOrder(mId);
                        }
                        $(CommonYshPresenter.class).reportLog("ACTIVITY_BROWSE", mId, mCkey);
                        isFirstLoad = false;
                    }
                    // Every viewable load rebinds the header views and rebuilds the fixed tabs. It
                    // then resends the follow-up requests, so tabs they append come back after
                    // initTab has cleared the lists.
                    mDetailsInfo = mActivityContentInfo.getActivityInfo();
                    mActivityName = mDetailsInfo.getActivityName();
                    mAdiv.setDetailInfo(mActivityContentInfo);
                    mAsvView.setActivityInfo(mActivityContentInfo);
                    mActivityCountDownView.setActivityInfo(mActivityContentInfo);
                    initTab();
                    $(ActivityPresenter.class).winningPopUp(mId);
                    $(ActivityPresenter.class).activityWinningRecord(mId);
                    $(ActivityPresenter.class).scanUser(mId);
                    $(ActivityPresenter.class).seatTabShowStatus(mId);
                    $(ActivityPresenter.class).getInviteUrl(mId);
                } else {
                    // isCanWatch returns false only when the privacy check is non-null, so it can
                    // be dereferenced here.
                    ActivityNewInfo.PrivacyCheckInfo privacyCheckInfo = mActivityContentInfo.getPrivacyCheck();
                    String str = ResUtils.getString(R.string.activity_privacy_no_permission);
                    String operate = ResUtils.getString(R.string.common_return);
                    mCkey = privacyCheckInfo.getCkey();
                    mCkeyName = privacyCheckInfo.getCkeyName();
                    mIsMember = privacyCheckInfo.isMember();
                    mChamberId = privacyCheckInfo.getChamberId();
                    // A member who is still refused sees the no-permission text with a return
                    // button. A non-member sees the join tips with an apply button.
                    if (!mIsMember) {
                        str = ResUtils.getString(R.string.common_activity_join_tips);
                        operate = ResUtils.getString(R.string.common_apply_chamber);
                    }
                    // With no chamber key, or for a member, the operate button is set up at once.
                    // Otherwise the join status is fetched first, and "Get_Join_Chamber_Status"
                    // configures the button.
                    if (TextUtils.isNull(mCkey) || mIsMember) {
                        $(CommonHolderView.class).setLayout(2, R.layout.widget_holder_empty_mf).show(2);
                        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_interpersonal_empty);
                        $(CommonHolderView.class).$(2, R.id.tv_tip).text(str);
                        $(CommonHolderView.class).$(2, R.id.tv_operate).text(operate).listener(this).visible(true);
                    } else {
                        $(ChamberPresenter.class).getJoinStatus(mChamberId);
                        $(CommonHolderView.class).setLayout(2, R.layout.widget_holder_empty_mf).show(2);
                        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_interpersonal_empty);
                        $(CommonHolderView.class).$(2, R.id.tv_tip).text(str);
                    }
                }
                // Ticket button visibility is recomputed after every detail reply, including
                // locked ones.
                $(R.id.iv_check_ticket).visible(isShowTicket());
            }
        } else if ("Get_Join_Chamber_Status".equals(api)) {
            // For non-members the status maps to the button. For example, 0 gives the audit text
            // and a disabled button, 2 gives the no-pass text, and any other value gives the apply
            // text; the last two stay enabled. Members keep the return text.
            if (data instanceof ChamberJoinStatus) {
                ChamberJoinStatus status = (ChamberJoinStatus) data;
                String operate = ResUtils.getString(R.string.common_return);
                boolean enable = true;
                if (!mIsMember) {
                    mJionChamberStatus = status.status;
                    if (status.status == 0) {
                        operate = ResUtils.getString(R.string.common_audit_2);
                        enable = false;
                    } else {
                        if (2 == status.status) {
                            operate = ResUtils.getString(R.string.common_no_pass_2);
                        } else {
                            operate = ResUtils.getString(R.string.common_apply_chamber);
                        }
                        enable = true;
                    }
                }
                $(CommonHolderView.class).$(2, R.id.tv_operate).text(operate).listener(this).visible(true).setEnabled(R.id.tv_operate, enable);
            }

        } else if ("Activity_New_Details_Preview".equals(api)) {
            // The preview binds the views and fixed tabs but skips the one-time work and follow-up
            // requests, so only initTab's tabs appear.
            if (data instanceof ActivityNewInfo) {
                mActivityContentInfo = (ActivityNewInfo) data;
                mDetailsInfo = mActivityContentInfo.getActivityInfo();
                mAdiv.setDetailInfo(mActivityContentInfo);
                mAsvView.setActivityInfo(mActivityContentInfo);
                mActivityCountDownView.setActivityInfo(mActivityContentInfo);
                initTab();
            }
        } else if ("Activity_Apply_List".equals(api)) {
            // Only successful replies are passed on, as a raw List, to the header's apply-list
            // display.
            if (isOk && Arrays.asList(data).size() > 0) {
                mAdiv.setApplyListInfo((List) data);
            }
        } else if ("Get_Activity_Share_Qr_Code".equals(api)) {
            // Reply to the QR-code request made by the poster branch of onShare.
            if (data instanceof ActivityShareQrCodeInfo) {
                shareActivity((ActivityShareQrCodeInfo) data);
            }
        } else if ("Activity_Winning_Record".equals(api)) {
            if (data instanceof List){
                // The record list is stored because addPrizeFragment serializes it into the tab's
                // arguments. The tab is added only for a non-empty list.
                mPrizeRecordInfos = (List<ActivityPrizeRecordInfo>) data;
                if (mPrizeRecordInfos != null && mPrizeRecordInfos.size() > 0) {
                    addPrizeFragment();
                }
            }
        } else if ("Activity_Scan_User".equals(api)) {
            if (data instanceof Boolean) {
                // When the user may scan, a sign-list tab is appended. Its ticket flag is true
                // when the ticket type is "1".
                boolean scan = (boolean) data;
                if (scan) {
                    ActivitySignListFragment activitySignListFragment = new ActivitySignListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(ActivityIntents.Activity_ID, mId);
                    bundle.putBoolean(ActivityIntents.Is_Open_Ticket, "1".equals(mActivityContentInfo.getTicketType()));
                    activitySignListFragment.setArguments(bundle);
                    updateNagationBarStatus(ResUtils.getString(R.string.common_sign_list), activitySignListFragment);
                }
            }
        } else if ("Activity_New_Seat_Number".equals(api)) {
            if (data instanceof ActivityNewSeatNumberInfo) {
                ActivityNewSeatNumberInfo activityNewSeatNumberInfo = (ActivityNewSeatNumberInfo) data;
                // Accepted when either the seat number list or the seating image list has entries.
                // The whole info object is passed as a serializable argument.
                if ((activityNewSeatNumberInfo.getSeatNumberList() != null && activityNewSeatNumberInfo.getSeatNumberList().size() > 0) ||
                        activityNewSeatNumberInfo.getSeatingUrlList() != null && activityNewSeatNumberInfo.getSeatingUrlList().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ActivityIntents.Activity_Seat_Info, activityNewSeatNumberInfo);
                    ActivitySeatNumberV2Fragment activitySeatNumberV2Fragment = new ActivitySeatNumberV2Fragment();
                    activitySeatNumberV2Fragment.setArguments(bundle);
                    fragments.add(activitySeatNumberV2Fragment);
                }
            }
        }

        if (api.equals("Winning_PopUp")) {
            // The winning dialog is shown only for a non-empty list.
            if(data instanceof List){
                List dataList = (List) data;
                if (dataList !=null && dataList.size() > 0){
                    new ActivityWinningTheLotteryDialog(this).setActivityId(mId).setBannerInfo(dataList).show();
                }
            }
        }
        if (api.equals("Activity_Seat_Tab_Show")){
            // A true reply appends a seating tab that loads its own data by event id.
            if (data instanceof Boolean) {
                boolean scan = (boolean) data;
                if (scan) {
                    addSeatFragment();
                }
            }
        }
        if ("Get_Invite_Url".equals(api)) {
            if (data instanceof ActivityGetInviteUrlInfo){
                // Reset to not-inviter on each reply, so the invite button hides unless this reply
                // has type "2". Stored because addInviteListTab and the share branches read it.
                mInviteUrlInfo = (ActivityGetInviteUrlInfo) data;
                mIsInviter = false;
                if ("2".equals(mInviteUrlInfo.getType())) {
                    //是邀请人
                    mIsInviter = true;
                    addInviteListTab();
                }
                $(R.id.iv_invite).visible(mIsInviter);
            }
        } else if ("Get_Ticket_UnPaid_Order".equals(api)) {
            if (data instanceof ActivityTicketUnPaidOrderInfo) {
                ActivityTicketUnPaidOrderInfo unPaidBatchInfo = (ActivityTicketUnPaidOrderInfo) data;
                // An empty batch id means there is no unpaid order, and no dialog is shown.
                if (!TextUtils.isNull(unPaidBatchInfo.getBatchId())) {
                    mUnPaidBatchInfo = unPaidBatchInfo;
                    DialogUtils.show(this, R.string.activity_has_unpaid_order_tip,
                            null, mUnPaidDialogListener, null, null,R.string.confirm);
                }
            }
        }
        return super.onBind(api, sender, netWorkBindInfo, data, extra, isOk);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(ChamberEvent.refresh_join_chamber_status)) {
            $(ActivityPresenter.class).newActivity(mId);
        } else if (AccountManager.INSTANCE.isLoginSuccessEvent(event)) {
            //登录注册
            ActivityLogUtils.saveLoginRegisterLog(this, 8, mId);
        } else if (event.isIt(PictureLiveEvent.Album_Sort) || event.isIt(PictureLiveEvent.Album_Delete) || event.isIt(PictureLiveEvent.Album_Creat_And_Modigy_Name)) {
            // After album sort, delete or rename, the manager view's album id is set again. This
            // needs the stored reply to have album info.
            mAlbumManagerView.setAlbumId(mActivityContentInfo.getAlbumInfo().getAlbumId());
        } else if (event.isIt(NewsEvent.Send_Log)) {
            // Forwards click logs to the interpersonal provider, each event type with its own
            // code.
            $(IInterpersonalProvider.class, "/ysh_club_interpersonal/provider/InterpersonalProvider").sendT187ClickLog(24, mId);
        } else if (event.isIt(NewsEvent.Send_Add_Friend_Log)) {//添加好友类日志
            $(IInterpersonalProvider.class, "/ysh_club_interpersonal/provider/InterpersonalProvider").sendT187ClickLog(10, mId);
        } else if (event.isIt(PictureLiveEvent.Album_Image_List_Like)) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mActivityCountDownView != null) {
            mActivityCountDownView.closeCountDown();
        }

    }

    /**
     * Top share click. It sets the share flag before opening the share page so that onShare takes
     * the detail-share branch.
     */
    private final OnActivityInfoTopClickListener mOnActivityInfoTopClickListener = new OnActivityInfoTopClickListener() {

        @Override
        public void onShare() {
            mIsShareClick = true;
            initShareInfo();
        }
    };

    /**
     * When the countdown reports a change, the screen waits 2000 ms, shows the loader and reloads
     * the details. onBind closes the loader when "Activity_New_Details" arrives.
     */
    private final OnActivityStatusV2Linstener mOnActivityStatusV2Linstener = () -> getHandler().postDelayed(new Runnable() {
        @Override
        public void run() {
            $(LoadingProxy.class).show(true);
            $(ActivityPresenter.class).newActivity(mId);
        }
    }, 2000);


    /**
     * Callbacks from the album fragment that keep the like, select-all and batch controls in step
     * with its state.
     */
    private PictureLiveManagerListener mOnManagerListener = new PictureLiveManagerListener() {
        @Override
        public void onAddBtChangeStates(boolean status) {
            LogUtils.d("onAddBtChangeStates", " " + status);
            $(R.id.cb_like).isEnabled(status);
        }

        @Override
        public void batchOperationClickStatus(boolean status) {
            mAlbumManagerView.updateBatchOperationClickStatus(status);
        }

        @Override
        public void changeAllSelectedBtStatus(boolean status) {
            mIsSelectAll = status;
            $(R.id.tv_select_all).text(mIsSelectAll ? ResUtils.getString(R.string.common_unselect_all) : ResUtils.getString(R.string.common_select_all));
        }

        @Override
        public void onScrollStateChangedListener(int dx, int dy) {

        }

        @Override
        public void onPageChange(int position) {
            $(R.id.cb_like).isEnabled(false);
            mIsSelectAll = false;
            $(R.id.tv_select_all).text(mIsSelectAll ? ResUtils.getString(R.string.common_unselect_all) : ResUtils.getString(R.string.common_select_all));
        }
    };

    /**
     * Callbacks from the album manager view, forwarded to the album fragment found by route path.
     */
    private OnCommonAlbumManagerListener onCommonAlbumManagerListener = new OnCommonAlbumManagerListener() {

        @Override
        public void getSubAlbumData(MagicIndicator magicIndicator, List<PictureLiveSubalbumInfo> subalbumInfos) {
            $(IPictureLiveAlbumManagerFragmentProvider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment").setSubalbumInfos(subalbumInfos);
        }

        @Override
        public void edit() {

        }

        @Override
        public void report() {

        }

        @Override
        public void batchOperation(boolean status) {
            // Stored so that onPageSelected can restore the bottom bar when the user returns to
            // the album tab.
            mIsOperationMode = status;
            $(IPictureLiveAlbumManagerFragmentProvider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment").setBatchOperation(status);
            $(R.id.cl_bottom).visible(status);
        }

        @Override
        public void onSwitchSortType(boolean isAE) {
            $(IPictureLiveAlbumManagerFragmentProvider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment").onSwitchSortType(isAE);
        }
    };

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // For example, on the official-picture tab the album manager shows, and the bottom bar
            // follows mIsOperationMode.
            if (tabs.get(position).equals(ResUtils.getString(R.string.common_official_picture))) {
                mAlbumManagerView.setVisibility(View.VISIBLE);
                $(R.id.cl_bottom).visible(mIsOperationMode);
            } else {
                mAlbumManagerView.setVisibility(View.GONE);
                $(R.id.cl_bottom).visible(false);
            }
            // The status view, countdown and ticket button belong only to the details tab.
            if (tabs.get(position).equals(ResUtils.getString(R.string.activity_details_v2))) {
                mAsvView.setVisibility(View.VISIBLE);
                $(R.id.iv_check_ticket).visible(isShowTicket());
                mActivityCountDownView.setVisibility(View.VISIBLE);
            } else {
                mAsvView.setVisibility(View.GONE);
                $(R.id.iv_check_ticket).visible(false);
                mActivityCountDownView.setVisibility(View.GONE);
            }
            if (tabs.get(position).equals(ResUtils.getString(R.string.common_invite_list))) {
                $(R.id.iv_invite).visible(true);
            } else {
                $(R.id.tv_invite_tips).visible(false);
            }
            // The scan hint appears only on the sign-list tab; tapping it starts the camera
            // permission check.
            $(R.id.tv_sign_tips).visible(tabs.get(position).equals(ResUtils.getString(R.string.common_sign_list)));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // The scanner is limited to QR and Data Matrix codes. Code 2091 is matched in
            // onActivityResult to read the scan.
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE)
                        .create();
                ScanUtil.startScan(ActivityDetailsActivityV2.this, 2091, options);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    /**
     * Channel literal chosen last in onShare. shareActivity reads it when the QR-code reply
     * arrives later.
     */
    private String mMediaType;
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object shareData, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
            if (TextUtils.isNull(mId)) {
                return;
            }
            $(LoadingProxy.class).show(false);
            ActivityDetailsActivityV2.this.onShare(shareInfo);

        }
    };

    private ActivityGetInviteUrlInfo mInviteUrlInfo;
    private List<ShareItemInfo> mShareItemInfoList;
    private List<ActivityPrizeRecordInfo> mPrizeRecordInfos;
    private int mJionChamberStatus;
    private boolean mIsInviteClick = false;
    private boolean mIsShareClick = false;
    private boolean mIsMember;
    /**
     * Passed to the ShareUtils calls in onShare. Completion reports an ACTIVITY_SHARE log with the
     * event id and chamber key.
     */
    private OnShareCommonResultListener mOnShareResultListener = new OnShareCommonResultListener() {

        @Override
        public void onComplete(ShareInfo shareInfo, int platform_type, HashMap<String, Object> errorMap) {
            //上报日志
            $(CommonYshPresenter.class).reportLog("ACTIVITY_SHARE", mId, mCkey);
        }

        @Override
        public void disposeShare(ShareInfo shareInfo, Object data, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {

        }

        @Override
        public void onCancel(ShareInfo shareInfo, int platform_type) {

        }
    };

    private void shareActivity(ActivityShareQrCodeInfo info) {
        // A null reply just closes the loader. A poster dialog opens only when the last channel
        // was the poster entry.
        if (info == null) {
            $(LoadingProxy.class).close();
            return;
        }
        if ("其它".equals(mMediaType)) {
            $(ActivityPosterTemplateDialog.class).setShareData(info).show();
        }
        $(LoadingProxy.class).close();
    }

    /**
     * Right1 reuses the header's share path. Every handler returns false.
     */
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo viewInfo) {
            if (mOnActivityInfoTopClickListener != null) {
                mOnActivityInfoTopClickListener.onShare();
            }
            return false;
        }

        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo viewInfo) {
            return false;
        }

        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo viewInfo) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo viewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo viewInfo) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo viewInfo) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo viewInfo) {
            return false;
        }
    };

    private boolean isShowTicket() {
        // True only for open-ticket events. It needs either no TicketsVO and an apply status of
        // "1" or "0", or a TicketsVO with the buy status set. For example, open type, no TicketsVO
        // and status "0" gives true. Open type with TicketsVO but the buy status unset gives
        // false.
        boolean isShowTicket = false;
        String applyStatus = "";
        if (mActivityContentInfo.getApplyInfo() != null) {
            applyStatus = mActivityContentInfo.getApplyInfo().getApplyStatus();
        }
        boolean hasTicket = false;
        if (mActivityContentInfo.getTicketsVO() != null) {
            hasTicket = true;
        }
        //报名电子票活动，报名后用户显示电子票，未报名则不显示
        if (WorkbenchActivityListInfo.Ticket_Type_Open.equals(mActivityContentInfo.getTicketType()) && ((!hasTicket && ("1".equals(applyStatus) || "0".equals(applyStatus))) ||
                (hasTicket && mActivityContentInfo.isBuyTicketsStatus()))) {
            isShowTicket = true;
        }
        return isShowTicket;
    }

    private boolean isCanWatch(String status) {
        // Viewable unless the code state is "403" and a privacy check is present. In that case it
        // needs both member and result to be true; for example, member true with result false
        // gives false. It also stores the apply object.
        boolean isCan = true;
        ActivityNewInfo.PrivacyCheckInfo privacyCheckInfo = mActivityContentInfo.getPrivacyCheck();
        if ("403".equals(status) && privacyCheckInfo != null) {
            mApplyObject = privacyCheckInfo.getApplyObject();
            isCan = privacyCheckInfo.isMember() && privacyCheckInfo.isResult();
        }
        return isCan;
    }

    private void initTab() {
        // Rebuilds the fixed tabs in order. Details is always first, so setCurrentItem(0) lands on
        // it. Optional tabs follow when their data exists.
        if (mActivityContentInfo == null) {
            return;
        }
        tabs.clear();
        fragments.clear();
        addDetails();
        addAlbumFragment();
        addUserAlbum();
        addGuestFragment();
        initViewPageData();
        setNavigatorStatus();
        LogUtils.d(this, "tabs.size()->" + tabs.size());
    }

    private void setNavigatorStatus() {
        // One tab or none hides the tab strip; two or more show it.
        if (tabs.size() > 1) {
            $(R.id.ll_tab).visible(true);
        } else {
            $(R.id.ll_tab).visible(false);
        }
    }

    private void initViewPageData() {
        // Hands the whole fragment list to the adapter and sets the offscreen limit to the page
        // count so pages stay attached while switching.
        mCommonFragmentStatePagerAdapter.setItems(false, fragments);
        mViewPager.setOffscreenPageLimit(tabs.size());
        // Title colours, backgrounds and bold typefaces for the selected and unselected states,
        // with no underline indicator and a fixed 84 dp title width.
        $(MagicIndicatorInfo.class).setTitle(R.color.theme_main, R.color.white_FFFFFF, 14f, 14f);
        $(MagicIndicatorInfo.class).setTitleBgRes(R.drawable.shape_16_solid_ffffff, R.drawable.shape_16_solid_main);
        $(MagicIndicatorInfo.class).setTitleTypeFace(Typeface.DEFAULT_BOLD, Typeface.DEFAULT_BOLD);
        $(MagicIndicatorInfo.class).setIndicatorVisibility(View.GONE);
        $(MagicIndicatorInfo.class).setTitleWidth((int) ResUtils.dpToPx(84));
        $(MagicIndicatorInfo.class).setTitlePadding(0f, 7f, 0f, 7f);
        $(MagicIndicatorInfo.class).setTitleMargin(12f, 0f, 0f, 0f);
        $(MagicNavigator.class).setTitles(tabs);
        $(MagicNavigator.class).setViewPager(mViewPager);
        $(MagicNavigator.class).setMagicIndicatorInfo($(MagicIndicatorInfo.class));
        $(MagicNavigator.class).setDefAdapter();
        $(MagicNavigator.class).setAdjustMode(false);
        mMagicIndicator.setNavigator($(MagicNavigator.class));
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Binds the strip to pager scrolls so the selected title follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.setCurrentItem(0);
    }

    private void addPrizeFragment() {
        ActivityPrizeRecordFragment activityPrizeRecordFragment = new ActivityPrizeRecordFragment();
        Bundle bundle = new Bundle();
        // The cast needs the runtime list to implement Serializable; otherwise it throws
        // ClassCastException.
        bundle.putSerializable(ActivityIntents.Activity_Prize_Record, (Serializable) mPrizeRecordInfos);
        activityPrizeRecordFragment.setArguments(bundle);
        updateNagationBarStatus(ResUtils.getString(R.string.common_prize_record), activityPrizeRecordFragment);
    }

    private void updateNagationBarStatus(String title, Fragment fragment) {
        // Appends a tab after the initial build. It notifies the navigator, adds the page to the
        // adapter and rechecks strip visibility. Because these tabs are added when replies arrive,
        // their order follows arrival order.
        tabs.add(title);
        fragments.add(fragment);
        $(MagicNavigator.class).notifyDataSetChanged();
        mCommonFragmentStatePagerAdapter.addItem(fragment);
        setNavigatorStatus();
    }

    private void addUserAlbum() {
        // Added only when authAlbum is "1". A missing apply or album info is passed as an empty
        // string.
        if ("1".equals(mActivityContentInfo.getActivityInfo().getAuthAlbum())) {
            String applyStatus = "";
            if (mActivityContentInfo.getApplyInfo() != null) {
                applyStatus = mActivityContentInfo.getApplyInfo().getApplyStatus();
            }
            String canAssociate = "";
            if (mActivityContentInfo.getAlbumInfo() != null) {
                canAssociate = mActivityContentInfo.getAlbumInfo().getCanAssociate();
            }
            tabs.add(ResUtils.getString(R.string.common_member_picture));
            ActivityPersonalAlbumFragment personalAlbumFragment = new ActivityPersonalAlbumFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ActivityIntents.Activity_ID, mId);
            bundle.putString(PictureLiveIntent.Activity_Name, mActivityName);
            bundle.putString(ActivityIntents.Activity_Apply_Status, applyStatus);
            bundle.putString(ActivityIntents.Can_Associate, canAssociate);
            personalAlbumFragment.setBundle(bundle);
            fragments.add(personalAlbumFragment);
        }
    }

    private void addAlbumFragment() {
        // Added only when the album id is non-empty. The provider builds the fragment with
        // mOnManagerListener and the manager view's indicator, so both sides share one strip.
        if (mActivityContentInfo.getAlbumInfo() != null && !TextUtils.isNull(mActivityContentInfo.getAlbumInfo().getAlbumId())) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(PictureLiveIntent.Is_Official_Picture, true);
            bundle.putString(PictureLiveIntent.Album_Id, mActivityContentInfo.getAlbumInfo().getAlbumId());
            tabs.add(ResUtils.getString(R.string.common_official_picture));
            fragments.add($(IPictureLiveAlbumManagerFragmentProvider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment").
                    getPictureLiveAlbumManagerFragment(this, bundle, mOnManagerListener, mAlbumManagerView.getMagicIndicator()));
            mAlbumManagerView.setAlbumId(mActivityContentInfo.getAlbumInfo().getAlbumId());
        }
    }

    private void addDetails() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ActivityIntents.Activity_Details, mActivityContentInfo);
        bundle.putBoolean(ActivityIntents.Activity_Preview, mIsPreview);
        bundle.putString(ActivityIntents.Activity_Agenda_Type, mActivityContentInfo.getAgendaType());
        ActivityDetailsFragmentV2 fragment = new ActivityDetailsFragmentV2();
        fragment.setArguments(bundle);
        tabs.add(ResUtils.getString(R.string.activity_details_v2));
        fragments.add(fragment);
        // Posted so the countdown height is read after layout; read earlier, getHeight would still
        // be 0.
        mActivityCountDownView.post(new Runnable() {
            @Override
            public void run() {
                fragment.setCountDownHeight(mActivityCountDownView.getHeight());
            }
        });
    }

    /**
     * Read from the Intent and given to the status view only on the non-preview path.
     */
    private String mThemeId;

    private void addSeatFragment() {
        // The seating fragment receives only the event id.
        Bundle bundle = new Bundle();
        bundle.putString(ActivityIntents.Activity_ID, mId);
        ActivitySeatNumberV2Fragment activitySeatNumberV2Fragment = new ActivitySeatNumberV2Fragment();
        activitySeatNumberV2Fragment.setArguments(bundle);
        updateNagationBarStatus(ResUtils.getString(R.string.activity_seating_plan), activitySeatNumberV2Fragment);
    }

    private void addGuestFragment() {
        ActivityNewInfo.AuthInfo authInfo = mActivityContentInfo.getAuthInfo();
        // Added only when auth info marks the user as a guest. It opens on attendee tab 1.
        if (authInfo != null && authInfo.isGuest()) {
            ActivityGuestFragment fragment = new ActivityGuestFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ActivityKey.ActivityId, mId);
            bundle.putInt(ActivityKey.AttendeeTab, 1);
            fragment.setArguments(bundle);
            tabs.add(ResUtils.getString(R.string.activity_participant));
            fragments.add(fragment);
        }
    }

    private void addInviteListTab() {
        // Needs mInviteUrlInfo, which the Get_Invite_Url branch assigns just before calling this.
        ActivityInviteTabFragment fragment = new ActivityInviteTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ActivityIntents.Activity_ID, mId);
        bundle.putString(ActivityIntents.Invite_Course_Url, mInviteUrlInfo.getInviteCourseUrl());
        bundle.putString(ActivityIntents.Inviting_Id, mInviteUrlInfo.getInvitingId());
        fragment.setBundle(bundle);
        updateNagationBarStatus(ResUtils.getString(R.string.common_invite_list), fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2076) {
                $(ActivityPresenter.class).newActivity(mId);
                $(ActivityPresenter.class).activityApplyList(mId);
            }
            if (2091 == requestCode) {
                HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
                if (hmsScan != null) {
                    LogUtils.d("onActivityResult", hmsScan.originalValue);
                    WebRouteUtil.goWebActivity(this, ResUtils.getString(R.string.app_name), hmsScan.getOriginalValue(), true, mId, "1");
                }
            }
        }
    }


    private String mApplyObject;

    private void onShare(ShareInfo shareInfo) {
        // Logs the click, routes by the media and action literals from initShareInfo, and finally
        // clears both click flags.
        String mediaName = shareInfo.getMediaType();
        String actionName = shareInfo.getActionType();
        $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT003ClickLog(8, mId);
        if ("微信".equals(mediaName) && "分享".equals(actionName)) {
            mMediaType = "微信";
            if (mIsInviteClick) {
                if (mInviteUrlInfo == null) {
                    return;
                }
                // Fills the invite text with the current user's name and the invite's event name.
                String actionTips =  String.format(ResUtils.getString(R.string.common_share_invite_tips), UserInfoManager.getUserInfo().getUname(), mInviteUrlInfo.getActivityName());
                ShareUtils.activityInvite(false, actionTips, mInviteUrlInfo.getActivityShearUrl(), mInviteUrlInfo.getHeadImage(), mOnShareResultListener);
            }
            if (mIsShareClick) {
                if(mDetailsInfo == null){
                    return;
                }
                String listImage = mDetailsInfo.getListImage();
                if (TextUtils.isNull(listImage)) {
                    listImage = Share_Picture_Url;
                }
                // The first share branch passes the chamber name and the event name, then records
                // the share with postShareActivity.
                ShareUtils.shareActivityV2Url(false, getChamberName(), mDetailsInfo.getActivityName(), mId, listImage, mOnShareResultListener);
                postShareActivity(mId);
            }
            $(LoadingProxy.class).close();
        } else if ("微信朋友圈".equals(mediaName) && "分享".equals(actionName)) {
            mMediaType = "微信朋友圈";
            if (mIsInviteClick) {
                if (mInviteUrlInfo == null) {
                    return;
                }
                String actionTips =  String.format(ResUtils.getString(R.string.common_share_invite_tips), UserInfoManager.getUserInfo().getUname(), mInviteUrlInfo.getActivityName());
                ShareUtils.activityInvite(true, actionTips, mInviteUrlInfo.getActivityShearUrl(), mInviteUrlInfo.getHeadImage(), mOnShareResultListener);
            }
            if (mIsShareClick) {
                if(mDetailsInfo == null){
                    return;
                }
                String listImage = mDetailsInfo.getListImage();
                if (TextUtils.isNull(listImage)) {
                    listImage = Share_Picture_Url;
                }
                // This branch passes the event name and an empty second text, and also records the
                // share.
                ShareUtils.shareActivityV2Url(true, mDetailsInfo.getActivityName(), "", mId, listImage, mOnShareResultListener);
                postShareActivity(mId);
            }
            $(LoadingProxy.class).close();
        } else if ("其它".equals(mediaName) && "海报|长图分享".equals(actionName)) {
            mMediaType = "其它";
            // A detail share fetches a QR code first, and shareActivity opens the poster when it
            // arrives. An invite share opens the dialog at once with the stored invite info.
            if (mIsShareClick) {
                $(ActivityPresenter.class).getActivityShareQrCode(mId);
            }
            if (mIsInviteClick) {
                $(LoadingProxy.class).close();
                $(ActivityShareDialog.class).initView(mInviteUrlInfo).show();
            }
        }
        // Clearing both flags means the next pick on the share page needs a fresh button tap.
        mIsShareClick = false;
        mIsInviteClick = false;
    }
    private void postShareActivity(String activityId) {

        //判断参数是否为空
        if (TextUtils.isNull(activityId)) {
            return;
        }
        //构造入参
        ActivityRequest request = new ActivityRequest();
        request.setActivityId(activityId);
        //调用Presenter进行请求
        $(ActivityPresenter.class).postShareActivity(request);
    }
    private String getChamberName() {
        // Uses the app name when there is no chamber info or its key is empty; for example, a key
        // of "" gives the app name. Otherwise it returns the chamber's name.
        if (mActivityContentInfo.getChamberInfo() == null) {
            return ResUtils.getString(R.string.app_name);
        } else if (TextUtils.isNull(mActivityContentInfo.getChamberInfo().getCkey())) {
            return ResUtils.getString(R.string.app_name);
        }
        return mActivityContentInfo.getChamberInfo().getCkeyName();
    }

}
