/*
 * Brightness-gesture settings shared by both video views: a progress drawable, an on/off switch
 * and the dialog's placement.
 */
package net.kd.modelbossinvideo;

import android.graphics.drawable.Drawable;

public interface IVideoBrightness {
    void setBrightProgressDrawable(Drawable bright);

    /**
     * 设置是否开启亮度调节
     */
    void setIsOpenBrightness(boolean isOpenBright);

    void setBrightnessDialogLocation(int left, int right, int mBottomMargin);
}
