/*
 * A quick-action menu dialog offering publishing (image, video, supply and demand, picture live),
 * an AI assistant entry, posters, code scanning, cards and adding friends. Each tap either routes
 * straight to a page and closes, or fires a presenter request whose reply returns through onBind
 * by tag, where the reply picks the next page and decides whether to close. A publish tap sets
 * mCurrentType before its permission request, so the reply knows which kind to report to the
 * OnPublishListener. Nearly every action also sends a click log whose JSON "type" number marks the
 * action. The AI entries show only when a stored switch is on, and their tip is rate-limited
 * through a stored timestamp.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.librarymmkv.MMKVManager;
import net.kd.thirdumeng.UmengManager;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commondynamic.key.DynamicKey;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmessage.key.MessageKey;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.dialog.CommonAddEnterpriseIdentityTipDialog;
import net.vellarex.club.commonysh.listener.OnPublishListener;
import net.vellarex.club.commonysh.utils.AnimationUtil;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.PublishPremissionRouteUtil;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFastOperationDialog extends BaseDialog<CommonHolder> {
    public HomeFastOperationDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.home_dialog_fast_operation;
    }

    @Override
    public void initLayout() {
        // Both switches default to false when never stored, which hides the AIGC tip and every AI
        // entry.
        boolean isAssistantOpen = MMKVManager.get(MessageKey.Assistant_Aigc_Switch, false);
        boolean isAigcArticleOpen = MMKVManager.get(DynamicKey.Dynamic_Aigc_Switch, false);
        // The AIGC tip icon follows the article switch alone, whatever the assistant switch says.
        $(R.id.iv_aigc_tip).visible(isAigcArticleOpen);

        if (isAssistantOpen) {
            $(R.id.iv_ia_portrayal).visible(true);
            $(R.id.tv_ai).visible(true);
            $(R.id.iv_ai).visible(true);
            // The tip shows on the very first open (stored time 0) or once at least Time_Interval
            // has passed since it last showed, and showing it stores the current time; an open 80
            // hours after the last tip shows it and resets the clock, one at 10 hours hides it.
            long aiTime = MMKVManager.get(DynamicKey.Dynamic_Ai_Time, 0L);
            if (aiTime == 0) {
                MMKVManager.put(DynamicKey.Dynamic_Ai_Time, System.currentTimeMillis());
                $(R.id.tv_ai_tips).visible(true);
                // Starts the timer that fades the tip out about four seconds later.
                countDown();
            } else {
                if ((System.currentTimeMillis() - aiTime) >= Time_Interval) {
                    MMKVManager.put(DynamicKey.Dynamic_Ai_Time, System.currentTimeMillis());
                    $(R.id.tv_ai_tips).visible(true);
                    countDown();
                } else {
                    $(R.id.tv_ai_tips).visible(false);
                }
            }
        } else {
            // With the assistant off, the tip is hidden and the stored time is left unchanged.
            $(R.id.iv_ia_portrayal).visible(false);
            $(R.id.tv_ai).visible(false);
            $(R.id.iv_ai).visible(false);
            $(R.id.tv_ai_tips).visible(false);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // ll_root gets a listener so a tap on the dialog's root area, outside the item views,
        // dismisses it; each action's icon and label share one branch in onClick.
        setOnClickListener(R.id.ll_root, R.id.iv_ai, R.id.tv_ai, R.id.iv_poster, R.id.tv_poster, R.id.iv_scan, R.id.tv_scan,
                R.id.tv_card, R.id.iv_card, R.id.iv_friend, R.id.tv_friend, R.id.fl_public_img, R.id.fl_public_video
                , R.id.fl_public_supply_demand, R.id.fl_public_picture_live);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Closes the menu when either picture-live creation end event arrives.
        if (event.isIt(PictureLiveEvent.Create_Page_End) || event.isIt(PictureLiveEvent.Create_Page_End_2))
            dismiss();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.ll_root == id) {
            dismiss();
        } else if (R.id.iv_scan == id || R.id.tv_scan == id) {
            scanCode();
        } else if (R.id.iv_card == id || R.id.tv_card == id) {
            CardRouteUtil.goCardListActivity(getContext());
            dismiss();
            // Each action logs the same click event, changing only the JSON type number, here 7;
            // put throws only for a null key, but JSONException is checked and so must be caught.
            JSONObject mObject = new JSONObject();
            try {
                mObject.put("type", 7);
            } catch (JSONException e) {
                LogUtils.e(this, e);
            }
            // Tagged with the simple class name of whichever activity ActivityUtils reports as
            // current when the tap is handled.
            LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T123", "", mObject.toString());
        } else if (R.id.iv_friend == id || R.id.tv_friend == id) {
            InterpersonalRouteUtil.goInterpersonalAddFriendActivity(getContext());
            dismiss();
            JSONObject mObject = new JSONObject();
            try {
                mObject.put("type", 8);
            } catch (JSONException e) {
                LogUtils.e(this, e);
            }
            LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T123", "", mObject.toString());
        } else if (R.id.fl_public_img == id) {
            // mCurrentType must be set before the request, because onBind reads it when the reply
            // arrives: 1 for image, 3 for video, 2 for supply and demand.
            mCurrentType = 1;
            $(DynamicPresenter.class).dynamicHasPermissionV1("");
            JSONObject mObject = new JSONObject();
            try {
                mObject.put("type", 1);
            } catch (JSONException e) {
                LogUtils.e(this, e);
            }
            LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T123", "", mObject.toString());
        } else if (R.id.fl_public_video == id) {
            mCurrentType = 3;
            $(DynamicPresenter.class).dynamicHasPermissionV1("");
            JSONObject mObject = new JSONObject();
            try {
                mObject.put("type", 2);
            } catch (JSONException e) {
                LogUtils.e(this, e);
            }
            LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T123", "", mObject.toString());
        } else if (R.id.fl_public_supply_demand == id) {
            mCurrentType = 2;
            // The reply comes back under the tag Get_Demand_Has_PermissionV1.
            $(SupplyDemandDetailPresenter.class).getDemandHasPermissionV1();
            JSONObject mObject = new JSONObject();
            try {
                mObject.put("type", 3);
            } catch (JSONException e) {
                LogUtils.e(this, e);
            }
            LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T123", "", mObject.toString());
        } else if (R.id.iv_ai == id || R.id.tv_ai == id) {
            // Opens the AI assistant chat directly, with no permission request, after recording an
            // analytics event.
            UmengManager.onEventObject(getContext(), "click_publish_article_AI_Assistant");
            MessageRouteUtil.goMessageAiAssistantChatActivity(getContext());
            dismiss();

            JSONObject mObject = new JSONObject();
            try {
                mObject.put("type", 5);
            } catch (JSONException e) {
                LogUtils.e(this, e);
            }
            LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T123", "", mObject.toString());
        } else if (R.id.fl_public_picture_live == id) {
            // The chamber list request and its click log run in the callback that
            // LoginUtils.goLoginPage receives; the reply under Get_Chamber_List picks the next
            // page, and this path does not close the dialog itself.
            LoginUtils.goLoginPage(getActivityData(), isLogined -> {
                $(PictureLivePresenter.class).getChamberList(true, UserInfoManager.getId(), "");
                JSONObject mObject = new JSONObject();
                try {
                    mObject.put("type", 4);
                } catch (JSONException e) {
                    LogUtils.e(this, e);
                }
                LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T123", "", mObject.toString());
            });
        } else if (R.id.iv_poster == id || R.id.tv_poster == id) {
            // Asks whether the poster limit is reached; onBind then opens the poster page or a
            // notice.
            $(HomePresenter.class).getPosterUpperLimit();
            JSONObject mObject = new JSONObject();
            try {
                mObject.put("type", 9);
            } catch (JSONException e) {
                LogUtils.e(this, e);
            }
            LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T123", "", mObject.toString());

        }
    }

    /**
     * 72 hours in milliseconds: 72 × 60 × 60 × 1000 = 259,200,000.
     */
    private final long Time_Interval = 72 * 60 * 60 * 1000L;

    /**
     * Publish kind chosen by the last tap: 1 image, 2 supply and demand, 3 video; setPublishType
     * reads it.
     */
    private int mCurrentType = 1;

    /**
     * The listener set here gets all three publish kinds through setPublishType, not just supply
     * and demand; without one, setPublishType does nothing and the dialog stays open.
     */
    public HomeFastOperationDialog setOnSupplyDemandListener(OnPublishListener listener) {
        this.mOnPublishListener = listener;
        return this;
    }

    private OnPublishListener mOnPublishListener;

    /**
     * Returns without logging when PermissionProxy.checkCamera reports false; the scanner itself
     * starts from mOnPermissionStateListener's granted callback, not here.
     */
    private void scanCode() {
        if (!$(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener)
                .checkCamera(ResUtils.getString(R.string.purpose_tips_camera)))
            return;
        JSONObject mObject = new JSONObject();
        try {
            mObject.put("type", 6);
        } catch (JSONException e) {
            LogUtils.e(this, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T123", "", mObject.toString());
    }

    @Override
    public boolean onBind(String tag, Object srcReq, NetWorkBindInfo<?> netWorkBindInfo, Object src, Object data, boolean success) {
        // Routes server replies by tag. Every branch still passes to super.onBind afterwards.
        if ("Dynamic_Has_Permission_V1".equals(tag)) {
            // A String reply goes to PublishPremissionRouteUtil with mCurrentType to choose the
            // page, then the dialog closes; a reply of any other type leaves it open.
            if (src instanceof String) {
                PublishPremissionRouteUtil.goPage((String) src, mCurrentType, null, getContext());
                dismiss();
            }
        } else if ("Dynamic_Has_Permission".equals(tag)) {
            // A reply that is not a Boolean is treated as false.
            if (src instanceof Boolean) {
                setPublishType((Boolean) src);
            } else setPublishType(false);
        } else if ("Get_Demand_Has_PermissionV1".equals(tag)) {
            if (src instanceof String) {
                //0 无企业身份 立即认证；1 有企业身份 可以发布；2 有个人身份 去认证企业身份；3 非平台认证的保潮身份 暂不支持发布供需；
                //4 保洁已认证但还未前台身份再次选择 审核提示
                String isPermission = (String) src;
                // Codes 0, 2, 3 and 4 show a prompt dialog, identity page, toast or notice and
                // then close; code 1 reports success through setPublishType, which closes only
                // when a listener is set. Any other string does nothing.
                switch (isPermission) {
                    case "0":
                        $(CommonAddEnterpriseIdentityTipDialog.class).setSupplyDemand(true).show();
                        dismiss();
                        break;
                    case "1":
                        setPublishType(true);
                        break;
                    case "2":
                        UserRouteUtils.goUserIdentityListActivity(getContext(), "0", "2", "4", false, true);
                        dismiss();
                        break;
                    case "3":
                        ToastUtils.showToast(ResUtils.getString(R.string.common_no_premission));
                        dismiss();
                        break;
                    case "4":
                        DialogUtils.show(getContext(), R.string.common_audit_tips, "", null, null, null, R.string.common_confirm);
                        dismiss();

                        break;
                }
            }
        } else if (tag.equals("Get_Chamber_List")) {
            // Existing records lead to the select page and an empty list to the create page; a
            // reply that is not a PageDataListInfo also leads to the select page, and the dialog
            // stays open in all three cases.
            if (src instanceof PageDataListInfo) {
                if (((PageDataListInfo<?>) src).getRecords().size() > 0)
                    PictureLiveRouteUtil.goPictureLiveCreateSelectActivity(getContext());
                else {
                    PictureLiveRouteUtil.goPictureLiveCreateActivity(getContext(), true, "", null);
                }
            } else
                PictureLiveRouteUtil.goPictureLiveCreateSelectActivity(getContext());

        } else if ("Get_Poster_Upper_Limit".equals(tag)) {
            // false opens the poster web page for the current user id and true shows a notice
            // dialog; either way the dialog then closes, but a reply that is not a Boolean leaves
            // it open.
            if (src instanceof Boolean) {
                //true=佳节海报生成达到当日上限
                if (!(Boolean) src)
                    ChamberRouteUtils.goWebActivity(getContext(), ResUtils.getString(R.string.common_festival_poster),
                            AppGradles.Ckt_Url + UserInfoManager.getId());
                else {
                    DialogUtils.show(getContext(), R.string.common_holiday_poster_tips, "", null, null, null, R.string.common_confirm);
                }
                dismiss();
            }
        }
        return super.onBind(tag, srcReq, netWorkBindInfo, src, data, success);
    }

    /**
     * Runs once camera permission is granted: it opens the scanner for QR and Data Matrix codes on
     * the host activity with request code 2059, so the scan result goes back to that activity, and
     * then closes the menu.
     */
    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                    .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).create();
            ScanUtil.startScan(getActivityData(), 2059, options);
            dismiss();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    /**
     * Maps mCurrentType to the matching listener callback with the permission result; an unknown
     * type calls nothing but still dismisses.
     */
    private void setPublishType(boolean isReview) {
        if (mOnPublishListener != null) {
            switch (mCurrentType) {
                case 1:
                    mOnPublishListener.OnGraphicDynamicsListener(isReview);
                    break;
                case 2:
                    mOnPublishListener.OnSupplyDemandListener(isReview);
                    break;
                case 3:
                    mOnPublishListener.OnVideoDynamicsListener(isReview);
                    break;
                default:
            }
            dismiss();
        }
    }

    /**
     * intervalRange(0, 5, 0, 1, SECONDS) emits 0 to 4 at 0, 1, 2, 3 and 4 seconds and completes
     * after the last one, so the tip fades out about four seconds after initLayout; errors are
     * only logged.
     */
    private void countDown() {
        Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                LogUtils.d("countDown", "doOnComplete");
                AnimationUtil.fadeOut(f(R.id.tv_ai_tips));
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.d("countDown", "doOnError");
            }
        }).subscribe();
    }
}
