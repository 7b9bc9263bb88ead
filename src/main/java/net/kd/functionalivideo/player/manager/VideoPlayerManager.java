/*
 * Records which PlayerRenderView is playing now, as a single static slot that setCurrentJzvd
 * overwrites and releaseAllVideos clears.
 */
package net.kd.functionalivideo.player.manager;

import net.kd.functionalivideo.player.widget.PlayerRenderView;

/**
 * 记录当前正在播放的播放控件，同一时间只有一个
 */
public class VideoPlayerManager {
    private static PlayerRenderView mCurrentJzvd;

    public static PlayerRenderView getCurrentJzvd() {
        return mCurrentJzvd;
    }

    public static void setCurrentJzvd(PlayerRenderView currentJzvd) {
        mCurrentJzvd = currentJzvd;
    }
}
