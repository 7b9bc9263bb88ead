// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: kinds of live channel.
package com.plv.livescenes.config;

public enum PLVLiveChannelType {
    PPT, ALONE, SEMINAR, TRANSMIT
}
