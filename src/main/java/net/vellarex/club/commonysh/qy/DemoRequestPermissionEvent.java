/*
 * Reacts to the Unicorn customer-service SDK's permission-request event by showing an explanation
 * dialog before the SDK goes on. The constructor fills two lookup tables. One maps Android
 * permission names to readable labels, and the other maps SDK scene-type numbers to feature
 * descriptions. onEvent combines both into the dialog text. The confirm button reports
 * onProcessEventSuccess through the EventCallback, and the cancel button reports onInterceptEvent.
 * Scene type 10 only shows a toast and returns without calling the callback.
 */
package net.vellarex.club.commonysh.qy;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ToastUtils;

public class DemoRequestPermissionEvent implements UnicornEventBase<RequestPermissionEventEntry> {

    private Context mApplicationContext;
    /**
     * Several permissions share a label, for example both external-storage permissions map to
     * "存储". transToPermissionStr removes the duplicates.
     */
    private Map<String, String> h5MessageHandlerMap = new HashMap<>();
    /**
     * Keys 0 to 10 are scene types from getScenesType. A type outside that range has no entry
     * here.
     */
    private Map<Integer, String> messageHandlerMap = new HashMap<>();

    public DemoRequestPermissionEvent(Context context) {
        mApplicationContext = context;

        h5MessageHandlerMap.put(Manifest.permission.RECORD_AUDIO, "麦克风");
        h5MessageHandlerMap.put(Manifest.permission.CAMERA, "相机");
        h5MessageHandlerMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储");
        h5MessageHandlerMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
        // The READ_MEDIA_* and POST_NOTIFICATIONS constants exist only from Android 13 (API 33).
        h5MessageHandlerMap.put(Manifest.permission.READ_MEDIA_AUDIO, "多媒体文件");
        h5MessageHandlerMap.put(Manifest.permission.READ_MEDIA_IMAGES, "多媒体文件");
        h5MessageHandlerMap.put(Manifest.permission.READ_MEDIA_VIDEO, "多媒体文件");
        h5MessageHandlerMap.put(Manifest.permission.POST_NOTIFICATIONS, "通知栏权限");

        messageHandlerMap.put(0,
                "从本地选择媒体文件(视频和图片)");
        messageHandlerMap.put(1,
                "拍摄视频场景");
        messageHandlerMap.put(2,
                "保存图片到本地");
        messageHandlerMap.put(3,
                "保存视频到本地");
        messageHandlerMap.put(4,
                "选择本地视频");
        messageHandlerMap.put(5,
                "选择本地文件");
        messageHandlerMap.put(6,
                "选择本地图片");
        messageHandlerMap.put(7,
                "拍照");
        messageHandlerMap.put(8,
                "录音");
        messageHandlerMap.put(9,
                "视频客服");
        messageHandlerMap.put(10,
                "通知栏权限");
    }

    /**
     * Joins the labels of the known permissions with "、" and skips unknown ones. It returns "" for
     * a null or empty list, or when none of the permissions is known. For example,
     * [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA] gives the set {存储, 相机} and the
     * result "存储、相机". Because it is a HashSet, the order of the labels is not fixed.
     */
    private String transToPermissionStr(List<String> permissionList) {
        if (permissionList == null || permissionList.size() == 0) {
            return "";
        } else {
            Set<String> set = new HashSet<>();
            for (int i = 0; i < permissionList.size(); i++) {
                if (!TextUtils.isEmpty(h5MessageHandlerMap.get(permissionList.get(i)))) {
                    set.add(h5MessageHandlerMap.get(permissionList.get(i)));
                }
            }
            if (set.isEmpty()) {
                return "";
            } else {
                StringBuilder builder = new StringBuilder();
                for (String s : set) {
                    builder.append(s).append("、");
                }
                // The separator is one character, so deleting the last character removes exactly
                // the trailing "、".
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                return builder.toString();
            }
        }

    }

    @Override
    public void onEvent(final RequestPermissionEventEntry requestPermissionEventEntry, Context
            context, final EventCallback<RequestPermissionEventEntry> eventCallback) {
        int type = requestPermissionEventEntry.getScenesType();
        LogUtils.d("UnicornEventBase", type + "type--->");
        // For the notification scene, neither onProcessEventSuccess nor onInterceptEvent is
        // called.
        if (type == 10) {
            ToastUtils.showToast("适配Android13,没有通知栏权限,需要给通知栏权限");
            return;
        }

        String permission = transToPermissionStr(requestPermissionEventEntry.getPermissionList());
        String message = messageHandlerMap.get(type);
        // When no requested permission has a label, the text falls back to "相关".
        android.app.AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage("星联需要您的" + message + "功能的正常使用，用于同客服人员文字、图片、音视频沟通，需要使用您的：" + (TextUtils.isEmpty(permission) ? "相关" : permission) + "权限，\n拒绝或取消不影响使用其他服务")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only confirmation lets the SDK go on with this same request entry.
                        eventCallback.onProcessEventSuccess(requestPermissionEventEntry);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling tells the SDK to stop handling this event.
                        eventCallback.onInterceptEvent();
                    }
                }).create();
        alertDialog.show();
    }

    @Override
    public boolean onDenyEvent(Context context, RequestPermissionEventEntry
            requestPermissionEventEntry) {
        // Returns true for every denial without inspecting the context or the entry.
        return true;
    }

}
