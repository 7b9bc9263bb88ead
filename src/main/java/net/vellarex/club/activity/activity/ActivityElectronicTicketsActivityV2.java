/*
 * Shows the tickets held under one or more phone numbers for an event, one at a time, and keeps
 * the shown ticket's status current. The launching intent supplies the activity id and the phone
 * list. The arrow buttons move mCurrPosition through the list, and each move requests the ticket
 * for the phone at that position. Answers arrive in onBind, which redraws everything when the
 * phone differs from the last ticket shown and refreshes only the status block when it is the
 * same. After the first successful answer, an Rx interval asks again for the current phone every
 * five seconds until onDestroy disposes it.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityParticipantInfoView;
import net.vellarex.club.commonactivity.bean.TicketFormBean;
import net.vellarex.club.commonactivity.bean.UserTicketBean;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

import org.json.JSONObject;

/**
 * 活动电子票
 */
public class ActivityElectronicTicketsActivityV2 extends BaseActivity<CommonHolder> {

    /**
     * Set once, on the first successful ticket answer, so the polling timer is started only once.
     */
    private boolean                     hasUpdateView;
    private Disposable                  mStatusSubscribe;
    private ActivityParticipantInfoView mParticipantInfoView;

    private String            mActivityId    = "";
    /**
     * Phones from the intent. mCurrPosition indexes this list and stays within 0..size-1 because
     * of the bounds checks in onClick.
     */
    private List<String>      mPhoneList;
    private int               mCurrPosition  = 0;
    /**
     * The ticket last accepted for display. Its phone is compared with each new answer to choose
     * between a full redraw and a status-only refresh.
     */
    private UserTicketBean    mUserTicketBean;

