/*
 * Models one directory filter option with plain mutable fields and no checks. Options can point at
 * other options of the same type through rootItem and targetItem. The setters store the given
 * object itself, so the options form a graph joined by shared references rather than a copied
 * tree. Changing a linked item's select or click flag is therefore seen through every option that
 * refers to it.
 */
package net.vellarex.commonchamber.bean;

/**
 * 社会组织名录的筛选项；rootItem 为所属的一级项，targetItem 为选中的下级项
 */
public class ChamberSocialOrganizationDirectoryFilterInfo {
    private boolean click;
    private boolean select;
    /**
     * Boxed, unlike type, so it can be null and must be checked before unboxing.
     */
    private Integer customType;
    /**
     * Defaults to 0, which cannot be told apart from an explicit position 0.
     */
    private int customPosition;
    private String name;
    private int status;
    /**
     * Nothing stops an item from linking back to itself, so any walk along rootItem or targetItem
     * must guard against cycles.
     */
    private ChamberSocialOrganizationDirectoryFilterInfo rootItem;
    private int type;
    private ChamberSocialOrganizationDirectoryFilterInfo targetItem;
    private String code;
    /**
     * Only stored here; nothing in this class enforces a single choice when it is false.
     */
    private boolean multipleChoice;

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Integer getCustomType() {
        return customType;
    }

    public void setCustomType(Integer customType) {
        this.customType = customType;
    }

    public int getCustomPosition() {
        return customPosition;
    }

    public void setCustomPosition(int customPosition) {
        this.customPosition = customPosition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ChamberSocialOrganizationDirectoryFilterInfo getRootItem() {
        return rootItem;
    }

    public void setRootItem(ChamberSocialOrganizationDirectoryFilterInfo rootItem) {
        this.rootItem = rootItem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ChamberSocialOrganizationDirectoryFilterInfo getTargetItem() {
        return targetItem;
    }

    public void setTargetItem(ChamberSocialOrganizationDirectoryFilterInfo targetItem) {
        this.targetItem = targetItem;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isMultipleChoice() {
        return multipleChoice;
    }

    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }
}
