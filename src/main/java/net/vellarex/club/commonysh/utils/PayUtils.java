/*
 * Turns server payment data into a WeChat Pay request sent through EasyPay, and reads an order id
 * from a server reply.
 */
package net.vellarex.club.commonysh.utils;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import net.kd.baselog.LogUtils;

/**
 * 支付集合
 */

public class PayUtils {

    /**
     * 调用微信支付
     *
     * @param activity         上下文
     * @param payInfo          支付参数
     * @param iPayCallback     支付回调
     */
    public static void wechatPay(Activity activity, JsonObject payInfo, IPayCallback iPayCallback) {
        LogUtils.d(activity, "wechatPay->jsoObject:" + payInfo);
        WXPay wxPay = WXPay.getInstance();
        WXPayInfoImpli wxPayInfo = new WXPayInfoImpli();
        // Copies seven fields from the server JSON into the WeChat pay request. Each key must be
        // present: Gson's get returns null for a missing key, and getAsString then throws before
        // any payment starts.
        wxPayInfo.setTimestamp(payInfo.get("timestamp").getAsString());
        wxPayInfo.setSign(payInfo.get("sign").getAsString());
        wxPayInfo.setPrepayId(payInfo.get("prepayid").getAsString());
        wxPayInfo.setPartnerid(payInfo.get("partnerid").getAsString());
        wxPayInfo.setAppid(payInfo.get("appid").getAsString());
        wxPayInfo.setNonceStr(payInfo.get("noncestr").getAsString());
        wxPayInfo.setPackageValue(payInfo.get("package").getAsString());

        EasyPay.pay(wxPay, activity, wxPayInfo, iPayCallback);
    }

    public static String getOrderId(JsonObject jsonObject) {
        // Returns an empty string when the object is null or has no orderId key, so callers test
        // for empty rather than null.
        if(jsonObject == null){
            return "";
        }

        if(!jsonObject.has("orderId")){
            return "";
        }
        return jsonObject.get("orderId").getAsString();
    }

}
