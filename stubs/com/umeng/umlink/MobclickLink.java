// Stand-in for Umeng's U-Link (com.umeng.umlink), not served: reads a deep link's path and query itself; with no
// link service here, the install parameters are always empty.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class MobclickLink {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MobclickLink() {
    }

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (listener == null) {
            return;
        }
        if (uri == null || uri.isOpaque()) {
            MAIN.post(() -> listener.onError("invalid uri: " + uri));
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        String path = uri.getPath();
        MAIN.post(() -> listener.onLink(path, params));
    }

    public static void getInstallParams(Context context, boolean clipboardEnabled, UMLinkListener listener) {
        if (listener != null) {
            MAIN.post(() -> listener.onInstall(new HashMap<>(), null));
        }
    }
}
