/*
 * Gives the shared video layout parent a newly created simple playback video view, built from the
 * same context.
 */
package com.easefun.polyv.liveecommerce.modules.player;

import android.content.Context;

import net.kd.polyvlive.player.PLVSimplePlaybackVideoView;

/**
 * 直播带货的回放播放器布局
 */
public class PLVECPlaybackVideoLayout extends PLVECCommonVideoLayout {

    public PLVECPlaybackVideoLayout(Context context) {
        super(context, new PLVSimplePlaybackVideoView(context));
    }
}
