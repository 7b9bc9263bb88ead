/*
 * Callback for a list view's page changes, given the index of the selected or released page.
 */
package net.kd.modelbossinvideo;

public interface OnVideoListPageChangeListener {
    void onPageSelected(int page);
    void onPageRelease(int page);
}
