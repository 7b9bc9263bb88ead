/*
 * Callbacks for a playback player: play-info updates, readiness after preparation, and the
 * position reached once a seek completes.
 */
package net.kd.polyvlive.player.listener;

import com.easefun.polyv.livecommon.module.modules.player.playback.prsenter.data.PLVPlayInfoVO;

public interface OnPlaybackListener {
    void OnPlayInfoUpdate(PLVPlayInfoVO playInfoVO);

    void OnPrepared();

    void OnSeekCompleteListener(int position);
}
