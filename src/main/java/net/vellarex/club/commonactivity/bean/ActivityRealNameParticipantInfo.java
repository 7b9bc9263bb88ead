/*
 * Describes one real-name participant of an activity: identity fields plus view state such as
 * selection, edit mode and edit position. As a Parcelable it can be passed between Android
 * components. writeToParcel and the Parcel constructor move twelve values in one fixed order, and
 * CREATOR relies on that order to rebuild an instance. auditStatus, applyId, price, showTicket,
 * isSelect and formInfo are not in that sequence, so a rebuilt copy holds their defaults. The
 * other constructors build an empty instance or one with only id, name and identity number.
 */
package net.vellarex.club.commonactivity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityRealNameParticipantInfo implements Parcelable {

    private String createdTs;
    private String id;
    private String identityNumber;
    private String name;
    private String phone;
    private String status;
    private String updatedTs;
    private String userId;
    private int auditStatus;
    private String applyId;
    private String price;
    private boolean showTicket;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isHasForm() {
        return hasForm;
    }

    public void setHasForm(boolean hasForm) {
        this.hasForm = hasForm;
    }

    /**
     * Public as well as reachable through isSelect and setSelect, so list code may change it
     * directly; it is declared after its accessors, which Java permits for fields.
     */
    public boolean isSelect;
    /**
     * 是否有附加表单
     */
    private boolean hasForm;

    /**
     * 展示的表单枚举
     */
    private int showStatus = 0;
    /**
     * 是否编辑模式
     */
    private boolean isEdit = false;
    /**
     * 编辑的位置
     */
    private int editPosition = -1;
    /**
     * Form data attached to this participant, typed by ActivityFormRegister.FormInfoBean; it has
     * no accessor, so callers assign it directly.
     */
    public ActivityFormRegister.FormInfoBean formInfo;


    /**
     * Reads the values in exactly the order writeToParcel writes them. The first seven are
     * strings, then showStatus as an int, isEdit as a byte, editPosition as an int and hasForm as
     * a byte, with phone last. Adding, removing or reordering a read here without the same change
     * in writeToParcel shifts every later value.
     */
    protected ActivityRealNameParticipantInfo(Parcel in) {
        createdTs = in.readString();
        id = in.readString();
        identityNumber = in.readString();
        name = in.readString();
        status = in.readString();
        updatedTs = in.readString();
        userId = in.readString();
        showStatus = in.readInt();
        // Any non-zero byte reads as true, so the 1 written for true comes back as true and the 0
        // as false.
        isEdit = in.readByte() != 0;
        editPosition = in.readInt();
        hasForm = in.readByte() != 0;
        phone = in.readString();
    }

    /**
     * Leaves showStatus at 0, isEdit false and editPosition -1 from the field initialisers.
     */
    public ActivityRealNameParticipantInfo(String id, String name, String identityNumber) {
        this.name = name;
        this.identityNumber = identityNumber;
        this.id = id;
    }

    public ActivityRealNameParticipantInfo() {

    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; newArray returns an array
     * of nulls of the given size.
     */
    public static final Creator<ActivityRealNameParticipantInfo> CREATOR = new Creator<ActivityRealNameParticipantInfo>() {
        @Override
        public ActivityRealNameParticipantInfo createFromParcel(Parcel in) {
            return new ActivityRealNameParticipantInfo(in);
        }

        @Override
        public ActivityRealNameParticipantInfo[] newArray(int size) {
            return new ActivityRealNameParticipantInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getEditPosition() {
        return editPosition;
    }

    public void setEditPosition(int editPosition) {
        this.editPosition = editPosition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isShowTicket() {
        return showTicket;
    }

    public void setShowTicket(boolean showTicket) {
        this.showTicket = showTicket;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createdTs);
        dest.writeString(id);
        dest.writeString(identityNumber);
        dest.writeString(name);
        dest.writeString(status);
        dest.writeString(updatedTs);
        dest.writeString(userId);
        dest.writeInt(showStatus);
        // Booleans go out as a single byte, 1 or 0, because the Parcel constructor reads them back
        // with readByte.
        dest.writeByte((byte) (isEdit ? 1 : 0));
        dest.writeInt(editPosition);
        dest.writeByte((byte) (hasForm ? 1 : 0));
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }


}
