/*
 * Callback given a user id and boolean, returning a boolean decision.
 */
package net.vellarex.club.commonwidget.listener;

public interface OnFollowUiListener {
   boolean interceptUpdateFollowStatus(String followUserId, boolean operation);
}
