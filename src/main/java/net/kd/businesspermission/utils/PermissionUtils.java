/*
 * Wraps Android runtime permission checks, permission requests, the jump to this app's system
 * settings page, and a confirm/cancel permission dialog. Each permission group (audio-video
 * storage, camera storage, record audio, location, storage, calendar) repeats the same steps. A
 * code matcher recognises the group's request code, has checks grants, shouldShowRationale asks
 * whether a rationale applies, and request starts the request. A NeedGoSystem method is meant to
 * be called from the permission result callback. Only the audio-video storage list comes from
 * PermissionCompatibleUtils; the other groups use fixed arrays from Permissions. The class keeps
 * no state of its own, and everything is read from the Activity and the permission arrays.
 */
package net.kd.businesspermission.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import net.kd.appcommon.dialog.CommonDialog;
import net.kd.basedata.IBaseData;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.businesspermission.R;
import net.kd.businesspermission.data.AppPermissions;
import net.kd.businesspermission.dialog.PermissionDialog;
import net.kd.constantdata.data.Permissions;
import net.kd.constantevent.event.CommonTipEvent;

/**
 * 权限工具类
 */
public class PermissionUtils {

    //----------------------------基础高级权限----------------------/

    /**
     * 是否有权限
     */
    public static boolean has(Activity activity, String[] permissions) {
        // Returns false at the first permission that is not granted. An empty array never enters
        // the loop and counts as granted.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否需要弹出提示
     */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        // True as soon as any one permission wants a rationale, and false for an empty array. The
        // platform also returns false before the first request and after the user chose not to be
        // asked again, so callers pair it with has to tell these cases apart.
        for (String p : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 请求权限
     */
    public static void request(Activity activity, String[] permissions, int requestCode) {
        // The answer arrives later in the activity's onRequestPermissionsResult under requestCode.
        // The is...Code checks below match against that code.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    //----------------------------------以下为常用权限----------------------------------//

    //----------------------------音视频存储---------------------------/
    public static boolean isAVStorageCode(int requestCode) {
        return requestCode == Permissions.AV_Storage_Request_Code;
    }

    /**
     * 是否有音视频存储权限
     */
    public static boolean hasAVStorage(Activity activity) {
        // Check, rationale and request for this group all take their list from the same helper,
        // which keeps the three on one permission set.
        return has(activity, PermissionCompatibleUtils.getAVStoragePermissions());
    }

    /**
     * 是否需要弹出提示
     */
    public static boolean shouldShowRationaleAVStorage(Activity activity) {
        return shouldShowRationale(activity, PermissionCompatibleUtils.getAVStoragePermissions());
    }

    /**
     * 请求音视频存储权限
     */
    public static void requestAVStorage(Activity activity) {
        request(activity, PermissionCompatibleUtils.getAVStoragePermissions(), Permissions.AV_Storage_Request_Code);
    }

    /**
     * 是否需要跳转到系统权限页面
     */
    public static void isAVStorageNeedGoSystem(Activity activity, int requestCode, boolean isNeverShow) {
        // Returns early for codes of other groups, so one result callback can call every
        // NeedGoSystem method with the same code.
        if (!isAVStorageCode(requestCode)) {
            return;
        }
        // Settings open only when the permission is still missing, no rationale is offered and
        // isNeverShow is false. Example: the user denied with "don't ask again", so has is false,
        // rationale is false and isNeverShow is false, and the settings page opens. After a plain
        // first denial the rationale is true, so nothing happens.
        if (!hasAVStorage(activity) && !shouldShowRationaleAVStorage(activity) && !isNeverShow) {
            gotoSystemPermission(activity, Permissions.AV_Storage_Request_Code);
        }
    }

    //--------------------------------相机存储--------------------------/

    public static boolean isCameraStorageCode(int requestCode) {
        // Two codes belong to this group, so results of the moment-specific camera request are
        // handled here too.
        return requestCode == Permissions.Camera_Storage_Request_Code || requestCode == AppPermissions.Moment_Camera_Storage_Permission_Request_Code;
    }

    /**
     * 是否有相机存储权限
     */
    public static boolean hasCameraStorage(Activity activity) {
        return has(activity, Permissions.Camera_Storage);
    }

    /**
     * 是否需要弹框
     */
    public static boolean shouldShowRationaleCameraStorage(Activity activity) {
        return shouldShowRationale(activity, Permissions.Camera_Storage);
    }

    /**
     * 请求相机存储权限
     */
    public static void requestCameraStorage(Activity activity, int requestCode) {
        // Unlike most groups, the caller picks the code here. isCameraStorageNeedGoSystem reacts
        // to the result only if the code is one of the two that isCameraStorageCode accepts.
        request(activity, Permissions.Camera_Storage, requestCode);
    }

    /**
     * 是否需要跳转到系统权限页面
     */
    public static void isCameraStorageNeedGoSystem(Activity activity, int requestCode, boolean isNeverShow) {
        if (!isCameraStorageCode(requestCode)) {
            return;
        }
        if (!hasCameraStorage(activity) && !shouldShowRationaleCameraStorage(activity) && !isNeverShow) {
            // Whichever of the two accepted codes came in, settings are started with
            // Camera_Storage_Request_Code, so the return from settings arrives under that code.
            gotoSystemPermission(activity, Permissions.Camera_Storage_Request_Code);
        }
    }

    //----------------------------录音---------------------------/

    public static boolean isRecordAudioCode(int requestCode) {
        return requestCode == Permissions.Record_Audio_Request_Code;
    }

    /**
     * 录音权限
     */
    public static boolean hasRecordAudio(Activity activity) {
        return has(activity, Permissions.Record_Audio);
    }

    /**
     * 是否需要弹框
     */
    public static boolean shouldShowRationaleRecordAudio(Activity activity) {
        return shouldShowRationale(activity, Permissions.Record_Audio);
    }

    /**
     * 请求录音权限
     */
    public static void requestRecordAudio(Activity activity) {
        request(activity, Permissions.Record_Audio, Permissions.Record_Audio_Request_Code);
    }

    /**
     * 是否需要跳转到系统权限页面
     */
    public static void isRecordAudioNeedGoSystem(Activity activity, int requestCode, boolean isNeverShow) {
        if (!isRecordAudioCode(requestCode)) {
            return;
        }
        // Passing isNeverShow as true suppresses the jump even after a permanent denial, which
        // leaves that case to the caller.
        if (!hasRecordAudio(activity) && !shouldShowRationaleRecordAudio(activity) && !isNeverShow) {
            gotoSystemPermission(activity, Permissions.Record_Audio_Request_Code);
        }
    }

    //----------------------------定位---------------------------/
    public static boolean isLocationCode(int requestCode) {
        return requestCode == Permissions.Location_Request_Code;
    }

    /**
     * 定位权限
     */
    public static boolean hasLocation(Activity activity) {
        return has(activity, Permissions.Location);
    }

    /**
     * 是否需要弹框
     */
    public static boolean shouldShowRationaleLocation(Activity activity) {
        return shouldShowRationale(activity, Permissions.Location);
    }

    /**
     * 请求定位权限
     */
    public static void requestLocation(Activity activity) {
        request(activity, Permissions.Location, Permissions.Location_Request_Code);
    }

    /**
     * 是否需要跳转到系统权限页面
     */
    public static void isLocationNeedGoSystem(Activity activity, int requestCode, boolean isNeverShow) {
        if (!isLocationCode(requestCode)) {
            return;
        }
        // If Permissions.Location holds several entries, has needs all of them granted while the
        // rationale needs only one. A partial grant with no rationale therefore also leads to
        // settings.
        if (!hasLocation(activity) && !shouldShowRationaleLocation(activity) && !isNeverShow) {
            gotoSystemPermission(activity, Permissions.Location_Request_Code);
        }
    }

    //----------------------------存储---------------------------/
    public static boolean isStorageCode(int requestCode) {
        return requestCode == Permissions.Storage_Request_Code;
    }

    /**
     * 存储权限
     */
    public static boolean hasStorage(Activity activity) {
        return has(activity, Permissions.Storage);
    }

    /**
     * 是否需要弹框
     */
    public static boolean shouldShowRationaleStorage(Activity activity) {
        return shouldShowRationale(activity, Permissions.Storage);
    }

    /**
     * 请求存储权限
     */
    public static void requestStorage(Activity activity) {
        request(activity, Permissions.Storage, Permissions.Storage_Request_Code);
    }

    /**
     * 是否需要跳转到系统权限页面
     */
    public static void isStorageNeedGoSystem(Activity activity, int requestCode, boolean isNeverShow) {
        if (!isStorageCode(requestCode)) {
            return;
        }
        if (!hasStorage(activity) && !shouldShowRationaleStorage(activity) && !isNeverShow) {
            gotoSystemPermission(activity, Permissions.Storage_Request_Code);
        }
    }

    //----------------------------日程---------------------------/
    public static boolean isCalendarCode(int requestCode) {
        return requestCode == Permissions.Calendar_Request_Code;
    }

    /**
     * 日程权限
     */
    public static boolean hasCalendar(Activity activity) {
        return has(activity, Permissions.Calendar);
    }

    /**
     * 是否需要弹框
     */
    public static boolean shouldShowRationaleCalendar(Activity activity) {
        return shouldShowRationale(activity, Permissions.Calendar);
    }

    /**
     * 请求日程权限
     */
    public static void requestCalendar(Activity activity) {
        request(activity, Permissions.Calendar, Permissions.Calendar_Request_Code);
    }

    /**
     * 是否需要跳转到系统权限页面
     */
    public static void isCalendarNeedGoSystem(Activity activity, int requestCode, boolean isNeverShow) {
        if (!isCalendarCode(requestCode)) {
            return;
        }
        if (!hasCalendar(activity) && !shouldShowRationaleCalendar(activity) && !isNeverShow) {
            gotoSystemPermission(activity, Permissions.Calendar_Request_Code);
        }
    }

    //---------------------------------其它------------------------------------/

    /**
     * 显示授权弹框
     */
    public static void showAuthorizationDialog(IBaseData iBaseData, String flag, @StringRes int dialogDesRes, OnDialogListener onDialogListener) {
        // A null host shows nothing. createAuthorizationDialog would return null in that case, so
        // this check also keeps show() from being called on null.
        if (iBaseData == null) {
            return;
        }
        PermissionUtils.createAuthorizationDialog(iBaseData, flag, dialogDesRes, onDialogListener).show();
    }

    /**
     * 创建授权弹框
     */
    public static CommonDialog createAuthorizationDialog(IBaseData iBaseData, String flag, @StringRes int dialogDesRes, OnDialogListener onDialogListener) {
        if (iBaseData == null) {
            return null;
        }
        // The listener and the builder chain below both go through iBaseData.$ with the same class
        // and flag.
        iBaseData.$(PermissionDialog.class, flag).setOnDialogListener(onDialogListener);
        // The confirm and cancel views are bound to CommonTipEvent.Confirm and Cancel, the title
        // is hidden, and the description shows the caller's string resource.
        return iBaseData.$(PermissionDialog.class, flag)
                .setLayout(R.layout.dialog_permission_common_tip)
                .setClicks(CommonTipEvent.Confirm, new int[]{R.id.tv_confirm})
                .setClicks(CommonTipEvent.Cancel, new int[]{R.id.tv_cancel})
                .visible(R.id.tv_dialog_title, false)
                .text(R.id.tv_dialog_des, dialogDesRes)
                .text(R.id.tv_confirm, R.string.permission_allow)
                .text(R.id.tv_cancel, R.string.permission_refuse);
    }

    /**
     * 跳转到系统权限界面
     */
    private static void gotoSystemPermission(Activity activity, int requestCode) {
        // Opens the application details screen in system settings, where permissions can be
        // granted by hand. The package URI built from the activity's package name points it at
        // this app.
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Started for result with the group's code, so onActivityResult can check has again when
        // the user comes back.
        activity.startActivityForResult(localIntent, requestCode);
    }
}
