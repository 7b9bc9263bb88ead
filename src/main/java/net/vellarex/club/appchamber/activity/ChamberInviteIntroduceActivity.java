/*
 * Presents the invite campaign page: it loads the campaign details, fills the child widgets, and
 * runs the share flow behind the invite buttons. Activity info is always requested. Joint venture
 * (membership) info is fetched when the user is logged in, on every resume, after a token event
 * and after one particular activity result. Both responses are kept in fields and read by
 * atOnceShare, which goes through login first and then checks the stored data in a fixed order.
 * Alongside the data flow, the invite button pulses without end, a timer sweeps a highlight layer
 * across every three seconds, and a scroll listener shows a bottom bar whenever the invite button
 * scrolls out of view.
 */
package net.vellarex.club.appchamber.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.core.widget.NestedScrollView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.data.ChamberResources;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.appchamber.utils.ChamberShareUtils;
import net.vellarex.club.appchamber.widget.ChamberInviteIntroduceView;
import net.vellarex.club.appchamber.widget.ChamberInviteMakeMoneyView;
import net.vellarex.club.appchamber.widget.ChamberInviteMarqueeView;
import net.vellarex.club.appchamber.widget.ChamberInviteNewbieTaskView;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.listener.SimpleOnCustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.commonchamber.bean.ChamberInvitingActivitiesInfo;
import net.vellarex.commonchamber.bean.ChamberJointVentureInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

import org.greenrobot.eventbus.Subscribe;

public class ChamberInviteIntroduceActivity extends BaseActivity<CommonHolder> {
    /**
     * Background image address, loaded into iv_invite_bg in initLayout.
     */
    private String Bg_Image = "https://cdn.example/app/chamber/chamber_invite_bg.png";
    /**
     * Created in startAnimation and replayed by each timer tick through mAnimatorSet2.
     */
    private ObjectAnimator layerTranslationX;
    private ObjectAnimator alphaAnimator;
    private AnimatorSet mAnimatorSet;
    private AnimatorSet mAnimatorSet2;

