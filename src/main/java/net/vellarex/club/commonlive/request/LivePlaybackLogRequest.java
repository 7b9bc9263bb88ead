/*
 * Holds the live slice id and user id that LiveApiService sends as the request body of the
 * follow-tab and home-tab log reports; both fields stay mutable through the setters.
 */
package net.vellarex.club.commonlive.request;

/**
 * 视频直播片打点日志请求
 */
public class LivePlaybackLogRequest {
    //直播片id
    private String liveSliceId;
    //用户id
    private String userId;

    public LivePlaybackLogRequest(String liveSliceId, String userId) {
        this.liveSliceId = liveSliceId;
        this.userId = userId;
    }

    public String getLiveSliceId() {
        return liveSliceId;
    }

    public void setLiveSliceId(String liveSliceId) {
        this.liveSliceId = liveSliceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
