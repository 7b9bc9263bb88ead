/*
 * Sends follow and unfollow requests for ordinary and official users through FollowApiService.
 * Each method builds the request, registers it under a follow or cancel-follow API key with
 * get(...), passes the service's Flowable to api(...), and starts it with the caller's callbacks
 * merged by getCallback.
 */
package net.vellarex.club.commonwidget.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commonwidget.bean.OfficialAccountFollowRequest;
import net.vellarex.club.commonwidget.request.FollowRequest;
import net.vellarex.club.commonwidget.util.FollowApi;

public class FollowPresenter extends CommonPresenter<CommonBindInfo> {
    public void follow(String followId, OnNetWorkCallback... callbacks) {
        get(FollowApis.Follow_User).api(FollowApi.get().follow(new FollowRequest(followId))).start(getCallback(callbacks));
    }

    public void unFollow(String followedId, OnNetWorkCallback... callbacks) {
        get(FollowApis.Cancel_Follow_User).api(FollowApi.get().unfollow(Integer.parseInt(followedId))).start(getCallback(callbacks));
    }

    public void officialAccountFollow(String officialUserId, int status, OnNetWorkCallback... callbacks) {
        OfficialAccountFollowRequest request = new OfficialAccountFollowRequest();
        request.officialUserId = officialUserId;
        request.status = status;
        get(status == 1 ? FollowApis.Follow_User : FollowApis.Cancel_Follow_User)
                .api(FollowApi.get().officialUserFollow(request)).start(getCallback(callbacks));
    }
}
