/*
 * Loads a scanned ticket's details by ticket id and lets a volunteer verify the ticket. initData
 * asks for the detail, and onBind under Ticket_Check_Detail turns the reply into
 * question-and-answer rows for the participant view. These rows are either the ticket's own form
 * answers or a fallback built from the name and phone. The sign button then sends the activity id,
 * apply id and ticket id in one verify request, whose reply arrives as Ticket_Check. The
 * participant ID number reaches the rows only through getIdNumberStr, which masks it.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityParticipantInfoView;
import net.vellarex.club.commonactivity.bean.TicketFormBean;
import net.vellarex.club.commonactivity.bean.UserTicketBean;
import net.vellarex.club.commonactivity.event.ActivityEvent;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityTicketVerifyRequest;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.json.JSONObject;

/**
 * 志愿者扫码
 */
public class ActivityWorkerTicketsActivityV2 extends BaseActivity<CommonHolder> {

    private String mTicketId;
    private String mActivityId;
    private String mApplyId;
    /**
     * Holds the last detail reply; its form list is changed in place before it is handed to the
     * participant view.
     */
    private UserTicketBean mTicketDetailInfo;

    private static final String Bg = "https://cdn.example/app/activity/activity_ic_electronic_tickets_bg.png";

    private ActivityParticipantInfoView mParticipantInfoView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.activity_worker_tickets_v2;
    }

    @Override
    public void initLayout() {
        mParticipantInfoView = f(R.id.apiv, ActivityParticipantInfoView.class);
        mParticipantInfoView.setTitleStatus(true);

        $(R.id.iv_bg).image(Bg);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.cb_sign);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            mTicketId = intent.getStringExtra(ActivityIntents.Ticket_Id);
            mActivityId = intent.getStringExtra(ActivityIntents.Activity_ID);
            mApplyId = intent.getStringExtra(ActivityIntents.Activity_Apply_Id);

            // The detail request is sent only when an intent exists. Without one, mTicketId stays
            // null and the sign button does nothing.
            $(ActivityPresenter.class).ticketCheckDetail(mTicketId);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.cb_sign) {//签到
            if (TextUtils.isNull(mTicketId)) return;
            ActivityTicketVerifyRequest request = new ActivityTicketVerifyRequest(mActivityId, mApplyId, mTicketId);
            $(ActivityPresenter.class).ticketCheck(request);
        }
    }

    @Override
    public boolean onBind(String action, Object requestData, NetWorkBindInfo<?> bindInfo, Object info, Object response, boolean success) {
        if ("Ticket_Check_Detail".equals(action)) {//门票详情
            if (info instanceof UserTicketBean) {
                mTicketDetailInfo = (UserTicketBean) info;
                mParticipantInfoView.setPrice(mTicketDetailInfo.getPrice());

                String idNumberStr = getIdNumberStr(mTicketDetailInfo.getParticipantIdNumber());
                // The ticket's form answers are used only when applyEnable is exactly "1" and the
                // form list is not empty. Otherwise a name row, plus a phone row when a phone
                // number exists, is built instead.
                boolean applyEnable = "1".equals(mTicketDetailInfo.getApplyEnable());
                if (applyEnable && null != mTicketDetailInfo.getFormList() && !mTicketDetailInfo.getFormList().isEmpty()) {
                    for (TicketFormBean formData : mTicketDetailInfo.getFormList()) {
                        //姓名ID合并
                        if ("29".equals(formData.getTemplateId())) {
                            // The masked ID is added, after a space, to the answer of the entry
                            // whose template id is "29"; when there is no usable ID number,
                            // nothing is added.
                            formData.setAnswerValue(formData.getAnswerValue() + (TextUtils.isNull(idNumberStr) ? "" : " " + idNumberStr));
                        }

                        if (null != formData.getAnswerValueList() && !formData.getAnswerValueList().isEmpty()) {
                            for (String answerValue : formData.getAnswerValueList()) {
                                String fileUrl = "";
                                try {
                                    // Each entry is parsed as a JSON object to read its
                                    // attachmentUrl. If parsing fails or the key is missing, the
                                    // error is logged and an empty string is added, so the file
                                    // list grows by one for each entry either way.
                                    fileUrl = new JSONObject(answerValue).getString("attachmentUrl");
                                } catch (Exception e) {
                                    LogUtils.d(this, "e:" + e.getMessage());
                                }
                                formData.getFileList().add(fileUrl);
                            }
                        }
                    }

                    mParticipantInfoView.setTicketInfo(mTicketDetailInfo.getFormList(), ResUtils.getColor(R.color.black_222222), 14);
                } else {
                    List<TicketFormBean> items = new ArrayList<>();
                    TicketFormBean formData = new TicketFormBean();
                    formData.setQuestionName("姓名");
                    formData.setAnswerValue(mTicketDetailInfo.getParticipantName() + (TextUtils.isNull(idNumberStr) ? "" : " " + idNumberStr));
                    formData.setKey("Component_Single_Text");
                    items.add(formData);

                    // The phone row is added only when a phone number is present, so the fallback
                    // list holds one or two rows.
                    if (!TextUtils.isNull(mTicketDetailInfo.getParticipantPhone())) {
                        formData = new TicketFormBean();
                        formData.setQuestionName("手机号");
                        formData.setAnswerValue(mTicketDetailInfo.getParticipantPhone());
                        formData.setKey("Component_Single_Text");
                        items.add(formData);
                    }
                    mParticipantInfoView.setTicketInfo(items, ResUtils.getColor(R.color.black_222222), 14);
                }

                // The label follows the same applyEnable flag as the rows above: one text for
                // sign-in together with verification, and another for verification only.
                $(R.id.cb_sign).text(applyEnable ? R.string.activity_confirm_sign_and_verification_ticket : R.string.activity_confirm_verification_ticket);
            } else {
                finish();
            }
        } else if ("Ticket_Check".equals(action)) {//二维码校验
            // Success is judged by the success flag alone, and the page stays open so more tickets can be
            // verified.
            if (success) {
                EventManager.send(ActivityEvent.Activity_Refresh_Sign_List);
                ToastUtils.showToast(R.string.activity_verification_success);
            }
        }
        return super.onBind(action, requestData, bindInfo, info, response, success);
    }

    /**
     * 证件号脱敏显示
     */
    private String getIdNumberStr(String idNumber) {
        // The prefix is the first two characters and the suffix is the last four, which needs at
        // least six characters. If either part is missing the result is empty. For example,
        // "AB3456789" gives "AB************6789", while a five-character value gives "" even
        // though it has a prefix.
        String prefix = (TextUtils.isNull(idNumber) || idNumber.length() < 2 ? "" : idNumber.substring(0, 2));
        String suffix = (TextUtils.isNull(idNumber) || idNumber.length() < 6 ? "" : idNumber.substring(idNumber.length() - 4));
        return (TextUtils.isNull(prefix) || TextUtils.isNull(suffix) ? "" : prefix + "************" + suffix);
    }
}
