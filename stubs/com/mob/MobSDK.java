// Stand-in for MobSDK (com.mob), a service that cannot be had here: keeps the context and the privacy grant.
package com.mob;

import android.content.Context;

public final class MobSDK {

    private static Context context;
    private static boolean policyGranted;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }

    /** The app key comes from the manifest meta-data "Mob-AppKey", when there is one. */
    public static String getAppkey() {
        if (context == null) {
            return null;
        }
        try {
            android.os.Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            return meta != null ? meta.getString("Mob-AppKey") : null;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
