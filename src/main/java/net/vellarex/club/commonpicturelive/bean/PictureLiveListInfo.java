/*
 * Describes one album row in the picture-live lists: the album's server fields, its owning chamber
 * and its sample images, plus flags for selection mode and for hiding status. Status-like values
 * such as featuredStatus, organizerShow and albumType arrive as Strings and are compared with the
 * public constants declared at the top. Serializable lets a row be passed between screens.
 */
package net.vellarex.club.commonpicturelive.bean;

import java.io.Serializable;
import java.util.List;

import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;

/**
 * 属性	是否必填	类型		说明
 * <p>
 * id                     YE     String	商会相册ID
 * ckey                   YE     String	企业ckey
 * auditStatus            YE     String	审核状态
 * status                 YE     String	状态 0.终止 1已发布
 * albumId                YE     String	相册ID
 * albumName              YE     String	相册名称
 * albumCkey              YE     String	相册管理员
 * createdTs              YE     String	创建时间
 * showSeletView          YE     boolean	是否显示选中框
 * isSelected             YE     boolean	是否选中
 * imgCount               YE     int	相片数量
 * featuredStatus         YE     String	精选状态 '1-已设置精选  0-未设置',
 * watchLimitType         YE     String	查看限制状态 (1-查看受限 0-查看不受限 默认值)
 * organizerShow          YE     String	是否主办单位展示 (0-否 1-是)
 * chamberId              YE     String	商会唯一标识
 * chamberName            YE     String	商会名称
 * chamberLogo            YE     String	商会logo
 * isFollow               YE     boolean	是否收藏
 * isMember               YE     boolean	是否商会成员
 * chamberListVO          YE     JSON	所属商会对应详情数据
 */
public class PictureLiveListInfo implements Serializable {

    /**
     * Values of organizerShow: "1" shows the album as the organizer's and "0" does not; compare
     * with equals.
     */
    public static String Orrganizer_Show_Yes = "1";
    public static String Orrganizer_Show_Not = "0";

    /**
     * Values of featuredStatus: "1" when the album is set as featured, "0" otherwise.
     */
    public static String Featured_Status_Choice = "1";
    public static String Featured_Status_Not = "0";
    /**
     * 0为主页相册 1照片墙 2商会专用
     */
    public static String Album_Type_Not = "0";
    /**
     * Values of albumType, as the comment above lists: "0" is a homepage album, "1" a photo wall
     * and "2" a chamber-only album.
     */
    public static String Album_Type_Person = "1";
    public static String Album_Type_Chamber = "2";

    /**
     * Details of the chamber the album belongs to, nested in the server JSON under chamberListVO.
     */
    private PictureLiveChamberListVOInfo chamberListVO;
    /**
     * Selection state for list screens: showSeletView decides whether a selection box is drawn,
     * and isSelected decides whether it is ticked.
     */
    private boolean showSeletView;
    private boolean isSelected;
    /**
     * ckey is the enterprise ckey, id is the chamber album record id and albumId is the album's
     * own id, so the two ids are not interchangeable.
     */
    private String ckey;
    private String id;
    /**
     * Per the field table, watchLimitType is "1" when viewing is restricted and "0", the default,
     * when it is not.
     */
    private String watchLimitType;
    /**
     * auditStatus is the review state; status is "0" when the album is terminated and "1" when it
     * is published.
     */
    private String auditStatus;
    private String status;
    private String albumId;
    /**
     * Per the field table, albumCkey identifies the album administrator, not the album itself.
     */
    private String albumCkey;
    private String albumName;
    /**
     * createdTs is the creation time as the server's text; imgCount is the only numeric field here
     * and stays 0 unless set.
     */
    private String createdTs;
    private int imgCount;
    /**
     * 0为主页相册 1照片墙 2商会专用
     */
    private String albumType;
    /*精选状态 '1-已设置精选
0-未设置',*/
    private String featuredStatus;
    /*是否主办单位展示 (0-否 1-是)*/
    private String organizerShow;
    /*商会唯一标识*/
    private String chamberId;
    private String chamberName;
    private String chamberLogo;
    /**
     * The getters are named isIsFollow and isIsMember, so tools that infer bean properties from
     * accessors see properties called isFollow and isMember.
     */
    private boolean isFollow;
    private boolean isMember;
    /**
     * Sample images for the album; the field is null until the response or a caller sets it, so
     * check before iterating.
     */
    private List<PictureLiveAlbumImageInfo> albumImages;

    /**
     * 移动至其他相册时特殊状态相册（不显示状态）
     */
    private String albumStatus;

    public PictureLiveChamberListVOInfo getChamberListVO() {
        return chamberListVO;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setChamberListVO(PictureLiveChamberListVOInfo chamberListVO) {
        this.chamberListVO = chamberListVO;
    }

    public boolean isShowSeletView() {
        return showSeletView;
    }

    public void setShowSeletView(boolean showSeletView) {
        this.showSeletView = showSeletView;
    }

    /**
     * Defaults to false, so status is shown unless a caller sets it; it sits alongside
     * albumStatus, which marks the special albums listed when moving images, whose status is not
     * displayed.
     */
    private boolean notShowStatuView;

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWatchLimitType() {
        return watchLimitType;
    }

    public void setWatchLimitType(String watchLimitType) {
        this.watchLimitType = watchLimitType;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumCkey() {
        return albumCkey;
    }

    public void setAlbumCkey(String albumCkey) {
        this.albumCkey = albumCkey;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }

    public int getImgCount() {
        return imgCount;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public String getFeaturedStatus() {
        return featuredStatus;
    }

    public void setFeaturedStatus(String featuredStatus) {
        this.featuredStatus = featuredStatus;
    }

    public String getOrganizerShow() {
        return organizerShow;
    }

    public void setOrganizerShow(String organizerShow) {
        this.organizerShow = organizerShow;
    }

    public String getChamberId() {
        return chamberId;
    }

    public void setChamberId(String chamberId) {
        this.chamberId = chamberId;
    }

    public String getChamberName() {
        return chamberName;
    }

    public void setChamberName(String chamberName) {
        this.chamberName = chamberName;
    }

    public String getChamberLogo() {
        return chamberLogo;
    }

    public void setChamberLogo(String chamberLogo) {
        this.chamberLogo = chamberLogo;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public boolean isIsMember() {
        return isMember;
    }

    public void setIsMember(boolean isMember) {
        this.isMember = isMember;
    }

    public List<PictureLiveAlbumImageInfo> getAlbumImages() {
        return albumImages;
    }

    public void setAlbumImages(List<PictureLiveAlbumImageInfo> albumImages) {
        this.albumImages = albumImages;
    }

    public String getAlbumStatus() {
        return albumStatus;
    }

    public void setAlbumStatus(String albumStatus) {
        this.albumStatus = albumStatus;
    }

    /**
     * albumType holds one of the Album_Type constants declared above.
     */
    public String getAlbumType() {
        return albumType;
    }

    public void setAlbumType(String albumType) {
        this.albumType = albumType;
    }

    public boolean isNotShowStatuView() {
        return notShowStatuView;
    }

    public void setNotShowStatuView(boolean notShowStatuView) {
        this.notShowStatuView = notShowStatuView;
    }
}
