/*
 * Asks an Android activity for runtime permissions through EasyPermissions. On direct requests it
 * can show an optional purpose dialog, and after a repeated denial that the system will no longer
 * explain, it offers a dialog that leads to the app's settings page. Each public check method maps
 * a permission group to a request code and rationale text, then funnels into checkPermissions,
 * which either reports an immediate grant to the listener or starts a request. Results return
 * through the overridden callbacks: grant paths notify the listener and close the purpose dialog,
 * while onPermissionsDenied maps the request code back to a persisted "already asked" flag, a
 * dialog key and a settings listener. The single purposeDialog field is shared by the request path
 * and the result paths.
 */
package net.kd.businesspermission.proxy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basedata.IBaseData;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.R;
import net.kd.businesspermission.dialog.PermissionDialog;
import net.kd.businesspermission.dialog.PurposeDialog;
import net.kd.businesspermission.key.CommonPermissionKey;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.utils.PermissionCompatibleUtils;
import net.kd.constantdata.data.Permissions;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarymmkv.MMKVManager;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * The generic parameter makes getEntrust() a BaseActivity, which this class uses as the Context
 * for checks, as the Activity for rationale queries and settings intents, and as the IBaseData
 * that hosts the settings dialog.
 */
public class PermissionProxy extends net.kd.appcommon.proxy.PermissionProxy<BaseActivity<CommonHolder>> {

    /**
     * Created on the first request that carries a non-empty purpose, then reused with new content
     * for later requests; the grant and denial callbacks dismiss it if it is showing.
     */
    private PurposeDialog purposeDialog;
    /**
     * Optional; while it is null, grants and denials are handled only by the dialogs and the
     * persisted flags.
     */
    private OnPermissionStateListener onPermissionStateListener;

    /**
     * Each of these listeners reacts only to Confirm and opens the settings page with its group's
     * request code, so the activity's activity result can tell which group came back; Cancel does
     * nothing here.
     */
    private OnDialogListener mStorageListener = (event, view, dialog) -> {
        if (event.isIt(CommonTipEvent.Confirm)) {
            gotoSetting(Permissions.Storage_Request_Code);
        }
    };

    private OnDialogListener mLocationListener = (event, view, dialog) -> {
        if (event.isIt(CommonTipEvent.Confirm)) {
            gotoSetting(Permissions.Location_Request_Code);
        }
    };

    private OnDialogListener mAudioListener = (event, view, dialog) -> {
        if (event.isIt(CommonTipEvent.Confirm)) {
            gotoSetting(Permissions.Record_Audio_Request_Code);
        }
    };

    private OnDialogListener mCameraListener = (event, view, dialog) -> {
        if (event.isIt(CommonTipEvent.Confirm)) {
            gotoSetting(Permissions.Camera_Storage_Request_Code);
        }
    };

    private OnDialogListener mAVStorageListener = (event, view, dialog) -> {
        if (event.isIt(CommonTipEvent.Confirm)) {
            gotoSetting(Permissions.AV_Storage_Request_Code);
        }
    };

    private OnDialogListener mCalendarListener = (event, view, dialog) -> {
        if (event.isIt(CommonTipEvent.Confirm)) {
            gotoSetting(Permissions.Calendar_Request_Code);
        }
    };

    private OnDialogListener mAppUpdateListener = (event, view, dialog) -> {
        if (event.isIt(CommonTipEvent.Confirm)) {
            gotoSetting(Permissions.App_Update_Request_Code);
        }
    };

    private OnDialogListener mAudioStorageListener = (event, view, dialog) -> {
        if (event.isIt(CommonTipEvent.Confirm)) {
            gotoSetting(Permissions.Audio_Storage_Request_Code);
        }
    };

    private OnDialogListener mReadContactListener = (event, view, dialog) -> {
        if (event.isIt(CommonTipEvent.Confirm)) {
            gotoSetting(Permissions.Read_Contact_Request_Code);
        }
    };

    private OnDialogListener mCallPhoneListener = (event, view, dialog) -> {
        if (event.isIt(CommonTipEvent.Confirm)) {
            gotoSetting(Permissions.Call_Phone_Request_Code);
        }
    };

