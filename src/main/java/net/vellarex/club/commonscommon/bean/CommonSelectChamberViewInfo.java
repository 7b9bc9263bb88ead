/*
 * Mutable list item for choosing a chamber. It has two flags, selectMode and select, both starting
 * false and stored separately, so changing one never changes the other.
 */
package net.vellarex.club.commonscommon.bean;

/**
 * 选择商会时的一项
 */
public class CommonSelectChamberViewInfo {
    private String id;
    private String image;
    private String name;
    private String cKey;
    private boolean selectMode;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessors are named getCKey and setCKey. JavaBeans-style introspection therefore names
     * the property CKey, not cKey.
     */
    public String getCKey() {
        return cKey;
    }

    public void setCKey(String cKey) {
        this.cKey = cKey;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
