/*
 * Exposes one LiveData per chat-and-playback endpoint and fills it through CLPresenter requests
 * keyed by the inherited channelId. Each request method hands a LiveOnNetWaorkCallback this view
 * model, the target LiveData and a retry interval. When LiveViewModel's handler delivers a retry,
 * handleMessage matches the options' api string against the CLApis getters and calls the same
 * request method again with the stored interval. The watching-focus request also keeps its fileId
 * in a field so a retry can repeat it. destroy drops pending retries, detaches the presenter and
 * unhooks observers from most of the LiveData fields.
 */
package net.kd.polyvliveservice.viewmodel;

import android.os.Message;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import net.kd.basenetwork.bean.Response;
import net.kd.polyvlivemodel.bean.CLChatRoomSettingInfo;
import net.kd.polyvlivemodel.bean.CLLiveDetailInfo;
import net.kd.polyvlivemodel.bean.CLLiveHotLikesInfo;
import net.kd.polyvlivemodel.bean.CLWatchingFocusInfo;
import net.kd.polyvliveservice.data.CLApis;
import net.kd.polyvliveservice.listener.LiveOnNetWaorkCallback;
import net.kd.polyvliveservice.presenter.CLPresenter;
import net.kd.polyvliveservice.response.CLResponse;

public class CLLiveViewModel extends LiveViewModel<CLLiveViewModel> {
    private MutableLiveData<CLResponse<CLLiveDetailInfo>> liveDetailLiveData = new MutableLiveData<>();
    private MutableLiveData<CLResponse<CLChatRoomSettingInfo>> chatRoomSettingLiveData = new MutableLiveData<>();
    private MutableLiveData<CLResponse<List<CLWatchingFocusInfo>>> watchingFocusLiveData = new MutableLiveData<>();
    private MutableLiveData<CLResponse<Object>> liveBindLiveData = new MutableLiveData<>();
    private MutableLiveData<CLResponse<CLLiveHotLikesInfo>> liveHotLiveData = new MutableLiveData<>();
    private CLPresenter clPresenter;
    /**
     * Written by requestWatchingFocus and read back when a watching-focus retry fires, so it holds
     * the file id of the last such request.
     */
    protected String fileId;

    /**
     * channelId is the inherited field that every request below sends, so it must be set before
     * any request runs.
     */
    public CLLiveViewModel(String channelId) {
        this.channelId = channelId;
        clPresenter = new CLPresenter();
    }

    public MutableLiveData<CLResponse<CLLiveDetailInfo>> getLiveDetail() {
        return liveDetailLiveData;
    }

    public void requestLiveDetail(long retryInterval) {
        // The callback gets this view model, the LiveData to deliver to and the interval, so the
        // results of this call land only in liveDetailLiveData.
        clPresenter.liveRoom().getLiveDetail(channelId, new LiveOnNetWaorkCallback<CLResponse<CLLiveDetailInfo>,
                CLResponse<CLLiveDetailInfo>>(CLLiveViewModel.this, liveDetailLiveData, retryInterval));
    }

    public MutableLiveData<CLResponse<CLChatRoomSettingInfo>> getChatRoomSetting() {
        return chatRoomSettingLiveData;
    }

    public void requestChatRoomSetting(long retryInterval) {
        clPresenter.liveRoom().getChatRoomSetting(channelId, new LiveOnNetWaorkCallback<CLResponse<CLChatRoomSettingInfo>,
                CLResponse<CLChatRoomSettingInfo>>(CLLiveViewModel.this, chatRoomSettingLiveData, retryInterval));
    }

    public MutableLiveData<CLResponse<List<CLWatchingFocusInfo>>> getWatchingFocus() {
        return watchingFocusLiveData;
    }

    public void requestWatchingFocus(String fileId, long retryInterval) {
        // Stored before the request so that handleMessage can resend it with the same file id.
        this.fileId = fileId;
        clPresenter.playback().getWatchingFocusList(channelId, fileId, new LiveOnNetWaorkCallback<CLResponse<List<CLWatchingFocusInfo>>,
                CLResponse<List<CLWatchingFocusInfo>>>(CLLiveViewModel.this, watchingFocusLiveData, retryInterval));
    }

    public MutableLiveData<CLResponse<Object>> getLiveBind() {
        return liveBindLiveData;
    }

    public void requestLiveBind(long retryInterval) {
        // Installs a failure filter on the bind API's options before each bind request, so
        // failedNotify returns true for a non-null response whose data is null. getApiOptions uses
        // the interval only when it first creates the options: if the first call passes 3000 and a
        // later one 5000, options.retryInterval stays 3000, and handleMessage retries with 3000.
        getApiOptions(clPresenter.liveRoom().getLiveBindApi(), retryInterval).setFailedFilter((Response response) -> response != null && response.getData() == null);
        clPresenter.liveRoom().getLiveBind(channelId, new LiveOnNetWaorkCallback<CLResponse<Object>,
                CLResponse<Object>>(CLLiveViewModel.this, liveBindLiveData, retryInterval));
    }

    public MutableLiveData<CLResponse<CLLiveHotLikesInfo>> getLiveHot() {
        return liveHotLiveData;
    }

    public void requestLiveHot(long retryInterval) {
        clPresenter.liveRoom().getLiveHot(channelId, new LiveOnNetWaorkCallback<CLResponse<CLLiveHotLikesInfo>,
                CLResponse<CLLiveHotLikesInfo>>(CLLiveViewModel.this, liveHotLiveData, retryInterval));
    }

    @Override
    protected void handleMessage(Message msg, LiveApiOptions options) {
        // isApi is false for a null or empty argument, and an api that matches none of these
        // branches is dropped without a new request.
        if (options.isApi(CLApis.LiveRoom.getGet_Live_Detail())) {
            requestLiveDetail(options.retryInterval);
        } else if (options.isApi(CLApis.LiveRoom.getGet_Chat_Room_Setting())) {
            requestChatRoomSetting(options.retryInterval);
        } else if (options.isApi(CLApis.Playback.getGet_Watching_Focus_List())) {
            requestWatchingFocus(fileId, options.retryInterval);
        } else if (options.isApi(CLApis.LiveRoom.getGet_Live_Bind())) {
            requestLiveBind(options.retryInterval);
        } else if (options.isApi(CLApis.LiveRoom.getGet_Live_Hot())) {
            requestLiveHot(options.retryInterval);
        }
    }

    @Override
    public CLLiveViewModel setRetryRequest(boolean retryRequest) {
        // Returns this for chaining; when false, the base retryRequest returns at once, which
        // stops retries for every API of this view model.
        this.retryRequest = retryRequest;
        return this;
    }

    @Override
    public void destroy(LifecycleOwner owner) {
        // Pending retries are removed before the presenter is detached, so none of them fires a
        // request afterwards.
        handler.removeCallbacksAndMessages(null);
        if (clPresenter != null) {
            clPresenter.onDetach();
        }
        // With a null owner the presenter is still detached, but all observers stay attached.
        if (owner != null) {
            chatRoomSettingLiveData.removeObservers(owner);
            watchingFocusLiveData.removeObservers(owner);
            liveBindLiveData.removeObservers(owner);
            liveHotLiveData.removeObservers(owner);
        }
    }
}
