// Stand-in for the Polyv live SDK's older names (com.easefun.polyv SDK parts), live video that cannot be had here: kinds of live channel.
package com.easefun.polyv.livescenes.config;

public enum PolyvLiveChannelType {
    PPT, ALONE, SEMINAR, TRANSMIT
}
