/*
 * Pairs an education option's id and label, both fixed by the constructor, with a select flag that
 * starts false and is the only value that can change afterwards.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 学历选项
 */
public class UserEducationInfo {
    private boolean select;
    private String id;
    private String education;

    public UserEducationInfo(String id, String education) {
        this.id = id;
        this.education = education;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getEducation() {
        return education;
    }
}
