package net.vellarex.club.commonpicturelive.bean;

import java.io.Serializable;

/**
 * 属性	是否必填	类型		说明
 * <p>
 * chamberListVO           YE     JSON	    商会社团信息
 * albumAdminUser          YE     String	相册管理员
 * albumName               YE     String	相册名称
 * auditStatus             YE     String	状态 (1-未提交 2-审核中 3-审核失败 4-通过)
 * businessId              YE     String	企业ID
 * businessName            YE     String	企业名称
 * id                      YE     String	相册ID
 * introduce               YE     String	简介
 * limitData               YE     String	相册封面
 * organizerShow           YE     String	是否主办单位展示 (0-否 1-是)
 * type                    YE     String	渠道来源
 * watchLimitType          YE     String	查看限制状态，默认为public，私密传discrete
 */
public class PictureLiveChamberAlbumInfo implements Serializable {

    /**
     * Serializable requires PictureLiveChamberListVOInfo to be Serializable too, or passing this
     * through an Intent fails.
     */
    private PictureLiveChamberListVOInfo chamberListVO;

    private String albumAdminUser;

    public PictureLiveChamberListVOInfo getChamberListVO() {
        return chamberListVO;
    }

    public void setChamberListVO(PictureLiveChamberListVOInfo chamberListVO) {
        this.chamberListVO = chamberListVO;
    }

    public String getAlbumAdminUser() {
        return albumAdminUser;
    }

    public void setAlbumAdminUser(String albumAdminUser) {
        this.albumAdminUser = albumAdminUser;
    }

    private String albumName;

    /**
     * Codes as strings: "1" not submitted, "2" under review, "3" rejected, "4" approved.
     */
    private String auditStatus;

    private String businessId;

    private String businessName;

    private String id;

    private String introduce;

    private String limitData;

    private String organizerShow;

    private String type;


    /**
     * Sent as "public" by default and "discrete" for private albums.
     */
    private String watchLimitType;

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLimitData() {
        return limitData;
    }

    public void setLimitData(String limitData) {
        this.limitData = limitData;
    }

    public String getOrganizerShow() {
        return organizerShow;
    }

    public void setOrganizerShow(String organizerShow) {
        this.organizerShow = organizerShow;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getWatchLimitType() {
        return watchLimitType;
    }

    public void setWatchLimitType(String watchLimitType) {
        this.watchLimitType = watchLimitType;
    }
}
