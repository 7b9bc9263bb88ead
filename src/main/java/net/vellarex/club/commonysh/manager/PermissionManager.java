/*
 * Wraps Android runtime permission checks and requests in static methods that share one context,
 * one SharedPreferences file and a list of pending requests. init must run first, because
 * checkPermission and getGrantedPermissions throw a RuntimeException without it. askForPermission
 * calls back at once when every permission is already held; otherwise it stores a
 * PermissionRequest and asks the system using that request's code. The activity's result must then
 * be passed to onRequestPermissionResult, which fires the matching callback, drops the request and
 * saves the set of currently granted permissions.
 */
package net.vellarex.club.commonysh.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.vellarex.club.commonysh.permission.PermissionCallback;
import net.vellarex.club.commonysh.permission.PermissionRequest;

public class PermissionManager {

    /**
     * Requests awaiting a system result. An entry is added for each askForPermission call that
     * reaches the system and removed once its result is handled.
     */
    private static ArrayList<PermissionRequest> permissionRequests = new ArrayList<>();
    private static final String TAG = "PermissionManager";
    private static final String KEY_PREV_PERMISSIONS = "previous_permissions";
    private static SharedPreferences sharedPreferences;
    private static Context context;

    /**
     * The context is kept in a static field and used for every later check; the preferences file
     * is private to the app.
     */
    public static void init(final Context context) {
        sharedPreferences = context.getSharedPreferences(
                "ysh.runtimepermissionhelper", Context.MODE_PRIVATE);

        PermissionManager.context = context;
    }

    public static boolean checkPermission(@NonNull String permission) {
        if (context != null) {
            return ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED;
        } else {
            throw new RuntimeException("Before comparing permissions you need to call " +
                    "PermissionManager.init(context)");
        }
    }

    public static boolean shouldShowRequestPermissionRationale(
            @NonNull Activity activity, @NonNull String permission) {

        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void askForPermission(final Activity context, String permission,
                                        final PermissionCallback permissionCallback) {
        askForPermission(context, new String[] {permission}, permissionCallback);
    }

    public static void askForPermission(final Activity context,
                                        final String[] permissions,
                                        final PermissionCallback permissionCallback) {
        // A null callback makes the call a no-op: nothing is checked or requested.
        if (permissionCallback == null) {
            return;
        }

        // An empty array also counts as all granted, so the callback fires without any request
        // being made.
        if (hasPermission(context, permissions)) {
            permissionCallback.permissionGranted();
            return;
        }

        PermissionRequest permissionRequest = new PermissionRequest(
                new ArrayList<String>(Arrays.asList(permissions)),
                permissionCallback);

        permissionRequests.add(permissionRequest);
        // The result arrives later through the activity and is matched back to this request by its
        // request code.
        ActivityCompat.requestPermissions(context, permissions, permissionRequest.getRequestCode());
    }

    /**
     * Stops at the first permission that is not granted, so it returns true only when each one is
     * granted.
     */
    public static boolean hasPermission(@NonNull Activity context, @NonNull String[] permissions) {
        for (String permission: permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED) {
                // Granted, check the next one
                continue;
            }

            return false;
        }

        return true;
    }

    /**
     * Returns true as soon as any permission should show a rationale, and false for an empty
     * array.
     */
    public static boolean shouldShowRationale(
            @NonNull Activity context, @NonNull String[] permissions) {

        for (String permission: permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                return true;
            }
        }

