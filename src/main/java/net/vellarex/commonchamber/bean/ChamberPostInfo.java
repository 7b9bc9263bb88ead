/*
 * Carries one post record: its timestamps, fee, level, position, status and operator, plus two
 * local flags for selection and editing. Every value other than those two flags is kept as a
 * String, including the member count and the fee. The class implements Serializable, so an
 * instance can be written out whole.
 */
package net.vellarex.commonchamber.bean;

import java.io.Serializable;

public class ChamberPostInfo implements Serializable {
    private String ckey;
    private String createdTs;
    private String deletedTs;
    private String id;
    private String level;
    private String memberFee;
    private String operatorId;
    private String position;
    private String postName;
    private String status;
    private String updatedTs;
    /**
     * Kept as a String like the fee and the level, so any arithmetic must parse it first and must
     * handle null or non-numeric text.
     */
    private String memberNum;
    /**
     * Starts false, so a new post is unselected until setSelected(true) is called. Because the
     * accessors are isSelected and setSelected, the bean property is named selected.
     */
    private boolean isSelected = false;
    /**
     * Starts true, the opposite default to isSelected, so a new post is editable unless
     * setEdit(false) is called.
     */
    private boolean isEdit = true;

    public String getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(String memberNum) {
        this.memberNum = memberNum;
    }

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }

    public String getDeletedTs() {
        return deletedTs;
    }

    public void setDeletedTs(String deletedTs) {
        this.deletedTs = deletedTs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMemberFee() {
        return memberFee;
    }

    public void setMemberFee(String memberFee) {
        this.memberFee = memberFee;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getPostName() {
        return postName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdatedTs() {
        return updatedTs;
    }

    public void setUpdatedTs(String updatedTs) {
        this.updatedTs = updatedTs;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Labels the output PostInfo and lists eleven fields. Position, memberNum and isEdit are left
     * out, and a new field only appears in this text once it is added here.
     */
    @Override
    public String toString() {
        return "PostInfo{" +
                "ckey='" + ckey + '\'' +
                ", createdTs='" + createdTs + '\'' +
                ", deletedTs='" + deletedTs + '\'' +
                ", id='" + id + '\'' +
                ", level='" + level + '\'' +
                ", memberFee='" + memberFee + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", postName='" + postName + '\'' +
                ", status='" + status + '\'' +
                ", updatedTs='" + updatedTs + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
