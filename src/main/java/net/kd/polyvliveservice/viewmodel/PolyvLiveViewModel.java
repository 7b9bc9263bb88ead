/*
 * Exposes LiveData for the question list, live status and online user list, filled through
 * PolyvPresenter requests for the inherited channelId. Each request method hands a
 * LiveOnNetWaorkCallback this view model, the LiveData and a retry interval. When a retry message
 * arrives, handleMessage matches the options' api against the PolyvApis getters and calls the same
 * request method again. The live-status request first installs a failure filter on its API
 * options. destroy clears pending retries and detaches the presenter.
 */
package net.kd.polyvliveservice.viewmodel;

import android.os.Message;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.plv.livescenes.model.PLVListUsersVO;

import java.util.List;

import net.kd.polyvlivemodel.bean.ChatMessageInfo;
import net.kd.polyvlivemodel.bean.LiveStatusInfo;
import net.kd.polyvliveservice.data.PolyvApis;
import net.kd.polyvliveservice.listener.LiveOnNetWaorkCallback;
import net.kd.polyvliveservice.presenter.PolyvPresenter;
import net.kd.polyvliveservice.response.PolyvResponse;

public class PolyvLiveViewModel extends LiveViewModel<PolyvLiveViewModel> {
    private MutableLiveData<PolyvResponse<ChatMessageInfo>> questionListLiveData = new MutableLiveData<>();
    private MutableLiveData<PolyvResponse<List<LiveStatusInfo>>> liveStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<PolyvResponse<PLVListUsersVO>> onlineUserListLiveData = new MutableLiveData<>();
    private PolyvPresenter polyvPresenter;
    /**
     * Set by each online-user request, so a scheduled online-user retry passes the value this
     * field already holds.
     */
    private String  sessionId;

    public PolyvLiveViewModel(String channelId) {
        // Sets the inherited channelId that every request below uses.
        this.channelId = channelId;
        polyvPresenter = new PolyvPresenter();
    }

    public MutableLiveData<PolyvResponse<ChatMessageInfo>> getQuestionList() {
        return questionListLiveData;
    }

    public void requestQuestionList(long retryInterval) {
        // Results go only to questionListLiveData through the callback built with this view model
        // and the interval.
        polyvPresenter.chat().getQuestionList(channelId,
                new LiveOnNetWaorkCallback<PolyvResponse<ChatMessageInfo>,
                        PolyvResponse<ChatMessageInfo>>(PolyvLiveViewModel.this, questionListLiveData, retryInterval));
    }

    public MutableLiveData<PolyvResponse<List<LiveStatusInfo>>> getLiveStatus() {
        return liveStatusLiveData;
    }

    public void requestLiveStatus(long retryInterval) {
        // Replaced on every live-status request. When the bind info's error text contains the
        // substring "code":30005, the filter rewrites the response to code 400, copies that error
        // text onto it and returns true, so failedNotify reports the response as failed. For
        // example, an error text of {"code":30005} gives code 400 with that text as the error. Any
        // other response, or one with a null bindInfo or error, returns false and is left
        // unchanged.
        getApiOptions(polyvPresenter.liveRoom().getLiveStatusApi(), retryInterval).setFailedFilter((response)->{
            if(response != null && response.$bindInfo != null && response.$bindInfo.getError() != null && response.$bindInfo.getError().contains("\"code\":30005")){
                response.setCode(400);
                response.setError(response.$bindInfo.getError());
                return true;
            }
            return false;
        });

        polyvPresenter.liveRoom().getLiveStatus(channelId, new LiveOnNetWaorkCallback<PolyvResponse<List<LiveStatusInfo>>,
                PolyvResponse<List<LiveStatusInfo>>>(PolyvLiveViewModel.this, liveStatusLiveData, retryInterval));
    }

    public MutableLiveData<PolyvResponse<PLVListUsersVO>> getOnlineUserList() {
        return onlineUserListLiveData;
    }

    public void requestOnlineUserList(String sessionId, long retryInterval) {
        this.sessionId = sessionId;
        // The fixed arguments 1 and 10 go ahead of sessionId, so each call, retries included,
        // sends the same two values.
        polyvPresenter.chat().getOnlineUserList(channelId, 1, 10, sessionId,
                new LiveOnNetWaorkCallback<PolyvResponse<PLVListUsersVO>,
                        PolyvResponse<PLVListUsersVO>>(PolyvLiveViewModel.this, onlineUserListLiveData, retryInterval));
    }

    @Override
    protected void handleMessage(Message msg, LiveApiOptions options) {
        // A null or empty api never matches, and unmatched APIs are not retried.
        if (options.isApi(PolyvApis.Chat.getGet_Question_List())) {
            requestQuestionList(options.retryInterval);
        } else if (options.isApi(PolyvApis.LiveRoom.getGet_Live_Status())) {
            requestLiveStatus(options.retryInterval);
        } else if (options.isApi(PolyvApis.Chat.getGet_Online_User_List())) {
            // Passes the field sessionId, the value given to the last requestOnlineUserList
            // call.
            requestOnlineUserList(sessionId, options.retryInterval);
        }
    }

    @Override
    public PolyvLiveViewModel setRetryRequest(boolean retryRequest) {
        // Returns this so it can be chained after the constructor; false makes the base
        // retryRequest return without scheduling.
        this.retryRequest = retryRequest;
        return this;
    }

    /**
     * Drops the retries still waiting, then detaches the presenter; observers are removed only
     * when an owner is given.
     */
    @Override
    public void destroy(LifecycleOwner owner) {
        handler.removeCallbacksAndMessages(null);
        if (polyvPresenter != null) {
            polyvPresenter.onDetach();
        }
        if (owner != null) {
            questionListLiveData.removeObservers(owner);
            liveStatusLiveData.removeObservers(owner);
            onlineUserListLiveData.removeObservers(owner);
        }
    }
}
