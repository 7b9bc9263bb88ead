/*
 * Results of a permission request, split into granted and denied lists.
 */
package net.kd.appcommon.listener;

import java.util.List;

/**
 * 权限申请结果
 */
public interface OnPermissionListener {
    /**
     * requestCode is the code the request was made with, so several requests can be told apart.
     */
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
