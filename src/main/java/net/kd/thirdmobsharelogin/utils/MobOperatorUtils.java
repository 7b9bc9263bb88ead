/*
 * Reads the SIM operator code from the system TelephonyManager and groups the codes it knows into
 * the three operator numbers documented on getCellularOperatorType.
 */
package net.kd.thirdmobsharelogin.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import net.kd.baseutils.manager.ApplicationManager;

/**
 * 由SIM卡的运营商代码（MCC+MNC）判断当前手机运营商
 */
public class MobOperatorUtils {

    /**
     * Holds static helpers only, so no instance is ever made.
     */
    private MobOperatorUtils() {
    }

    /**
     * @return 1 中国移动，2 中国联通，3 中国电信，-1 无SIM卡或其他运营商
     */
    public static int getCellularOperatorType() {
        TelephonyManager manager = (TelephonyManager) ApplicationManager.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service is treated the same as an absent SIM.
        String operator = manager == null ? null : manager.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            return -1;
        }
        // Codes are matched as whole strings. For example, "46001" returns 2, while any code not
        // listed falls to -1.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return 1;
            case "46001":
            case "46006":
            case "46009":
                return 2;
            case "46003":
            case "46005":
            case "46011":
                return 3;
            default:
                return -1;
        }
    }
}
