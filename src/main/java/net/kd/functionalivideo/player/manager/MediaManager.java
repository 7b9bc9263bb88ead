/*
 * Keeps the one AliyunRenderView in use so that only one video plays at a time; switching to
 * another view releases the old player, and release stops and forgets the current one.
 */
package net.kd.functionalivideo.player.manager;

import net.kd.functionalivideo.player.widget.AliyunRenderView;

/**
 * 持有当前播放所用的播放器，同一时间只播放一个视频
 */
public class MediaManager {
    private static AliyunRenderView mRenderView;

    /**
     * 换用新的播放器，之前的播放器被释放
     */
    public static void setRenderView(AliyunRenderView renderView) {
        // Setting the same view again does not release it; only a different, non-null previous
        // view is released.
        if (mRenderView != null && mRenderView != renderView) {
            mRenderView.release();
        }
        mRenderView = renderView;
    }

    public static void pause() {
        if (mRenderView != null) {
            mRenderView.pause();
        }
    }

    public static void release() {
        // Stop comes before release, and the field is cleared so later pause or release calls do
        // nothing.
        if (mRenderView != null) {
            mRenderView.stop();
            mRenderView.release();
            mRenderView = null;
        }
    }
}
