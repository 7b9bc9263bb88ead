/*
 * Holds one sub-album record as plain private fields, each with its own getter and setter, and
 * implements Serializable so a whole instance can be written out and read back by Java
 * serialization.
 */
package net.vellarex.club.commonpicturelive.bean;

import java.io.Serializable;

public class PictureLiveSubalbumInfo implements Serializable {
    /**
     * Selection flag for list UI. It defaults to false, and its accessor pair is
     * isSeleted/setSeleted rather than a get/set pair.
     */
    private boolean isSeleted;
    private String id;

    private String qrCode;
    private String subAlbumCkey;
    private String subAlbumName;
    /**
     * Weight and image count are kept as strings. Any caller that sorts by weight or adds up
     * counts must parse them first and must handle null or non-numeric text.
     */
    private String weight;
    private String imgCount;

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getSubAlbumCkey() {
        return subAlbumCkey;
    }

    public void setSubAlbumCkey(String subAlbumCkey) {
        this.subAlbumCkey = subAlbumCkey;
    }

    public String getSubAlbumName() {
        return subAlbumName;
    }

    public void setSubAlbumName(String subAlbumName) {
        this.subAlbumName = subAlbumName;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getImgCount() {
        return imgCount;
    }

    public void setImgCount(String imgCount) {
        this.imgCount = imgCount;
    }
}