        return false;
    }

    public static void onRequestPermissionResult(int requestCode,
                                                 String[] permissions,
                                                 int[] grantResults) {
        // Builds a lookup key from the code alone. contains and indexOf compare it with the stored
        // requests through equals, and the stored request, which holds the callback, then replaces
        // the key.
        PermissionRequest permissionRequest = new PermissionRequest(requestCode);
        if (permissionRequests.contains(permissionRequest)) {
            permissionRequest = permissionRequests.get(permissionRequests.indexOf(permissionRequest));

            // All results must be granted. An empty grantResults, which a cancelled dialog can
            // produce, counts as refused.
            if (grantResults.length > 0 && verifyPermissions(grantResults)) {
                permissionRequest.getPermissionCallback().permissionGranted();
            } else {
                permissionRequest.getPermissionCallback().permissionRefused();
            }

            // Once removed, a repeated result with the same code finds nothing. A code with no
            // stored request triggers no callback but still refreshes the saved list.
            permissionRequests.remove(permissionRequest);
        }

        refreshMonitoredList();
    }

    /**
     * True when every result is granted. An empty array also yields true, which is why the caller
     * checks the length first.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        for (int result : grantResults) {
            if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * Overwrites the stored set under KEY_PREV_PERMISSIONS with the permissions granted right now,
     * and apply writes it asynchronously. It calls getGrantedPermissions, so it also throws if
     * init has not run.
     */
    public static void refreshMonitoredList() {
        ArrayList<String> permissions = getGrantedPermissions();
        Set<String> permissionNames = new HashSet<>();
        for (String permission: permissions) {
            permissionNames.add(permission);
        }

        sharedPreferences.edit().putStringSet(KEY_PREV_PERMISSIONS, permissionNames).apply();
    }

    /**
     * Checks a fixed list of permissions against the init context and returns the granted ones in
     * list order.
     */
    public static ArrayList<String> getGrantedPermissions() {
        if (context == null) {
            throw new RuntimeException("Must call init() earlier");
        }

        ArrayList<String> dangerousPermissions = new ArrayList<>();
        ArrayList<String> grantedPermissions = new ArrayList<>();
        dangerousPermissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        dangerousPermissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        dangerousPermissions.add(android.Manifest.permission.WRITE_CALENDAR);
        dangerousPermissions.add(android.Manifest.permission.READ_CALENDAR);
        dangerousPermissions.add(android.Manifest.permission.CAMERA);
        dangerousPermissions.add(android.Manifest.permission.WRITE_CONTACTS);
        dangerousPermissions.add(android.Manifest.permission.READ_CONTACTS);
        dangerousPermissions.add(android.Manifest.permission.GET_ACCOUNTS);
        dangerousPermissions.add(android.Manifest.permission.RECORD_AUDIO);
        dangerousPermissions.add(android.Manifest.permission.CALL_PHONE);
        dangerousPermissions.add(android.Manifest.permission.READ_PHONE_STATE);

        // Permissions behind an API-level check are probed only on devices at or above that level,
        // so on older devices they are never reported as granted.
        if (Build.VERSION.SDK_INT >= 16) {
            dangerousPermissions.add(android.Manifest.permission.READ_CALL_LOG);
        }

        if (Build.VERSION.SDK_INT >= 16) {
            dangerousPermissions.add(android.Manifest.permission.WRITE_CALL_LOG);
        }

        dangerousPermissions.add("com.android.voicemail.permission.ADD_VOICEMAIL");
        dangerousPermissions.add(Manifest.permission.USE_SIP);
        dangerousPermissions.add(Manifest.permission.PROCESS_OUTGOING_CALLS);

        if (Build.VERSION.SDK_INT >= 20) {
            dangerousPermissions.add(android.Manifest.permission.BODY_SENSORS);
        }

        dangerousPermissions.add(android.Manifest.permission.SEND_SMS);
        dangerousPermissions.add(Manifest.permission.READ_SMS);
        dangerousPermissions.add(Manifest.permission.RECEIVE_SMS);
        dangerousPermissions.add(Manifest.permission.RECEIVE_WAP_PUSH);
        dangerousPermissions.add(Manifest.permission.RECEIVE_MMS);
        if (Build.VERSION.SDK_INT >= 16) {
            dangerousPermissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        dangerousPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        for (String permission: dangerousPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
            }
        }

        return grantedPermissions;
    }
}
