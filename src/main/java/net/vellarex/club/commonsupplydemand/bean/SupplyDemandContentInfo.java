/*
 * Describes one piece of content by type, src and content text, plus two flags named showOperate
 * and showAdd. All five fields have getters and setters, so callers can build and change items
 * freely.
 */
package net.vellarex.club.commonsupplydemand.bean;

public class SupplyDemandContentInfo {
    private String type;
    private String src;
    /**
     * Both flags default to false until set.
     */
    private boolean showOperate;
    private boolean showAdd;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public boolean isShowOperate() {
        return showOperate;
    }

    public void setShowOperate(boolean showOperate) {
        this.showOperate = showOperate;
    }

    public boolean isShowAdd() {
        return showAdd;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
