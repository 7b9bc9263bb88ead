/*
 * Renders one workbench activity as a list row and handles both its navigation clicks and its
 * share flow. bindView stores the row's item in mItem and fills the title, cover, counts, sign-in
 * options and status flag. Clicks on the count and sign-in views open registration or sign-in
 * settings screens for that item. The share listener either starts a link share directly, or
 * requests a QR code from ActivityPresenter. That QR result returns through onBind to
 * shareActivity, which opens the poster dialog. mItem and mMediaType carry state between these
 * callbacks, so they always act on the most recently bound item.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseadapter.listener.IBindView;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryarouter.RouteManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.activity.dialog.ActivityPosterTemplateDialog;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.activity.MfWorkbenchActivity;
import net.vellarex.club.appworkbench.utils.WorkBenchLogUtils;
import net.vellarex.club.commonactivity.bean.ActivityShareQrCodeInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityRequest;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonworkbench.bean.WorkbenchActivityListInfo;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

public class WorkbenchActivityItemView extends RelativeLayout implements
        IView<WidgetHolder>,
        IBindView<WorkbenchActivityListInfo, CommonHolder>, View.OnClickListener, OnBindListener {
    /**
     * Fallback image for both link shares when the bound item has no list image.
     */
    private static final String Share_Picture_Url = "https://cdn.example/app/dynamic/common_ic_share_dynamic2.png";
    /**
     * 显示布局的主holder
     */
    private WidgetHolder mHolder = getHolder();
    /**
     * Item most recently passed to bindView; the click handlers, the share listener and the
     * completion log all read id, ckey and names from it.
     */
    private WorkbenchActivityListInfo mItem;
    private List<ShareItemInfo> mShareItemInfoList;

    //选择的平台
    private String mMediaType;
    /**
     * Maps a chosen platform name and action type to one of three share paths; each path reads the
     * current mItem.
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {

        @Override
        public void disposeShare(ShareInfo shareInfo, Object item, OnShareResultListener onShareResult, OnDialogListener onDialog) {
            if (TextUtils.isNull(mItem.getId())) {
                return;
            }
            //显示加载进度条
            getHolder().$(LoadingProxy.class).show(false);
            //分享平台显示时的名称
            String showName = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            // Sent before the branch test, so every choice that passes the id check is logged,
            // including pairs that match no branch.
            RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT003ClickLog(8, mItem.getId());
            if ("\u5fae\u4fe1".equals(showName) && "\u5206\u4eab".equals(actionType)) {
                //具体分享类型
                mMediaType = "\u5fae\u4fe1";
                if (mItem == null) {
                    return;
                }
                // A null or empty list image falls back to Share_Picture_Url, so the share always
                // has an image address.
                String temp = mItem.getListImage();
                if (TextUtils.isNull(temp)) {
                    temp = Share_Picture_Url;
                }
                // First link share uses flag false and the chamber name as title, or the app name
                // when the chamber name is empty. The activity name is the description, and
                // completion is reported through mOnShareResultListener.
                ShareUtils.shareActivityV2Url(false
                        , TextUtils.isNull(mItem.getChamberName()) ? ResUtils.getString(R.string.app_name) : mItem.getChamberName()
                        , mItem.getActivityName()
                        , mItem.getId()
                        , temp
                        , mOnShareResultListener);
                //增加分享次数
                postShareActivity(mItem.getId());
                // Closed right after the share call and the share-count request are issued,
                // without waiting for the share result.
                getHolder().$(LoadingProxy.class).close();
            } else if ("\u5fae\u4fe1\u670b\u53cb\u5708".equals(showName) && "\u5206\u4eab".equals(actionType)) {
                //具体分享类型
                mMediaType = "\u5fae\u4fe1\u670b\u53cb\u5708";
                if (mItem == null) {
                    return;
                }
                String temp = mItem.getListImage();
                if (TextUtils.isNull(temp)) {
                    temp = Share_Picture_Url;
                }
                // Second link share uses flag true, puts the activity name in the title and passes
                // an empty description.
                ShareUtils.shareActivityV2Url(true
                        , mItem.getActivityName()
                        , ""
                        , mItem.getId()
                        , temp
                        , mOnShareResultListener);
                postShareActivity(mItem.getId());
                getHolder().$(LoadingProxy.class).close();
            } else if ("\u5176\u5b83".equals(showName) && "\u6d77\u62a5|\u957f\u56fe\u5206\u4eab".equals(actionType)) {
                // No share starts here. Only the QR code is requested, and its result comes back
                // through onBind under the "Get_Activity_Share_Qr_Code" action.
                mMediaType = "\u5176\u5b83";
                getHolder().$(ActivityPresenter.class).getActivityShareQrCode(mItem.getId());
            } else {
                // Any other platform and action pair just closes the loading indicator opened
                // above.
                getHolder().$(LoadingProxy.class).close();
            }
        }
    };

    public WorkbenchActivityItemView(Context context) {
        this(context, null);
    }

    public WorkbenchActivityItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so init runs exactly once per instance
     * whichever constructor is used.
     */
    public WorkbenchActivityItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Given to ShareUtils for both link shares. Completion reports an ACTIVITY_SHARE log with the
     * current mItem's id and ckey, and only completion is reported.
     */
    private OnShareCommonResultListener mOnShareResultListener = new OnShareCommonResultListener() {
        @Override
        public void onComplete(ShareInfo shareInfo, int items, HashMap<String, Object> map) {
            getHolder().$(CommonYshPresenter.class).reportLog("ACTIVITY_SHARE", mItem.getId(), mItem.getCkey());
        }

        @Override
        public void disposeShare(ShareInfo shareInfo, Object item, OnShareResultListener onShareResult, OnDialogListener onDialog) {

        }

        @Override
        public void onCancel(ShareInfo shareInfo, int items) {

        }

    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_activity_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        // Runs initLayout, initEvent and initData in that order; initEvent attaches the click
        // listeners.
        initLayout();
        initEvent();
        initData();
    }

    /**
     * Skips a null or empty id; otherwise it sends a request carrying only the activity id through
     * ActivityPresenter.
     */
    private void postShareActivity(String id) {
        if (TextUtils.isNull(id)) {
            return;
        }
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.setActivityId(id);
        getHolder().$(ActivityPresenter.class).postShareActivity(activityRequest);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Routes all five views to onClick, which tells them apart by view id.
        getHolder().$(R.id.tv_join_num).listener(this);
        getHolder().$(R.id.tv_verify_num).listener(this);
        getHolder().$(R.id.tv_go_audit).listener(this);
        getHolder().$(R.id.tv_code_sign).listener(this);
        getHolder().$(R.id.tv_sign_condition).listener(this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_join_num == id) {
            // The joined count sends log T068, then opens the registration list with list type
            // "1".
            WorkBenchLogUtils.sendT068ClickLog(mItem.getCkey());
            //已报名数
            WorkbenchRouteUtil.goMfWorkbenchRegistrationListActivity(getContext(), mItem.getId(), "1", mItem.getActivityName(), mItem.getCkey());

        } else if (R.id.tv_verify_num == id || R.id.tv_go_audit == id) {
            // The log's second value is "2" when hosted in MfWorkbenchActivity and "3" otherwise.
            // Both the pending count and the go-audit view open the list with type "0".
            WorkBenchLogUtils.sendT067ClickLog(mItem.getCkey(), getContext() instanceof MfWorkbenchActivity ? "2" : "3");
            //待审核
            WorkbenchRouteUtil.goMfWorkbenchRegistrationListActivity(getContext(), mItem.getId(), "0", mItem.getActivityName(), mItem.getCkey());
        } else if (R.id.tv_code_sign == id) {
            //扫码签到权限设置
            WorkbenchRouteUtil.goMfWorkbenchCodeSignPermissionActivity(getContext(), mItem.getId(), mItem.getCkey(), mItem.getChamberName());
        } else if (R.id.tv_sign_condition == id) {
            //签到条件设置
            WorkbenchRouteUtil.goMfWorkbenchSignConditionActivity(getContext(), mItem.getId());
        }
    }


    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchActivityListInfo item) {
        // Set before any view is filled, so later clicks and share callbacks use this row's item.
        mItem = item;
        holder.$(R.id.tv_title).text(item.getActivityName()).visible(!TextUtils.isNull(item.getActivityName()));
        holder.$(R.id.iv_cover).image(item.getHeadImage());
        // A null or empty count shows "0"; the same rule applies to the audit count below.
        String appliedNum = !TextUtils.isNull(item.getAppliedNum()) ? item.getAppliedNum() : "0";
        holder.$(R.id.tv_join_num).text(appliedNum);
        String auditNum = !TextUtils.isNull(item.getAuditNum()) ? item.getAuditNum() : "0";
        holder.$(R.id.tv_verify_num).text(auditNum);
        // Shown only when extra sign-in equals Extra_Signin_Open; the null check ahead of it keeps
        // a missing value hidden.
        holder.$(R.id.tv_code_sign).visible(!TextUtils.isNull(item.getExtraSignin())
                && WorkbenchActivityListInfo.Extra_Signin_Open.equals(item.getExtraSignin()));
        // Only the first row gets a 16dp top margin; every other row gets 0.
        holder.$(R.id.cl).marginTopDp(position == 0 ? 16f : 0f);
        // Shown only when extra sign-in is exactly "1"; a null value fails the equals check and
        // hides it.
        holder.$(R.id.tv_sign_condition).visible("1".equals(item.getExtraSignin()));
        setStatus(holder, item);
    }


    @Override
    public boolean onBind(String action, Object sender, BindInfo bindInfo, Object data, Object extra, boolean success) {
        // Only the QR code action with an ActivityShareQrCodeInfo payload is handled; other
        // actions and payloads are ignored.
        if ("Get_Activity_Share_Qr_Code".equals(action)) {
            if (data instanceof ActivityShareQrCodeInfo) {
                shareActivity((ActivityShareQrCodeInfo) data);
            }
        }
        // Returns false for every action, whether handled or not.
        return false;
    }

    /**
     * 设置状态
     *
     * @param holder
     * @param item
     */
    public void setStatus(CommonHolder holder, WorkbenchActivityListInfo item) {
        // Status "1" to "4" each picks its own flag icon and shows it. Any other value, including
        // null, hides the flag, because "1".equals(null) is false.
        if ("1".equals(item.getStatus())) {
            holder.$(R.id.iv_flag).image(R.drawable.common_ic_status_wait).visible(true);
        } else if ("2".equals(item.getStatus())) {
            holder.$(R.id.iv_flag).image(R.drawable.common_ic_status_doing).visible(true);
        } else if ("3".equals(item.getStatus())) {
            holder.$(R.id.iv_flag).image(R.drawable.common_ic_status_end_v3).visible(true);
        } else if ("4".equals(item.getStatus())) {
            holder.$(R.id.iv_flag).image(R.drawable.common_ic_status_registration).visible(true);
        } else {
            holder.$(R.id.iv_flag).visible(false);
        }
    }

    //分享活动
    private void shareActivity(ActivityShareQrCodeInfo shareQrCodeInfo) {
        // A null result still closes the loading indicator left open by the poster branch.
        if (shareQrCodeInfo == null) {
            getHolder().$(LoadingProxy.class).close();
            return;
        }
        // When the current platform is not the third constant, no dialog opens, but loading is
        // still closed below.
        if ("\u5176\u5b83".equals(mMediaType)) {
            ActivityShareQrCodeInfo item = shareQrCodeInfo;
            getHolder().$(ActivityPosterTemplateDialog.class)
                    .setShareData(item)
                    .show();
        }
        //关闭显示加载进度条
        getHolder().$(LoadingProxy.class).close();
    }

}
