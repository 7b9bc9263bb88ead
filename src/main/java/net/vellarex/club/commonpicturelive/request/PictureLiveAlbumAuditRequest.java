/*
 * Write-only pair of album id and type: both have setters, and neither has a getter.
 */
package net.vellarex.club.commonpicturelive.request;

public class PictureLiveAlbumAuditRequest {
    private String albumId;
    private String type;

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
