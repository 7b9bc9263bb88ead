/*
 * Shows the menu grid as a four-column RecyclerView of KingKongItemViewV2 cells and turns each tap
 * into navigation, a permission check, sharing or a network request, chosen by the item's
 * customType. onClickItemView records the tapped item in mKingKongListInfo before dispatching. The
 * later asynchronous steps, the share callback and the onBind network results, read cKey,
 * chamberName and chamberLogo from that field rather than from their own arguments. Sharing runs
 * in two stages. The share page reports the chosen entry to mSimpleOnShareResultListener, which
 * either renders and shares an image or asks SharePresenter for a QR code that onBind then shows
 * in a dialog.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.kd.systembossin.FFManager;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonhome.bean.HomeLabelTabInfo;
import net.vellarex.club.commonhome.bean.KingKongInfo;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonorganization.bean.OrganizationPreviewStatusInfo;
import net.vellarex.club.commonorganization.presenter.OrganizationPresenter;
import net.vellarex.club.commonorganization.utils.OrganizationRouteUtil;
import net.vellarex.club.commonshare.data.ShareApis;
import net.vellarex.club.commonshare.presenter.SharePresenter;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.ChamberShareChamberView;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.dialog.ChamberShareDialog;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.home.R;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;
import net.vellarex.commonmain.event.MainEvent;
import net.vellarex.commonmain.utils.MainRouteUtils;

/**
 * @作用 【菜单宫格】区域的模块列表 数据UI
 */
public class KingKongListView extends FrameLayout  implements IView<WidgetHolder>, OnAdapterListener, OnNetWorkBindListener {


    /**
     * Field initializers run after the FrameLayout constructor and before init(attrs), so the
     * holder exists when initLayout builds the grid.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * Set on every tap of a KingKongListInfo and never cleared; if a second item is tapped before
     * a pending reply arrives, the reply uses the second item's fields.
     */
    private KingKongInfo.KingKongListInfo mKingKongListInfo;//最近点击的 item data对象
    /**
     * Built on the first invite tap and then reused, so the two share entries are created once per
     * view.
     */
    private ArrayList<ShareItemInfo> mShareItemInfoList;//金刚区【邀请好友】的 那个模块 shareView的list
    private final Context mContext;//构造时传入的Context

