/*
 * Callback receiving a followed user's id and status, both strings.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnFollowListener {
void onFollowListener(String followUserId, String followStatus);
}
