/*
 * One step of the department path while choosing people, pairing a displayed title with that
 * level's tag id.
 */
package net.vellarex.commonchamber.bean;

/**
 * 选人时部门层级的面包屑
 */
public class BreadCrumbsInfo {
    /**
     * tagId is public and can be reassigned, while title is fixed after construction.
     */
    public String tagId;
    private String title;

    /**
     * Arguments come title first, then tag id.
     */
    public BreadCrumbsInfo(String title, String tagId) {
        this.title = title;
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
    }
}
