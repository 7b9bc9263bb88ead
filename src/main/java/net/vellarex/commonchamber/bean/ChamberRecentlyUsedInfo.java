/*
 * Mutable record of one recently used chamber, made of four plain string fields. Each field has a
 * getter and a setter and no checks, so any of them may be null or empty.
 */
package net.vellarex.commonchamber.bean;

/**
 * 最近使用的商会
 */
public class ChamberRecentlyUsedInfo {
    private String ckey;
    private String systemLogo;
    private String name;
    private String id;

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getSystemLogo() {
        return systemLogo;
    }

    public void setSystemLogo(String systemLogo) {
        this.systemLogo = systemLogo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
