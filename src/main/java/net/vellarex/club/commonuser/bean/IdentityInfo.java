/*
 * Holds post, unit, type and selected and implements Parcelable, so it can be passed between
 * Android components. The protected constructor reads the fields in the exact order that
 * writeToParcel writes them, and CREATOR calls that constructor.
 */
package net.vellarex.club.commonuser.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user's current identity (post and unit) as UserInfoManager stores it.
 */
public class IdentityInfo implements Parcelable {
    public String post;
    public String unit;
    /**
     * This is an Integer rather than an int, so null is allowed; writeValue and readValue carry a
     * null through the parcel unchanged.
     */
    public Integer type;
    /** 默认身份："1" 是 */
    public String selected;

    public IdentityInfo() {
    }

    /**
     * The reading order must match writeToParcel, which is post, unit, type, selected; changing
     * one side without the other shifts every later field.
     */
    protected IdentityInfo(Parcel in) {
        post = in.readString();
        unit = in.readString();
        type = (Integer) in.readValue(Integer.class.getClassLoader());
        selected = in.readString();
    }

    public static final Creator<IdentityInfo> CREATOR = new Creator<IdentityInfo>() {
        @Override
        public IdentityInfo createFromParcel(Parcel in) {
            return new IdentityInfo(in);
        }

        @Override
        public IdentityInfo[] newArray(int size) {
            return new IdentityInfo[size];
        }
    };

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }

    public Integer getType() {
        return type;
    }

    public String getSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(post);
        dest.writeString(unit);
        dest.writeValue(type);
        dest.writeString(selected);
    }
}