    private static final String Bg = "https://cdn.example/app/activity/activity_ic_electronic_tickets_bg.png";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.activity_activity_electronic_tickets_v2;
    }

    @Override
    public void initLayout() {
        mParticipantInfoView = f(R.id.apiv, ActivityParticipantInfoView.class);
        mParticipantInfoView.setTitleStatus(true);

        // Places the divider at 133/343 of the card width, taken as the screen width minus 32dp.
        // Example: on a 1080px screen at density 3, (1080 - 96) * 133 / 343 ≈ 381.5px.
        Float topPx = (ResUtils.getScreenWidth() - ResUtils.dpToPx(32)) * 133F / 343F;
        $(R.id.v_line).marginTopPx(topPx);
        $(R.id.iv_bg).image(Bg);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_right_scroll, R.id.iv_left_scroll);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mActivityId = intent.getStringExtra(ActivityIntents.Activity_ID);
            mPhoneList = intent.getStringArrayListExtra(ActivityIntents.Phone_List);
            // With a null or empty list no request is sent, so onBind never fires for this tag and
            // the timer never starts.
            if (mPhoneList != null && !mPhoneList.isEmpty()) {
                mCurrPosition = 0;
                // Arrows and counter are shown only when there is more than one phone. The left
                // arrow starts disabled and the right one enabled, matching position 0.
                boolean showScroll = mPhoneList.size() > 1;
                $(R.id.tv_total_count).text("/" + mPhoneList.size() + "张").visible(showScroll);
                $(R.id.tv_curr_position).visible(showScroll).text(String.valueOf(mCurrPosition + 1));
                $(R.id.iv_right_scroll).visible(showScroll).image(R.drawable.activity_ic_ticket_right_enable_scroll);
                $(R.id.iv_left_scroll).visible(showScroll).image(R.drawable.activity_ic_ticket_left_unable_scroll);
                String phone = mPhoneList.get(mCurrPosition);
                $(ActivityPresenter.class).getUserTicketByPhone(phone, mActivityId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_right_scroll == id) {
            // Stops at the last index. For example, with 3 phones at index 2, a tap on the right
            // arrow returns without sending a request.
            if (mCurrPosition + 1 == mPhoneList.size()) {
                return;
            }
            mCurrPosition++;
            updateScrollAndCount();
            $(ActivityPresenter.class).getUserTicketByPhone(mPhoneList.get(mCurrPosition), mActivityId);
        } else if (R.id.iv_left_scroll == id) {
            if (mCurrPosition == 0) {
                return;
            }
            mCurrPosition--;
            updateScrollAndCount();
            $(ActivityPresenter.class).getUserTicketByPhone(mPhoneList.get(mCurrPosition), mActivityId);
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        if (tag.equals("Get_User_Ticket_By_Phone")) {
            // Only successful responses carrying a ticket are handled. Anything else falls
            // through to the base class.
            if (success && data instanceof UserTicketBean) {
                UserTicketBean userTicketBean = (UserTicketBean) data;
                // Answers for a phone that is no longer current, such as a late reply after the
                // user moved on, are not drawn. They still count toward starting the timer below.
                if (userTicketBean.getPhone().equals(mPhoneList.get(mCurrPosition))) {
                    String lastPhone = mUserTicketBean != null ? mUserTicketBean.getPhone() : "";
                    mUserTicketBean = userTicketBean;
                    // Polling answers for the same phone take this branch and touch only the
                    // status views. The title, address, price and form are drawn only when the
                    // phone changes.
                    if (userTicketBean.getPhone().equals(lastPhone)) {
                        // 如果相同看下是不是状态改变
                        updateTicketStatus();
                    } else {
                        // 不是同一个, 更新
                        updateView();
                    }
                }
                if (!hasUpdateView) {
                    hasUpdateView = true;
                    LogUtils.d(this, "initStatusTimer");
                    initStatusTimer();
                }
            }
        }
        return super.onBind(tag, sender, info, data, extra, success);
    }

    private void updateScrollAndCount() {
        $(R.id.tv_curr_position).text(String.valueOf(mCurrPosition + 1));
        // Greys out the arrow at each end of the list. For example, with 2 phones, index 1 shows
        // right disabled and left enabled.
        $(R.id.iv_right_scroll).image(mCurrPosition + 1 == mPhoneList.size()?
                R.drawable.activity_ic_ticket_right_unable_scroll: R.drawable.activity_ic_ticket_right_enable_scroll);
        $(R.id.iv_left_scroll).image(mCurrPosition == 0 ?
                R.drawable.activity_ic_ticket_left_unable_scroll: R.drawable.activity_ic_ticket_left_enable_scroll);
    }

    public void initStatusTimer() {
        // Any earlier subscription is disposed first, so two intervals never poll at once.
        if (mStatusSubscribe != null) {
            mStatusSubscribe.dispose();
        }
        // interval waits 5000 ms before its first tick, so the first poll comes five seconds after
        // the first answer. Each tick reads mCurrPosition at that moment, so it follows the
        // arrows.
        mStatusSubscribe = Flowable.interval(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    $(ActivityPresenter.class).getUserTicketByPhone(mPhoneList.get(mCurrPosition), mActivityId);
                })
                .doOnComplete(() -> {
                    if (mStatusSubscribe != null) {
                        mStatusSubscribe.dispose();
                    }
                })
                .doOnError(throwable -> {
                    if (mStatusSubscribe != null) {
                        mStatusSubscribe.dispose();
                    }
                })
                .subscribe();
    }


    /**
     * Status first, then the ticket details, then the form or the fallback name and phone block.
     */
    private void updateView() {
        updateTicketStatus();
        updateTicketView();
        updateFormView();
    }

    private void updateTicketStatus() {
        if (mUserTicketBean == null) {
            return;
        }
        // Status 0 shows the audit message with no QR code, status 1 a full-opacity QR code and
        // ticket code, and status 2 the sign stamp with the QR code dimmed to alpha 80 of 255. Any
        // other value leaves the views as they were.
        switch (mUserTicketBean.getStatus()) {
            case 0:
                $(R.id.iv_sign).visible(false);
                $(R.id.iv_empty).visible(true);
                // INVISIBLE keeps the QR code's space in the layout while it is hidden.
                $(R.id.iv_qr_code).visible(View.INVISIBLE);
                $(R.id.tv_ticket_has_verify_tips).visible(false);
                $(R.id.tv_audit_tip).text(R.string.activity_after_apply_audit_create_ticket_code);
                $(R.id.ll_activity_start).visible(true);
                $(R.id.ll_apply_audit_tip).visible(true);
                break;
            case 1: // 待验证
                $(R.id.iv_sign).visible(false);
                $(R.id.iv_empty).visible(false);
                $(R.id.tv_ticket_has_verify_tips).visible(false);
                if (!TextUtils.isNull(mUserTicketBean.getQrCode())) {
                    $(R.id.iv_qr_code).shapeAlpha(255).image(mUserTicketBean.getQrCode()).visible(true);
                }
                if (!TextUtils.isNull(mUserTicketBean.getTicketCode())) {
                    // Status 1 sets the colour through textColorRes, while status 2 passes a
                    // colour resource id to textColor.
                    $(R.id.tv_audit_tip).textColorRes(R.color.black_222222).text(
                            ResUtils.getString(R.string.activity_ticket_code, mUserTicketBean.getTicketCode()));
                }
                $(R.id.ll_activity_start).visible(false);
                $(R.id.ll_apply_audit_tip).visible(false);
                break;
            case 2: // 已验证
                $(R.id.iv_sign).visible(true);
                $(R.id.iv_empty).visible(false);
                $(R.id.tv_ticket_has_verify_tips).visible(true);
                if (!TextUtils.isNull(mUserTicketBean.getQrCode())) {
                    $(R.id.iv_qr_code).shapeAlpha(80).image(mUserTicketBean.getQrCode()).visible(true);
                }
                if (!TextUtils.isNull(mUserTicketBean.getTicketCode())) {
                    $(R.id.tv_audit_tip).textColor(R.color.black_666666).text(
                            ResUtils.getString(R.string.activity_ticket_code, mUserTicketBean.getTicketCode()));
                }
                $(R.id.ll_activity_start).visible(false);
                $(R.id.ll_apply_audit_tip).visible(false);
                break;
            default:
                break;
        }
    }

    private void updateTicketView() {
        if (mUserTicketBean == null) {
            return;
        }
        // 票据标题
        if (!TextUtils.isNull(mUserTicketBean.getActivityName())) {
            $(R.id.tv_ticket_name).text(mUserTicketBean.getActivityName());
        }
        //时间段
        String activityStartTime = mUserTicketBean.getActivityStartTime();
        String activityStartTimeFormat = "";
        if (!android.text.TextUtils.isEmpty(activityStartTime)) {
            // Formatted as month, day and time, where the V1 screen uses its own ticket format.
            activityStartTimeFormat = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(activityStartTime));
        }
        String activityEndTime = mUserTicketBean.getActivityEndTime();
        String activityEndTimeFormat = "";
        if (!android.text.TextUtils.isEmpty(activityEndTime)) {
            activityEndTimeFormat = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(activityEndTime));
        }
        String startEndTime = TimeUtils.getStartEndTime_ticket(activityStartTimeFormat, activityEndTimeFormat);
        $(R.id.tv_time).text(startEndTime);
        //地址
        StringBuilder addressBuilder = new StringBuilder();
        if (!TextUtils.isNull(mUserTicketBean.getProvince())) {
            addressBuilder.append(mUserTicketBean.getProvince());
        }
        if (!TextUtils.isNull(mUserTicketBean.getCity())) {
            addressBuilder.append(mUserTicketBean.getCity());
        }
        if (!TextUtils.isNull(mUserTicketBean.getArea())) {
            addressBuilder.append(mUserTicketBean.getArea());
        }
        if (!TextUtils.isNull(mUserTicketBean.getAddressInfo())) {
            addressBuilder.append(mUserTicketBean.getAddressInfo());
        }
        String address = addressBuilder.toString();
        if (!TextUtils.isNull(address)) {
            $(R.id.tv_address).visible(true).text(address);
        } else {
            $(R.id.tv_address).visible(false);
        }
        // 姓名
        if (!TextUtils.isNull(mUserTicketBean.getParticipantName())) {
            $(R.id.tv_real_name).text(mUserTicketBean.getParticipantName());
        }
        // 证件
        String idNumber = getIdNumberStr(mUserTicketBean.getParticipantIdNumber());
        // getIdNumberStr returns "" for short or missing numbers, which also hides the row.
        $(R.id.tv_id_number).text(idNumber).visible(!TextUtils.isNull(idNumber));

        ConstraintLayout.LayoutParams params
                = (ConstraintLayout.LayoutParams) f(R.id.tv_tips).getLayoutParams();
        // A positive parsed price shows the amount and its labels. Empty or zero shows the free
        // label instead. The tips text is anchored below whichever of the two is visible.
        if (!TextUtils.isNull(mUserTicketBean.getPrice())
                && Float.parseFloat(mUserTicketBean.getPrice()) > 0f) {
            $(R.id.tv_price_value).visible(true).text(mUserTicketBean.getPrice());
            $(R.id.tv_price).visible(true);
            $(R.id.tv_price_symbol).visible(true);
            $(R.id.tv_price_free).visible(false);
            params.topToBottom = R.id.tv_price_value;
        } else {
            $(R.id.tv_price_value).visible(false);
            $(R.id.tv_price).visible(false);
            $(R.id.tv_price_symbol).visible(false);
            $(R.id.tv_price_free).visible(true);
            params.topToBottom = R.id.tv_price_free;
        }
    }

    private void updateFormView() {
        // With no form, the participant panel is hidden and the plain name and phone block is
        // filled instead.
        if (mUserTicketBean == null
                || mUserTicketBean.getFormList() == null
                || mUserTicketBean.getFormList().size() <= 0) {
            // 没有表单时展示接口的真实姓名和手机号
            mParticipantInfoView.setVisibility(View.GONE);
            $(R.id.rl_real_name_info).visible(true);
            setRealNameInfo();
            return;
        }
        mParticipantInfoView.setVisibility(View.VISIBLE);
        $(R.id.rl_real_name_info).visible(false);

        List<TicketFormBean> formList = mUserTicketBean.getFormList();
        for (TicketFormBean bean : formList) {
            // Appends the masked id number to the answer, preceded by a space, when masking yields
            // one.
            if ("29".equals(bean.getTemplateId())) { // 证件号
                String idNumber = getIdNumberStr(mUserTicketBean.getParticipantIdNumber());
                bean.setAnswerValue(bean.getAnswerValue() +
                        (TextUtils.isNull(idNumber) ? "" : " " + idNumber));
            }
            if ("Component_Upload_Attachment".equals(bean.getKey())) { // 附件上传
                List<String> answerValueList = bean.getAnswerValueList();
                if (answerValueList != null && !answerValueList.isEmpty()) {
                    // Each entry is a JSON string whose "attachmentUrl" is taken. If parsing fails
                    // or the key is missing, "" is still added, so fileList gets one entry per
                    // answer value.
                    for (String json : answerValueList) {
                        String value = "";
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            value = jsonObject.getString("attachmentUrl");
                        } catch (Exception ignore) {}
                        bean.getFileList().add(value);
                    }
                }
            }
        }

        mParticipantInfoView.setTicketInfo(mUserTicketBean.getFormList(),
                ResUtils.getColor(R.color.black_222222), 14);
    }

    private void setRealNameInfo() {
        // Only reached from updateFormView after its null check, so mUserTicketBean is set here.
        String idNumber = getIdNumberStr(mUserTicketBean.getParticipantIdNumber());

        $(R.id.tv_name_value).text(
                mUserTicketBean.getParticipantName() +
                        (TextUtils.isNull(idNumber) ? "" : " " + idNumber));
        $(R.id.tv_phone_value).text(mUserTicketBean.getPhone());
    }

    /**
     * Keeps the first two and last four characters around twelve asterisks. Example:
     * "110101199001011234" becomes "11************1234". Numbers shorter than 6 characters, or
     * empty ones, give "", which callers treat as "no id".
     */
    private String getIdNumberStr(String idNumber) {
        String prefix = TextUtils.isNull(idNumber) || idNumber.length() < 2 ?
                "" : idNumber.substring(0, 2);
        String suffix = TextUtils.isNull(idNumber) || idNumber.length() < 6 ?
                "" : idNumber.substring(idNumber.length() - 4);
        return TextUtils.isNull(prefix) || TextUtils.isNull(suffix) ?
                "" : prefix + "************" + suffix;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the interval, so no presenter call is made after the screen is gone.
        if (mStatusSubscribe != null) {
            mStatusSubscribe.dispose();
        }
    }
}
