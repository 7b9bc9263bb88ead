/*
 * Carries the arguments of one intercepted WebView request through HttpAop's around advice. When
 * the advice proceeds, it replays them into
 * FireFlyBoosinDetailFragment$1.shouldInterceptRequestBody.
 */
package net.kd.businessbossinfirefly.fragment;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FireFlyBoosinDetailInterceptClosure extends AroundClosure {
    public FireFlyBoosinDetailInterceptClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indices follow the array built in shouldInterceptRequest: client, view, request, join
        // point.
        Object[] state = this.state;
        WebView view = (WebView) state[1];
        WebResourceRequest request = (WebResourceRequest) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        return ((FireFlyBoosinDetailFragment$1) state[0]).shouldInterceptRequestBody(view, request, joinPoint);
    }
}
