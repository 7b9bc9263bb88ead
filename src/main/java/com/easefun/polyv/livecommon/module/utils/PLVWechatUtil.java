package com.easefun.polyv.livecommon.module.utils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.kd.thridwechat.WeChatManager;

public class PLVWechatUtil {

    /**
     * 微信小程序
     * @param context
     * @param appId     APPID
     * @param path      要跳转的小程序路径
     * @param userName  要跳转的小程序原始Id
     * @param type      小程序类型     0: 正式版  1: 开发版  2: 体验版
     */
    public static void openMini(Context context, String appId, String path , String userName, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // A negative type falls back to the release mini program; other values are passed through
        // unchecked.
        req.miniprogramType = type < 0 ? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE : type;
        api.sendReq(req);
    }

    public static void openMini(Context context, String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String appId = null;
        // With "&" present, the first "appId=" pair is used, e.g. "x?appId=ab&p=1" splits on "?"
        // and "&" to "x", "appId=ab" and "p=1", so "ab" is found.
        if (url.contains("&")) {
            String[] array = url.split("[?&]");
            if (array != null && array.length > 0) {
                for (String split : array) {
                    if (split.startsWith("appId") && split.contains("=")) {
                        appId = split.substring(split.indexOf("=") + 1);
                        break;
                    }
                }
            }
        } else if (url.contains("?")) {
            // Without "&", everything after the first "=" of the query is taken as the appId, e.g.
            // "x?appId=ab" gives "ab".
            String array[] = url.split("\\?");
            if (array.length > 1 && array[1].contains("appId")) {
                appId = array[1].substring(array[1].indexOf("=") + 1);
            }
        }

        // No appId found means nothing is opened and the call returns silently.
        if (appId == null) {
            return;
        }

        WeChatManager.INSTANCE.openMini(context, url, appId, type);

    }
}