    /**
     * The other two constructors chain here, so mContext is set and init runs once on every
     * construction path.
     */
    public KingKongListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(attrs);
    }

    public KingKongListView(Context context) {
        this(context, null);
    }

    public KingKongListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.include_recycler_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initEvent();
        initData();
    }

    /**
     * The grid manager and GridSpacingItemDecoration both receive 4 columns, so changing the
     * column count means changing both; the 12 dp gap is cast to int, dropping any fraction of a
     * pixel. Each cell is created as KingKongItemViewV2, whose bindView fills it.
     */
    @Override
    public void initLayout() {


        //①设置grid,并将 CommonAdapter 给到 要被管理的recyclerView
        (getHolder().$(R.id.rv).gridManager(true, 4)).adapter(getHolder().$(CommonAdapter.class));

        //②设置要被管理的 item 的 横向和纵向间隙
        getHolder().$(R.id.rv).addItemDecoration(new GridSpacingItemDecoration(4, (int)ResUtils.dpToPx(12), true));

        //③关联RecycleItem的View类型
        getHolder().$(CommonAdapter.class).layout(KingKongItemViewV2.class);

    }

    /**
     * This view implements OnAdapterListener, and onClickItemView below holds the tap handling.
     */
    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }


    /**
     * Objects that are not KingKongListInfo are ignored. The item's fields are copied into locals,
     * and customType picks the action. For example, customType 5 sends cKey with "1" to
     * entrancePassPurview, and onBind's Entrance_Pass_Purview branch then opens the member list or
     * shows a dialog. Types outside 1 to 12 do nothing.
     */
    @Override
    public void onClickItemView(int position, Object object, int viewType, View itemview, Object record, View recordview) {
        if (object instanceof KingKongInfo.KingKongListInfo){
            KingKongInfo.KingKongListInfo data = (KingKongInfo.KingKongListInfo)object;
            // Must be stored before the switch, because several cases finish asynchronously and
            // read it back.
            mKingKongListInfo = data;
            String chamberId = data.chamberId;
            String cKey = data.cKey;
            String name = data.chamberName;
            String systemLogo = data.chamberLogo;
            switch ( data.customType) {

                //【卡包】
                case 1:
                    CardRouteUtil.goCardListActivity(mContext);
                    break;

                //【关注与粉丝】
                case 2:
                    // Navigation happens inside the callback given to goLoginPage; the callback's
                    // argument is not used.
                    LoginUtils.goLoginPage(getContext(), isToLoginPage -> {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put(MyIntent.FriendAndFansTab, 0);
                        hashMap.put(MyIntent.UserId, UserInfoManager.getId());
                        RouteManager.start("/net_vellarex_my/activity/FollowAndFansActivity", hashMap, mContext);
                    });
                    break;


                //回到首页并选中 TabBar 上的【消息】
                case 3:
                    // The main activity is started and Back_Home sent only when another activity
                    // is in front; the tab event below is sent in both cases.
                    if (ActivityUtils.getMainClass() != ActivityUtils.getCurrentClass()) {
                        MainRouteUtils.goMainActivity(getContext());
                        EventManager.send(ChamberEvent.Back_Home);
                    }
                    EventManager.send(MainEvent.Select_Tab_Event, "Message");
                    break;

                //会所领导风采
                case 4:
                    ChamberRouteUtils.goChamberLeadershipStyle(mContext, cKey);
                    break;

                //会员管理：先校验进入权限
                case 5:
                    // Nothing opens here; the reply decides whether the member list is shown.
                    getHolder().$(OrganizationPresenter.class).entrancePassPurview(cKey, "1");
                    break;

                //关于会所
                case 6:
                    ChamberRouteUtils.goToAboutChamberActivity(cKey, mContext);
                    break;

                //需登录【会所-会所活动】
                case 7:
                    // Uses the same login gate as case 2, passing cKey, name and systemLogo to the
                    // activity page.
                    LoginUtils.goLoginPage(getContext(), isToLoginPage -> ActivityRouteUtil.goToActivityChamberActivity(mContext, cKey , name  , systemLogo));
                    break;

                //供需热门匹配
                case 8:
                    SupplyDemandRouteUtil.goSupplyDemandPopularMatchActivity(mContext, false, chamberId);
                    break;

                //会所光荣榜
                case 9:
                    ChamberRouteUtils.goToChamberHonorActivity(cKey, mContext);
                    break;

                //邀请好友
                case 10:

                    // The first entry's media and action labels are the exact strings disposeShare
                    // compares against, so they must change together; the order of adds is the
                    // order of the list handed to the share page.
                    if (mShareItemInfoList == null) {
                        mShareItemInfoList = new ArrayList<>();

                        //微信
                        ShareItemInfo shareItemInfo1 = ShareItemInfo.build("\u5fae\u4fe1" , "\u5206\u4eab" , R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
                        mShareItemInfoList.add(shareItemInfo1);

                        //其他-海报|长图分享
                        ShareItemInfo shareItemInfo2 = ShareItemInfo.build("\u5176\u5b83" , "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab" , R.drawable.common_ic_poster_share, R.string.common_poster_share);
                        mShareItemInfoList.add(shareItemInfo2);
                    }
                    ShareUtils.goSharePage(mContext, mShareItemInfoList, mSimpleOnShareResultListener);

                    break;

                //获取标签栏列表，之后跳转【操作指南】
                case 11:
                    // The loading view shown here is closed in onBind's Get_Label_Tab_List branch.
                    getHolder().$(LoadingProxy.class).show(false);
                    getHolder().$(HomePresenter.class).getLabelTabList();
                    break;

                //FF 首页
                case 12:
                    FFManager.goToFFHomeActivity(mContext  , -1);
                    break;

                default:
                    break;
            }


        }
    }

    /**
     * Kept as a field so one listener instance serves every invite tap. It reads the last tapped
     * item from mKingKongListInfo, so it depends on onClickItemView having run first.
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {


        @Override
        public void disposeShare(ShareInfo shareInfo, Object target, OnShareResultListener onShareResultListener, OnDialogListener onDialogListener) {
            // These values come from the last tapped item, not from shareInfo.
            String cKey = mKingKongListInfo.cKey;
            String name = mKingKongListInfo.chamberName;
            String systemLogo = mKingKongListInfo.chamberLogo;
            LogUtils.d("SimpleOnShareResultListener", "cKey=" + cKey + "name=" + name +"systemLogo=" + systemLogo);

            //获取分享的媒介类型
            String mediaType = shareInfo.getMediaType();
            // mediaType and actionType are matched as a pair against the labels built in case 10;
            // any other pair falls through both branches and nothing happens.
            String actionType = shareInfo.getActionType();

            //微信 分享
            if ("\u5fae\u4fe1".equals(mediaType) && "\u5206\u4eab".equals(actionType)) {

                //Loading界面
                getHolder().$(LoadingProxy.class).show(false);

                //长图分享
                ChamberShareChamberView view = getHolder().$(ChamberShareChamberView.class).setName(name);
                //有会所icon -》查看会所icon ， 无 -》 默认icon
                if (TextUtils.isEmpty(systemLogo)) {
                    // An empty logo skips Glide and shares at once with the default head picture.
                    view.setAvatar(ResUtils.getDrawable(R.drawable.common_ic_new_default_head));
                    shareInviteFriends(view, name, cKey);

                } else {
                    // The image is captured only after the logo loads, so the picture already
                    // contains it. If loading fails, the default head picture is used instead.
                    Glide.with(mContext).asBitmap().load(systemLogo).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            view.setAvatar(resource);
                            shareInviteFriends(view, name, cKey);
                        }

                        // Nothing needs undoing here: the bitmap is only used inside
                        // onResourceReady, where the view is captured straight away.
                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            view.setAvatar(ResUtils.getDrawable(R.drawable.common_ic_new_default_head));
                            shareInviteFriends(view, name, cKey);
                        }
                    });
                }

                //分享海报
            } else if ("\u5176\u5b83".equals(mediaType) && "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab".equals(actionType)) {
                // No loading view is shown on this poster route; the QR code reply is handled in
                // onBind's Get_Chamber_Qr_Code branch.
                getHolder().$(SharePresenter.class).getChamberQrCode(cKey);
            }
        }
    };

    /**
     * 分享图片
     */
    private void shareInviteFriends(View view, String name  , String cKey) {

        // The view is drawn to a bitmap of 375 by 300 dp converted to pixels, so its name and
        // avatar must already be set; this is why both callers set the avatar first.
        Bitmap bitmap = BitmapUtils.getBitmap(view, (int)ResUtils.dpToPx(375), (int)ResUtils.dpToPx(300));
        ShareUtils.shareInviteFriendsV2(UserInfoManager.getNickName(), name, bitmap, bitmap, cKey, UserInfoManager.getId(), null);
        // Closes the loading view opened in disposeShare; every path of the first share branch
        // ends here, a failed logo load included.
        getHolder().$(LoadingProxy.class).close();
    }


    /**
     * 金刚区 只需要设置 数据列表即可
     */
    public void setData(List<KingKongInfo.KingKongListInfo> items) {
        // A null or empty list is ignored and the grid keeps its current items; for example,
        // setData with an empty list after eight items leaves all eight shown.
        if (items != null && !items.isEmpty()) {
            getHolder().$(CommonAdapter.class).setItems(items);
        }
    }

    /**
     * Dispatches by action name and returns false for every action. Each branch checks the data
     * type first; data of another type skips the branch's work, apart from closing the loading
     * view in the first three branches.
     */
    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {

        // Only the Get_Label_Tab_List branch assigns this; in the QR code branch it is still null.
        String columnId = null;

        //会员冻结状态
        if ("Get_Member_Freeze_Status".equals(action)) {
            getHolder().$(LoadingProxy.class).close();
            // An Integer of 0 shows the freeze dialog; any other integer, such as 1, opens the
            // member list for the last tapped item's cKey and chamberName.
            if (data instanceof Integer) {
                //0 已被冻结
                if (((int) data) == 0) {
                    DialogUtils.show(getContext(), R.string.common_tips, R.string.chamber_freeze_tips, null, null, null, R.string.common_i_see);
                } else {
                    OrganizationRouteUtil.goMemberListActivity(getContext(), mKingKongListInfo.cKey, mKingKongListInfo.chamberName);
                }
            }

        //金刚区数据：找到【邀请会员】并跳转
        } else if ("Get_King_Kong_Areas".equals(action)) {
            getHolder().$(LoadingProxy.class).close();
            if (data instanceof KingKongInfo) {
                KingKongInfo kingKongInfo = (KingKongInfo) data;
                ArrayList<KingKongInfo.KingKongListInfo> list = kingKongInfo.list;
                if (list != null && !list.isEmpty()) {
                    // Stops at the first item whose name equals the localized invite-members
                    // string and starts its jsonContext route; with no match nothing opens.
                    for (KingKongInfo.KingKongListInfo info : list) {
                        if (ResUtils.getString(R.string.common_invite_members).equals(info.name)) {
                            USLinkRouteManager.start(info.jsonContext , mContext);
                            break;
                        }
                    }
                }
            }

        //标签栏列表：跳转【操作指南】标签页
        } else if ("Get_Label_Tab_List".equals(action)) {
            getHolder().$(LoadingProxy.class).close();
            if (data instanceof List<?>) {

                List<HomeLabelTabInfo> labelTabInfoList = (List<HomeLabelTabInfo>) data;
                // The first tab whose name equals the localized operation-guide string supplies
                // columnId; if none matches, goHomeLabelActivity still runs with null.
                for (HomeLabelTabInfo infoList : labelTabInfoList) {
                    if (ResUtils.getString(R.string.common_operation_guide).equals(infoList.getColumnName())) {
                        columnId = infoList.getId();
                        break;
                    }
                }
                HomeRouteUtils.goHomeLabelActivity(mContext, columnId);
            }

        //长图 -【分享】 【二维码】 调用
        } else if (ShareApis.Get_Chamber_Qr_Code.equals(action)) {
            if (data instanceof String ){
                String qrCode = (String)data;

                // Logo and name again come from mKingKongListInfo, the item tapped before sharing
                // began.
                String systemLogo2 = mKingKongListInfo.chamberLogo;
                String name2 = mKingKongListInfo.chamberName;
                LogUtils.d("SimpleOnShareResultListener", "systemLogo=" + systemLogo2 +"name=" + name2);

                //无会所logo时 columnId 为 null
                getHolder().$(ChamberShareDialog.class)
                        .setAvatar(UserInfoManager.getAvatar())
                        .setName(UserInfoManager.getNickName())
                        .setContent(name2)
                        .setQrCode(qrCode)
                        .setChamberAvatar(!TextUtils.isEmpty(systemLogo2) ? (systemLogo2) : columnId)
                        .show();
            }

        } else if ("Entrance_Pass_Purview".equals(action)) {

            if (data instanceof OrganizationPreviewStatusInfo){
                OrganizationPreviewStatusInfo info = (OrganizationPreviewStatusInfo) data;
                // A pass opens the member list. Otherwise status "1", "2" or "4" shows the
                // apply-to-join tip, "3" shows the freeze tip, and any other status shows nothing.
                if (info.getPass()) {
                    OrganizationRouteUtil.goMemberListActivity(getContext() , mKingKongListInfo.cKey , mKingKongListInfo.chamberName );

                } else {
                    if ("1".equals(info.getStatus()) ||
                    "2".equals(info.getStatus()) ||
                    "4".equals(info.getStatus())){
                        //提示申请加入
                        DialogUtils.show(getContext(), R.string.common_tips, R.string.chamber_please_apply_to_join_tips_1, null, null, null, R.string.common_all_right);
                    } else if ("3".equals(info.getStatus())){
                        //冻结
                        DialogUtils.show(getContext(), R.string.common_tips, R.string.chamber_freeze_tips_1, null, null, null, R.string.common_i_see);
                    }
                }
            }
        }
        return false;

    }

    /**
     * Child-view taps are not handled.
     */
    @Override
    public void onClickItemChildView(int position, Object object, int viewType, View itemView, Object record, View recordView) {

    }
}
