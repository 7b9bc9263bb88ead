package net.kd.appcommon.proxy.impl;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * des:权限代理接口
 */
public interface IPermissionProxy extends EasyPermissions.PermissionCallbacks {

    /**
     * 权限被拒绝后的提示
     *
     * @param canGoToSetting 是否可前往设置页
     */
    void showRefuseDialog(int requestCode, boolean canGoToSetting);
}
