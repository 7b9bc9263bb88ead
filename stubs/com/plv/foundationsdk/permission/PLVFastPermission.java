// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: permission checks.
package com.plv.foundationsdk.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public final class PLVFastPermission {

    private static final PLVFastPermission INSTANCE = new PLVFastPermission();

    private PLVFastPermission() {
    }

    public static PLVFastPermission getInstance() {
        return INSTANCE;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermission(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Answers at once from the permissions already held (no dialog is shown). */
    public void start(Activity activity, List<String> permissions, PLVOnPermissionCallback callback) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (hasPermission(activity, permission) ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) {
            callback.onAllGranted();
        } else {
            // The third list is always empty, so no permission is ever reported as denied forever,
            // unlike the library, which requests the missing permissions and can report permanent
            // denials.
            callback.onPartialGranted(granted, denied, new ArrayList<>());
        }
    }

    public void jump2Settings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
