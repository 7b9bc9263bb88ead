/*
 * Carries a file name, an id, an image value and a sub-album id, all set once by the single
 * constructor, with no accessors.
 */
package net.vellarex.club.commonpicturelive.request;

public class PictureLiveAlbumSaveImageRequest {
    private String fileName;
    private String id;
    private String img;
    private String subAlbumId;

    public PictureLiveAlbumSaveImageRequest(String fileName, String id, String img, String subAlbumId) {
        this.fileName = fileName;
        this.id = id;
        this.img = img;
        this.subAlbumId = subAlbumId;
    }
}
