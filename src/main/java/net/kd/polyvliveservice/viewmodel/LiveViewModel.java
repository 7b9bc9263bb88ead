/*
 * Base class for the live view models: it keeps one LiveApiOptions per API string and reissues
 * requests after a delay. retryRequest posts a delayed message carrying the options to a Handler,
 * and the handler passes them to the subclass's handleMessage, which issues the matching request
 * again.
 */
package net.kd.polyvliveservice.viewmodel;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

public abstract class LiveViewModel<T>  extends ViewModel {
    /**
     * Keyed by API string; getApiOptions fills it lazily, with at most one options object per key.
     */
    protected Map<String, LiveApiOptions> apiOptionsMap = new HashMap<>();

    protected String channelId;
    /**
     * View-model-wide switch, false by default; subclasses set it through setRetryRequest.
     */
    protected boolean retryRequest;
    /**
     * The Handler is bound to the looper of the thread that creates the view model, so retries run
     * on that thread. destroy removes the retries still waiting on it.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // retryRequest puts the LiveApiOptions into obj.
            LiveApiOptions apiOptions = (LiveApiOptions) msg.obj;
            LiveViewModel.this.handleMessage(msg, apiOptions);
        }
    };

    protected abstract void handleMessage(Message msg, LiveApiOptions options);

    public abstract T setRetryRequest(boolean retryRequest);

    public abstract void destroy(LifecycleOwner owner);

    /**
     * Both the view-model switch and the API's own retryRequest flag must be true. For example, if
     * setRetryRequest(true) was called but the options were never switched on, nothing is posted.
     */
    public void retryRequest(String api, long retryInterval) {
        if (!retryRequest) {
            return;
        }
        LiveApiOptions apiOptions = getApiOptions(api, retryInterval);
        if (!apiOptions.retryRequest) {
            return;
        }
        Message message = new Message();
        message.obj = apiOptions;
        // The delay is the interval passed in here, not the options' stored retryInterval, though
        // a fired retry re-requests with the stored one.
        handler.sendMessageDelayed(message, retryInterval);
    }

    public LiveApiOptions getApiOptions(String api, long retryInterval) {
        // A later call with another interval returns the existing options unchanged.
        LiveApiOptions apiOptions = apiOptionsMap.get(api);
        if (apiOptions == null) {
            apiOptions = new LiveApiOptions(api, retryInterval);
            apiOptionsMap.put(api, apiOptions);
        }
        return apiOptions;
    }
}