    /**
     * 检查是否存读写权限
     *
     * @return
     */
    public boolean checkStorage() {
        // The overloads without a purpose pass a null title and purpose, so showPurposeTips
        // returns early and no purpose dialog appears.
        return checkPermissions(Permissions.Storage_Request_Code, R.string.permission_request_storage_right_tip
                , PermissionCompatibleUtils.getStoragePermissions());
    }

    public boolean checkStorage(String purpose) {
        return checkPermissions(Permissions.Storage_Request_Code, R.string.permission_request_storage_right_tip
                , ResUtils.getString(R.string.purpose_title_storage), purpose, PermissionCompatibleUtils.getStoragePermissions());
    }

    /**
     * 检查应用升级读写权限
     *
     * @return
     */
    public boolean checkDownload() {
        // Requests the same storage permissions as checkStorage but under App_Update_Request_Code,
        // so a denial uses its own persisted flag, dialog key and settings message.
        return checkPermissions(Permissions.App_Update_Request_Code, R.string.permission_request_storage_app_right_tip
                , PermissionCompatibleUtils.getStoragePermissions());
    }

    public boolean checkDownload(String purpose) {
        return checkPermissions(Permissions.App_Update_Request_Code, R.string.permission_request_storage_app_right_tip
                , ResUtils.getString(R.string.purpose_title_storage), purpose, PermissionCompatibleUtils.getStoragePermissions());
    }

    /**
     * 检查相册读写权限
     *
     * @return
     */
    public boolean checkAlbum() {
        // Shares the request code and rationale with checkStorage, so album and storage denials
        // share one persisted flag and one settings dialog key.
        return checkPermissions(Permissions.Storage_Request_Code, R.string.permission_request_storage_right_tip
                , PermissionCompatibleUtils.getStoragePermissions());
    }

    public boolean checkAlbum(String purpose) {
        return checkPermissions(Permissions.Storage_Request_Code, R.string.permission_request_storage_right_tip
                , ResUtils.getString(R.string.purpose_title_storage), purpose, PermissionCompatibleUtils.getStoragePermissions());
    }

    /**
     * 检查定位权限
     *
     * @return
     */
    public boolean checkLocation() {
        return checkPermissions(Permissions.Location_Request_Code, R.string.permission_request_location_right_tip
                , Permissions.Location);
    }

    public boolean checkLocation(String purpose) {
        return checkPermissions(Permissions.Location_Request_Code, R.string.permission_request_location_right_tip
                , ResUtils.getString(R.string.purpose_title_location), purpose, Permissions.Location);
    }

    /**
     * 申请麦克风权限
     *
     * @return
     */
    public boolean checkRecordAudio() {
        return checkPermissions(Permissions.Record_Audio_Request_Code, R.string.permission_request_record_audio_right_tip
                , Permissions.Record_Audio);
    }

    public boolean checkRecordAudio(String purpose) {
        return checkPermissions(Permissions.Record_Audio_Request_Code, R.string.permission_request_record_audio_right_tip
                , ResUtils.getString(R.string.purpose_title_record_audio), purpose, Permissions.Record_Audio);
    }

    /**
     * 申请语音存储权限
     *
     * @return
     */
    public boolean checkAudioStorage() {
        return checkPermissions(Permissions.Audio_Storage_Request_Code, R.string.permission_request_audio_storage_right_tip
                , PermissionCompatibleUtils.getAudioStoragePermissions());
    }

    public boolean checkAudioStorage(String purpose) {
        return checkPermissions(Permissions.Audio_Storage_Request_Code, R.string.permission_request_audio_storage_right_tip
                , ResUtils.getString(R.string.purpose_title_audio_storage), purpose, PermissionCompatibleUtils.getAudioStoragePermissions());
    }

    /**
     * 申请拍照权限
     *
     * @return
     */
    public boolean checkCamera() {
        return checkPermissions(Permissions.Camera_Storage_Request_Code, R.string.permission_request_camera_right_tip
                , PermissionCompatibleUtils.getCameraStoragePermissions());
    }

    public boolean checkCamera(String purpose) {
        return checkPermissions(Permissions.Camera_Storage_Request_Code, R.string.permission_request_camera_right_tip
                , ResUtils.getString(R.string.purpose_title_camera), purpose, PermissionCompatibleUtils.getCameraStoragePermissions());
    }

