/*
 * Request body carrying the single integer id used when switching service accounts.
 */
package net.vellarex.club.commonmy.request;

public class MyChangeAccountRequest {
    private int id;

    public MyChangeAccountRequest(int mId) {
        this.id = mId;
    }
}
