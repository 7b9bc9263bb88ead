/*
 * Extends the home module's class of the same simple name, so within this package the name
 * ContentListInfo means this subclass. It adds chamber, column, publishing and author fields.
 */
package net.vellarex.club.commonscommon.bean;

import java.util.List;

/**
 * 资讯、动态列表项
 */
public class ContentListInfo extends net.vellarex.club.commonhome.bean.ContentListInfo {
    /**
     * The two top flags, chamberTop and istop, are kept apart, and neither one affects the other.
     */
    private boolean chamberTop;
    private boolean istop;
    private String vid;
    private List<String> imgLst;
    private String id;
    /**
     * chamberTagList is a boolean and the only field here with a setter.
     */
    private boolean chamberTagList;
    /**
     * An int, so an absent value reads as 0.
     */
    private int publishType;
    private String contentColumnName;
    private String contentColumnId;
    private String chamberId;
    private String ckey;
    private String chamberName;
    // A feed that shows the item as a dynamic copies it by these names into DynamicInfo.ListDTO
    private String createdTs;
    private String contentHtml;
    private String contentType;
    private String flag;
    private String name;
    private String portrait;
    private String wxUserId;
    private String userType;
    private CommonIdentityInfo identityVO;
    /**
     * The count fields are strings, so sums or comparisons need parsing.
     */
    private String commentNums;
    private String commentLikeNumsNew;
    private String likeNew;
    private String shareNums;

    public boolean isChamberTop() {
        return chamberTop;
    }

    public boolean isIstop() {
        return istop;
    }

    public String getVid() {
        return vid;
    }

    public List<String> getImgLst() {
        return imgLst;
    }

    public String getId() {
        return id;
    }

    public boolean isChamberTagList() {
        return chamberTagList;
    }

    public void setChamberTagList(boolean chamberTagList) {
        this.chamberTagList = chamberTagList;
    }

    public int getPublishType() {
        return publishType;
    }

    public String getContentColumnName() {
        return contentColumnName;
    }

    public String getContentColumnId() {
        return contentColumnId;
    }

    public String getChamberId() {
        return chamberId;
    }

    public String getCkey() {
        return ckey;
    }

    public String getChamberName() {
        return chamberName;
    }
}
