/*
 * Bundles an action type with album and image ids; the fields are set only in the constructor and
 * have no accessors.
 */
package net.vellarex.club.commonpicturelive.request;

public class PictureLievPostActionRequest {
    private String actionType;
    private String albumId;
    private String imgId;

    public PictureLievPostActionRequest(String actionType, String albumId, String imgId) {
        this.actionType = actionType;
        this.albumId = albumId;
        this.imgId = imgId;
    }
}
