package net.vellarex.club.commonpicturelive.bean;

import java.io.Serializable;

/**
 * 属性	是否必填	类型		说明                  view type    view 绘制条件
 *
 * count               YE    String	数量                     1        不为空
 * faceResultId        YE    String	faceResultId          1        不为空
 * singlePersonImgUrl  YE    String	头像(该图片是48*48)     1        不为空
 *
 *
 */
public class PictureLiveFaceSimpleInfo implements Serializable {
    /**
     * View type for an adapter; NoMore marks the "coming soon" placeholder entry, not a face.
     */
    public static final int Item = 1;  //普通
    public static final int NoMore = 2;  //即将支持

    private String count;

    private String faceResultId;

    /**
     * The image is 48*48.
     */
    private String singlePersonImgUrl;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getFaceResultId() {
        return faceResultId;
    }

    public void setFaceResultId(String faceResultId) {
        this.faceResultId = faceResultId;
    }

    public String getSinglePersonImgUrl() {
        return singlePersonImgUrl;
    }

    public void setSinglePersonImgUrl(String singlePersonImgUrl) {
        this.singlePersonImgUrl = singlePersonImgUrl;
    }
}
