/*
 * Callback interface a view calls when its live link row is tapped.
 */
package net.vellarex.club.activity.listener;

public interface OnActivityDetailInfoViewClickListener {

    /**
     * 点击直播链接栏目
     */
    void goActivityLive();
}
