/*
 * Runs a one-shot timeout: start posts a delayed message on a Handler, and if the helper is still
 * running when that message arrives, it calls the registered OnCallBack. stop and destroy set
 * hadStop and clear pending messages, and destroy also drops the callback. An error and a tip text
 * can be stored with setData and read back, for example by the callback.
 */
package com.easefun.polyv.livecommon.module.utils;

import android.os.Handler;
import android.os.Message;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;

public class PLVTimeOutHelper {

    /**
     * Starts true, so a message handled before start, or after stop or destroy, does nothing.
     */
    private boolean hadStop = true;
    private PolyvPlayError error;
    private String tips;
    private OnCallBack callBack;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (hadStop) {
                handler.removeCallbacksAndMessages(null);
                return;
            }
            if (callBack != null) callBack.onTimeOut();
        }
    };

    public PLVTimeOutHelper() {

    }

    public void start(OnCallBack onCallBack, long delayMillis) {
        hadStop = false;
        callBack = onCallBack;
        // Clearing first means a second start restarts the countdown instead of adding another
        // timeout.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, delayMillis);
    }

    public void setData(PolyvPlayError error, String tips) {
        this.error = error;
        this.tips = tips;
    }

    public PolyvPlayError getPolyvPlayError () {
        return error;
    }

    public String getTips() {
        return tips;
    }

    public void stop() {
        hadStop = true;
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        hadStop = true;
        callBack = null;
        handler.removeCallbacksAndMessages(null);
    }


    public interface OnCallBack {
        void onTimeOut();
    }

}
