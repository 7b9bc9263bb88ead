/*
 * Stand-in for the support library's ActivityCompat (com.android.support:support-v4, not served
 * on Maven Central), which arouter-api 1.5.2 calls to start a routed activity. It hands the two
 * calls to androidx's ActivityCompat, as the Jetifier rewrite of an Android build would.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
