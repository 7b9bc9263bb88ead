/*
 * Chamber list item that an adapter can bind by view type and that Android can pass between
 * components inside a Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * exactly the same order and encoding, because a Parcel carries no field names; a field added to
 * one side but not the other shifts every later read. getViewType returns mType whatever the
 * position, so the item, not its place in the list, decides its type. The UI flags ShowFollowView,
 * showTitleView and isSelect travel through the Parcel along with the data fields.
 */
package net.vellarex.commonchamber.bean;

import android.os.Parcel;
import android.os.Parcelable;

import net.kd.baseadapter.listener.IBindViewType;

public class ChamberInfo implements Parcelable, IBindViewType {
    private boolean ShowFollowView;

    public boolean isShowFollowView() {
        return ShowFollowView;
    }

    public void setShowFollowView(boolean showFollowView) {
        ShowFollowView = showFollowView;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    private String labelId;

    public Integer getCustomAvatar() {
        return customAvatar;
    }

    public void setCustomAvatar(Integer customAvatar) {
        this.customAvatar = customAvatar;
    }

    private Integer customAvatar;

    public Integer getSettledStatus() {
        return settledStatus;
    }

    public void setSettledStatus(Integer settledStatus) {
        this.settledStatus = settledStatus;
    }

    private Integer settledStatus;

    public String getUavatar() {
        return uavatar;
    }

    public void setUavatar(String uavatar) {
        this.uavatar = uavatar;
    }

    private String uavatar;

    public String getChamberId() {
        return chamberId;
    }

    public void setChamberId(String chamberId) {
        this.chamberId = chamberId;
    }

    public String getChamberLogo() {
        return chamberLogo;
    }

    public void setChamberLogo(String chamberLogo) {
        this.chamberLogo = chamberLogo;
    }

    public String getChamberName() {
        return chamberName;
    }

    public void setChamberName(String chamberName) {
        this.chamberName = chamberName;
    }

    private String chamberId;
    private String chamberLogo;
    private String chamberName;

    public boolean isShowTitleView() {
        return showTitleView;
    }

    public void setShowTitleView(boolean showTitleView) {
        this.showTitleView = showTitleView;
    }

    private boolean showTitleView = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect = false;

    private String id;
    private String ckey;
    private String name;
    private String president;
    private String systemLogo;
    private String memberId;
    private Boolean followChamber;

    /**
     * Defaults to 0, which equals Normal; this is the value getViewType reports.
     */
    private int mType = 0;
    public static final int Normal = 0;
    public static final int No_More = -1;

    public ChamberInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPresident() {
        return president;
    }

    public void setPresident(String president) {
        this.president = president;
    }

    public String getSystemLogo() {
        return systemLogo;
    }

    public void setSystemLogo(String systemLogo) {
        this.systemLogo = systemLogo;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public Boolean getFollowChamber() {
        return followChamber;
    }

    public void setFollowChamber(Boolean followChamber) {
        this.followChamber = followChamber;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    /**
     * Reads the fields in the same sequence writeToParcel writes them. Each boolean arrives as one
     * byte, and any non-zero value counts as true.
     */
    protected ChamberInfo(Parcel in) {
        ShowFollowView = in.readByte() != 0;
        labelId = in.readString();
        id = in.readString();
        mType = in.readInt();
        ckey = in.readString();
        name = in.readString();
        president = in.readString();
        systemLogo = in.readString();
        memberId = in.readString();
        // 0 = null, 1 = true, otherwise false
        byte followChamberVal = in.readByte();
        followChamber = followChamberVal == 0x00 ? null : followChamberVal == 0x01;
        isSelect = in.readByte() != 0;
        showTitleView = in.readByte() != 0;
        chamberId = in.readString();
        chamberLogo = in.readString();
        chamberName = in.readString();
        uavatar = in.readString();
        // A presence byte comes before each nullable Integer: 0 means null and no int follows,
        // while any other value means an int follows and must be read.
        if (in.readByte() == 0) {
            settledStatus = null;
        } else {
            settledStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            customAvatar = null;
        } else {
            customAvatar = in.readInt();
        }
    }

    /**
     * Parcelable requires this static CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<ChamberInfo> CREATOR = new Creator<ChamberInfo>() {
        @Override
        public ChamberInfo createFromParcel(Parcel in) {
            return new ChamberInfo(in);
        }

        @Override
        public ChamberInfo[] newArray(int size) {
            return new ChamberInfo[size];
        }
    };

    @Override
    public int getViewType(int position) {
        // Ignores position and returns mType, so setting mType to No_More (-1) changes the type
        // this item reports the next time it is bound.
        return getmType();
    }

    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor that needs special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (ShowFollowView ? 1 : 0));
        dest.writeString(labelId);
        dest.writeString(id);
        dest.writeInt(mType);
        dest.writeString(ckey);
        dest.writeString(name);
        dest.writeString(president);
        dest.writeString(systemLogo);
        dest.writeString(memberId);
        // Writes a three-state byte so that null survives the round trip: null becomes 0, true 1
        // and false 2. A plain boolean byte would turn null into false.
        dest.writeByte((byte) (followChamber == null ? 0x00 : followChamber ? 0x01 : 0x02));
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (showTitleView ? 1 : 0));
        dest.writeString(chamberId);
        dest.writeString(chamberLogo);
        dest.writeString(chamberName);
        dest.writeString(uavatar);
        // Example: settledStatus 3 writes byte 1 and then int 3, while null writes byte 0 alone,
        // so the reader must not consume an int in that case.
        if (settledStatus == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(settledStatus);
        }
        if (customAvatar == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(customAvatar);
        }
    }
}
