/*
 * Shows fixed string resources as toasts. Every helper uses ToastStyle2, which supplies a
 * YSCardToastTipView as the view and 3000 as the duration.
 */
package net.vellarex.club.yscard.utils;

import android.content.Context;
import android.view.View;

import net.kd.basetoast.listener.IToastStyle2;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.widget.YSCardToastTipView;

/**
 * Toast统一管理类
 */
public class YSCardToastUtils {

    public static class ToastStyle2 implements IToastStyle2 {
        @Override
        public View createView(Context context) {
            return new YSCardToastTipView(context);
        }

        @Override
        public int getDuration() {
            return 3000;
        }
    }

    public static void showBuySuccess() {
        // A fresh style object is created for every toast, and it holds no fields.
        ToastUtils.showToast(R.string.common_buy_success, new YSCardToastUtils.ToastStyle2());
    }

    public static void showReceiveSuccess() {
        ToastUtils.showToast(R.string.yscard_receive_success, new YSCardToastUtils.ToastStyle2());
    }

    public static void showSaveSuccess() {
        ToastUtils.showToast(R.string.yscard_save_success, new YSCardToastUtils.ToastStyle2());
    }

    public static void showCancelPay() {
        ToastUtils.showToast(R.string.common_cancel_pay, new YSCardToastUtils.ToastStyle2());
    }
}
