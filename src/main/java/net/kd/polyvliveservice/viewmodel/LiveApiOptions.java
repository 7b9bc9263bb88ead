/*
 * Holds the retry state for one API string: its interval, a per-API retry switch and an optional
 * filter that decides whether a response counts as failed.
 */
package net.kd.polyvliveservice.viewmodel;

import android.text.TextUtils;

import net.kd.basenetwork.bean.Response;

public class LiveApiOptions {
    public String api;
    public boolean requesting;
    /**
     * The base retryRequest schedules a retry only when this is true; it starts false.
     */
    public boolean retryRequest;
    public long retryInterval;
    public FailedFilter failedFilter;

    public LiveApiOptions(String api, long retryInterval) {
        this.api = api;
        this.retryInterval = retryInterval;
    }

    public void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    public void setRetryRequest(boolean retryRequest) {
        this.retryRequest = retryRequest;
    }

    public void setFailedFilter(FailedFilter failedFilter) {
        this.failedFilter = failedFilter;
    }

    public boolean isApi(String api) {
        // The argument is checked, so a null or empty string never matches.
        return !TextUtils.isEmpty(api) && api.equals(this.api);
    }

    public boolean failedNotify(Response<?> response) {
        // Without a filter this returns false.
        return failedFilter != null && failedFilter.intercept(response);
    }

    public interface FailedFilter {
        boolean intercept(Response response);
    }
}
