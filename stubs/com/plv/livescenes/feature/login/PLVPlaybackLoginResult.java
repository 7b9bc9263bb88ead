// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: the result of a viewer's playback login.
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVPlaybackLoginResult {

    private PLVLiveChannelType channelTypeNew;
    private boolean vodAndListType;

    public PLVLiveChannelType getChannelTypeNew() {
        return channelTypeNew;
    }

    public boolean isVodAndListType() {
        return vodAndListType;
    }
}
