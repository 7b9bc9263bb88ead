/*
 * Represents one selectable participant entry in a registration flow. It holds an id and name,
 * flags for selection, self and details, an audit status, an optional
 * ActivityRealNameParticipantInfo and a list of form entries. The fields are public, and isSelect
 * and commonModelDTOS can also be reached through accessors.
 */
package net.vellarex.club.commonactivity.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;

public class RegisterParticipantsTypeInfo implements Serializable {

    public long id;
    public String name;
    public boolean isSelect;
    public boolean isSelf;
    public boolean isDetails;
    public int auditStatus;
    public ActivityRealNameParticipantInfo realNameParticipantInfo;
    /**
     * Starts as an empty ArrayList, so it is non-null after either constructor; setCommonModelDTOS
     * can still replace it with null.
     */
    public List<FormRegisterDTOInfo> commonModelDTOS = new ArrayList<>();

    /**
     * 自已报名构造
     */

    public RegisterParticipantsTypeInfo(long id, int auditStatus, boolean isSelf, String name, boolean isSelect, boolean isDetails) {
        this.id = id;
        this.auditStatus = auditStatus;
        this.isSelf = isSelf;
        this.name = name;
        this.isSelect = isSelect;
        this.isDetails = isDetails;
    }

    /**
     * 本地模列构造
     */
    public RegisterParticipantsTypeInfo(long id, String name, boolean isSelect) {
        this.id = id;
        this.name = name;
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<FormRegisterDTOInfo> getCommonModelDTOS() {
        return commonModelDTOS;
    }

    public void setCommonModelDTOS(List<FormRegisterDTOInfo> commonModelDTOS) {
        this.commonModelDTOS = commonModelDTOS;
    }
}