    /**
     * 申请拍照+录音+读写权限
     *
     * @return
     */
    public boolean checkAVStorage(String purpose) {
        return checkPermissions(Permissions.AV_Storage_Request_Code, R.string.permission_request_av_storage_right_tip
                , ResUtils.getString(R.string.purpose_title_av_storage), purpose, PermissionCompatibleUtils.getAVStoragePermissions());
    }

    public boolean checkAVStorage() {
        return checkPermissions(Permissions.AV_Storage_Request_Code, R.string.permission_request_av_storage_right_tip
                , PermissionCompatibleUtils.getAVStoragePermissions());
    }

    /**
     * 申请读写日历版
     *
     * @return
     */
    public boolean checkCalendar() {
        return checkPermissions(Permissions.Calendar_Request_Code, R.string.permission_request_calendar_right_tip
                , Permissions.Calendar);
    }

    public boolean checkCalendar(String purpose) {
        return checkPermissions(Permissions.Calendar_Request_Code, R.string.permission_request_calendar_right_tip
                , ResUtils.getString(R.string.purpose_title_calendar), purpose, Permissions.Calendar);
    }

    /**
     * 申请读联系人权限
     *
     * @return
     */
    public boolean checkReadContact() {
        return checkPermissions(Permissions.Read_Contact_Request_Code, R.string.permission_request_read_contacts_right_tip
                , Permissions.Read_Contact);
    }

    public boolean checkReadContact(String purpose) {
        return checkPermissions(Permissions.Read_Contact_Request_Code, R.string.permission_request_read_contacts_right_tip
                , ResUtils.getString(R.string.purpose_title_read_contacts), purpose, Permissions.Read_Contact);
    }

    /**
     * 申请拨打电话权限
     *
     * @return
     */
    public boolean checkCallPhone() {
        return checkPermissions(Permissions.Call_Phone_Request_Code, R.string.permission_request_call_phone_right_tip
                , Permissions.Call_Phone);
    }

    public boolean checkCallPhone(String purpose) {
        return checkPermissions(Permissions.Call_Phone_Request_Code, R.string.permission_request_call_phone_right_tip
                , ResUtils.getString(R.string.purpose_title_call_phone), purpose, Permissions.Call_Phone);
    }

    /**
     * 项目支持权限检查
     *
     * @param code
     * @param desRes
     * @param perms
     * @return
     */
    public boolean checkPermissions(int code, int desRes, String... perms) {
        // A null title and purpose mean the request is made without a purpose dialog.
        return checkPermissions(code, desRes, null, null, perms);
    }

    public boolean checkPermissions(int code, int desRes, String title, String purpose, String... perms) {
        // When everything is already granted, no request is made and none of the result callbacks
        // run; the listener is told directly. For example, checkLocation with location granted
        // returns true and reports Location_Request_Code with the Permissions.Location entries.
        if (hasPermission(getEntrust(), perms)) {
            if (onPermissionStateListener != null) {
                List<String> list = new ArrayList<>();
                // A null or empty perms array leaves the reported list empty instead of failing in
                // the loop.
                if (perms != null && perms.length > 0) {
                    for (String permission : perms) {
                        list.add(permission);
                    }
                }
                onPermissionStateListener.onPermissionsGranted(code, list);
            }
            return true;
        }
        // The rationale resource is resolved to a String here, so the String branch of
        // requestPermissions takes it. Returning false means the outcome arrives later through the
        // callbacks.
        requestPermissions(code, getEntrust().getString(desRes), title, purpose, perms);
        return false;
    }

    /**
     * des may be a String or an Integer string resource id; null or any other type leaves an empty
     * rationale. This overload hands the request straight to EasyPermissions, so it never shows a
     * purpose dialog.
     */
    public void requestPermissions(int code, Object des, String... perms) {
        String desRes = "";
        if (null != des) {
            if (des instanceof String) {
                desRes = (String) des;
            }
            if (des instanceof Integer) {
                desRes = getEntrust().getString((int) des);
            }
        }
        PermissionRequest.Builder builder = new PermissionRequest.Builder(getEntrust(), code, perms);
        builder.setRationale(desRes);
        EasyPermissions.requestPermissions(builder.build());
    }

