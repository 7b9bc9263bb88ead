/*
 * Gates an action on privacy-policy consent. If SystemMMKV reports prior agreement the method
 * returns true; otherwise it shows StartDialog and returns false straight away, without waiting
 * for a choice. Agreeing stores Is_Agree_Start in MMKV and sets the agree flag on SketchManager,
 * while declining builds a device ID from the current time and a random UUID and passes it to
 * DeviceUtils.initDeviceId.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;

import java.util.UUID;

import net.kd.constantkey.key.CommonSystemKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.librarysketch.SketchManager;
import net.kd.servicekey.utils.SystemMMKV;
import net.vellarex.club.commonysh.dialog.StartDialog;

/**
 * 说明:检查隐私政策
 */
public class CheckPrivacyPolicyUtils {
    //是否同意隐私协议
    public static boolean isAgreePrivacyPolicy(Context context){
        if (SystemMMKV.isAgreeStart()){
            return true;
        }else {
            StartDialog startDialog = new StartDialog(context);
            startDialog.setOnStartListener(new StartDialog.OnStartListener() {
                @Override
                public void onAgree() {
                    MMKVManager.put(CommonSystemKey.Is_Agree_Start,true);
                    SketchManager sketchManager = SketchManager.INSTANCE;
                    sketchManager.setAgreePrivacy(true);
                }

                @Override
                public void onNotAgree() {
                    //生成设备ID(不同意隐私协议使用)
                    long time = System.currentTimeMillis();
                    UUID uuid = UUID.randomUUID();
                    // The millisecond count and the 36-character UUID text are joined with no
                    // separator, so the ID is a run of digits followed directly by the UUID.
                    String deviceId = time + uuid.toString();
                    DeviceUtils.initDeviceId(CommonSystemKey.Device_Id,deviceId);
                }
            });
            startDialog.show();
            // The result is false even if the user agrees a moment later in the dialog, so the
            // caller has to check again to proceed.
            return false;
        }
    }
}
