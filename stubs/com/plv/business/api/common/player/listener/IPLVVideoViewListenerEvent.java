// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: video view events.
package com.plv.business.api.common.player.listener;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;

public interface IPLVVideoViewListenerEvent {

    interface OnVideoPlayListener {
        void onPlay(boolean isFirst);
    }

    interface OnVideoPauseListener {
        void onPause();
    }

    interface OnErrorListener {
        void onError(int what, int extra);

        void onError(PolyvPlayError error);
    }
}
