/*
 * Mutable wrapper for one keyword title, with a single string field and its getter and setter.
 */
package net.vellarex.commonchamber.bean;

/**
 * 搜索历史或推荐的一条关键词
 */
public class ChamberSocialOrganizationDirectorySearchInfo {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
