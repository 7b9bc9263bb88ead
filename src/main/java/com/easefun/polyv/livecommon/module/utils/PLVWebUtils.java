/*
 * Opens a URL with an ACTION_VIEW intent. FLAG_ACTIVITY_NEW_TASK lets the call work from a context
 * that is not an activity.
 */
package com.easefun.polyv.livecommon.module.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 用浏览器打开链接
 */
public class PLVWebUtils {

    public static void openWebLink(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
