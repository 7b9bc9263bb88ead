/*
 * Holds a user's third-party profile as six strings, with fluent setters and Parcelable support so
 * it can travel inside PlatformInfo's parcel. The parcel constructor and writeToParcel must keep
 * the same field order.
 */
package net.kd.modelthirdplatform.bean;

import android.os.Parcel;
import android.os.Parcelable;

import net.kd.modelthirdplatform.listener.IPlatformUserInfo;

/**
 * 第三方平台上的用户资料
 */
public class PlatformUserInfo implements IPlatformUserInfo, Parcelable {
    public String nickName;
    public String avatar;
    public String sex;
    public String birthday;
    public String city;
    public String province;

    public PlatformUserInfo() {
    }

    /**
     * Reads nickName, avatar, sex, birthday, city and province in that order, mirroring
     * writeToParcel; any mismatch would put, for example, the avatar into nickName.
     */
    protected PlatformUserInfo(Parcel in) {
        nickName = in.readString();
        avatar = in.readString();
        sex = in.readString();
        birthday = in.readString();
        city = in.readString();
        province = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset fields
        // survive the round trip.
        dest.writeString(nickName);
        dest.writeString(avatar);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeString(city);
        dest.writeString(province);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * PlatformInfo's parcel constructor depends on this creator through readParcelable.
     */
    public static final Creator<PlatformUserInfo> CREATOR = new Creator<PlatformUserInfo>() {
        @Override
        public PlatformUserInfo createFromParcel(Parcel in) {
            return new PlatformUserInfo(in);
        }

        @Override
        public PlatformUserInfo[] newArray(int size) {
            return new PlatformUserInfo[size];
        }
    };

    @Override
    public String getNickName() {
        return nickName;
    }

    /**
     * Returns this typed as PlatformUserInfo, so chained calls keep the concrete type; the other
     * setters here do the same.
     */
    @Override
    public PlatformUserInfo setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public PlatformUserInfo setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    @Override
    public String getSex() {
        return sex;
    }

    @Override
    public PlatformUserInfo setSex(String sex) {
        this.sex = sex;
        return this;
    }

    @Override
    public String getBirthday() {
        return birthday;
    }

    @Override
    public PlatformUserInfo setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public PlatformUserInfo setCity(String city) {
        this.city = city;
        return this;
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public PlatformUserInfo setProvince(String province) {
        this.province = province;
        return this;
    }

    @Override
    public String toString() {
        // Prints all six fields.
        return "PlatformUserInfo{" +
                "nickName='" + nickName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                '}';
    }
}
