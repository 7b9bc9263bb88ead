/*
 * Pairs a list of permissions with a callback and a request code drawn from a shared counter.
 * Equality and hash use the code alone, so an instance built from a code only can find a full
 * request in a hash set or map.
 */
package net.vellarex.club.commonysh.permission;

import java.util.ArrayList;

/**
 * 一次权限申请：要申请的权限、回调和对应的请求码；两个申请的请求码相同即视为同一个申请
 */
public class PermissionRequest {

    /**
     * 请求码在1到255之间循环分配，保持在系统要求的低16位以内
     */
    private static final int Max_Request_Code = 255;
    /**
     * Shared by all instances; only nextRequestCode changes it, and it does so under the class
     * lock.
     */
    private static int sLastRequestCode = 0;

    private ArrayList<String> permissions;
    private int requestCode;
    private PermissionCallback permissionCallback;

    /**
     * 只带请求码，用来按请求码查找已登记的申请
     */
    public PermissionRequest(int requestCode) {
        // In this form, permissions and the callback stay null.
        this.requestCode = requestCode;
    }

    public PermissionRequest(ArrayList<String> permissions, PermissionCallback permissionCallback) {
        this.permissions = permissions;
        this.permissionCallback = permissionCallback;
        this.requestCode = nextRequestCode();
    }

    private static synchronized int nextRequestCode() {
        // Wraps after 255: 0 gives 1, 254 gives 255, and 255 gives 0 + 1 = 1, so codes repeat
        // every 255 requests.
        sLastRequestCode = sLastRequestCode % Max_Request_Code + 1;
        return sLastRequestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public PermissionCallback getPermissionCallback() {
        return permissionCallback;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof PermissionRequest) {
            return ((PermissionRequest) object).requestCode == this.requestCode;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return requestCode;
    }
}
