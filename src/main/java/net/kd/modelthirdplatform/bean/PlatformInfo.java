/*
 * Carries a third-party authorization result as a Parcelable. Seven fields go through the parcel
 * in a fixed order, and the user profile nests through its own Parcelable. oriHashMap and takeData
 * are never written, so they come back null after unparcelling. Setters return this for chaining,
 * and the two is-checks treat an unset type as matching nothing.
 */
package net.kd.modelthirdplatform.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;

import net.kd.modelthirdplatform.listener.IPlatformInfo;

/**
 * 第三方平台授权信息：平台类型、各类id、凭证与平台上的用户资料
 */
public class PlatformInfo implements IPlatformInfo {
    public String platformType;
    public String userId;
    public String openId;
    public String unionId;
    public String token;
    public PlatformUserInfo platformUserInfo;
    /**
     * 平台返回的原始资料，不写入Parcel
     */
    public HashMap<String, Object> oriHashMap;
    public String actionType;
    /**
     * 附带数据，不写入Parcel
     */
    public Object takeData;

    public PlatformInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only would shift every later value.
     */
    protected PlatformInfo(Parcel in) {
        platformType = in.readString();
        userId = in.readString();
        openId = in.readString();
        unionId = in.readString();
        token = in.readString();
        // Uses PlatformUserInfo's class loader to rebuild the nested object; a null written by
        // writeParcelable reads back as null.
        platformUserInfo = in.readParcelable(PlatformUserInfo.class.getClassLoader());
        actionType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platformType);
        dest.writeString(userId);
        dest.writeString(openId);
        dest.writeString(unionId);
        dest.writeString(token);
        // Written between token and actionType to match the read order in the parcel constructor.
        dest.writeParcelable(platformUserInfo, flags);
        dest.writeString(actionType);
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a parcel; renaming or
     * removing it breaks unparcelling.
     */
    public static final Creator<PlatformInfo> CREATOR = new Creator<PlatformInfo>() {
        @Override
        public PlatformInfo createFromParcel(Parcel in) {
            return new PlatformInfo(in);
        }

        @Override
        public PlatformInfo[] newArray(int size) {
            return new PlatformInfo[size];
        }
    };

    @Override
    public PlatformInfo setPlatformType(String platformType) {
        this.platformType = platformType;
        return this;
    }

    @Override
    public boolean isPlatformType(String platformType) {
        // An empty or null stored type never matches, even an empty argument: with platformType
        // "", both isPlatformType("") and isPlatformType(null) return false.
        return !TextUtils.isEmpty(this.platformType) && this.platformType.equals(platformType);
    }

    @Override
    public String getPlatformType() {
        return platformType;
    }

    @Override
    public PlatformInfo setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    @Override
    public String getUnionId() {
        return unionId;
    }

    @Override
    public PlatformInfo setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    @Override
    public PlatformInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public PlatformInfo setActionType(String actionType) {
        this.actionType = actionType;
        return this;
    }

    @Override
    public String getActionType() {
        return actionType;
    }

    @Override
    public boolean isActionType(String actionType) {
        // Same rule as isPlatformType: an unset action type matches nothing.
        return !TextUtils.isEmpty(this.actionType) && this.actionType.equals(actionType);
    }

    @Override
    public PlatformInfo setTakeData(Object takeData) {
        this.takeData = takeData;
        return this;
    }

    @Override
    public Object getTakeData() {
        return takeData;
    }

    @Override
    public String toString() {
        // Leaves out token, oriHashMap and takeData.
        return "PlatformInfo{" +
                "platformType='" + platformType + '\'' +
                ", userId='" + userId + '\'' +
                ", openId='" + openId + '\'' +
                ", unionId='" + unionId + '\'' +
                ", platformUserInfo=" + platformUserInfo +
                ", actionType='" + actionType + '\'' +
                '}';
    }
}
