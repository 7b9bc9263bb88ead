/*
 * Bridges SecVerify's token callback and auth-page callback into the one-key login result
 * listener. A successful token fetch forwards the operator token and the token, together with the
 * SIM operator type read from MobOperatorUtils at that moment and the data given at construction.
 * A failure forwards the exception's code and the exception itself. Page events are only logged,
 * and a null listener makes the result callbacks do nothing.
 */
package net.kd.thirdmobsharelogin.listener;

import com.mob.secverify.GetTokenCallback;
import com.mob.secverify.PageCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;

import net.kd.baselog.LogUtils;
import net.kd.servicethirdplatform.listener.OnThirdPlatformOneKeyLoginResultListener;
import net.kd.thirdmobsharelogin.utils.MobOperatorUtils;

/**
 * 把 SecVerify 的取号结果交给一键登录结果监听，取号成功时带上当前运营商；授权页事件只记日志
 */
public class OnMobThirdPlatformOneKeyLoginListener extends GetTokenCallback implements PageCallback {

    private final OnThirdPlatformOneKeyLoginResultListener mListener;
    private final Object mTakeData;

    public OnMobThirdPlatformOneKeyLoginListener(OnThirdPlatformOneKeyLoginResultListener listener, Object takeData) {
        this.mListener = listener;
        this.mTakeData = takeData;
    }

    @Override
    public void pageCallback(int code, String desc) {
        LogUtils.d("third-mobsharelogin", "pageCallback code=" + code + " desc=" + desc);
    }

    @Override
    public void onComplete(VerifyResult result) {
        if (mListener != null) {
            mListener.onComplete(result.getOpToken(), result.getToken(), MobOperatorUtils.getCellularOperatorType(), mTakeData);
        }
    }

    @Override
    public void onFailure(VerifyException e) {
        if (mListener != null) {
            mListener.onError(e.getCode(), e, mTakeData);
        }
    }
}
