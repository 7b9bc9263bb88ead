/*
 * Holds one entry with a logo String, a name and a key, plus the int fields customType and
 * customImage, which default to 0 when unset. Only name and the two ints have setters, so logo and
 * key keep the value the object was populated with.
 */
package net.vellarex.club.commonscommon.bean;

/**
 * 金刚区的一个入口；customType、customImage 为本地内置入口用
 */
public class KingKongViewInfo {
    private int customType;
    private String logo;
    private String name;
    private String key;
    private int customImage;

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public int getCustomImage() {
        return customImage;
    }

    public void setCustomImage(int customImage) {
        this.customImage = customImage;
    }
}
