package net.vellarex.club.commonysh.permission;

/**
 * 权限回调
 */
public interface PermissionCallback {
    /**
     * 权限已授予
     */
    void permissionGranted();

    /**
     * 权限已拒绝
     */
    void permissionRefused();
}
