/*
 * Describes one choice option that can also hold its child options and the chosen subset, both as
 * lists of this same type, so options nest into a tree. The single-select flag is static and
 * shared by every instance.
 */
package net.vellarex.club.commonwidget.bean;

import java.util.List;

public class MultipleChoiceInfo {

    private Integer identifier;
    private boolean isSelected;//表示当前的选择列表是否被选中
    private String key;//字段的名字
    private String value;//字段的id 默认是sequence
    private List<MultipleChoiceInfo> list;//数组的选择列表
    private List<MultipleChoiceInfo> selectList;//选中的列表
    /**
     * Because this is static, calling setOnlySingleSelect on any instance changes it for all
     * instances. It starts false.
     */
    public static boolean isOnlySingleSelect;//默认是多选
    private boolean isNewRegisterV3;

    /**
     * Reads the shared static flag, so the result is the same whichever instance is asked.
     */
    public boolean isOnlySingleSelect() {
        return isOnlySingleSelect;
    }

    public void setOnlySingleSelect(boolean onlySingleSelect) {
        isOnlySingleSelect = onlySingleSelect;
    }

    public Integer getIdentifier() {
        return identifier;
    }

    public void setIdentifier(Integer identifier) {
        this.identifier = identifier;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<MultipleChoiceInfo> getList() {
        return list;
    }

    public void setList(List<MultipleChoiceInfo> list) {
        this.list = list;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up here. It is null until
     * set.
     */
    public List<MultipleChoiceInfo> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<MultipleChoiceInfo> selectList) {
        this.selectList = selectList;
    }

    public boolean isNewRegisterV3() {
        return isNewRegisterV3;
    }

    public void setNewRegisterV3(boolean newRegisterV3) {
        isNewRegisterV3 = newRegisterV3;
    }
}
