/*
 * Request body for clearing a chat record, naming the user in fromUserId.
 */
package net.vellarex.club.commonmessage.request;

public class MessageCleanRequest {
    public String fromUserId;

    public MessageCleanRequest(String fromUserId) {
        this.fromUserId = fromUserId;
    }
}
