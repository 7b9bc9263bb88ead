// Stand-in for EasyPay's WeChat part (com.xgr.wechatpay), not served: a billing stand-in. With no WeChat here, a
// payment is not made: it answers failed, unless a test's own call has set another outcome.
package com.xgr.wechatpay.wxpay;

import android.app.Activity;

import com.xgr.easypay.callback.IPayCallback;

public class WXPay {

    /** What pay() answers. */
    public enum Outcome {
        SUCCESS, FAILED, CANCEL
    }

    public static final int PAY_UNPAID = -1;

    private static final WXPay INSTANCE = new WXPay();

    private volatile Outcome outcome = Outcome.FAILED;

    public static WXPay getInstance() {
        return INSTANCE;
    }

    /** For tests only: the outcome of the following payments. */
    public void setOutcomeForTest(Outcome outcome) {
        this.outcome = outcome;
    }

    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback callback) {
        if (callback == null) {
            return;
        }
        switch (outcome) {
            case SUCCESS:
                callback.success();
                break;
            case CANCEL:
                callback.cancel();
                break;
            default:
                callback.failed(PAY_UNPAID, "unpaid: no WeChat Pay here");
                break;
        }
    }
}
