/*
 * Describes one picture in an album: three image strings (small, middle, origin), like data, audit
 * status, album identity and several boolean flags. All fields other than the five booleans are
 * Strings, including fileSize, likeTotal, width and height, so counts and dimensions must be
 * parsed. Most fields have setters, so a caller can build or update a picture in place, while
 * smallImg, width and height have only getters.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;

/**
 * 图片直播相册里的一张图片
 */
public class PictureLiveAlbumImageInfo implements Serializable {
    /**
     * middleImg, smallImg and originImg are separate strings; only smallImg lacks a setter, so
     * code that updates an item can replace the middle and origin images but not the small one.
     */
    private String middleImg;
    private String id;
    private String albumId;
    private String fileSize;
    private String originImg;
    /**
     * likeFlag and likeTotal are both text with setters, so changing a like means writing back
     * both the flag and the recounted total as Strings.
     */
    private String likeFlag;
    private String likeTotal;
    private String likeImg;
    private String albumName;
    private boolean viewSource;
    private String smallImg;
    private String useType;
    /**
     * selected, operationMode and cell default to false and each has a getter and setter pair.
     */
    private boolean selected;
    private String auditStatus;
    private boolean operationMode;
    private boolean cell;
    private boolean officialPicture;
    /**
     * height and width are text with getters only and must be parsed before sizing.
     */
    private String height;
    private String width;

    public String getMiddleImg() {
        return middleImg;
    }

    public void setMiddleImg(String middleImg) {
        this.middleImg = middleImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getOriginImg() {
        return originImg;
    }

    public void setOriginImg(String originImg) {
        this.originImg = originImg;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(String likeFlag) {
        this.likeFlag = likeFlag;
    }

    public String getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(String likeTotal) {
        this.likeTotal = likeTotal;
    }

    public String getLikeImg() {
        return likeImg;
    }

    public void setLikeImg(String likeImg) {
        this.likeImg = likeImg;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setViewSource(boolean viewSource) {
        this.viewSource = viewSource;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public boolean isOperationMode() {
        return operationMode;
    }

    public void setOperationMode(boolean operationMode) {
        this.operationMode = operationMode;
    }

    public boolean isCell() {
        return cell;
    }

    public void setCell(boolean cell) {
        this.cell = cell;
    }

    public void setOfficialPicture(boolean officialPicture) {
        this.officialPicture = officialPicture;
    }

    public String getHeight() {
        return height;
    }

    public String getWidth() {
        return width;
    }
}
