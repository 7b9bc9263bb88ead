/*
 * Pairs a scene id with a source URL string; both are fixed by the constructor and have no
 * accessors.
 */
package net.vellarex.club.commonpicturelive.request;

public class PictureLiveMeituPreviewRequest {
    private String imgBeautySceneId;
    private String sourceUrl;

    public PictureLiveMeituPreviewRequest(String imgBeautySceneId, String sourceUrl) {
        this.imgBeautySceneId = imgBeautySceneId;
        this.sourceUrl = sourceUrl;
    }
}
