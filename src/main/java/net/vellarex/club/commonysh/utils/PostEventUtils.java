/*
 * Sends device registration and unbinding calls to the app server. Each public method builds a
 * header map with the client code, user token, app version, device id, channel and lowercased
 * model. Registration also builds a body with the push token and user id, and both maps are handed
 * to request. request turns the parameters into a JSON object and fires a POST with a 3000 ms
 * timeout. Its response callback does nothing, so results and failures never reach callers.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Locale;

import net.kd.constantkey.key.CommonOauthKey;
import net.kd.constantkey.key.CommonPushKey;
import net.kd.constantkey.key.CommonSystemKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.libraryurlconnection.bean.IRequest;
import net.kd.libraryurlconnection.bean.IResponse;
import net.kd.libraryurlconnection.callback.CallBackObject;
import net.kd.libraryurlconnection.utils.RequestFactory;
import net.kd.libraryurlconnection.utils.URLConnectionUtil;
import net.kd.servicekey.utils.SystemMMKV;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;

import org.json.JSONException;
import org.json.JSONObject;

public class PostEventUtils {

    /**
     * 注册设备
     * */
    public static void postRegisterEvent(Context context) {
        // serverUrl is prefixed directly, so it must end with a slash for the path to join
        // correctly.
        String url = AppGradles.serverUrl + "api/ecwechat/ysh-device/report";
        // 请求头
        HashMap<String, String> headers = new HashMap<>();
        headers.put("code", "android");
        headers.put("token", UserInfoManager.getToken());
        headers.put("version", AppGradles.VersionName);
        headers.put("deviceId", SystemMMKV.deviceId());
        headers.put("channel", AppGradles.channel);
        // Model is lowercased with the root locale, so the header stays ASCII; brand uses the
        // default locale, so it depends on the device language setting.
        headers.put("model", android.os.Build.MODEL.toLowerCase(Locale.ROOT));
        // 请求参数
        HashMap<String, String> param = new HashMap<>();
        // The stored push registration token is sent as pushToken. The body's device id comes from
        // MMKVManager storage, while the header's device id comes from SystemMMKV.
        String registrationID = MMKVManager.getString(CommonPushKey.Push_Register_TOKEN);
        param.put("deviceId", MMKVManager.getString(CommonSystemKey.Device_Id));
        // iOS推送 token
        param.put("iosPushToken", "");
        param.put("system", "android");
        param.put("pushToken", registrationID);
        param.put("platform", android.os.Build.BRAND.toLowerCase(Locale.getDefault()));
        param.put("wxUserId", UserInfoManager.getId());
        request(context, url, param, headers);
    }

    /**
     * 取消设备绑定
     * */
    public static void postUnRegisterEvent(Context context, String bindingDevices) {
        // bindingDevices is appended as the last path segment without encoding, so it must already
        // be a URL-safe id.
        String url = AppGradles.serverUrl + "api/ecwechat/ysh-device/unbind/" + bindingDevices;
        // 请求头
        HashMap<String, String> headers = new HashMap<>();
        headers.put("code", "android");
        headers.put("token", UserInfoManager.getToken());
        headers.put("version", AppGradles.VersionName);
        headers.put("deviceId", SystemMMKV.deviceId());
        headers.put("channel", AppGradles.channel);
        headers.put("model", android.os.Build.MODEL.toLowerCase(Locale.ROOT));
        // 请求参数
        HashMap<String, String> param = new HashMap<>();
        // The empty map makes request send an empty JSON object as the body; the device to unbind
        // is carried only in the path.
        request(context, url, param, headers);
    }

    private void postClickEvent(String pushId, Context context) {
        String url = AppGradles.serverUrl + "kd-ucenter/v1/barPush/updateClickCount";

        // 请求头
        HashMap<String, String> headers = new HashMap<>();
        headers.put("authorization", MMKVManager.getString(CommonOauthKey.Access_Token));
        headers.put("version", "1.5.0");
        headers.put("versionCode", "7");
        headers.put("platform", "android");

        // 请求参数
        String unicode = MMKVManager.getString(CommonSystemKey.Device_Id);
        HashMap<String, String> param = new HashMap<>();
        param.put("pushId", pushId);
        param.put("unicode", unicode);

        request(context, url, param, headers);
    }

    public static void request(Context context, String uri, HashMap<String, String> params, HashMap<String, String> headers) {
        JSONObject jsonObject = new JSONObject();
        // Copies every entry as a string value. A JSONException on one key skips only that key,
        // and a null value makes org.json drop the key instead of storing it.
        for (String key : params.keySet()) {
            try {
                jsonObject.put(key, params.get(key));
            } catch (JSONException ignored) {
            }
        }
        // Built with the JSON body, Integer as the expected response type and the method string
        // "POST"; the headers are attached and the timeout is 3000 ms.
        IRequest request = RequestFactory.build(context, "", uri, jsonObject, Integer.class, 0L, null, "POST")
                .setHeaderMap(headers)
                .setRequestTimeout(3000);
        // The success callback is empty, so the call is fire-and-forget and nothing is returned to
        // the caller.
        URLConnectionUtil.INSTANCE.request(request, new CallBackObject<Integer>() {
            @Override
            public void onSuccessResponse(IResponse<Integer> response) {
            }
        });
    }


}