    /**
     * Resolves des the same way as the overload above, but routes through the private
     * requestPermissions so a purpose dialog can accompany the system prompt.
     */
    public void requestPermissions(int code, Object des, String title, String purpose, String... perms) {
        String desRes = "";
        if (null != des) {
            if (des instanceof String) {
                desRes = (String) des;
            }
            if (des instanceof Integer) {
                desRes = getEntrust().getString((int) des);
            }
        }
        PermissionRequest.Builder builder = new PermissionRequest.Builder(getEntrust(), code, perms);
        builder.setRationale(desRes);
        requestPermissions(builder.build(), title, purpose);
    }

    /**
     * Repeats the EasyPermissions request sequence inline so the purpose dialog can be inserted on
     * the direct-request branch only.
     */
    private void requestPermissions(PermissionRequest request, String title, String purpose) {
        // Already granted: a result is synthesized so the host gets the usual grant callback
        // instead of a system prompt.
        if (EasyPermissions.hasPermissions(request.getHelper().getContext(), request.getPerms())) {
            notifyAlreadyHasPermissions(request.getHelper().getHost(), request.getRequestCode(), request.getPerms());
            return;
        }
        // When the system says any permission deserves an explanation, the helper's rationale
        // dialog is shown instead, and the purpose text is not shown on this branch.
        if (shouldShowRationale(request.getPerms())) {
            request.getHelper().showRequestPermissionRationale(
                    request.getRationale(),
                    request.getPositiveButtonText(),
                    request.getNegativeButtonText(),
                    request.getTheme(),
                    request.getRequestCode(),
                    request.getPerms()
            );
        } else {
            // The purpose dialog opens just before the system prompt and stays up until
            // onPermissionsGranted or handlePermissionsDenied dismisses it.
            showPurposeTips(title, purpose);
            // Request permissions directly
            request.getHelper().directRequestPermissions(request.getRequestCode(), request.getPerms());
        }
    }

    private void showPurposeTips(String title, String purpose) {
        // A null or empty purpose skips the dialog; the overloads without a purpose rely on this.
        if (TextUtils.isEmpty(purpose)) {
            return;
        }
        // Reusing one instance avoids stacking dialogs when requests repeat; only the title and
        // text change.
        if (null == purposeDialog) {
            purposeDialog = new PurposeDialog(getEntrust(), title, purpose);
        } else {
            purposeDialog.setContent(title, purpose);
        }
        purposeDialog.show();
    }

    /**
     * Handle the case where we already have permission
     * @param host
     * @param requestCode
     * @param perms
     */
    private static void notifyAlreadyHasPermissions(@NonNull Object host,    int requestCode, @NonNull String[] perms) {
        // Builds a result array of the same length with every entry granted, for example two
        // permissions give [GRANTED, GRANTED], so EasyPermissions dispatches it as if the system
        // had granted all of them.
        int[] grantResults = new int[perms.length];
        for (int i = 0; i < perms.length; i++) {
            grantResults[i] = PackageManager.PERMISSION_GRANTED;
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, perms, grantResults, host);
    }

    private boolean shouldShowRationale(PermissionRequest request, String... perms) {
        for (String perm : perms) {
            if (request.getHelper().shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasPermission(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The listener is told only when every permission in the result is granted; a partial
        // grant, or an empty result from a cancelled request, does not reach it from here.
        // Denials reach it through onPermissionsDenied instead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (onPermissionStateListener != null) {
            List<String> list = new ArrayList<>();
            boolean isAllGranted = true;
            // grantResults is read at the same index as permissions, which relies on the two
            // arrays being parallel as Android delivers them.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    list.add(permission);
                } else {
                    isAllGranted = false;
                }
            }
            if (isAllGranted && permissions.length > 0) {
                onPermissionStateListener.onPermissionsGranted(requestCode, list);
            }
        }
    }

    /**
     * Returns this so the call can be chained after creating the proxy.
     */
    public PermissionProxy setOnPermissionStateListener(OnPermissionStateListener onPermissionStateListener) {
        this.onPermissionStateListener = onPermissionStateListener;
        return this;
    }

