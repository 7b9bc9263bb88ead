/*
 * Describes one phone number shown on a card and makes it selectable in shared lists through
 * CommonSelectInfo. Most fields are public, so code can read them directly or through the
 * accessors, and both pairs of selection accessors share one flag. clone yields a field-by-field
 * copy that can be edited without touching the original.
 */
package net.vellarex.club.commoncard.bean;

import java.io.Serializable;

/**
 * Describe :号码类bean
 */

public class PhoneNumberInfo implements Serializable, CommonSelectInfo, Cloneable {
    /**
     * Defaults to "0", but the constructor always overwrites it with its argument, even when that
     * argument is null.
     */
    public String edit = "0";
    public String id;           //电话ID
    public String phone;
    public String vaild;
    /**
     * Backing flag for both isSelect()/setSelect() and the interface's isSelected()/setSelected(),
     * so a write through either pair is seen by the other.
     */
    public boolean isSelect = false;

    //用户新增、删除号码添加时使用
    public boolean isCardEdit = false;

    public String show;
    public String isRegisterPhone;

    public String showSort;
    /**
     * Private, unlike the fields around it, and not set by the constructor, so it reads null until
     * setStatus is called.
     */
    private String status;
    public boolean isMore;

    public String getIsRegisterPhone() {
        return isRegisterPhone;
    }

    public void setIsRegisterPhone(String isRegisterPhone) {
        this.isRegisterPhone = isRegisterPhone;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getShowSort() {
        return showSort;
    }

    public void setShowSort(String showSort) {
        this.showSort = showSort;
    }

    public boolean isCardEdit() {
        return isCardEdit;
    }

    public void setCardEdit(boolean cardEdit) {
        isCardEdit = cardEdit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVaild() {
        return vaild;
    }

    public void setVaild(String vaild) {
        this.vaild = vaild;
    }

    public PhoneNumberInfo(String edit, String id, String phone, String vaild, boolean isSelect){
        this.edit = edit;
        this.id = id;
        this.phone = phone;
        this.vaild = vaild;
        this.isSelect = isSelect;
    }

    @Override
    public boolean isSelected() {
        return isSelect;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelect = selected;
    }

    @Override
    public boolean isMore() {
        return isMore;
    }

    @Override
    public void setIsMore(boolean more) {
        isMore = more;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The covariant return spares callers a cast; all fields are Strings or booleans, so the copy
     * can be changed independently of the original.
     */
    @Override
    public PhoneNumberInfo clone() throws CloneNotSupportedException {
        return (PhoneNumberInfo) super.clone();
    }
}
