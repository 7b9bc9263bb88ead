/*
 * Models one selectable search-filter entry as a tree node holding an id, a name, a list of child
 * entries, a reference to its root entry and a selection flag. customType and customPosition are
 * nullable Integers alongside a multiple-choice flag, and isSelect and isMultipleChoice both start
 * as false.
 */
package net.vellarex.club.commonofficialaccount.bean;

import java.util.List;

/**
 * 搜索过滤的选择项的OBJ
 */
public class OfficialAccountHomeSearchFilterInfo {

    /**
     * Title and Item are two distinct int codes, 1 and 2; no method in this class assigns or reads
     * them.
     */
    public static final int Title = 1;
    public static final int Item = 2;

    /**
     * 用于检查是否选中
     */
    private boolean isSelect = false;

    /**
     * 自定义类型使用
     */
    private Integer customType;
    /**
     * customPosition, like customType, is a boxed Integer that stays null until set, so unboxing
     * it to int without a null check would throw.
     */
    private Integer customPosition;
    private boolean isMultipleChoice = false;

    public Integer getCustomType() {
        return customType;
    }

    public void setCustomType(Integer customType) {
        this.customType = customType;
    }

    public Integer getCustomPosition() {
        return customPosition;
    }

    public void setCustomPosition(Integer customPosition) {
        this.customPosition = customPosition;
    }

    public boolean isMultipleChoice() {
        return isMultipleChoice;
    }

    public void setMultipleChoice(boolean isMultipleChoice) {
        this.isMultipleChoice = isMultipleChoice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * rootItem is set without any check, so it may be null, the node itself or any other instance.
     */
    private OfficialAccountHomeSearchFilterInfo rootItem;

    public OfficialAccountHomeSearchFilterInfo getRootItem() {
        return rootItem;
    }

    public void setRootItem(OfficialAccountHomeSearchFilterInfo rootItem) {
        this.rootItem = rootItem;
    }

    /**
     * 编号
     */
    private String id;
    /**
     * 名称
     */
    private String name;

    /**
     * 子项集合
     */
    private List<OfficialAccountHomeSearchFilterInfo> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, or null if setList was never called, so changes made through
     * the returned list change this node's children.
     */
    public List<OfficialAccountHomeSearchFilterInfo> getList() {
        return list;
    }

    public void setList(List<OfficialAccountHomeSearchFilterInfo> list) {
        this.list = list;
    }
}
