/*
 * An object exposed to page JavaScript: h5ToNative takes a message string, parses it through
 * UH5NBridgeManager.INSTANCE.analysis and hands the resulting UH5NInfo to the OnUH5NListener. When
 * a view is present, the listener call is posted to the view's Activity UI thread, because
 * JavascriptInterface methods run on a background thread rather than the main thread.
 */
package net.kd.functionuh5nbridge.listener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.webkit.JavascriptInterface;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.functionuh5nbridge.UH5NBridgeManager;
import net.kd.modeluh5nbridge.bean.UH5NInfo;

public class UH5NJavascriptInterface {
    private View webView;
    private OnUH5NListener listener;

    public UH5NJavascriptInterface(View webView, OnUH5NListener listener) {
        this.webView = webView;
        this.listener = listener;
    }

    @JavascriptInterface
    public void h5ToNative(String message) {
        UH5NInfo value = UH5NBridgeManager.INSTANCE.analysis(message);
        LogUtils.d("function-uh5nbridge", listener);
        if (listener == null) {
            return;
        }

        // With no view there is no Activity to post to, so the listener runs directly on the
        // calling thread, even when value is null.
        if (webView == null) {
            LogUtils.e("function-uh5nbridge", "The webView is Null !");
            listener.h5ToNative(value);
            return;
        }

        if (value == null) {
            LogUtils.e("function-uh5nbridge", "The UH5NInfo is Null !");
            return;
        }

        Activity activity = ActivityUtils.getActivity(webView.getContext());
        // If ActivityUtils finds no Activity, only the direct base context of a ContextWrapper is
        // checked, one level deep.
        if (activity == null && webView.getContext() instanceof ContextWrapper) {
            Context context = ((ContextWrapper) webView.getContext()).getBaseContext();
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        }

        if (activity == null) {
            LogUtils.e("function-uh5nbridge", "The context is not Activity !");
            return;
        }

        activity.runOnUiThread(() -> listener.h5ToNative(value));
    }
}
