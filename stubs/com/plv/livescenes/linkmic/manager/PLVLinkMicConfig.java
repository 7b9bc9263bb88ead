// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: link-mic settings (low-latency watching is off: there is no RTC here).
package com.plv.livescenes.linkmic.manager;

public class PLVLinkMicConfig {

    private static final PLVLinkMicConfig INSTANCE = new PLVLinkMicConfig();

    private boolean lowLatencyWatchEnabled;
    private boolean lowLatencyPureRtcWatch;

    public static PLVLinkMicConfig getInstance() {
        return INSTANCE;
    }

    public boolean isLowLatencyWatchEnabled() {
        return lowLatencyWatchEnabled;
    }

    public boolean isLowLatencyPureRtcWatch() {
        return lowLatencyPureRtcWatch;
    }
}
