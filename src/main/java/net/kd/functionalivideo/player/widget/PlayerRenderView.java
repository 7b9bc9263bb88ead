/*
 * Base class for play tiles, holding the shared stop logic: VideoPlayerManager remembers which
 * tile is current and MediaManager holds its player. releaseAllVideos reads the current tile
 * first, releases the player, clears the record and only then calls the tile's onStateRelease, so
 * the callback runs with no current tile. backPress uses it to take the back key only while a tile
 * is current.
 */
package net.kd.functionalivideo.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import net.kd.functionalivideo.player.manager.MediaManager;
import net.kd.functionalivideo.player.manager.VideoPlayerManager;

/**
 * 播放控件的基类：当前播放的控件记录在 {@link VideoPlayerManager}，播放器在 {@link MediaManager}
 */
public abstract class PlayerRenderView extends FrameLayout {

    public PlayerRenderView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerRenderView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 播放中被暂停
     */
    public abstract void onStatePause();

    /**
     * 播放被释放，回到封面
     */
    public abstract void onStateRelease();

    /**
     * 返回键：有视频在播放时停止播放并返回true
     */
    public static boolean backPress() {
        if (VideoPlayerManager.getCurrentJzvd() == null) {
            return false;
        }
        releaseAllVideos();
        return true;
    }

    /**
     * 释放所有播放
     */
    public static void releaseAllVideos() {
        // Read before the record is cleared, since it is null afterwards.
        PlayerRenderView current = VideoPlayerManager.getCurrentJzvd();
        MediaManager.release();
        VideoPlayerManager.setCurrentJzvd(null);
        if (current != null) {
            current.onStateRelease();
        }
    }
}