    private ChamberInvitingActivitiesInfo mActivitiesInfo;
    private ChamberJointVentureInfo mVentureInfo;
    /**
     * Handle of the periodic sweep timer. It is disposed before any new timer starts and when the
     * activity is destroyed.
     */
    private Disposable mAnimatorSubscribe;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_invite_introduce;
    }

    @Override
    public void initLayout() {
        // The animators must exist before initEvent attaches its listener to mAnimatorSet2.
        startAnimation();
        $(R.id.iv_invite_bg).image(Bg_Image);
    }

    @Override
    public void initData() {
        $(ChamberPresenter.class).invitingActivitiesInfo();
        // The wallet and overview requests are sent only for a logged-in user.
        if (UserInfoManager.isLogin()) {
            $(WalletPresenter.class).withdrawalRecordWallet();
            $(ChamberPresenter.class).inviteJoinOverview();
        }
    }

    @Override
    public void initEvent() {
        $(R.id.iv_invite_share).listener(this);
        $(R.id.iv_go_back).listener(this);
        $(R.id.tv_invite_btn).listener(this);
        // On every scroll, the bottom container is shown exactly when no part of the invite button
        // is visible, so one of the two share entry points is always on screen.
        f(R.id.nsv_content, NestedScrollView.class).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            ((CommonHolder) $(R.id.ll_bottom_container)).visible(!isViewVisible(((CommonHolder) $(R.id.tv_invite_btn)).getView(), f(R.id.nsv_content, NestedScrollView.class)));
        });
        // Relies on startAnimation having already created mAnimatorSet2. Each sweep hides the
        // layer again when it ends, and the next tick makes it visible once more.
        mAnimatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ChamberInviteIntroduceActivity.this.f(R.id.v_invite_layer).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }
        });
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // After a token success the membership state may have changed, so the joint venture info
        // is fetched again.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            $(ChamberPresenter.class).jointVentureInfo();
        } else if (event.isIt(ChamberEvent.Click_Invite_Share)) {
            // A share click raised elsewhere goes through the same login-gated flow as the on-page
            // buttons.
            atOnceShare();
        } else if (event.isIt(ChamberEvent.Newbie_Task_Visible)) {
            ((CommonHolder) $(R.id.citv_invite_newbie_task)).visible(event.getData());
        } else if (event.isIt(ChamberEvent.Marquee_View_Visible)) {
            ((CommonHolder) $(R.id.cimv_invite_marquee)).visible(event.getData());
        }
    }

    /**
     * Refetching on every resume keeps mVentureInfo current after the user comes back from another
     * page, such as the registration web page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        $(ChamberPresenter.class).jointVentureInfo();
    }

    /**
     * Cancels a running pulse first, so a repeated call cannot leave two infinite animations
     * driving the same button. The button scales from 1 to 0.9 in 500 ms and back, so one full
     * pulse takes 1 s.
     */
    private void startAnimation() {
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
        }
        mAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(f(R.id.tv_invite_btn), "scaleX", 1, 0.9f);
        scaleXAnimator.setDuration(500);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(f(R.id.tv_invite_btn), "scaleY", 1, 0.9f);
        scaleYAnimator.setDuration(500);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimatorSet.setInterpolator(new LinearInterpolator());
        mAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        mAnimatorSet.start();

        mAnimatorSet2 = new AnimatorSet();
        alphaAnimator = ObjectAnimator.ofFloat(f(R.id.v_invite_layer), "alpha", 1, 0f);
        alphaAnimator.setDuration(300);
        // The layer slides from -150 to 200 px while its alpha fades from 1 to 0, and both run for
        // 300 ms.
        layerTranslationX = ObjectAnimator.ofFloat(f(R.id.v_invite_layer), "translationX", -150f, 200f);
        layerTranslationX.setDuration(300);

        initAnimationTimer();
    }


    /**
     * Disposes any earlier timer before subscribing, so only one periodic sweep is ever active.
     * The interval waits 3000 ms before its first tick and then ticks every 3000 ms.
     */
    public void initAnimationTimer() {
        if (mAnimatorSubscribe != null) {
            mAnimatorSubscribe.dispose();
        }
        mAnimatorSubscribe = Flowable.interval(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    ((CommonHolder) $(R.id.v_invite_layer)).visible(true);
                    mAnimatorSet2.playTogether(layerTranslationX, alphaAnimator);
                    mAnimatorSet2.start();
                })
                .doOnComplete(() -> {
                    if (mAnimatorSubscribe != null) {
                        mAnimatorSubscribe.dispose();
                    }
                }).doOnError(throwable -> {
                    if (mAnimatorSubscribe != null) {
                        mAnimatorSubscribe.dispose();
                    }
                }).subscribe();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        // The header share icon and the invite button trigger the same flow.
        if (R.id.iv_invite_share == viewId || R.id.tv_invite_btn == viewId) {
            atOnceShare();
        } else if (R.id.iv_go_back == viewId) {
            finish();
        }
    }


    @Override
    public boolean onBind(String apiName, Object sender, NetWorkBindInfo<?> info, Object object, Object data, boolean success) {
        if ("Inviting_Activities_Info".equals(apiName) && object instanceof ChamberInvitingActivitiesInfo) {
            mActivitiesInfo = (ChamberInvitingActivitiesInfo) object;
            String amount = ChamberShareUtils.formatActivityAmount(mActivitiesInfo);
            // Throws NumberFormatException if a timestamp is not numeric.
            String activityTime = formatActivityTime(mActivitiesInfo);
            f(R.id.ciiv_invite_introduce, ChamberInviteIntroduceView.class).setData(activityTime, amount);
            f(R.id.citv_invite_newbie_task, ChamberInviteNewbieTaskView.class).setActivitiesInfo(mActivitiesInfo);
            if (!TextUtils.isNull(amount)) {
                String sourceString = String.format(ResUtils.getString(R.string.chamber_invite_bonus), amount);
                SpannableString spannable = new SpannableString(sourceString);
                // The amount is searched for case-insensitively inside the formatted text, and the
                // span then colors the range [index, index + amount length). For example, if the
                // amount "50" starts at index 5, characters 5 and 6 are colored.
                int index = sourceString.toLowerCase().indexOf(amount.toLowerCase());
                spannable.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.red_FA2B40)), index, amount.length() + index, spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                f(R.id.cimv_invite_make_money, ChamberInviteMakeMoneyView.class).setData(spannable);
            }
            if (mActivitiesInfo != null) {
                // Marquee data is requested only when the status is present and differs from "3".
                if (!TextUtils.isNull(mActivitiesInfo.getStatus()) && !"3".equals(mActivitiesInfo.getStatus())) {
                    f(R.id.cimv_invite_marquee, ChamberInviteMarqueeView.class).requestData();
                }
            }
            // Refetching here means that a joint venture response arriving after this point finds
            // mActivitiesInfo already set.
            if (UserInfoManager.isLogin()) {
                $(ChamberPresenter.class).jointVentureInfo();
            }
        } else if ("Joint_Venture_Info".equals(apiName) && object instanceof ChamberJointVentureInfo) {
            mVentureInfo = (ChamberJointVentureInfo) object;
            // The newbie task widget needs both the membership flag and the activity id. An
            // earlier joint venture response is therefore skipped here, and the refetch issued in
            // the activity-info branch covers it later.
            if (mActivitiesInfo != null) {
                f(R.id.citv_invite_newbie_task, ChamberInviteNewbieTaskView.class).setJointVenture(mVentureInfo.isJoinVenture()).getNoviceTaskData(mActivitiesInfo.getId());
            }
        }
        return super.onBind(apiName, sender, info, object, data, success);
    }

    /**
     * Each branch below ends the current attempt. When data is still missing, it is refetched and
     * the user is told to try again, so a tap never waits for a pending response.
     */
    private void atOnceShare() {
        //注册过会员：分享邀请模块
        //1、没有注册会员，先注册会员；
        //2、注册过会员，直接进分享页面
        LoginUtils.goLoginPage(ChamberInviteIntroduceActivity.this, success -> {
            if (mActivitiesInfo == null) {
                $(ChamberPresenter.class).invitingActivitiesInfo();
                ToastUtils.showToast(R.string.chamber_invite_get_activity_info_tip);
                return;
            }
            // This check comes before the null check on mVentureInfo, so it guards against null
            // itself. Members then see a confirmation dialog, and the share page opens only on
            // confirm.
            if ("3".equals(mActivitiesInfo.getStatus()) && mVentureInfo != null && mVentureInfo.isJoinVenture()) {
                DialogUtils.show(ChamberInviteIntroduceActivity.this, R.string.chamber_invite_before_share_tips, new SimpleOnCustomBaseDialogListener() {
                    @Override
                    public void onRight(Object data) {
                        ChamberShareUtils.goSharePageOfJointVenture(ChamberInviteIntroduceActivity.this, mVentureInfo);
                    }
                }, null, R.string.cancel, R.string.common_confirm);
                return;
            }
            if (mVentureInfo == null) {
                $(ChamberPresenter.class).jointVentureInfo();
                ToastUtils.showToast(R.string.chamber_invite_get_joint_Venture_info_tip);
                return;
            }
            // Members are sent to the joint venture share page unless the status is "1". Before
            // navigating, a click log is sent.
            if (mVentureInfo.isJoinVenture()) {
                if ("1".equals(mActivitiesInfo.getStatus())) {
                    //活动未开始
                    ToastUtils.showToast(R.string.chamber_invite_activity_unstart);
                    return;
                }
                ChamberLogUtils.sendT219ClickLog();
                ChamberShareUtils.goSharePageOfJointVenture(ChamberInviteIntroduceActivity.this, mVentureInfo);
            } else {
                // Non-members get a dialog whose confirm action opens the registration web page,
                // with activityType=invite appended to its URL.
                DialogUtils.show(ChamberInviteIntroduceActivity.this, R.string.chamber_invite_you_is_not_register_associate_please_finish_register, new SimpleOnCustomBaseDialogListener() {
                    @Override
                    public void onRight(Object data) {
                        String title = ResUtils.getString(R.string.chamber_invite_become_associate);
                        String url = ChamberResources.getBecomeAssociateWap() + "?activityType=invite";
                        WebRouteUtil.goWebActivity(ChamberInviteIntroduceActivity.this, title, url, false);
                    }
                }, null, R.string.cancel, R.string.chamber_invite_go_register);
            }
        });
    }

    /**
     * 获取活动时间
     */
    public static String formatActivityTime(ChamberInvitingActivitiesInfo data) {
        if (TextUtils.isNull(data.getStartTs()) || TextUtils.isNull(data.getEndTs())) {
            return "";
        }
        long start = 0;
        long end = 0;
        if (!TextUtils.isNull(data.getStartTs())) {
            start = Long.valueOf(data.getStartTs());
        }
        if (!TextUtils.isNull(data.getEndTs())) {
            end = Long.valueOf(data.getEndTs());
        }
        return String.format(ResUtils.getString(R.string.chamber_invite_activity_time), TimeUtils.getFormatMouthDay(start), TimeUtils.getFormatMouthDay(end));
    }

    /**
     * Returns false when either view is null. Otherwise it returns true when any part of child is
     * currently visible on screen. The rect is first filled with the parent's hit rect, then
     * overwritten with the child's visible area.
     */
    private boolean isViewVisible(View child, View parent) {
        if (child == null || parent == null) return false;
        Rect rect = new Rect();
        parent.getHitRect(rect);
        return child.getLocalVisibleRect(rect);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code refreshes the joint venture info, and all other results are
        // ignored here.
        if (requestCode == 2085) {
            $(ChamberPresenter.class).jointVentureInfo();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the timer stops further ticks from touching views after the activity is
        // destroyed.
        if (mAnimatorSubscribe != null) {
            mAnimatorSubscribe.dispose();
        }
    }


}
