// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: format helpers.
package com.plv.foundationsdk.utils;

import android.graphics.Color;

public final class PLVFormatUtils {

    private PLVFormatUtils() {
    }

    /** The colour of a #RRGGBB or #AARRGGBB string; black when it cannot be read. */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }
}
