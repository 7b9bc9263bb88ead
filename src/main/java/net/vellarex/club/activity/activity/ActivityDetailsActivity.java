/*
 * Shows one activity's details page. It reads the activity id and sign-in flags from the launching
 * Intent, asks presenters for data, and handles each network reply in onBind by its URL name. The
 * first details reply builds the tab pages (details, an optional official album and an optional
 * seating plan). That reply may also start a chain of guest, participant and card-permission
 * requests, whose last reply adds the attendee tab and binds the pager and indicator. A live-watch
 * check leads to link and user-info requests that decide whether the live entrance shows and
 * supply the token goLive appends. The handlers share mDetailInfo, tabs, fragments and the
 * visibility flags, so the page listener and click handlers read state that onBind builds.
 */
package net.vellarex.club.activity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceaccount.AccountManager;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.dialog.ActivityPosterTemplateDialog;
import net.vellarex.club.activity.dialog.ActivitySignInDialog;
import net.vellarex.club.activity.fragment.ActivityAttendee2Fragment;
import net.vellarex.club.activity.fragment.ActivityDetailsFragment;
import net.vellarex.club.activity.listener.OnActivityDetailInfoViewClickListener;
import net.vellarex.club.activity.listener.OnActivityDetailsBottomClickListener;
import net.vellarex.club.activity.utils.ActivityLogUtils;
import net.vellarex.club.activity.widget.ActivityDetailInfoView;
import net.vellarex.club.activity.widget.ActivityStatusView;
import net.vellarex.club.commonactivity.bean.ActivityHonoredGusetDataInfo;
import net.vellarex.club.commonactivity.bean.ActivityHonoredGusetInfo;
import net.vellarex.club.commonactivity.bean.ActivityLinkV1Info;
import net.vellarex.club.commonactivity.bean.ActivityParticipantsDataInfo;
import net.vellarex.club.commonactivity.bean.ActivityParticipantsInfo;
import net.vellarex.club.commonactivity.bean.ActivityShareQrCodeInfo;
import net.vellarex.club.commonactivity.bean.KdUserInfo;
import net.vellarex.club.commonactivity.event.ActivityEvent;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.key.ActivityKey;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityRequest;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;
import net.vellarex.club.commoninvestment.presenter.ChamberInvestmentPromotionPresenter;
import net.vellarex.club.commoninvestment.provider.IInviteInvesmentSeatNumberFragmentProvider;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveChamberAlbumInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.listener.PictureLiveManagerListener;
import net.vellarex.club.commonpicturelive.provider.IPictureLiveAlbumManagerFragmentProvider;
import net.vellarex.club.commonscommon.data.YshResponse;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.key.CommonSearchHistoryKey;
import net.vellarex.club.commonysh.listener.OnCommonAlbumManagerListener;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.commonysh.widget.CommonAlbumManagerView;
import net.vellarex.commonchamber.intent.ChamberIntents;

import org.greenrobot.eventbus.Subscribe;

/**
 * 活动详情页面
 */
public class ActivityDetailsActivity extends BaseActivity<CommonHolder> {


    private static final String Live_Logo = "/chamber/home/room1.gif";  //直播图标地址

    //头部活动详情
    private ActivityDetailInfoView mAdiv;

    private MagicIndicator mMagicIndicator; //标签栏 （介绍、嘉宾、活动联动）
    private LockableViewPager mViewPager; //分页
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter; //分页适配器
    //分页标题标签
    private ArrayList<String> tabs = new ArrayList<>();
    //分页内容
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Empty until initData reads the Intent. After that it keys every presenter request, both
     * exposure logs and the MMKV album cache lookup in initTab.
     */
    private String mId = ""; //活动id
    /**
     * Read from the Intent. When true, initData requires login first, and signIn runs the sign-in
     * or sign-out step once the details have arrived.
     */
    private boolean isSign; //是否是签到跳转
    /**
     * signIn compares this with "2", which means sign-out; any other value is handed to the
     * sign-in dialog.
     */
    private String mType; //签到类型
    private ImageView mIvLive; //直播
    /**
     * Filled from the details reply and sent with the browse log, the share log and the live page
     * jump.
     */
    private String mCkey;

    private ActivityStatusView mAsv; //底部活动状态
    private String mThemeId; //主题id
    //分享链接使用的图片
    private static final String Share_Picture_Url = "https://static.example/app/dynamic/common_ic_share_dynamic2.png";
    /**
     * Null until the first Get_Activity_Details reply, then replaced by every later details reply,
     * including status refreshes.
     */
    private ChamberInvestmentPromotionActivitiesInfo.ListDTO mDetailInfo; //活动详情数据
    private List<ShareItemInfo> mShareItemInfoList;  //分享数据
    /**
     * Records the chosen share channel, so shareActivity, which runs later on the QR code reply,
     * opens the poster only for the 其它 channel.
     */
    private String mMediaType; //分享的媒体类型
    /**
     * When true, the next details reply only resets the bottom status view instead of rebuilding
     * the tabs; onBind sets it back to false.
     */
    private boolean mRefreshActivityStatus; //刷新活动状态
    /**
     * Null until Get_Activity_Link_V1 replies, and goLive does nothing while it is null.
     */
    private ActivityLinkV1Info mActivityLinkInfo;

