package net.kd.modelbossinvideo;

/**
 * Gesture and progress callbacks raised by a single video view.
 */
public interface OnVideoViewListener {
    /**
     * 隐藏控件
     */
    void hideControlView();
    /**
     * 更新进度、时间
     *
     * @param progress 进度（0-100）
     * @param currentTime 当前时间
     * @param endTime 结束时间
     */
    void changeProgress(double progress, String currentTime, String endTime);
    /**
     * 双击触发
     */
    void doubleClick();
    /**
     * 长按触发
     */
    void longClick();
    /**
     * 单击触发
     */
    void simpleClick();

    /**
     * mSpeed is the speed label to display.
     */
    void updateSpeed(String mSpeed);
}
