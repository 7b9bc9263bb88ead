/*
 * Passes the text selected in a WebView back to Java. linkJSInterface must be called on the
 * WebView first, because it registers the object named JSInterface. That object is what the script
 * built by getSelectedData calls once it has read the current selection.
 * ActionSelectInterface.callback then forwards the title and the selection to the listener stored
 * by setActionSelectListener. Because the instance is a lazily created shared singleton, one
 * listener serves every WebView that uses it, and a later setActionSelectListener call replaces
 * the earlier one.
 */
package net.kd.servicebossinfirefly.util;

import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import net.kd.servicebossinfirefly.listener.FireFlyActionSelectListener;

import org.json.JSONObject;

public class FireFlyHtmlJsUtils {
    public FireFlyActionSelectListener mActionSelectListener;


    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FireFlyHtmlJsUtils mManager;

    public static FireFlyHtmlJsUtils getInstance() {
        if (mManager == null) {
            mManager = new FireFlyHtmlJsUtils();
        }
        return mManager;
    }

    /**
     * 获取选中的文本，通过JSInterface回调
     *
     * @param title
     * @param webView
     */
    public void getSelectedData(String title, WebView webView) {
        // 标题作为JS字符串字面量转义后传入
        String text = new StringBuilder()
                .append("(function getSelectedText() ")
                .append("{var txt;")
                .append("var title = " + JSONObject.quote(title) + ";")
                .append("if (window.getSelection) ")
                .append("{txt = window.getSelection().toString();} ")
                .append("else if (window.document.getSelection) ")
                .append("{txt = window.document.getSelection().toString();} ")
                .append("else if (window.document.selection) ")
                .append("{txt = window.document.selection.createRange().text;}")
                .append("JSInterface.callback(txt,title);})()")
                .toString();
        // evaluateJavascript is only available from KITKAT (API 19). Older devices run the same
        // script by loading it as a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:" + text, null);// 调用方法
        } else {
            webView.loadUrl("javascript:" + text);
        }

    }

    /********************************************
     *
     * 该方法用于与JS连接，js在点击事件中回调JSInterface接口，得到JS传过来的数据
     ********************************************/
    public void linkJSInterface(WebView webView) {
        // Android exposes an added interface to page scripts only after the page loads again. This
        // call must therefore precede the page load, or JSInterface.callback will be undefined in
        // the script.
        webView.addJavascriptInterface(new ActionSelectInterface(webView), "JSInterface");//新加的JS接口，这是在webview加载一个javascript类
    }

    class ActionSelectInterface {
        WebView mView;

        public ActionSelectInterface(WebView webView) {
            mView = webView;
        }

        /********************************************
         * 获取js数据
         ********************************************/
        @JavascriptInterface
        public void callback(String selectedText, String title) {
            //截取到选取的文本
            if (mActionSelectListener != null) {
                // WebView calls this from a background thread, not the UI thread. Note that the
                // listener receives the title first and the selected text second, the reverse of
                // the callback's parameter order.
                mActionSelectListener.onClick(title, selectedText);
            }
        }
    }


    public void setActionSelectListener(FireFlyActionSelectListener actionSelectListener) {
        this.mActionSelectListener = actionSelectListener;
    }
}