    /**
     * True only when the link is non-empty and its entrance close time is still in the future.
     */
    private boolean mShowLiveEntrance; //是否显示直播入口
    /**
     * A persisted preference that initData reads with a default of true; closing the tip writes
     * false, so the tip stays hidden on later visits.
     */
    private Boolean mShowLiveTip; //是否显示提示
    /**
     * The guest and participant replies set these two flags, and setTabShowStatus combines them
     * with permissionStatus to decide whether the attendee tab is added.
     */
    private boolean showGuestsInfo = false;  //是否显示嘉宾
    private boolean showParticipantsInfo = false; //是否显示参会单位

    /**
     * Taken from the user-info reply and appended to the live link as its token parameter.
     */
    private String mKdOpenId;
    /**
     * Controls the add-card button on the first pages and is also passed to the attendee fragment.
     */
    private boolean permissionStatus = false; //是否有加入名片权限
    private String mCurrentPermissionType = ""; //当前用户的权限类型

    //专辑选择栏相关变量
    private CommonAlbumManagerView mAlbumManagerView; //批量操作和排序视图

    /**
     * Toggled by the select-all button and overwritten by album callbacks; reset to false whenever
     * the album pager changes page.
     */
    private boolean mIsSelectAll = false;  //是否点击了全选
    /**
     * Kept so that returning to the album tab shows the batch bottom bar again only if batch mode
     * was on.
     */
    private boolean mIsOperationMode = false; //是否处于批量操作模式

