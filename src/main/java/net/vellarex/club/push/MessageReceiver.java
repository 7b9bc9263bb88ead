/*
 * Receives push SDK callbacks by extending XGPushBaseReceiver and turns them into app actions. A
 * registration result that carries a non-empty token stores it in MMKV under
 * CommonPushKey.Push_Register_TOKEN and starts MessageNetService with Push_Event 101, whether or
 * not registration succeeded. A clicked notification with custom content opens StartActivity with
 * that content. Shown-notification, tag and account results broadcast TEST_ACTION intents told
 * apart by an integer "step" extra. Most callbacks also log under LogTag.
 */
package net.vellarex.club.push;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.kd.baselog.LogUtils;
import net.kd.constantintent.intent.CommonPushIntent;
import net.kd.constantkey.key.CommonPushKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.thirdxingepush.message.XGNotification;
import net.vellarex.club.commonysh.service.MessageNetService;
import net.vellarex.club.start.activity.StartActivity;

/**
 * 腾讯信鸽推送
 */
public class MessageReceiver extends XGPushBaseReceiver {

    /**
     * Log tag for the LogUtils calls here; the two token-service messages in onRegisterResult log
     * with the receiver instance instead.
     */
    public static final String LogTag = "xg.test";
    /**
     * Action of the broadcasts sent after shown-notification, tag and account results; receivers
     * tell them apart by the "step" extra, which takes the values 1 to 6.
     */
    public static final String TEST_ACTION = "com.qq.xgdemo.activity.TEST_ACTION";
    /**
     * Broadcast with no extras, sent after every shown notification right after the TEST_ACTION
     * one.
     */
    public static final String UPDATE_LISTVIEW_ACTION = "com.qq.xgdemo.activity.UPDATE_LISTVIEW";

    // 透传消息的处理
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String bodyMsg = message.getCustomContent();
        if (null != bodyMsg && bodyMsg.length() != 0) {
        }
        // The whole message is logged through its string form; no broadcast, service start or
        // activity launch happens for pass-through messages.
        LogUtils.d(LogTag, "---->onTextMessage" + message);
    }

    @Override
    public void onNotificationShowedResult(Context context,
                                           XGPushShowedResult notifiShowedRlt) {
        // Both arguments are dereferenced below, so a null one ends the callback before anything
        // is logged or broadcast.
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        LogUtils.d(LogTag, "---->onNotificationShowedResult" + notifiShowedRlt.toString());
        // Copies id, title, content, action type and activity of the shown notification into an
        // XGNotification, stamped with the current local time as yyyy-MM-dd HH:mm:ss on a 24-hour
        // clock.
        XGNotification notific = new XGNotification();
        notific.setMsg_id(notifiShowedRlt.getMsgId());
        notific.setTitle(notifiShowedRlt.getTitle());
        notific.setContent(notifiShowedRlt.getContent());
        notific.setNotificationActionType(notifiShowedRlt
                .getNotificationActionType());
        notific.setActivity(notifiShowedRlt.getActivity());
        notific.setUpdate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(Calendar.getInstance().getTime()));
        Intent intent = new Intent(TEST_ACTION);
        // A notification titled exactly "localtest" is reported as step 1 and any other title as
        // step 2; the comparison is case-sensitive.
        if (notifiShowedRlt.getTitle().equals("localtest")) {
            intent.putExtra("step", 1);
        } else {
            intent.putExtra("step", 2);
        }
        context.sendBroadcast(intent);
        context.sendBroadcast(new Intent(UPDATE_LISTVIEW_ACTION));
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        String deviceToken = message.getToken();
        // On failure the same caching and service start still run when the SDK returned a
        // non-empty token, so a token is kept even when errorCode is non-zero.
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "注册成功1. token：" + deviceToken;
            //将推送token存到缓存里面，方便后面使用
            if (!TextUtils.isEmpty(deviceToken)) {
                MMKVManager.put(CommonPushKey.Push_Register_TOKEN, deviceToken);
                LogUtils.d(this,"发送请求服务");
                Intent mIntent = new Intent(context, MessageNetService.class);
                // The failure branch below sets the same Push_Event value of 101.
                mIntent.putExtra(CommonPushIntent.Push_Event, 101);
                // From Android O (API 26) a service started from the background must go through
                // startForegroundService; older versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(mIntent);
                } else {
                    context.startService(mIntent);
                }
            }
        } else {
            if (!TextUtils.isEmpty(deviceToken)) {
                MMKVManager.put(CommonPushKey.Push_Register_TOKEN, deviceToken);
                LogUtils.d(this,"发送请求服务");
                Intent mIntent = new Intent(context, MessageNetService.class);
                mIntent.putExtra(CommonPushIntent.Push_Event, 101);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(mIntent);
                } else {
                    context.startService(mIntent);
                }
            }
            // The failure text starts with the result object's string form and ends with the error
            // code.
            text = message + "注册失败，错误码：" + errorCode;
        }
        LogUtils.d(LogTag, text);
        show(context, text);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        LogUtils.d(LogTag, text);
        show(context, text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // The tag name is wrapped in double quotes, e.g. tag vip with error 5 gives
        // "vip"设置失败,错误码：5.
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        LogUtils.d(LogTag, text);
        show(context, text);
        // Step 3 is broadcast whether the tag was set or not; neither errorCode nor the tag name
        // goes into the intent.
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 3);
        context.sendBroadcast(intent);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        LogUtils.d(LogTag, text);
        show(context, text);
        // Step 4 follows on success and failure alike.
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 4);
        context.sendBroadcast(intent);
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode,
                                   String account) {
        // Only broadcasts step 5; the error code and account are not forwarded or logged.
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 5);
        context.sendBroadcast(intent);
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode,
                                      String account) {
        // Step 6 is sent for any outcome, again without the error code or account.
        Intent intent = new Intent(TEST_ACTION);
        intent.putExtra("step", 6);
        context.sendBroadcast(intent);
    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode, String data, String opename) {
        // Query results are only written to the info log.
        String text = "action - onQueryTagsResult, errorCode:" + errorCode + ", operateName:" + opename + ", data: " + data;
        LogUtils.i(LogTag, text);
    }

    @Override
    public void onNotificationClickedResult(Context context,
                                            XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // A click logs the message and goes on to routing. A deletion returns before logging or
        // routing, so a dismissed notification never opens the app. Any other action type also
        // goes on to routing, with an empty log text.
        if (message.getActionType() == NotificationAction.clicked.getType()) {
            // 通知在通知栏被点击啦。。。。。
            // APP自己处理点击的相关动作
            text = "通知被打开 :" + message;

        } else if (message.getActionType() == NotificationAction.delete
                .getType()) {
            // 通知被清除啦，不做跳转
            text = "通知被清除 :" + message;
            return;
        }
        LogUtils.d(LogTag, text);
        // Only non-empty custom content opens the app; a click without it just logs.
        String data = message.getCustomContent();
        LogUtils.d(LogTag, data + "-->");
        if (null != data && data.length() != 0) {
            gotoTarget(data, context);
        }
    }

    /**
     * Launches StartActivity as a MAIN/DEFAULT intent that carries the raw custom content string
     * under Push_Content, unparsed.
     */
    private void gotoTarget(String data, Context context) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra(CommonPushIntent.Push_Content, data);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.DEFAULT");
        // A receiver's context is not an Activity, so starting an activity from it needs NEW_TASK;
        // setFlags replaces any flags set earlier on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void show(Context context, String text) {
    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attrName) {
    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attrName) {
    }
}
