/*
 * Holds a content column's id and name as plain strings, both optional per the field notes. The
 * accessors only read and write the fields, so either may be null.
 */
package net.vellarex.club.commonhome.bean;

public class ContentColumnInfo {
    /**
     *
     * contentColumnId	string	内容栏目id	非必传
     * contentColumnName	string	内容栏目名称	非必传
     */
    private String contentColumnId;
    private String contentColumnName;

    public String getContentColumnId() {
        return contentColumnId;
    }

    public void setContentColumnId(String contentColumnId) {
        this.contentColumnId = contentColumnId;
    }

    public String getContentColumnName() {
        return contentColumnName;
    }

    public void setContentColumnName(String contentColumnName) {
        this.contentColumnName = contentColumnName;
    }
}