    /**
     * Set each time the screen becomes visible, so onStop can log how long the current visit
     * lasted.
     */
    private long startTime;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.activity_details;
    }

    @Override
    public void initLayout() {
        // initEvent, onBind and the listeners use the references cached here without null checks.
        mAdiv = f(R.id.adiv, ActivityDetailInfoView.class);
        mMagicIndicator = f(R.id.mi_tab, MagicIndicator.class);
        mViewPager = f(R.id.vp, LockableViewPager.class);
        // The adapter starts empty and only receives its fragments in setTabShowStatus.
        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        mAsv = f(R.id.asv, ActivityStatusView.class);
        mIvLive = f(R.id.iv_live, ImageView.class);
        $(R.id.iv_live).image("https://static.example/test/chamber/home/room1.gif");
        mAlbumManagerView = f(R.id.camv, CommonAlbumManagerView.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The duration covers only the time since the latest onStart. Example: a start at 10000 ms
        // and a stop at 25000 ms logs 15000 ms.
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        ActivityLogUtils.sendActivityDetailsActivityExposureLog(this, mId, duration);
    }

    @Override
    public void initData() {


        // Read before the Intent, so onPageSelected and the link reply can combine it with
        // mShowLiveEntrance.
        mShowLiveTip = MMKVManager.get(CommonSearchHistoryKey.Activity_Live_Tip, true);


        // initData runs again 500 ms after a token-success event, so these fields are read again
        // and the requests are sent again.
        Intent intent = getIntent();
        if (intent != null) {
            isSign = intent.getBooleanExtra(ActivityIntents.Activity_Sign_In, false);
            mId = intent.getStringExtra(ActivityIntents.Activity_ID);
            mType = intent.getStringExtra(ActivityIntents.Activity_Sign_In_Type);
            mThemeId = intent.getStringExtra(ActivityIntents.Theme_Id);
        }

        //是否是签到跳转
        if (isSign) {
            if (UserInfoManager.isLogin()) {
                $(ChamberInvestmentPromotionPresenter.class).getActivityDetails(mId); //调用接口
                $(ActivityPresenter.class).activityApplyList(mId); //活动报名信息
            } else {
                DialogUtils.show(this, R.string.activity_login_tip, mCustomBaseDialogListener, null, R.string.cancel, R.string.activity_login);
            }
        } else {
            // A normal entry loads the details for anyone, but fetches the apply list only for
            // logged-in users.
            $(ChamberInvestmentPromotionPresenter.class).getActivityDetails(mId); //调用接口
            if (UserInfoManager.isLogin()) {
                $(ActivityPresenter.class).activityApplyList(mId); //活动报名信息
            }

        }

        ActivityLogUtils.sendActivityDetailsActivityEnterPageLog(this, mId);

    }

    @Override
    public void initEvent() {
        // The bottom bar raises three actions: share, a delayed status refresh and the live jump.
        mAsv.setListener(mOnActivityDetailsBottomClickListener); //底部申请事件
        //直播入口点击事件
        $(R.id.iv_live).listener(this);
        //关闭直播提示
        $(R.id.iv_live_tip_close).listener(this);
        //加入个人名片点击事件
        $(R.id.iv_add_card).listener(this);
        //定位我的点赞事件
        $(R.id.cb_like).listener(this);
        //一键保存
        $(R.id.cb_save).listener(this);
        //选择全部
        $(R.id.tv_select_all).listener(this);
        // The page listener shows or hides the live, add-card and album controls for the selected
        // tab.
        mViewPager.addOnPageChangeListener(onPageChangeListener);

        mAdiv.setOnActivityDetailInfoViewClickListener(mOnActivityDetailInfoViewClickListener);
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(onNavBarItemClickListener);

        mAlbumManagerView.setOnCommonAlbumManagerListener(onCommonAlbumManagerListener); //批量操作和排序视图设置监听

    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Empty sign-in data shows a fixed tip with its own button text; otherwise the server text
        // is shown with a confirm button.
        if (event.isIt(ActivityEvent.Activity_SignIn)) {
            String data = (String) event.getData();
            boolean isEmpty = TextUtils.isNull(data);
            String content = isEmpty ? ResUtils.getString(R.string.activity_sign_in_count_tip4) : data;
            String submit = ResUtils.getString(isEmpty ? R.string.activity_sign_in_count_tip3 : R.string.confirm);
            $(SingleButtonDialog.class)
                    .setContent(content).setContentColor(ResUtils.getColor(R.color.black_333333))
                    .setSubmit(submit)
                    .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                    .show();
        } else if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            // After a 500 ms delay, initData repeats the Intent read, the details and apply-list
            // requests, and the enter-page log.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initData();
                }
            }, 500);


        } else if (AccountManager.INSTANCE.isLoginSuccessEvent(event)) {
            //用户登录成功记录日志
            ActivityLogUtils.saveLoginRegisterLog(this, 8, mId);
        } else if (event.isIt(ActivityEvent.Activity_Check_Signin)) {
            String data = (String) event.getData();
            // Shows the check-in text exactly as the event carries it.
            $(SingleButtonDialog.class)
                    .setContent(data).setContentColor(ResUtils.getColor(R.color.black_333333))
                    .setSubmit(ResUtils.getString(R.string.confirm))
                    .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                    .show();


        } else if (event.isIt(ActivityEvent.Activity_Hide_Add_Card_Bt)) {
            // Hides the add-card button and moves the pager to index 1, where setTabShowStatus
            // puts the attendee tab whenever the earlier tab count was one or two.
            permissionStatus = false;
            $(R.id.iv_add_card).visible(permissionStatus);
            mViewPager.setCurrentItem(1); //移除后跳转到参会单位
        } else if (event.isIt(PictureLiveEvent.Album_Sort) ||
                event.isIt(PictureLiveEvent.Album_Delete)
                || event.isIt(PictureLiveEvent.Album_Creat_And_Modigy_Name)) {
            // Hands the manager view the album id from the last details reply after an album sort,
            // delete or rename event.
            mAlbumManagerView.setAlbumId(mDetailInfo.albumId);
        } else if (event.isIt(PictureLiveEvent.Album_Image_List_Like)) {

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Every button here reaches this method because initEvent registered the activity as its
        // listener. tv_operate is the return button of the no-permission holder set up in onBind.
        if (R.id.iv_live == id) {
            goLive();
        } else if (R.id.iv_live_tip_close == id) {
            // Stored so that mShowLiveTip starts as false on later visits.
            MMKVManager.put(CommonSearchHistoryKey.Activity_Live_Tip, false);
            $(R.id.ll_live_tip).visible(false);
        } else if (R.id.iv_add_card == id) { //加入名片
            // The click is only broadcast as an event; this screen does nothing else with it.
            EventManager.send(ActivityEvent.Activity_Add_Card);
        } else if (R.id.tv_operate == id) {
            finish();
        } else if (R.id.cb_like == id) {
            // Like, save and select-all all forward to the album manager fragment provider, looked
            // up by its route path.
            $(IPictureLiveAlbumManagerFragmentProvider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment").addMyLike();
        } else if (R.id.cb_save == id) {
            $(IPictureLiveAlbumManagerFragmentProvider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment").saveAlbum();
        } else if (R.id.tv_select_all == id) {
            // Flips the local flag first, then passes it to the fragment and relabels the button
            // with the opposite action.
            mIsSelectAll = !mIsSelectAll;
            $(IPictureLiveAlbumManagerFragmentProvider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment").selectAll(mIsSelectAll);
            $(R.id.tv_select_all).text(ResUtils.getString(mIsSelectAll ? R.string.common_unselect_all : R.string.common_select_all));
        }

    }


    /**
     * 前往直播页面
     */
    private void goLive() {
        // Nothing happens until the link reply has arrived.
        if (mActivityLinkInfo == null) return;

        String linkType = mActivityLinkInfo.getLinkType();
        String link = mActivityLinkInfo.getLink();

        // The open id is joined with "&", so it extends the link's query string rather than
        // starting one.
        String tempLink = link + "&token=" + mKdOpenId; //临时token
        if (!android.text.TextUtils.isEmpty(linkType)
                && !android.text.TextUtils.isEmpty(tempLink)) {


            // Type "1" opens the cloud meeting mini program, "2" and "3" open the live page with
            // the ckey and activity id, and any other type does nothing.
            if ("1".equals(linkType)) { //云会议
                WeChatUtils.openCloudMeetingLiveMiniProgram(this, tempLink);
            } else if ("2".equals(linkType) || "3".equals(linkType)) {
                //跳转直播
                ActivityPolyvLiveUtils.goLiveActivityByAddress(this, tempLink, mCkey, "", mId);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2045 together with RESULT_OK triggers a refresh. The flag makes the
        // details reply update the bottom status view without rebuilding the tabs.
        if (resultCode == RESULT_OK && requestCode == 2045) {
            mRefreshActivityStatus = true;
            $(ChamberInvestmentPromotionPresenter.class).getActivityDetails(mId); //调用接口


        }
    }

    /**
     * 分页切换监听
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // isJoin is true when the second tab is the attendee tab; the live and add-card
            // controls then show on pages 0 and 1, and otherwise on page 0 only. Example: tabs
            // details, attendee and album give isJoin true, so page 1 keeps the controls.
            boolean isJoin = tabs.size() >= 2 && tabs.get(1).equals(ResUtils.getString(R.string.activity_participant));
            if (position == 0 || (isJoin && position == 1)) {
                // The tip needs both the stored preference and an open live entrance.
                $(R.id.ll_live_tip).visible(mShowLiveTip && mShowLiveEntrance);
                $(R.id.iv_add_card).visible(permissionStatus);
                $(R.id.iv_live).visible(mShowLiveEntrance);
            } else {
                $(R.id.ll_live_tip).visible(false);
                $(R.id.iv_add_card).visible(false);
                $(R.id.iv_live).visible(false);
            }

            // The album tab hides the status bar and shows the manager view, with the batch bar
            // only in batch mode; every other tab reverses this.
            if (tabs.get(position).equals("官方图片")) {
                mAlbumManagerView.setVisibility(View.VISIBLE);
                $(R.id.cl_bottom).visible(mIsOperationMode);
                mAsv.setVisibility(View.GONE);
            } else {
                mAlbumManagerView.setVisibility(View.GONE);
                $(R.id.cl_bottom).visible(false);
                mAsv.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /** 导航条点击事件 */
    private final OnNavBarItemClickListener onNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo info) {
            // Without loaded details, the screen closes and sets no result.
            if (mDetailInfo == null) {
                finish();
                return false;
            }
            // Once the details have loaded, every back press reports RESULT_OK with the latest
            // apply status, including any change made by a status refresh.
            String applyStatus = mDetailInfo.applyStatus;
            Intent intent = new Intent();
            intent.putExtra(ActivityIntents.Activity_Apply_Status, applyStatus);
            setResult(Activity.RESULT_OK, intent);

            finish();
            return false;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo info) {
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the status view's countdown, as onBind also does before each refresh.
        if (mAsv != null) {
            mAsv.closeCountDown(); //关闭倒计时
        }
    }

    private OnCommonAlbumManagerListener onCommonAlbumManagerListener = new OnCommonAlbumManagerListener() {
        @Override
        public void batchOperation(boolean isBatch) {
            // The fragment and the bar switch together, and the stored mode lets onPageSelected
            // restore the bar when the album tab is selected again.
            mIsOperationMode = isBatch;
            $(IPictureLiveAlbumManagerFragmentProvider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment").setBatchOperation(isBatch);
            $(R.id.cl_bottom).visible(isBatch);


        }

        @Override
        public void report() {

        }

        @Override
        public void getSubAlbumData(MagicIndicator magicIndicator, List<PictureLiveSubalbumInfo> pictureLiveSubalbumInfos) {
            // Forwards the sub-album list that the manager view reports to the album fragment.
            $(IPictureLiveAlbumManagerFragmentProvider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment").setSubalbumInfos(pictureLiveSubalbumInfos);
        }

        @Override
        public void onSwitchSortType(boolean isSort) {

        }

        @Override
        public void edit() {

        }
    };


    @Override
    public boolean onBind(String url, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // Each reply is matched by its URL name. Every branch falls through to the base onBind at
        // the end, except the no-permission case, which returns early.
        if ("Get_Activity_Details".equals(url)) {
            // Closes the loading that onRefreshStatus shows; this runs for every details reply,
            // whatever its content.
            $(LoadingProxy.class).close(); //关闭loading
            if (data instanceof ChamberInvestmentPromotionActivitiesInfo.ListDTO) {
                mDetailInfo = (ChamberInvestmentPromotionActivitiesInfo.ListDTO) data;
                // A true code state means the user may not view this activity. Holder page 2 is
                // swapped for an empty layout with a no-permission text and a return button wired
                // to onClick, and no tabs or requests follow.
                if (mDetailInfo.getCodeState()) {
                    $(CommonHolderView.class).setLayout(2, R.layout.widget_holder_empty_mf)
                            .show(2);
                    $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_interpersonal_empty);  //图片
                    $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.activity_privacy_no_permission);          //文案
                    $(CommonHolderView.class).$(2, R.id.tv_operate).text(R.string.common_return).listener(ActivityDetailsActivity.this)  //按钮点击事件
                            .visible(true);
                    return super.onBind(url, sender, info, data, extra, success);
                }
                //刷新活动状态
                if (mRefreshActivityStatus) {
                    mAsv.closeCountDown();
                    mAsv.setActivityInfo(mDetailInfo);
                    mRefreshActivityStatus = false;
                } else {

                    // The tabs are rebuilt first, because setTabShowStatus, whether reached
                    // directly or after the request chain, adds to the lists built here.
                    initTab(); //初始化Tab

                    // An empty guest count is treated as 0. Example: participantShow "0" with
                    // count "3" still starts the chain, while "0" with an empty count skips it and
                    // sets the tabs at once.
                    int guestsAmount = TextUtils.isNull(mDetailInfo.getGuestsAmount()) ? 0 : Integer.parseInt(mDetailInfo.getGuestsAmount());
                    if ("1".equals(mDetailInfo.getParticipantShow()) || guestsAmount > 0) {
                        // Starts the chain: the guests reply requests participants, the
                        // participants reply requests card permission, and that reply calls
                        // setTabShowStatus.
                        $(ActivityPresenter.class).getActivityGuestsInfo(mId, 1);
                    } else {
                        //不显示参会单位也没有嘉宾，直接设置标签
                        setTabShowStatus();
                    }
                    //活动签到
                    signIn();
                    // The ckey is stored for the browse log, the share log and the live jump.
                    mCkey = mDetailInfo == null ? "" : mDetailInfo.getCkey();
                    $(CommonYshPresenter.class).reportLog("ACTIVITY_BROWSE", mId, mCkey);

                    //获取活动直播权限
                    if (UserInfoManager.isLogin()) {
                        // Only logged-in users get the live check, so nobody else sees the live
                        // entrance.
                        $(ActivityPresenter.class).checkWatchLive(mId, mCkey);
                    }

                    mAsv.setVisibility(View.VISIBLE); //设置可见
                    mAsv.setActivityInfo(mDetailInfo).setThemeId(mThemeId);
                    mAdiv.setDetailInfo(mDetailInfo); //设置活动详情数据
                }

            }
        } else if ("Activity_Sign_Out".equals(url)) {
            //活动签退
            YshResponse yshResponse = (YshResponse) extra;
            // Shows the server message of the sign-out reply, which is read from extra rather than
            // data.
            $(SingleButtonDialog.class)
                    .setContent(yshResponse.getMsg()).setContentColor(ResUtils.getColor(R.color.black_333333))
                    .setSubmit(ResUtils.getString(R.string.common_i_see))
                    .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                    .show();

        } else if ("Get_Activity_Share_Qr_Code".equals(url)) {
            // Poster sharing continues here once the QR code arrives.
            if (data instanceof ActivityShareQrCodeInfo) {
                shareActivity((ActivityShareQrCodeInfo) data);
            }
        } else if ("Check_Watch_Live".equals(url)) {
            // Only the string "1" unlocks the live entrance. It triggers a request for the link
            // and for the user info that supplies the token.
            if (data instanceof String && "1".equals(data)) {
                $(ActivityPresenter.class).getActivityLinkV1(mId);
                //获取用户信息
                $(ActivityPresenter.class).getUserInfo(UserInfoManager.getToken());
            }
        } else if ("Get_Activity_Link_V1".equals(url)) {
            if (data instanceof ActivityLinkV1Info) {
                mActivityLinkInfo = (ActivityLinkV1Info) data;
                long now = System.currentTimeMillis();
                // The close time is compared with System.currentTimeMillis, and an empty value
                // becomes 0, which keeps the entrance hidden. Example: now at 5000 with close time
                // 9000 shows it, while close time 4000 hides it.
                long liveEntranceCloseTime = TextUtils.isNull(mActivityLinkInfo.getLiveEntranceCloseTime()) ? 0L : Long.parseLong(mActivityLinkInfo.getLiveEntranceCloseTime());
                mShowLiveEntrance =
                        !TextUtils.isNull(mActivityLinkInfo.getLink())
                                && now < liveEntranceCloseTime;
                mAdiv.updateLiveStatus(mShowLiveEntrance);
                mAsv.isOnLive(mShowLiveEntrance);
                // This branch only shows the entrance; a false result leaves the icon and tip as
                // they were.
                if (mShowLiveEntrance) {
                    mIvLive.setVisibility(View.VISIBLE);
                    $(R.id.ll_live_tip).visible(mShowLiveTip);
                }
            }
        } else if ("Get_User_Info".equals(url)) {
            if (data instanceof KdUserInfo) { //实体类转换
                KdUserInfo kdUserInfo = (KdUserInfo) data;
                // Kept for the token parameter that goLive appends.
                mKdOpenId = kdUserInfo.getKdOpenId();

            }
        } else if ("Activity_Apply_List".equals(url)) {
            if (success && Arrays.asList(data).size() > 0) {
                List activityApplySignInfos = (List) data;
                mAdiv.setApplyListInfo(activityApplySignInfos);
            }
        } else if (url.equals("Get_Activity_Guests")) {
            // The flag is reset before each reply so that an earlier true value does not carry
            // over. The participant request is sent whether or not this reply has data.
            showGuestsInfo = false;
            $(ActivityPresenter.class).getActivityParticipantsInfo(mId, 1);
            if (data instanceof ActivityHonoredGusetDataInfo) {
                ActivityHonoredGusetDataInfo activityHonoredGusetDataInfo = (ActivityHonoredGusetDataInfo) data;
                List<ActivityHonoredGusetInfo> guestItems = activityHonoredGusetDataInfo.getList();
                if (guestItems != null && guestItems.size() > 0) {
                    //有数据：显示嘉宾
                    showGuestsInfo = true;
                }
            }
        } else if ("Get_Activity_Participants".equals(url)) {
            // Follows the same pattern: reset the flag, request the card permission
            // unconditionally, then set the flag only when the list is non-empty.
            showParticipantsInfo = false;
            $(ActivityPresenter.class).getUploadCardPermission(mId);
            if (data instanceof ActivityParticipantsDataInfo) {
                ActivityParticipantsDataInfo activityParticipantsDataInfo = (ActivityParticipantsDataInfo) data;
                List<ActivityParticipantsInfo> participantsInfos = activityParticipantsDataInfo.getList();
                if (participantsInfos != null && participantsInfos.size() > 0) {
                    //有数据：显示参会单位
                    showParticipantsInfo = true;
                }
            }
        } else if ("Get_Upload_Card_Permission".equals(url)) {
            // A reply that is not a Boolean keeps the previous permission, but the tabs are still
            // built.
            if (data instanceof Boolean) {
                permissionStatus = (Boolean) data;
                $(R.id.iv_add_card).visible(permissionStatus);
            }
            // Ends the chain started in onBind.
            setTabShowStatus();
        }

        return super.onBind(url, sender, info, data, extra, success);
    }

    /**
     * 设置标签显示状态
     */
    private void setTabShowStatus() {
        LogUtils.d("setTabShowStatus", "  " + showGuestsInfo + "  " + showParticipantsInfo + " " + permissionStatus);
        // The attendee tab needs at least one of guests, participants or card permission, plus the
        // same participantShow or guest-count test that onBind uses.
        if (showGuestsInfo || showParticipantsInfo || permissionStatus) {
            int guestsAmount = TextUtils.isNull(mDetailInfo.getGuestsAmount()) ? 0 : Integer.parseInt(mDetailInfo.getGuestsAmount());
            if ("1".equals(mDetailInfo.getParticipantShow()) || guestsAmount > 0) {
                ActivityAttendee2Fragment activityAttendee2Fragment = new ActivityAttendee2Fragment();
                Bundle bundle = new Bundle();
                bundle.putString(ActivityKey.ActivityId, mId);
                bundle.putBoolean(ActivityKey.Activity_Show_Guests_Info, showGuestsInfo);  //是否显示嘉宾
                bundle.putBoolean(ActivityKey.Activity_Show_Participants_Info, showParticipantsInfo);  //是否显示参会单位
                bundle.putBoolean(ActivityKey.Activity_Add_Card_Permission, permissionStatus);  //是否有加入名片权限
                activityAttendee2Fragment.setArguments(bundle);
                LogUtils.d("setTabShowStatus", " " + fragments.size());
                // With two existing tabs, the attendee tab goes to index 1, before the album or
                // seating tab; otherwise it is appended. Example: details alone gives details then
                // attendee; details, album and seating put the attendee tab at index 3.
                if (fragments.size() == 2)
                {
                    fragments.add(1, activityAttendee2Fragment);
                    tabs.add(1, ResUtils.getString(R.string.activity_participant));
                }
                else
                {
                    fragments.add(activityAttendee2Fragment);
                    tabs.add(ResUtils.getString(R.string.activity_participant));
                }
                $(R.id.ll_tab).visible(true);
            }
        } else if (fragments.size() > 1) {
            $(R.id.ll_tab).visible(true);
        }
        //设置标签栏
        mCommonFragmentStatePagerAdapter.setItems(true, fragments);
        mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);
        // The limit equals the page count, so no page is destroyed while switching tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());

        //设置标签栏
        AppCommonNavigator appCommonNavigator = new AppCommonNavigator(this, mViewPager, tabs, new MagicIndicatorInfo(ResUtils.getColor(R.color.black_333333), ResUtils.getColor(R.color.theme_main), ResUtils.getColor(R.color.theme_main), 2, 1));
        appCommonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(appCommonNavigator);
        // Binding keeps the indicator selection and the pager position in step.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

    }

    /**
     * 标签初始化
     */
    private void initTab() {
        // Clearing first means a repeated details load starts again from the details tab alone.
        tabs.clear();
        fragments.clear();
        tabs.add(ResUtils.getString(R.string.activity_details));
        //详情
        Bundle bundle = new Bundle();
        // The whole details object is passed to the details fragment as a Serializable.
        bundle.putSerializable(ChamberIntents.Invite_Investment_Details, mDetailInfo);
        bundle.putBoolean(ChamberIntents.Is_ChamberActivity, true);

        ActivityDetailsFragment invesmentDetailsFragment = new ActivityDetailsFragment();
        invesmentDetailsFragment.setArguments(bundle);
        fragments.add(invesmentDetailsFragment);
        //专辑Fragment
        String jsonStrin = MMKVManager.getString(mId);
        boolean newFlag = false; //缓存的专辑是否属于当前活动
        if (!TextUtils.isNull(jsonStrin)) {
            PictureLiveChamberAlbumInfo pictureLiveChamberAlbumInfo = GsonUtils.creatObject(jsonStrin, PictureLiveChamberAlbumInfo.class);
            // newFlag is true only when the cached album's business id equals this activity id and
            // its business name equals the activity name.
            newFlag = !TextUtils.isNull(pictureLiveChamberAlbumInfo.getBusinessId()) && mId.equals(pictureLiveChamberAlbumInfo.getBusinessId())
                    && !TextUtils.isNull(pictureLiveChamberAlbumInfo.getBusinessName()) && pictureLiveChamberAlbumInfo.getBusinessName().equals(mDetailInfo.getActivityName());
        }

        // The official album tab is added only when the details carry an album id and no matching
        // cached album was found. The manager view's indicator is handed to the fragment.
        if (!TextUtils.isNull(mDetailInfo.albumId) && !newFlag) {
            mAlbumManagerView.setAlbumId(mDetailInfo.albumId); //设置专辑id
            Bundle bundle1 = new Bundle();
            bundle1.putString(PictureLiveIntent.Album_Id, mDetailInfo.albumId); //专辑id
            tabs.add("官方图片");
            fragments.add($(IPictureLiveAlbumManagerFragmentProvider.class, "/net_vellarex_picturelive/fragment/PictureLiveAlbumManagerFragment")
                    .getPictureLiveAlbumManagerFragment(this, bundle1, mOnManagerListener, mAlbumManagerView.getMagicIndicator()));
        }
        //添加座位表
        if ("1".equals(mDetailInfo.extraSeat)) {
            // A seating-plan tab follows when extraSeat is "1"; it receives the activity id and
            // the apply status.
            tabs.add(ResUtils.getString(R.string.activity_seating_plan));
            Bundle bundle1 = new Bundle();
            bundle1.putString(InvestmentIntent.Invite_Investment_Activity_Id, mId);
            bundle1.putBoolean(ActivityIntents.Is_Chamber_Activity, true);
            bundle1.putString(ActivityIntents.Activity_Apply_Status, mDetailInfo.getApplyStatus());

            fragments.add($(IInviteInvesmentSeatNumberFragmentProvider.class, "/net_vellarex_investment/fragment/InviteInvesmentSeatNumberFragment")
                    .getInvesmentSeatNumberFragment(this, bundle1));
        }
    }

    /**
     * 活动签到
     */
    private void signIn() {
        // Runs only for sign-in entries, once for each details load that is not a refresh.
        if (isSign) {
            //判断是不是签退
            if ("2".equals(mType)) {
                // The sign-out reply is shown by the Activity_Sign_Out branch of onBind.
                $(ActivityPresenter.class).activitySignOut(mId);
            } else {
                // Any other type goes to the sign-in dialog, which checks the sign-in for this
                // activity id and type.
                $(ActivitySignInDialog.class)
                        .setActivityId(mId).setType(mType)
                        .checkSignin();
            }
        }
    }

    /**
     * 底部操作栏事件
     */
    private final OnActivityDetailsBottomClickListener mOnActivityDetailsBottomClickListener = new OnActivityDetailsBottomClickListener() {

        /**
         * 分享
         */
        @Override
        public void onShare() {
            // The three share targets are built on the first tap and reused afterwards. Their
            // media and action strings match the checks in mSimpleOnShareResultListener.
            if (mShareItemInfoList == null) {
                mShareItemInfoList = new ArrayList<>();
                ShareItemInfo wxItem = ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
                mShareItemInfoList.add(wxItem);
                ShareItemInfo momentsItem = ShareItemInfo.build("微信朋友圈", "分享", R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments);
                mShareItemInfoList.add(momentsItem);
                ShareItemInfo posterItem = ShareItemInfo.build("其它", "海报|长图分享", R.drawable.common_ic_poster_share, R.string.common_poster_share);
                mShareItemInfoList.add(posterItem);
            }
            ShareUtils.goSharePage(ActivityDetailsActivity.this, mShareItemInfoList, mSimpleOnShareResultListener);

        }

        /**
         * 刷新状态
         */
        @Override
        public void onRefreshStatus() {
            // Shows the loading, then after 2000 ms marks the refresh and fetches the details
            // again; the details reply closes the loading and resets the status view.
            $(LoadingProxy.class).show(true); //打开loading
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshActivityStatus = true;
                    //调用接口
                    $(ChamberInvestmentPromotionPresenter.class).getActivityDetails(mId);
                }
            }, 2000);
        }

        /**
         * ”前往直播“点击事件
         */
        @Override
        public void goActivityLive() {
            // The bottom bar and the header both send their live buttons to goLive.
            goLive();
        }

    };

    /**
     * 活动详情信息事件
     */
    private final OnActivityDetailInfoViewClickListener mOnActivityDetailInfoViewClickListener = new OnActivityDetailInfoViewClickListener() {

        /**
         * ”前往直播“点击事件
         */
        @Override
        public void goActivityLive() {
            goLive();
        }
    };

    /** 平台分享结果监听器类 */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object message, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
            // With no activity id, nothing is shared and no loading is shown.
            if (TextUtils.isNull(mId)) {
                return;
            }
            // Both WeChat branches close the loading themselves, also when mDetailInfo is null. The
            // poster branch leaves it open until shareActivity runs on the QR code reply.
            $(LoadingProxy.class).show(false); //打开loading
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            // A click log is sent for every share choice before the channel is checked.
            $(INewsProvider.class, "/ysh_club_news/provider/NewsProvider").sendT003ClickLog(8, mId);
            // Friend sharing sends the ckey name and the activity name, and falls back to the
            // default picture when the list image is empty.
            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                mMediaType = "微信";
                if (mDetailInfo == null) {
                    $(LoadingProxy.class).close();
                    return;
                }
                String imageUrl = mDetailInfo.getListImage();
                String shareImageUrl = TextUtils.isNull(imageUrl) ? Share_Picture_Url : imageUrl;
                ShareUtils.shareActivityUrl(
                        false,
                        mDetailInfo.getCkeyName(),
                        mDetailInfo.getActivityName(),
                        mId,
                        shareImageUrl,  //图片地址
                        ActivityDetailsActivity.this.onShareResultListener);  //监听

                // The share is reported to the server right after the share call, without waiting
                // for onComplete.
                postShareActivity(mId);
                $(LoadingProxy.class).close(); //关闭loading


            } else if ("微信朋友圈".equals(mediaType) && "分享".equals(actionType)) {
                mMediaType = "微信朋友圈";
                if (mDetailInfo == null) {
                    $(LoadingProxy.class).close();
                    return;
                }
                String imageUrl = mDetailInfo.getListImage();
                String shareImageUrl = TextUtils.isNull(imageUrl) ? Share_Picture_Url : imageUrl;
                // Moments sharing sends the activity name with an empty second text, using the
                // same picture fallback.
                ShareUtils.shareActivityUrl(
                        true,
                        mDetailInfo.getActivityName(),
                        "",
                        mId,
                        shareImageUrl,  //图片地址
                        ActivityDetailsActivity.this.onShareResultListener);  //监听
                postShareActivity(mId);
                $(LoadingProxy.class).close(); //关闭loading
            } else if ("其它".equals(mediaType) && "海报|长图分享".equals(actionType)) {
                mMediaType = "其它";
                // The poster channel waits for the QR code reply, and shareActivity closes the
                // loading then.
                $(ActivityPresenter.class).getActivityShareQrCode(mId);
            }
        }
    };

    /** 分享完成后上报日志 */
    private OnShareCommonResultListener onShareResultListener = new OnShareCommonResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object message, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
        }

        @Override
        public void onComplete(ShareInfo sharedInfo, int position, HashMap<String, Object> map) {
            // Each completed share logs ACTIVITY_SHARE with the activity id and the ckey.
            $(CommonYshPresenter.class).reportLog("ACTIVITY_SHARE", mId, mCkey);
        }

        @Override
        public void onCancel(ShareInfo sharedInfo, int position) {

        }
    };

    /**
     * 活动签到弹框事件
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            // Opens the login page; if a token-success event follows, onEvent runs initData again.
            LoginUtils.goLoginPage(ActivityDetailsActivity.this, null);
        }
    };


    /**
     * 分享活动
     *
     * @param activityShareQrCodeInfo 二维码数据
     */
    private void shareActivity(ActivityShareQrCodeInfo activityShareQrCodeInfo) {
        // A null code only closes the loading.
        if (activityShareQrCodeInfo == null) {
            $(LoadingProxy.class).close(); //关闭loading
            return;
        }
        // The poster dialog opens only when the 其它 channel requested the code.
        if ("其它".equals(mMediaType)) {
            $(ActivityPosterTemplateDialog.class)
                    .setShareData(activityShareQrCodeInfo)
                    .show(); //弹出海报模板
        }
        $(LoadingProxy.class).close(); //关闭loading

    }

    /**
     * 上报分享活动
     *
     * @param activityID 活动id
     */
    private void postShareActivity(String activityID) {
        // An empty id sends nothing.
        if (TextUtils.isNull(activityID)){
            return;
        }
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.setActivityId(activityID);
        $(ActivityPresenter.class).postShareActivity(activityRequest);
    }


    /**
     * 添加自己专辑Fragment外层接口回调
     */
    private PictureLiveManagerListener mOnManagerListener = new PictureLiveManagerListener() {
        /**
         * 专辑Fragment 页面切换停止后回调函数
         */
        @Override
        public void onPageChange(int index) {
            // A page change in the album fragment resets select-all and disables the like button
            // until onAddBtChangeStates enables it again.
            LogUtils.d("onPageChange", " " + mIsSelectAll);
            //切换页面后重置全选状态
            $(R.id.cb_like).isEnabled(false);
            mIsSelectAll = false;
            LogUtils.d("onPageChange", " " + mIsSelectAll);
            $(R.id.tv_select_all).text(ResUtils.getString(mIsSelectAll ? R.string.common_unselect_all : R.string.common_select_all));

        }

        @Override
        public void onScrollStateChangedListener(int index, int pageIndex) {

        }

        /**
         * 更新保存专辑按钮点击状态
         */
        @Override
        public void onAddBtChangeStates(boolean isEnble) {
            LogUtils.d("onAddBtChangeStates", " " + isEnble);
            // The fragment decides whether the like button can be pressed.
            $(R.id.cb_like).isEnabled(isEnble);

        }

        /**
         * 更新批量操作内部按钮的点击状态
         */
        @Override
        public void batchOperationClickStatus(boolean isEnble) {
            mAlbumManagerView.updateBatchOperationClickStatus(isEnble);
        }

        /**
         * 改变全选按钮的状态
         */
        @Override
        public void changeAllSelectedBtStatus(boolean isSelect) {
            // The fragment reports its own select state, so the label also follows selections made
            // inside it.
            mIsSelectAll = isSelect;
            $(R.id.tv_select_all).text(ResUtils.getString(mIsSelectAll ? R.string.common_unselect_all : R.string.common_select_all));
        }
    };
}
