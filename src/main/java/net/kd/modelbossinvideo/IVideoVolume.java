/*
 * Volume-gesture settings for both video views: an on/off switch, a progress drawable and the
 * dialog's placement.
 */
package net.kd.modelbossinvideo;

import android.graphics.drawable.Drawable;

public interface IVideoVolume {
    void setIsOpenVolume(boolean isOpenVolume);

    /**
     * 设置音量调节的drawable背景图片
     * @param volume volume monition drawable
     */
    void setVolumeProgressDrawable(Drawable volume);

    void setVolumeDialogLocation(int top, int left, int mTopMargin);
}
