// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: the result of a permission request.
package com.plv.foundationsdk.permission;

import java.util.ArrayList;

public interface PLVOnPermissionCallback {

    void onAllGranted();

    void onPartialGranted(ArrayList<String> grantedPermissions, ArrayList<String> deniedPermissions,
                          ArrayList<String> deniedForeverPermissions);
}
