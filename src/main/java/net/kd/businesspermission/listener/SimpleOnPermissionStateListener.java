/*
 * Implements both permission callbacks as no-ops, so a subclass overrides only the outcome it
 * handles.
 */
package net.kd.businesspermission.listener;

import java.util.List;

/**
 * 空实现的权限状态监听器，按需重写
 */
public class SimpleOnPermissionStateListener implements OnPermissionStateListener {

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