    /**
     * Opens the system app-details screen for this package. The result returns to the activity's
     * onActivityResult with the given code, not to the permission callbacks here.
     */
    private void gotoSetting(int code) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getEntrust().getPackageName(), null);
        intent.setData(uri);
        getEntrust().startActivityForResult(intent, code);
    }

    /**
     * 显示补录权限提示对话框
     *
     * @param data
     * @param key
     * @param desRes
     */
    private void showSettingDialog(IBaseData data, String key, int desRes, OnDialogListener onDialogListener) {
        // Without a host there is nowhere to attach the dialog, so nothing is shown.
        if (null == data) {
            return;
        }
        // The dialog is fetched from the host by key, and each permission group passes its own
        // key. The listener is set first; the layout, click mappings and texts are applied on the
        // second lookup before showing.
        data.$(PermissionDialog.class, key).setOnDialogListener(onDialogListener);
        // The title view is hidden, the description comes from desRes, and the confirm and cancel
        // views are mapped to the CommonTipEvent values that the group listeners test.
        data.$(PermissionDialog.class, key).setLayout(R.layout.dialog_permission_common_tip)
                .setClicks(CommonTipEvent.Confirm, R.id.tv_confirm)
                .setClicks(CommonTipEvent.Cancel, R.id.tv_cancel)
                .visible(R.id.tv_dialog_title, false)
                .text(R.id.tv_dialog_des, desRes)
                .text(R.id.tv_confirm, R.string.permission_to_setting)
                .text(R.id.tv_cancel, R.string.permission_to_cancel).show(true);
    }

    /**
     * Returns true as soon as any permission warrants a rationale; an empty array returns false.
     */
    public boolean shouldShowRationale(String... perms) {
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getEntrust(), perm)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 对拒绝的权限做处理
     *
     * @param hasRequestPermissionKey
     * @param settingDialogKey
     * @param desRes
     * @param onDialogListener
     * @param perms
     */
    private void handlePermissionsDenied(String hasRequestPermissionKey, String settingDialogKey, int desRes, OnDialogListener onDialogListener, String... perms) {
        // The purpose dialog is closed first, even for request codes that onPermissionsDenied did
        // not recognise.
        if (null != purposeDialog && purposeDialog.isShowing()) {
            purposeDialog.dismiss();
        }
        // An empty key means onPermissionsDenied matched no known request code, so only the
        // dismissal above happens.
        if (TextUtils.isEmpty(hasRequestPermissionKey)) {
            return;
        }
        // The flag is persisted with MMKV, so it survives restarts, and nothing here clears it.
        // The first denial only sets it. A later denial where no permission in the group still
        // warrants a rationale shows the settings dialog, because the system prompt will not
        // appear again. A later denial that still warrants a rationale takes the else branch and
        // just rewrites true.
        boolean hasRequest = MMKVManager.get(hasRequestPermissionKey, false);
        // The rationale check uses the group's full permission list from denyPerms, not only the
        // permissions that were denied.
        if (hasRequest && !shouldShowRationale(perms)) {
            showSettingDialog(getEntrust(), settingDialogKey, desRes, onDialogListener);
        } else {
            MMKVManager.put(hasRequestPermissionKey, true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // These defaults stay in place for unknown request codes; the empty key makes
        // handlePermissionsDenied stop after dismissing the purpose dialog.
        String hasRequestPermissionKey = "";
        String settingDialogKey = "";
        int desRes = 0;
        // This default listener is never used for unknown codes, because the empty key returns
        // before any dialog is built.
        OnDialogListener onDialogListener = mStorageListener;
        String[] denyPerms = new String[0];
        // Each branch pairs a request code with its persisted flag key, settings dialog key,
        // settings message, Confirm listener and the permission list used for the rationale check.
        // These values must match the group used by the corresponding check method.
        if (requestCode == Permissions.Storage_Request_Code) {
            hasRequestPermissionKey = CommonPermissionKey.Has_Request_Storage_Permission;
            settingDialogKey = CommonPermissionKey.Dialog_Storage_Permission;
            desRes = R.string.permission_to_setting_storage_tip;
            onDialogListener = mStorageListener;
            denyPerms = PermissionCompatibleUtils.getStoragePermissions();
        } else if (requestCode == Permissions.Location_Request_Code) {
            hasRequestPermissionKey = CommonPermissionKey.Has_Request_location_Permission;
            settingDialogKey = CommonPermissionKey.Dialog_Location_Permission;
            desRes = R.string.permission_to_setting_location_tip;
            onDialogListener = mLocationListener;
            denyPerms = Permissions.Location;
        } else if (requestCode == Permissions.Record_Audio_Request_Code) {
            hasRequestPermissionKey = CommonPermissionKey.Has_Request_Audio_Permission;
            settingDialogKey = CommonPermissionKey.Dialog_Record_Audio_Permission;
            desRes = R.string.permission_to_setting_record_audio_tip;
            onDialogListener = mAudioListener;
            denyPerms = Permissions.Record_Audio;
        } else if (requestCode == Permissions.Camera_Storage_Request_Code) {
            hasRequestPermissionKey = CommonPermissionKey.Has_Request_Camera_Permission;
            settingDialogKey = CommonPermissionKey.Dialog_Camera_Permission;
            desRes = R.string.permission_to_setting_camera_tip;
            onDialogListener = mCameraListener;
            denyPerms = PermissionCompatibleUtils.getCameraStoragePermissions();
        } else if (requestCode == Permissions.AV_Storage_Request_Code) {
            hasRequestPermissionKey = CommonPermissionKey.Has_Request_AVStorage_Permission;
            settingDialogKey = CommonPermissionKey.Dialog_AV_Storage_Permission;
            desRes = R.string.permission_to_setting_av_storage_tip;
            onDialogListener = mAVStorageListener;
            denyPerms = PermissionCompatibleUtils.getAVStoragePermissions();
        } else if (requestCode == Permissions.Calendar_Request_Code) {
            hasRequestPermissionKey = CommonPermissionKey.Has_Request_Calendar_Permission;
            settingDialogKey = CommonPermissionKey.Dialog_Calendar_Permission;
            desRes = R.string.permission_to_setting_calendar_tip;
            onDialogListener = mCalendarListener;
            denyPerms = Permissions.Calendar;
        } else if (requestCode == Permissions.App_Update_Request_Code) {
            hasRequestPermissionKey = CommonPermissionKey.Has_Request_App_Update_Permission;
            settingDialogKey = CommonPermissionKey.Dialog_Download_Permission;
            desRes = R.string.permission_to_setting_storage_app_tip;
            onDialogListener = mAppUpdateListener;
            denyPerms = PermissionCompatibleUtils.getStoragePermissions();
        } else if (requestCode == Permissions.Audio_Storage_Request_Code) {
            //语音库权限+读停权限
            hasRequestPermissionKey = CommonPermissionKey.Has_Request_Audio_Storage_Permission;
            settingDialogKey = CommonPermissionKey.Dialog_Audio_Storage_Permission;
            desRes = R.string.permission_to_setting_audio_storage_tip;
            onDialogListener = mAudioStorageListener;
            denyPerms = PermissionCompatibleUtils.getAudioStoragePermissions();
        } else if (requestCode == Permissions.Read_Contact_Request_Code) {
            //读取联系人权限
            hasRequestPermissionKey = CommonPermissionKey.Has_Request_Read_Contact_Permission;
            settingDialogKey = CommonPermissionKey.Dialog_Read_Contact_Permission;
            desRes = R.string.permission_to_setting_read_contacts_tip;
            onDialogListener = mReadContactListener;
            denyPerms = Permissions.Read_Contact;
        } else if (requestCode == Permissions.Call_Phone_Request_Code) {
            //拨打电话权限
            hasRequestPermissionKey = CommonPermissionKey.Has_Request_Call_Phone_Permission;
            settingDialogKey = CommonPermissionKey.Dialog_Call_Phone_Permission;
            desRes = R.string.permission_to_setting_call_phone_tip;
            onDialogListener = mCallPhoneListener;
            denyPerms = Permissions.Call_Phone;
        }
        // The dialogs are handled before the listener is notified.
        handlePermissionsDenied(hasRequestPermissionKey, settingDialogKey, desRes, onDialogListener, denyPerms);
        if (null != onPermissionStateListener) {
            // The listener receives the denied permissions that were passed in, not the group list
            // in denyPerms.
            onPermissionStateListener.onPermissionsDenied(requestCode, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The listener is not called from here; it learns of grants through checkPermissions or
        // onRequestPermissionsResult.
        super.onPermissionsGranted(requestCode, perms);
        if (null != purposeDialog && purposeDialog.isShowing()) {
            purposeDialog.dismiss();
        }
    }
}
