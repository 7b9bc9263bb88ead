/*
 * Request body for adding a search record: the searched text plus a numeric type.
 */
package net.vellarex.club.commonsearch.request;

public class AddSearchRecordRequest {

    String content;
    int type;

    public AddSearchRecordRequest(String content, int type) {
        this.content = content;
        this.type = type;
    }
}
