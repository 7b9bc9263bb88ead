/*
 * Hands adding a JavaScript interface and evaluating scripts to the implementer, which receives
 * the web view as a plain View.
 */
package net.kd.functionuh5nbridge.listener;

import android.view.View;
import android.webkit.ValueCallback;

public interface OnUH5NBridgeManagerListener {
    void addJavascriptInterface(View view, UH5NJavascriptInterface javascriptInterface, String jsName);

    void evaluateJavascript(View view, String script, ValueCallback valueCallback);
}
