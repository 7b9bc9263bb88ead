// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: the result of a streamer's login.
package com.plv.livescenes.feature.login.model;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLoginVO {

    private PLVLiveChannelType liveChannelTypeNew;
    private boolean liveStatus;
    /** "Y" when the channel streams audio only, else "N". */
    private String isOnlyAudio;
    private String userId;

    public PLVLiveChannelType getLiveChannelTypeNew() {
        return liveChannelTypeNew;
    }

    public boolean isLiveStatus() {
        return liveStatus;
    }

    public String getIsOnlyAudio() {
        return isOnlyAudio;
    }

    public String getUserId() {
        return userId;
    }
}
