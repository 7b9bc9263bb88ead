/*
 * Callback interface for the share action of the activity info top view.
 */
package net.vellarex.club.activity.listener;

public interface OnActivityInfoTopClickListener {

    /**
     * 活动分享
     */
    void onShare();

}
