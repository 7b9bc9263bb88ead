/*
 * Routes runtime permission results for the entrusted Activity through EasyPermissions, which
 * calls onPermissionsGranted or onPermissionsDenied on this proxy. Each callback is forwarded to
 * the Activity only when it implements OnPermissionListener.
 */
package net.kd.appcommon.proxy;

import android.app.Activity;

import java.util.List;

import net.kd.appcommon.listener.OnPermissionListener;
import net.kd.appcommon.proxy.impl.IPermissionProxy;
import net.kd.baseproxy.base.BaseProxy;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * des:权限代理
 */
public class PermissionProxy<T extends Activity> extends BaseProxy<T> implements IPermissionProxy {

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (getEntrust() instanceof OnPermissionListener)
            ((OnPermissionListener) getEntrust()).onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (getEntrust() instanceof OnPermissionListener)
            ((OnPermissionListener) getEntrust()).onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void showRefuseDialog(int requestCode, boolean canGoToSetting) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing this as the receiver lets EasyPermissions split granted from denied permissions
        // and call the two methods above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
