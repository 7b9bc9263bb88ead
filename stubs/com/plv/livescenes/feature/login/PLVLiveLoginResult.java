// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: the result of a viewer's live login.
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveLoginResult {

    private PLVLiveChannelType channelTypeNew;

    public PLVLiveChannelType getChannelTypeNew() {
        return channelTypeNew;
    }
}
