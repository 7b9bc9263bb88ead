/*
 * Single callback receiving the selected type as a string.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnSelectedChangeLitener {
    void onSelected(String mType);
}
