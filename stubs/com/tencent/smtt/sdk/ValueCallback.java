// Stand-in for Tencent's X5 web view (com.tencent.smtt.sdk): a value handed back to the page.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
