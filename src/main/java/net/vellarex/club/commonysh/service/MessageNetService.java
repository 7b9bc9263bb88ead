/*
 * Runs push-related network calls on the IntentService worker thread, choosing the work by an
 * integer event type in the start intent. A click event posts to the click-count endpoint and then
 * falls through into device registration. A URI event parses a JSON payload and fetches either a
 * notification channel record or an H5 jump config. It then sends a T077 click log and opens the
 * matching screen from the current activity. Each request builds its own header map and goes
 * through URLConnectionUtil with a timeout of 3000. On Android O and later, onCreate and onStart
 * both put the service in the foreground before any work runs.
 */
package net.vellarex.club.commonysh.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantintent.intent.CommonPushIntent;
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
import net.vellarex.club.commoninvestment.utils.InvestmentRouteUtil;
import net.vellarex.club.commonnotification.bean.NotificationChannelCodeInfo;
import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.EventManagerUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.UrlUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 处理推送相关的网络请求
 */
public class MessageNetService extends IntentService {

    /**
     * IntentService needs a name for its worker thread; this one passes the class name.
     */
    public MessageNetService() {
        super("MessageNetService");
    }

    /**
     * The channel created in start() and the notification built for startForeground both use this
     * channel id.
     */
    private static final String CHANNEL_ID_STRING = "service_download";

