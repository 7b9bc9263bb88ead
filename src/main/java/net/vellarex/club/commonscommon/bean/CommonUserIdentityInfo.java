/*
 * Serves both as one identity and as a page wrapper, whose list holds identities and whose
 * totalPages gives the page count. select and multipleChoice are the only mutable fields.
 */
package net.vellarex.club.commonscommon.bean;

import java.util.List;

/**
 * 用户的身份；分页查询时 list 为身份列表
 */
public class CommonUserIdentityInfo {
    private String unit;
    private String post;
    private List<CommonUserIdentityInfo> list;
    private String type;
    private String source;
    private String id;
    private String auditStatus;
    /**
     * selected is a String with only a getter and is separate from the boolean select; setSelect
     * does not change it.
     */
    private String selected;
    private String memberId;
    private String ckey;
    private int totalPages;
    private boolean select;
    /**
     * Stored on each item rather than once per list, so it is set item by item.
     */
    private boolean multipleChoice;

    public String getUnit() {
        return unit;
    }

    public String getPost() {
        return post;
    }

    public List<CommonUserIdentityInfo> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public String getSource() {
        return source;
    }

    public String getId() {
        return id;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getSelected() {
        return selected;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getCkey() {
        return ckey;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isMultipleChoice() {
        return multipleChoice;
    }

    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }
}
