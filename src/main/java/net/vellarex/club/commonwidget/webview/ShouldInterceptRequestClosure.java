/*
 * Carries an intercepted request's arguments into HttpAop's around advice, so that proceeding runs
 * ArticleWebViewClient.shouldInterceptRequestBody.
 */
package net.vellarex.club.commonwidget.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShouldInterceptRequestClosure extends AroundClosure {
    public ShouldInterceptRequestClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; the array captured at construction, ordered client, view,
        // request, join point, supplies every value.
        Object[] state = this.state;
        return ArticleWebViewClient.shouldInterceptRequestBody((ArticleWebViewClient) state[0], (WebView) state[1],
                (WebResourceRequest) state[2], (JoinPoint) state[3]);
    }
}
