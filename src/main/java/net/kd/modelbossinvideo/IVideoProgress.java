/*
 * Seek-bar settings shared by both video views: a drawable, an on/off switch and position offsets.
 */
package net.kd.modelbossinvideo;

import android.graphics.drawable.Drawable;

public interface IVideoProgress {
    /**
     * 进度条背景
     *
     * @param progress Drawable
     */
    void setSeekProgressDrawable(Drawable progress);

    void setIsOpenProgress(boolean isOpenProgress);

    void setProgressLocation(int top, int left, int mLeftMargin);
}
