/*
 * Checks the permissions named in a list for an activity by copying the list into a String array
 * and passing it to PermissionUtils.has.
 */
package net.vellarex.club.commonwidget.util;

import android.app.Activity;

import java.util.List;

import net.kd.businesspermission.utils.PermissionUtils;

/**
 *    desc   : 权限获取状态工具类
 */
public class PermissionStateUtils {
    /**
     * 是否有权限
     */
    public static boolean hasPermission(Activity activity, List list) {
        // toArray throws ArrayStoreException if the list holds anything other than strings.
        return PermissionUtils.has(activity, (String[]) list.toArray(new String[list.size()])) ? true : false;
    }
}
