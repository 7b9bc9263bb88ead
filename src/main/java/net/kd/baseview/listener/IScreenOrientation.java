package net.kd.baseview.listener;

/**
 * 屏幕方向
 */
public interface IScreenOrientation {

    boolean isOrientationChanged();

    boolean isLandscape();

    /**
     * 方向改变
     *
     * @param isLandscape     是否横屏
     * @param orientation     当前方向
     * @param isHadInitLayout 是否已初始化布局
     */
    void onOrientationChange(boolean isLandscape, int orientation, boolean isHadInitLayout);
}
