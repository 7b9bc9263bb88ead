/*
 * Callback interface that receives each player state change as a single PLVPlayerState value.
 */
package net.kd.polyvlive.player.listener;

import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;

public interface OnLiveStateListener {
    void onStateChanged(PLVPlayerState plvPlayerState);
}
