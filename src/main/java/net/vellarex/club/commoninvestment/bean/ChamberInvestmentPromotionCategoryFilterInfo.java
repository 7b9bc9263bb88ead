/*
 * Node of a category filter tree in which each item holds a list of child items of its own type
 * and a rootItem link, so a group and its labels share one class. labelId, label and groupName
 * have only getters. The select flag, multipleChoice flag, customType and customPosition have
 * setters, so the caller keeps that state on the same objects.
 */
package net.vellarex.club.commoninvestment.bean;

import java.util.List;

public class ChamberInvestmentPromotionCategoryFilterInfo {
    /**
     * Child items, null until filled, so callers must check before iterating.
     */
    private List<ChamberInvestmentPromotionCategoryFilterInfo> yshInvesLabelDTO;
    private boolean select;
    /**
     * Boxed, so it stays null until setCustomType is called, unlike customPosition, which defaults
     * to 0.
     */
    private Integer customType;
    private int customPosition;
    /**
     * Set only through setRootItem; nothing in this class keeps it consistent with any
     * yshInvesLabelDTO list.
     */
    private ChamberInvestmentPromotionCategoryFilterInfo rootItem;
    private boolean multipleChoice;
    private String labelId;
    private String label;
    private String groupName;

    public List<ChamberInvestmentPromotionCategoryFilterInfo> getYshInvesLabelDTO() {
        return yshInvesLabelDTO;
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

    public ChamberInvestmentPromotionCategoryFilterInfo getRootItem() {
        return rootItem;
    }

    public void setRootItem(ChamberInvestmentPromotionCategoryFilterInfo rootItem) {
        this.rootItem = rootItem;
    }

    public boolean isMultipleChoice() {
        return multipleChoice;
    }

    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabel() {
        return label;
    }

    public String getGroupName() {
        return groupName;
    }
}
