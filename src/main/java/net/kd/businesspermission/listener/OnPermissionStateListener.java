package net.kd.businesspermission.listener;

import java.util.List;

/**
 * 权限状态监听器：请求结果返回后回调
 */
public interface OnPermissionStateListener {

    /**
     * 全部权限已授予
     *
     * @param requestCode 请求码
     * @param perms       已授予的权限
     */
    void onPermissionsGranted(int requestCode, List<String> perms);

    /**
     * 有权限被拒绝
     *
     * @param requestCode 请求码
     * @param perms       被拒绝的权限
     */
    void onPermissionsDenied(int requestCode, List<String> perms);
}
