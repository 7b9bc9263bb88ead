// Stand-in for Tencent place search (com.tencent.lbssearch), a service that cannot be had here: every search is
// answered, on the main thread, with a failure.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;

public class TencentSearch {

    public static final int STATUS_UNAVAILABLE = -1;

    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context, String key, String secretKey) {
    }

    private void unavailable(final HttpResponseListener<BaseObject> listener) {
        if (listener != null) {
            main.post(() -> listener.onFailure(STATUS_UNAVAILABLE, "place search is not available here", null));
        }
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        unavailable(listener);
    }

    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        unavailable(listener);
    }
}
