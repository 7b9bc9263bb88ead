/*
 * Read-only description of one home-page tab: its name, status, selection flag, target type and
 * id, and an extend string, all held as text.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 首页标签页（新版）；selected 为 "1" 时默认选中
 */
public class HomeTabInfoV2 {
    private String status;
    private String tabName;
    /**
     * Stored as a String, so callers must compare it as text, and it is null when unset.
     */
    private String selected;
    private String id;
    private String tarType;
    private String tarId;
    private String extend;

    public String getStatus() {
        return status;
    }

    public String getTabName() {
        return tabName;
    }

    public String getSelected() {
        return selected;
    }

    public String getId() {
        return id;
    }

    public String getTarType() {
        return tarType;
    }

    public String getTarId() {
        return tarId;
    }

    public String getExtend() {
        return extend;
    }
}
