/*
 * Sets the headers for AI assistant requests. The token hook adds nothing, and addOtherHeader puts
 * the JSON content type, uid, platform code, token, app version, device id, channel and
 * lower-cased model on each request builder it receives.
 */
package net.vellarex.club.commonysh.interceptor;

import android.os.Build;

import java.util.Locale;

import net.kd.appcommon.interceptor.HeaderInterceptor;
import net.kd.librarymmkv.MMKVManager;
import net.kd.servicekey.utils.SystemMMKV;
import net.vellarex.club.commonmessage.key.MessageKey;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;

import okhttp3.Request;

public class AiAssistantHeaderInterceptor extends HeaderInterceptor {

    /**
     * Overridden as empty, so the base token step adds nothing; the token is sent as "token" in
     * addOtherHeader instead.
     */
    @Override
    public void addTokenHeader(Request.Builder builder) {

    }

    @Override
    public void addOtherHeader(Request.Builder builder) {
        builder.addHeader("Content-Type", "application/json; charset=UTF-8");
        // Each value is read when the request is built, so a new login or uid shows up on the next
        // request.
        builder.addHeader("uid", MMKVManager.getString(MessageKey.UUId));
        builder.addHeader("code", "android");
        builder.addHeader("token", UserInfoManager.getToken());
        builder.addHeader("version", AppGradles.VersionName);
        builder.addHeader("deviceId", SystemMMKV.deviceId());
        builder.addHeader("channel", AppGradles.channel);
        // Device model lower-cased with the root locale, so the value does not vary with the
        // device's language setting.
        builder.addHeader("model", Build.MODEL.toLowerCase(Locale.ROOT));
    }
}
