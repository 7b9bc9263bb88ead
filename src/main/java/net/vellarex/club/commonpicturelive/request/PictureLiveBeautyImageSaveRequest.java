/*
 * Write-only request that names an album, a sub-album and a beauty scene, and carries a list of
 * images. Each image is given as a file name, a type and a source URL. Both levels expose setters
 * only, so values go in but are not read back through this class.
 */
package net.vellarex.club.commonpicturelive.request;

import java.util.List;

public class PictureLiveBeautyImageSaveRequest {
    private String albumId;
    private String imgBeautySceneId;
    private String subAlbumId;
    private List<PictureLiveBeautyImageSaveRequest.ImgListInfo> imgList;

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setImgBeautySceneId(String imgBeautySceneId) {
        this.imgBeautySceneId = imgBeautySceneId;
    }

    public void setSubAlbumId(String subAlbumId) {
        this.subAlbumId = subAlbumId;
    }

    /**
     * Stores the list reference as given, without copying it. Later changes to the caller's list
     * therefore show up here.
     */
    public void setImgList(List<PictureLiveBeautyImageSaveRequest.ImgListInfo> imgList) {
        this.imgList = imgList;
    }

    public static class ImgListInfo {
        private String fileName;
        private String type;
        private String sourceUrl;

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
        }
    }
}
