/*
 * Request that adds an IP card to an activity for a user, with an integer sort value; the
 * constructor sets all four fields.
 */
package net.vellarex.club.commonactivity.request;

public class AddCardRequest {
    private String activityId; // 	string
    private String ipCardId; // 	string
    private int sort; // 	integer($int32)
    private String userId; // 	string

    public AddCardRequest(String activityId, String ipCardId, int sort, String userId) {
        this.activityId = activityId;
        this.ipCardId = ipCardId;
        this.sort = sort;
        this.userId = userId;
    }
}
