/*
 * A viewing scene with a scene type that can start a guide page or launch live, playback or
 * video-on-demand viewing from an Activity. The three launch methods take the watcher params plus
 * a login result and return a PLVLaunchResult.
 */
package net.kd.polyvlivebase.listener;

import android.app.Activity;

import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVPlaybackLoginResult;

public interface IWatcherScene {

    int getSceneType();

    void launchGuide(Activity ctx, IWatcherParams params);

    PLVLaunchResult launchLive(Activity ctx, IWatcherParams params, PLVLiveLoginResult result);
    PLVLaunchResult launchPlayback(Activity ctx, IWatcherParams params, PLVPlaybackLoginResult result);
    PLVLaunchResult launchVOD(Activity ctx, IWatcherParams params, PLVPlaybackLoginResult result);
}
