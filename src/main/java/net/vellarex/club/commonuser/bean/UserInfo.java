/*
 * Holds the signed-in user's account fields as public strings and lets them cross Android
 * component boundaries as a Parcelable. writeToParcel writes the nine fields in a fixed order, and
 * the Parcel constructor, which CREATOR calls, reads them back in that same order. Because the
 * fields are public, code can assign them directly, including email and appQrCode, which have
 * getters but no setters.
 */
package net.vellarex.club.commonuser.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user as UserInfoManager stores it.
 */
public class UserInfo implements Parcelable {
    public String id;
    public String uname;
    public String uavatar;
    public String phone;
    public String email;
    /** 账号类型，"1" 为个人 */
    public String userType;
    public String appQrCode;
    public String unionid;
    public String uopenid;

    public UserInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method and not the other shifts every later value; for example,
     * dropping the phone read would put the email into phone.
     */
    protected UserInfo(Parcel in) {
        id = in.readString();
        uname = in.readString();
        uavatar = in.readString();
        phone = in.readString();
        email = in.readString();
        userType = in.readString();
        appQrCode = in.readString();
        unionid = in.readString();
        uopenid = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel. newArray returns an
     * array of the requested size whose slots are all null.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUavatar() {
        return uavatar;
    }

    public void setUavatar(String uavatar) {
        this.uavatar = uavatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getUopenid() {
        return uopenid;
    }

    public void setUopenid(String uopenid) {
        this.uopenid = uopenid;
    }

    public String getEmail() {
        return email;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAppQrCode() {
        return appQrCode;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(uname);
        dest.writeString(uavatar);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(userType);
        dest.writeString(appQrCode);
        dest.writeString(unionid);
        dest.writeString(uopenid);
    }
}
