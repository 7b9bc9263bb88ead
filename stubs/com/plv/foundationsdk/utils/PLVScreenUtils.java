// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: screen helpers.
package com.plv.foundationsdk.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class PLVScreenUtils {

    private PLVScreenUtils() {
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
