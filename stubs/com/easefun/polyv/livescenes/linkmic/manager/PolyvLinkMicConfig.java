// Stand-in for the Polyv live SDK's older names (com.easefun.polyv SDK parts), live video that cannot be had here: link-mic settings.
package com.easefun.polyv.livescenes.linkmic.manager;

import com.easefun.polyv.livescenes.config.PolyvLiveChannelType;

public class PolyvLinkMicConfig {

    private static final PolyvLinkMicConfig INSTANCE = new PolyvLinkMicConfig();

    private PolyvLiveChannelType liveChannelType;

    public static PolyvLinkMicConfig getInstance() {
        return INSTANCE;
    }

    public PolyvLiveChannelType getLiveChannelType() {
        return liveChannelType;
    }

    public void setLiveChannelType(PolyvLiveChannelType liveChannelType) {
        this.liveChannelType = liveChannelType;
    }
}
