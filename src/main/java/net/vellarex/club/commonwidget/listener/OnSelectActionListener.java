/*
 * Four no-argument callbacks for separate actions a host can handle.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnSelectActionListener {
    void onAiDraw();

    void onViewImage();

    void onTopClick();

    void onBottonClick();
}
