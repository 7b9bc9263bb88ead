/*
 * Shows a volunteer's ticket for an activity and lets them sign in with it. On start it reads the
 * activity id and the apply id from the launching intent, draws the page images and asks for the
 * ticket check. The Get_Ticket_Check reply either fills the participant view or closes the page.
 * Tapping the confirm image sends a sign-in with the apply id. A reply with state 1 sends a
 * sign-list refresh event, shows a toast and closes the page.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityParticipantInfoView;
import net.vellarex.club.commonactivity.bean.ActivityTicketInfo;
import net.vellarex.club.commonactivity.event.ActivityEvent;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonscommon.data.YshResponse;

/**
 * 志愿者签到页面
 */
public class ActivityWorkerTicketsActivity extends BaseActivity<CommonHolder> {
    /**
     * 页面背景
     */
    private String Page_Bg = "https://cdn.example/app/activity/activity_ticket_sign_page_bg.png";
    /**
     * 门票背景
     */
    private String Ticket_Bg = "https://cdn.example/app/activity/common_activity_ticket_bg.png";
    /**
     * 签到按钮背景
     */
    private String Sign_Confirm = "https://cdn.example/app/activity/activitu_ticket_sign_confirm.png";
    /**
     * yshLog
     */
    private String Ysh_Log = "https://cdn.example/app/activity/activity_ticket_ysh_logo.png";
    //门票详情
    private ActivityTicketInfo mTicketInfo;
    /**
     * Bound in initLayout, before any reply can reach onBind, which writes the ticket into it.
     */
    private ActivityParticipantInfoView mParicipantView;
    //活动id
    private String mActivityId;
    //志愿者报名id
    private String mApplyId;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.activity_worker_tickets;
    }

    @Override
    public void initLayout() {
        mParicipantView = f(R.id.apiv, ActivityParticipantInfoView.class);
        mParicipantView.setTitleStatus(false);
    }

    @Override
    public void initData() {
        $(R.id.iv_service_bottom_second_bg).image(Page_Bg);
        $(R.id.iv_ysh_logo).image(Ysh_Log);
        $(R.id.iv_confirm).image(Sign_Confirm);

        Intent intent = getIntent();
        if (null != intent) {
            // If either extra is absent the field stays null, and the ticket check below is still
            // sent with that value.
            mActivityId = intent.getStringExtra(ActivityIntents.Activity_ID);
            mApplyId = intent.getStringExtra(ActivityIntents.Activity_Apply_Id);
        }
        $(ActivityPresenter.class).getTicketCheck(mActivityId, mApplyId);
    }

    @Override
    public void initEvent() {
        $(R.id.iv_confirm).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_confirm) {//签到
            // Sign-in sends only the apply id; the activity id is used only by the ticket check.
            $(ActivityPresenter.class).workerScanSign(mApplyId);
        }
    }

    @Override
    public boolean onBind(String action, Object requestData, NetWorkBindInfo<?> bindInfo, Object info, Object response, boolean success) {
        if (action.equals("Get_Ticket_Check")) {//门票校验接口
            if (info instanceof ActivityTicketInfo) {
                // Any other reply, including a failed one, closes the page, since there is then no
                // ticket to show or sign against.
                mTicketInfo = (ActivityTicketInfo) info;
                mParicipantView.setTicketInfo(mTicketInfo, ResUtils.getColor(R.color.brown_6A0000), 18);
            } else {
                //请求失败
                finish();
            }
        } else if ("Activity_Worker_Scan_Sign".equals(action)) {
            // Only state 1 counts as signed in; on any other state the page stays open and the
            // confirm image can be tapped again.
            if (((YshResponse) response).state == 1) {
                // The refresh event is sent before this page finishes, so screens that listen for
                // it can reload their sign lists.
                EventManager.send(ActivityEvent.Activity_Refresh_Sign_List);
                ToastUtils.showToast(R.string.activity_sign_in_count_tip4);
                finish();
            }
        }
        // The parent still receives every action, whether it was handled here or not.
        return super.onBind(action, requestData, bindInfo, info, response, success);
    }
}
