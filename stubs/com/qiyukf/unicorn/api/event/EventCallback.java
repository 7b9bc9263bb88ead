// Stand-in for Qiyu customer service (com.qiyukf): how the app answers an SDK event.
package com.qiyukf.unicorn.api.event;

public interface EventCallback<T> {

    void onProcessEventSuccess(T result);

    void onInterceptEvent();
}
