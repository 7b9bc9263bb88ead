/*
 * Around-advice that checks, for an intercepted action, whether the user has agreed to the startup
 * privacy terms. While SystemMMKV reports no agreement, notAgreeStart shows StartDialog and
 * returns true. Agreeing stores Is_Agree_Start in MMKV and turns on privacy consent in
 * SketchManager. Declining only seeds a device id.
 */
package net.vellarex.club.commonysh.proxy;

import android.app.Activity;

import java.util.UUID;

import net.kd.constantkey.key.CommonSystemKey;
import net.kd.libraryaop.proxy.AopProxy;
import net.kd.librarymmkv.MMKVManager;
import net.kd.librarysketch.SketchManager;
import net.kd.servicekey.utils.SystemMMKV;
import net.vellarex.club.commonysh.dialog.StartDialog;
import net.vellarex.club.commonysh.utils.DeviceUtils;

import org.aspectj.lang.ProceedingJoinPoint;

/***
 * 判断用户是否同意隐私协议
 */
public class CheckPrivacyPolicyProxy extends AopProxy {

    @Override
    public boolean around(ProceedingJoinPoint proceedingJoinPoint, Class beanClass, int beanObject, String clickViewId, int[] clickViewIds, String[] method, AopProxy data) {
        return notAgreeStart(getActivity(proceedingJoinPoint));
    }

    public static boolean notAgreeStart(Activity activity) {
        if (!SystemMMKV.isAgreeStart()) {
            StartDialog startDialog = new StartDialog(activity);
            startDialog.setOnStartListener(new StartDialog.OnStartListener() {
                @Override
                public void onAgree() {
                    MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
                    SketchManager.INSTANCE.setAgreePrivacy(true);
                }

                @Override
                public void onNotAgree() {
                    // The fallback id joins the millisecond clock and a random UUID, so each
                    // decline produces a new value.
                    String code =  System.currentTimeMillis() + UUID.randomUUID().toString();
                    DeviceUtils.initDeviceId(CommonSystemKey.Device_Id, code);
                }
            });
            startDialog.show();
            // True is returned as soon as the dialog is shown, before the user picks either
            // option.
            return true;
        }
        return false;
    }
}
