/*
 * Serializable choice option that can also act as a group. key and value describe the option,
 * selected marks it, and list and selectList each hold further options of the same type.
 * onlySingleSelect has a getter but no setter.
 */
package net.vellarex.club.commoninvestment.bean;

import java.io.Serializable;
import java.util.List;

public class SingleAndMultipleChoiceInfo implements Serializable {
    /**
     * Defaults to 0 until setIdentifier is called.
     */
    private int identifier;
    /**
     * Kept separately from list; nothing here keeps the two lists in step.
     */
    private List<SingleAndMultipleChoiceInfo> selectList;
    private String value;
    private boolean selected;
    private List<SingleAndMultipleChoiceInfo> list;
    private String key;
    /**
     * Without a setter it stays false unless filled by reflection or deserialization.
     */
    private boolean onlySingleSelect;

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public List<SingleAndMultipleChoiceInfo> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<SingleAndMultipleChoiceInfo> selectList) {
        this.selectList = selectList;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<SingleAndMultipleChoiceInfo> getList() {
        return list;
    }

    public void setList(List<SingleAndMultipleChoiceInfo> list) {
        this.list = list;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isOnlySingleSelect() {
        return onlySingleSelect;
    }
}
