// Stand-in for Qiyu customer service (com.qiyukf): an SDK event the app handles.
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {

    void onEvent(T event, Context context, EventCallback<T> callback);

    boolean onDenyEvent(Context context, T event);
}
