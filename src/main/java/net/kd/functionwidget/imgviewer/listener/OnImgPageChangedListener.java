/*
 * Reports the index of the page that became current in the image viewer.
 */
package net.kd.functionwidget.imgviewer.listener;

/**
 * 看图翻页
 */
public interface OnImgPageChangedListener {
    void onPageChanged(int position);
}
