// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: live events.
package com.plv.livescenes.video.api;

public interface IPLVLiveListenerEvent {

    interface OnRTCPlayEventListener {
        void onRTCLiveStart();

        void onRTCLiveEnd();
    }
}
