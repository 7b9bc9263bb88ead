/*
 * Loads a ticket order by batch id and pays it. initData reads the activity id, batch id,
 * provisional flag and participants from the intent, lists the participants, and asks the
 * presenter for the order; onBind fills in the name and amount when the order arrives. The submit
 * button asks the presenter to buy the batch, using a temporary ticket when the registration is
 * provisional. A JsonObject buy response starts WeChat Pay, whose outcome goes to
 * disposePayResult. Success opens the pay success page with the participants' phones; failure or
 * cancel asks the presenter to cancel the batch.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.xgr.easypay.callback.IPayCallback;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantInfo;
import net.vellarex.club.commonactivity.bean.ActivityTicketOrderInfo;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityBuyActivityTicketRequest;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.PayUtils;

/**
 * 门票订单确认：shows the ticket order of a batch (activity, participants, amount) and pays it by
 * WeChat Pay. A paid order opens the pay success page and returns RESULT_OK to the caller; a failed
 * or cancelled payment cancels the order.
 */
public class ActivityTicketOrderConfirmActivity extends BaseActivity<CommonHolder> {
    /**
     * The activity id, passed on to the pay success page.
     */
    private String mId;
    private String mBatchId;
    /**
     * Chooses the temporary-ticket purchase over the normal one. It is false when the intent lacks
     * the extra.
     */
    private boolean mIsProvisionalRegistration;
    /**
     * May be null when the order is opened without a participant list; getPhoneList then falls
     * back to the order's phones.
     */
    private ArrayList<ActivityRealNameParticipantInfo> mParticipantList;
    /**
     * Set only when the order response arrives as an ActivityTicketOrderInfo, and null until then.
     */
    private ActivityTicketOrderInfo mOrderInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_activity_ticket_order_confirm;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.tv_submit).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(ActivityIntents.Activity_ID);
            mBatchId = intent.getStringExtra(ActivityIntents.Activity_Ticket_BatchId);
            mIsProvisionalRegistration = intent.getBooleanExtra(InvestmentIntent.Is_Provisional_Registration, false);
            mParticipantList = intent.getParcelableArrayListExtra(ActivityIntents.Read_Name_Participant_List);
        }
        showParticipants();
        // The loading view is closed in onBind once Get_Ticket_Order comes back, whatever the
        // response holds.
        $(LoadingProxy.class).show(false);
        // A null batch id is still sent here, while the submit click ignores an empty one.
        $(ActivityPresenter.class).getTicketOrder(mBatchId);
    }

    private void showParticipants() {
        // With no participants the view is hidden instead of showing empty text.
        if (mParticipantList == null || mParticipantList.isEmpty()) {
            $(R.id.tv_participants).visible(false);
            return;
        }
        StringBuilder names = new StringBuilder();
        for (ActivityRealNameParticipantInfo info : mParticipantList) {
            // The newline goes only between entries. For example, two participants give "A  p1\nB
            // p2", with no trailing break.
            if (names.length() > 0) names.append("\n");
            names.append(info.getName()).append("  ").append(info.getPhone());
        }
        $(R.id.tv_participants).text(names.toString()).visible(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.tv_submit == v.getId()) {
            // Without a batch id nothing is bought and no loading is shown.
            if (TextUtils.isEmpty(mBatchId)) return;
            $(LoadingProxy.class).show(true);
            ActivityBuyActivityTicketRequest request = new ActivityBuyActivityTicketRequest(mBatchId);
            // Both purchase calls answer in onBind, where the response goes on to payment.
            if (mIsProvisionalRegistration) {
                $(ActivityPresenter.class).buyActivityTempTicket(request);
            } else {
                $(ActivityPresenter.class).buyActivityTicket(request);
            }
        }
    }

    @Override
    public boolean onBind(String type, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object message, boolean isSuccess) {
        if ("Get_Ticket_Order".equals(type)) {
            $(LoadingProxy.class).close();
            // A response of another class still closes loading but leaves the name and amount
            // unset.
            if (data instanceof ActivityTicketOrderInfo) {
                mOrderInfo = (ActivityTicketOrderInfo) data;
                $(R.id.tv_name).text(mOrderInfo.getActivityName());
                $(R.id.tv_amount).text(mOrderInfo.getTotalPrice());
            }
        } else if ("Buy_Activity_Ticket".equals(type) || "Buy_Activity_Temp_Ticket".equals(type)) {
            $(LoadingProxy.class).close();
            // Whatever data came back is passed on; startThirdPay itself rejects anything that is
            // not a JsonObject.
            startThirdPay(data);
        }
        // The base class receives every bind as well, including the ones handled above.
        return super.onBind(type, sender, netWorkBindInfo, data, message, isSuccess);
    }

    /**
     * Only a JsonObject response starts WeChat Pay. Any other output shows a failure toast.
     */
    private void startThirdPay(Object output) {
        if (!(output instanceof JsonObject)) {
            ToastUtils.showToast(R.string.common_operation_failed);
            return;
        }
        try {
            // The callback maps each outcome onto disposePayResult's codes: success is 1, failure
            // is 2 and cancel is 3.
            PayUtils.wechatPay(this, (JsonObject) output, new IPayCallback() {
                @Override
                public void success() {
                    disposePayResult(1);
                }

                @Override
                public void failed(int code, String message) {
                    disposePayResult(2);
                }

                @Override
                public void cancel() {
                    disposePayResult(3);
                }
            });
        } catch (Exception e) {
            // If starting the payment throws, the cancel-pay toast is shown, but cancelBuyTicket
            // is not called, unlike when a failure or cancel is reported.
            ToastUtils.showToast(R.string.common_cancel_pay);
            LogUtils.e(this, e.toString());
        }
    }

    /**
     * @param type 1 成功 2 失败 3 取消
     */
    private void disposePayResult(int type) {
        // Only 1 counts as paid; 2 and 3 share the other branch.
        if (1 == type) {
            ActivityRouteUtil.goActivityTicketPaySuccessActivity(this, mId, getPhoneList());
            // RESULT_OK tells the caller the tickets were paid, and it is set before finish so
            // that it is delivered.
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast(R.string.common_cancel_pay);
            // Both failure and cancel ask the presenter to cancel the order of this batch.
            $(ActivityPresenter.class).cancelBuyTicket(mBatchId);
        }
    }

    /**
     * The phones of the participants the tickets were bought for: from the sign-up page's list,
     * else (an unpaid order opened from the details page) from the order.
     */
    private List<String> getPhoneList() {
        // For example, participants with phones P1 and P2 give [P1, P2] even if the order also
        // lists phones. With no participants and no order, the list is empty.
        ArrayList<String> phoneList = new ArrayList<>();
        if (mParticipantList != null && !mParticipantList.isEmpty()) {
            for (ActivityRealNameParticipantInfo info : mParticipantList) {
                phoneList.add(info.getPhone());
            }
        } else if (mOrderInfo != null && mOrderInfo.getPhoneList() != null) {
            phoneList.addAll(mOrderInfo.getPhoneList());
        }
        return phoneList;
    }
}
