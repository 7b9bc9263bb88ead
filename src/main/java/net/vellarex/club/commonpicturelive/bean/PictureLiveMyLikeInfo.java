package net.vellarex.club.commonpicturelive.bean;

import java.io.Serializable;
import java.util.List;

import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;

/**
 * 属性	是否必填	类型		说明
 *
 * albumImages          YE      JSON	    图片
 * albumId              YE      String	相册ID
 * albumName            YE      String	相册名称
 * latestLikeTime       YE      String	最后一次点赞时间
 * likeImgCount         YE      String	点赞数
 * albumStatus          YE      String	状态 ('1-正常  0-已删除')

 */
public class PictureLiveMyLikeInfo implements Serializable {
    /**
     * Each field mirrors a server JSON key; likeImgCount is a String, so parse it before counting.
     */
    private List<PictureLiveAlbumImageInfo> albumImages; // JSON	图片
    private String albumId; // String	相册ID
    private String albumName; // String	相册名称
    private String latestLikeTime; // String	最后一次点赞时间
    private String likeImgCount; // String	点赞数
    /**
     * "1" normal, "0" deleted; a deleted album may still show in the like list.
     */
    private String albumStatus;  // String	状态 ('1-正常  0-已删除')

    public String getAlbumStatus() {
        return albumStatus;
    }

    public void setAlbumStatus(String albumStatus) {
        this.albumStatus = albumStatus;
    }

    public List<PictureLiveAlbumImageInfo> getAlbumImages() {
        return albumImages;
    }

    public void setAlbumImages(List<PictureLiveAlbumImageInfo> albumImages) {
        this.albumImages = albumImages;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getLatestLikeTime() {
        return latestLikeTime;
    }

    public void setLatestLikeTime(String latestLikeTime) {
        this.latestLikeTime = latestLikeTime;
    }

    public String getLikeImgCount() {
        return likeImgCount;
    }

    public void setLikeImgCount(String likeImgCount) {
        this.likeImgCount = likeImgCount;
    }
}
