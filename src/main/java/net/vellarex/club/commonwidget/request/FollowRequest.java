/*
 * Request body for a follow call that carries the target user's id in otherId.
 */
package net.vellarex.club.commonwidget.request;

public class FollowRequest {
    public String otherId;

    public FollowRequest(String otherId) {
        this.otherId = otherId;
    }
}
