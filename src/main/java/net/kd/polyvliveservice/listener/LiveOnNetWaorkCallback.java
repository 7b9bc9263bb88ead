/*
 * Network callback that decides, for each result of an API call, whether to post it to a LiveData
 * or to send the request back for a retry. Success and failure both first ask the view model's
 * options for that API and retry interval whether failedNotify(response) holds. If it does, a
 * result is posted; otherwise, on failure, viewModel.retryRequest repeats the call with the same
 * interval. On failure, a new error response of the kind matching the view model is built and
 * posted. Token errors always retry.
 */
package net.kd.polyvliveservice.listener;

import androidx.lifecycle.MutableLiveData;

import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.polyvliveservice.response.CLResponse;
import net.kd.polyvliveservice.response.PolyvResponse;
import net.kd.polyvliveservice.viewmodel.CLLiveViewModel;
import net.kd.polyvliveservice.viewmodel.LiveViewModel;
import net.kd.polyvliveservice.viewmodel.PolyvLiveViewModel;

public class LiveOnNetWaorkCallback<T, R> implements OnNetWorkCallback {
    private LiveViewModel viewModel;
    private MutableLiveData liveData;
    private long retryInterval;

    public LiveOnNetWaorkCallback(LiveViewModel viewModel, MutableLiveData liveData
            , long retryInterval) {
        this.viewModel = viewModel;
        this.liveData = liveData;
        this.retryInterval = retryInterval;
    }

    @Override
    public void onSuccess(String api, Object key, Response<?> response) {
        // When failedNotify holds, the response is posted as it came, without setting its success
        // flag.
        if (viewModel.getApiOptions(api, retryInterval).failedNotify(response)) {
            liveData.postValue(response);
        } else if (null == key) {
            viewModel.retryRequest(api, retryInterval);
        } else {
            // Sets success only on the two known response types; any other response is posted
            // unchanged.
            if (response instanceof PolyvResponse) {
                ((PolyvResponse) response).success = true;
            } else if (response instanceof CLResponse) {
                ((CLResponse) response).success = true;
            }
            liveData.postValue(response);
        }
    }

    @Override
    public void onFailed(String api, int errorCode, String errorInfo, Response<?> response) {
        if (viewModel.getApiOptions(api, retryInterval).failedNotify(response)) {
            // Posts a new response rather than the original, copying its code, the error text and
            // the error object.
            if (viewModel instanceof PolyvLiveViewModel) {
                PolyvResponse<Object> polyvResponse = new PolyvResponse(response.getCode());
                polyvResponse.message = errorInfo;
                polyvResponse.success = false;
                polyvResponse.setError(response.getError());

                liveData.postValue(polyvResponse);
            } else if (viewModel instanceof CLLiveViewModel) {
                CLResponse<Object> clResponse = new CLResponse(response.getCode());
                clResponse.setMsg(errorInfo);
                clResponse.success = false;

                liveData.postValue(clResponse);
            }
        } else {
            viewModel.retryRequest(api, retryInterval);
        }
    }

    @Override
    public void onTokenError(String api, String tokenType, Response<?> response) {
        // Skips failedNotify entirely, so a token error always leads to a retry.
        viewModel.retryRequest(api, retryInterval);
    }
}
