/*
 * Request body carrying the other user's id for the follow call.
 */
package net.vellarex.club.commonmy.request;

public class MyFollowRequest {
    public String otherId;
    public MyFollowRequest(String otherId) {
        this.otherId = otherId;
    }
}
