/*
 * Carries albumId, albumName and a separate id field, all assigned once by the only constructor,
 * with no accessors.
 */
package net.vellarex.club.commonpicturelive.request;

/**
 * 图片活相册创建子相册
 */
public class PictureLiveCreatSubAlbumRequest {
    private String albumId;
    private String albumName;
    private String id;

    public PictureLiveCreatSubAlbumRequest(String albumId, String albumName, String id) {
        this.albumId = albumId;
        this.albumName = albumName;
        this.id = id;
    }
}
