// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: link-mic constants.
package com.plv.linkmic;

public final class PLVLinkMicConstant {

    private PLVLinkMicConstant() {
    }

    public enum NetworkQuality {
        GOOD, POOR, BAD, DISCONNECT, UNKNOWN
    }
}
