/*
 * Gives the shared video layout parent a newly created simple live video view, built from the same
 * context.
 */
package com.easefun.polyv.liveecommerce.modules.player;

import android.content.Context;

import net.kd.polyvlive.player.PLVSimpleLiveVideoView;

/**
 * 直播带货的直播播放器布局
 */
public class PLVECLiveVideoLayout extends PLVECCommonVideoLayout {

    public PLVECLiveVideoLayout(Context context) {
        super(context, new PLVSimpleLiveVideoView(context));
    }
}