    /**
     * Below Android O this method does nothing. From O on, it creates a low-importance channel
     * named after the app and moves the service to the foreground with notification id 1 and an
     * empty notification. Because it runs from both onCreate and onStart, it repeats for every
     * start request.
     */
    private void start() {
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_STRING, ResUtils.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);

            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING).build();
            startForeground(1, notification);
        }
    }

    /**
     * super.onStart queues the intent for onHandleIntent; the foreground setup is then applied
     * again for this start.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        start();
    }


    /**
     * IntentService calls this on the worker thread, one intent at a time. A missing Push_Event
     * extra reads as 0 and falls to the default branch.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtils.d(this, "--->执行MessageNetService");
        int pushEventType = intent.getIntExtra(CommonPushIntent.Push_Event, 0);
        switch (pushEventType) {
            case 100:
                //点击了消息，之后继续执行注册事件
                String pushId = intent.getStringExtra(CommonPushIntent.Push_Id);
                postClickEvent(pushId);
            // Case 100 has no break, so a click first posts the click count and then also runs the
            // registration below.
            case 101:
                //注册事件
                postRegisterEvent();
                break;
            // The payload is read from the PushURI extra as a JSON string, not as a parsed URI.
            case 102:
                //URI字符串
                String urlStr = intent.getStringExtra("PushURI");
                handlePushURI(urlStr);
                break;
            default:
                LogUtils.d(this, "--->无事件");
                break;
        }
    }

    /**
     * The two checks are independent, so a payload holding channelCode and also type common with
     * h5ConfigId starts both requests. For example, {"type":"common","h5ConfigId":"7"} reaches
     * only getHandleCommonPush. Malformed JSON is caught and logged, and then nothing is
     * requested.
     */
    public void handlePushURI(String urlStr) {
        LogUtils.d("MessageNetService", "------>" + urlStr);
        try {
            JSONObject object = new JSONObject(urlStr);
            if (object.has("channelCode")) {
                getHandlePush(object.getString("channelCode"));
            }
            if (object.has("type") && object.getString("type").equals("common") && object.has("h5ConfigId")) {
                getHandleCommonPush(object.getString("h5ConfigId"));
            }
        } catch (JSONException e) {
            LogUtils.e(this, e);
        }
    }

    /**
     * Fetches the channel record by appending the channel code to the path; the empty body map
     * becomes an empty JSON object in requestPush. getHandleCommonPush and postRegisterEvent send
     * the same headers: platform code, token, version, device id, channel and the lower-cased
     * model.
     */
    private void getHandlePush(String channel) {
        String url = AppGradles.serverUrl + "api/notice/send-history-record/channel-info/" + channel;
        HashMap<String, String> header = new HashMap<>();
        header.put("code", "android");
        header.put("token", UserInfoManager.getToken());
        header.put("version", AppGradles.VersionName);
        header.put("deviceId", SystemMMKV.deviceId());
        header.put("channel", AppGradles.channel);
        header.put("model", Build.MODEL.toLowerCase(Locale.ROOT));
        HashMap<String, String> body = new HashMap<>();
        requestPush(url, body, header, "GET");
    }

    /***
     * 通用的跳转页面
     * @param id
     */
    private void getHandleCommonPush(String id) {
        // The id and a fixed type=2 are appended to the query string. requestCommonPush does not
        // read the null body and builds the request without a payload.
        LogUtils.d("xg.test", id + "-->");
        String url = AppGradles.serverUrl + "api/ecwechat/ec/h5/getH5SkipConfigById?id=" + id + "&type=2";
        HashMap<String, String> header = new HashMap<>();
        header.put("code", "android");
        header.put("token", UserInfoManager.getToken());
        header.put("version", AppGradles.VersionName);
        header.put("deviceId", SystemMMKV.deviceId());
        header.put("channel", AppGradles.channel);
        header.put("model", Build.MODEL.toLowerCase(Locale.ROOT));
        requestCommonPush(url, null, header, "GET");
    }

    /**
     * Reports this device and its push token. The header device id comes from SystemMMKV, while
     * the body device id is read from MMKVManager under CommonSystemKey.Device_Id.
     */
    private void postRegisterEvent() {
        LogUtils.d("MessageNetService", "------>channelCode" + AppGradles.VersionName);
        String url = AppGradles.serverUrl + "api/ecwechat/ysh-device/report";
        HashMap<String, String> header = new HashMap<>();
        header.put("code", "android");
        header.put("token", UserInfoManager.getToken());
        header.put("version", AppGradles.VersionName);
        header.put("deviceId", SystemMMKV.deviceId());
        header.put("channel", AppGradles.channel);
        header.put("model", Build.MODEL.toLowerCase(Locale.ROOT));
        HashMap<String, String> body = new HashMap<>();
        String channelCode = MMKVManager.getString(CommonPushKey.Push_Register_TOKEN);
        body.put("deviceId", MMKVManager.getString(CommonSystemKey.Device_Id));
        // Android sends an empty iOS token. The push token is the value stored under
        // Push_Register_TOKEN, held in the local named channelCode.
        body.put("iosPushToken", "");
        body.put("system", "android");
        body.put("pushToken", channelCode);
        // The brand is lower-cased with the default locale, while the model header uses
        // Locale.ROOT.
        body.put("platform", Build.BRAND.toLowerCase(Locale.getDefault()));
        body.put("wxUserId", UserInfoManager.getId());
        request(url, body, header, "POST");
    }

    /**
     * Uses its own header set, unlike the other requests: an authorization header from the stored
     * access token plus fixed version 1.5.0, versionCode 7 and platform strings. The body carries
     * the push id and the stored device id under the key unicode.
     */
    private void postClickEvent(String id) {
        String url = AppGradles.serverUrl + "kd-ucenter/v1/barPush/updateClickCount";
        HashMap<String, String> header = new HashMap<>();
        header.put("authorization", MMKVManager.getString(CommonOauthKey.Access_Token));
        header.put("version", "1.5.0");
        header.put("versionCode", "7");
        header.put("platform", "android");
        String deviceId = MMKVManager.getString(CommonSystemKey.Device_Id);
        HashMap<String, String> body = new HashMap<>();
        body.put("pushId", id);
        body.put("unicode", deviceId);
        request(url, body, header, "POST");
    }

    /**
     * Copies the body map into a JSON object and sends it with the response typed as Integer. Only
     * the success callback is overridden, and it just logs.
     */
    private void request(String url, HashMap<String, String> body, HashMap<String, String> header, String type) {
        //1.设置参数
        JSONObject object = new JSONObject();
        Object[] array = body.keySet().toArray();
        for (Object key : array) {
            try {
                // A JSONException for one entry skips only that key; the remaining entries are
                // still copied.
                object.put((String) key, body.get(key));
            } catch (JSONException e) {
            }
        }
        IRequest request = RequestFactory.build(this, "", url, object, Integer.class, 0, null, type);
        request.setHeaderMap(header);
        request.setRequestTimeout(3000);
        URLConnectionUtil.INSTANCE.request(request, new CallBackObject<Integer>() {
            @Override
            public void onSuccessResponse(IResponse<Integer> response) {
                LogUtils.d("MessageNetService", "------>success");
            }
        });
    }

    /**
     * Fetches an H5 jump config and routes on it. The empty-data and success callbacks run the
     * same parsing, so the page opens whichever of the two the library reports. A failure is only
     * logged.
     */
    private void requestCommonPush(String url, HashMap<String, String> body, HashMap<String, String> header, String type) {
        LogUtils.d("MessageNetService", "------>requestPush");
        IRequest request = RequestFactory.build(this, "", url, null, JSONObject.class, 0, null, type);
        request.setHeaderMap(header);
        request.setRequestTimeout(3000);
        URLConnectionUtil.INSTANCE.request(request, new CallBackObject<JSONObject>() {
            @Override
            public void onFailureResponse(int code, String errorStr) {
                LogUtils.d("MessageNetService", "--->onFailureResponse");
            }

            @Override
            public void onEmptyDataResponse(IResponse<JSONObject> response) {
                LogUtils.d("MessageNetService", "--->onEmptyDataResponse");
                String json = response.getJson();
                LogUtils.d("MessageNetService", json);
                try {
                    // Navigation needs state 1 and a data object that has a code, and query
                    // defaults to an empty string. For example,
                    // {"state":1,"data":{"code":"liveSliceList"}} calls skipPage("liveSliceList",
                    // ""). A missing data object makes getJSONObject throw, and the catch logs it.
                    JSONObject object = new JSONObject(json);
                    if (object.has("state") && object.getInt("state") == 1) {
                        JSONObject mainObject = object.getJSONObject("data");
                        if (mainObject.has("code")) {
                            String skipPage = mainObject.getString("code");
                            String query = "";
                            if (mainObject.has("query")) {
                                query = mainObject.getString("query");
                            }
                            skipPage(skipPage, query);
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.e(this, e);
                }
            }

            @Override
            public void onSuccessResponse(IResponse<JSONObject> response) {
                LogUtils.d("MessageNetService", "--->onSuccessResponse");
                String json = response.getJson();
                LogUtils.d("MessageNetService", json);
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.has("state") && object.getInt("state") == 1) {
                        JSONObject mainObject = object.getJSONObject("data");
                        if (mainObject.has("code")) {
                            String skipPage = mainObject.getString("code");
                            String query = "";
                            if (mainObject.has("query")) {
                                query = mainObject.getString("query");
                            }
                            skipPage(skipPage, query);
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.e(this, e);
                }
            }
        });
    }

    /**
     * Converts the body to JSON the same way request() does, but parses the response with Gson
     * into NotificationChannelCodeInfo and routes through the extendInfo overload of skipPage.
     */
    private void requestPush(String url, HashMap<String, String> body, HashMap<String, String> header, String type) {
        LogUtils.d("MessageNetService", "------>requestPush");
        //1.设置参数
        JSONObject object = new JSONObject();
        Object[] array = body.keySet().toArray();
        for (Object key : array) {
            try {
                object.put((String) key, body.get(key));
            } catch (JSONException e) {
            }
        }
        IRequest request = RequestFactory.build(this, "", url, object, JSONObject.class, 0, null, type);
        request.setHeaderMap(header);
        request.setRequestTimeout(3000);
        URLConnectionUtil.INSTANCE.request(request, new CallBackObject<JSONObject>() {
            @Override
            public void onSuccessResponse(IResponse<JSONObject> response) {
                String jsonStr = response.getJson();
                Gson gson = new Gson();
                NotificationChannelCodeInfo channelCodeInfo = gson.fromJson(jsonStr, NotificationChannelCodeInfo.class);
                // state is compared as the string "1". Navigation also needs non-null data and
                // extend; otherwise the response is dropped without a log.
                if (channelCodeInfo != null && channelCodeInfo.state.equals("1")) {
                    if (channelCodeInfo.data != null) {
                        NotificationChannelCodeInfo.NotificationChannelDataInfo channelDataInfo = channelCodeInfo.data;
                        NotificationChannelCodeInfo.NotificationChannelExtendInfo extendInfo = channelCodeInfo.data.extend;
                        if (extendInfo != null) {
                            skipPage(channelDataInfo.skipPage, extendInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Stops before logging when TextUtils.isNull reports the page. Otherwise it sends click log
     * T077 with the user id and page name before routing, so pages with no route, such as payFee,
     * are still logged. Each screen opens from ActivityUtils.getCurrentActivity with the
     * extendInfo fields that page needs.
     */
    private void skipPage(String page, NotificationChannelCodeInfo.NotificationChannelExtendInfo extendInfo) {
        LogUtils.d("MessageNetService", page);
        if (TextUtils.isNull(page)) {
            return;
        }
        // If filling the log object throws, the exception is logged and the partly filled object
        // is still sent.
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", UserInfoManager.getId());
            object.put("msg_name", page);
        } catch (Exception e) {
            LogUtils.e(this, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T077",
                "", object.toString());
        // activity and activityV1 both read extendInfo.activityId but open different detail
        // screens. inviteJoin passes the chamber id, ckey and name with a null last argument.
        if (page.equals("activity")) {
            ActivityRouteUtil.goActivityDetailsActivity(ActivityUtils.getCurrentActivity(), extendInfo.activityId);
        } else if (page.equals("payFee")) {
            //会费支付，不跳转
        } else if (page.equals("investActivity")) {
            //融资信息
            InvestmentRouteUtil.goInviteInvestmentDetailsActivity(ActivityUtils.getCurrentActivity(), extendInfo.investActivityId);
        } else if (page.equals("inviteJoin")) {
            //商会详情
            ChamberRouteUtils.goChamberHome(ActivityUtils.getCurrentActivity(), extendInfo.chamberId, extendInfo.ckey, extendInfo.chamberName,null);
        } else if (page.equals("customizeNotice")) {
            //订阅消息
            NotificationRouteUtil.goNotificationDetailsActivity(ActivityUtils.getCurrentActivity(),
                    extendInfo.customizeNoticeId,
                    null);
        } else if (page.equals("activityV1")) {
            //活动详情
            ActivityRouteUtil.goActivityDetailsActivityV2(ActivityUtils.getCurrentActivity(), extendInfo.activityId);
        }
    }

    /***
     * 跳转页面逻辑
     * @param page
     */
    private void skipPage(String page, String queryStr) {
        // page always comes from a code present in the response data. The whole body sits inside a
        // try, so any exception from logging or routing is logged rather than thrown. Ids are
        // pulled out of the query string by key with UrlUtils.getFieldValue.
        LogUtils.d("MessageNetService", page + queryStr);
        try {
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", UserInfoManager.getId());
                object.put("msg_name", page);
            } catch (Exception e) {
                LogUtils.e(this, e);
            }
            LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T077",
                    "", object.toString());
            // memberJoinAudit and activityApplyAudit both read tarId as the core join user id,
            // paired with ckey or activityId respectively.
            if (page.equals("memberJoinAudit")) {
                //会员申请审核
                String coreJoinUserId = UrlUtils.getFieldValue(queryStr, "tarId");
                String ckey = UrlUtils.getFieldValue(queryStr, "ckey");
                WorkbenchRouteUtil.MfWorkbenchApplyChamberDetailsActivity(ActivityUtils.getCurrentActivity(), ckey, coreJoinUserId);
            } else if (page.equals("activityApplyAudit")) {
                //活动报名审核
                String coreJoinUserId = UrlUtils.getFieldValue(queryStr, "tarId");
                String activityId = UrlUtils.getFieldValue(queryStr, "activityId");
                WorkbenchRouteUtil.goMfWorkbenchRegistrationDetailsActivity(ActivityUtils.getCurrentActivity(), activityId, coreJoinUserId);
            } else if (page.equals("liveSliceList")) {
                //直播提取视频
                String orderNo = UrlUtils.getFieldValue(queryStr, "liveSliceId");
                // For liveSliceList, the liveSliceId value is forwarded as an order number to
                // EventManagerUtils.sendActivity together with false and "Home".
                EventManagerUtils.sendActivity(ActivityUtils.getCurrent(), false, "Home", orderNo);
            }
        } catch (Exception e) {
            LogUtils.e(this, e);
        }
    }
}
