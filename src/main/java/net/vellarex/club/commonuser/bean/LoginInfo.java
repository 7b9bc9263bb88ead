/*
 * Login result holding an access token, a refresh token and a UserInfo, exposed through the token,
 * person and platform interfaces. The person getters and the unionId and openId getters read from
 * info and return "" when info is null. The matching setters write straight into info, so info
 * must be set first. Most platform members store nothing. Only token, refresh_token and info go
 * through the Parcel.
 */
package net.vellarex.club.commonuser.bean;

import android.os.Parcel;
import android.os.Parcelable;

import net.kd.modeloauth.listener.ITokenInfo;
import net.kd.modelperson.listener.IPersonInfo;
import net.kd.modelthirdplatform.listener.IPlatformInfo;

/**
 * 登录操作返回结果
 */
@Deprecated
public class LoginInfo implements ITokenInfo, IPersonInfo, IPlatformInfo {

    /**
     * Read by AccountPresenter after a verify-code login and saved as the login token.
     */
    public String token;
    public String refresh_token;
    public UserInfo info;

    /**
     * Both token setters return this, so calls can be chained.
     */
    @Override
    public LoginInfo setAccessToken(String accessToken) {
        token = accessToken;
        return this;
    }

    @Override
    public String getAccessToken() {
        return token;
    }

    @Override
    public LoginInfo setRefreshToken(String refreshToken) {
        refresh_token = refreshToken;
        return this;
    }

    @Override
    public String getRefreshToken() {
        return refresh_token;
    }

    /**
     * These token-type and id-token setters store nothing and return null rather than this; the
     * getters always return null.
     */
    @Override
    public ITokenInfo setAccessTokenType(String accessTokenType) {
        return null;
    }

    @Override
    public String getAccessTokenType() {
        return null;
    }

    @Override
    public ITokenInfo setIdToken(String idToken) {
        return null;
    }

    @Override
    public String getIdToken() {
        return null;
    }

    @Override
    public String getId() {
        return null == info ? "" : info.getId();
    }

    @Override
    public String getNickName() {
        return null == info ? "" : info.getUname();
    }

    @Override
    public String getAvatar() {
        return null == info ? "" : info.getUavatar();
    }

    @Override
    public String getPhone() {
        return null == info ? "" : info.getPhone();
    }

    /**
     * No null check on info, unlike the getters: it throws NullPointerException if info has not
     * been set. The same holds for the other person setters and for setUnionId and setOpenId.
     */
    @Override
    public IPersonInfo setId(String id) {
        info.setId(id);
        return this;
    }

    @Override
    public IPersonInfo setNickName(String nickName) {
        info.setUname(nickName);
        return this;
    }

    @Override
    public IPersonInfo setAvatar(String avatar) {
        info.setUavatar(avatar);
        return this;
    }

    @Override
    public IPersonInfo setPhone(String phone) {
        info.setPhone(phone);
        return this;
    }

    /**
     * Ignores its argument; this type reports no platform, so isPlatformType is always false and
     * getPlatformType is null.
     */
    @Override
    public LoginInfo setPlatformType(String platformType) {
        return this;
    }

    @Override
    public boolean isPlatformType(String platformType) {
        return false;
    }

    @Override
    public String getPlatformType() {
        return null;
    }

    @Override
    public LoginInfo setUnionId(String unionId) {
        info.setUnionid(unionId);
        return this;
    }

    @Override
    public String getUnionId() {
        return null == info ? "" : info.getUnionid();
    }

    @Override
    public LoginInfo setOpenId(String openId) {
        info.setUopenid(openId);
        return this;
    }

    @Override
    public String getOpenId() {
        return null == info ? "" : info.getUopenid();
    }

    /**
     * setUserId, setActionType and setTakeData ignore their arguments and return this; their
     * getters return null and isActionType returns false.
     */
    @Override
    public LoginInfo setUserId(String userId) {
        return this;
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public LoginInfo setActionType(String actionType) {
        return this;
    }

    @Override
    public String getActionType() {
        return null;
    }

    @Override
    public boolean isActionType(String actionType) {
        return false;
    }

    @Override
    public LoginInfo setTakeData(Object takeData) {
        return this;
    }

    @Override
    public Object getTakeData() {
        return null;
    }

    /**
     * Fields are read in the order writeToParcel writes them: token, refresh_token, then info.
     * Changing one order without the other breaks unparcelling. This is the only constructor
     * declared, so Java supplies no no-argument constructor.
     */
    protected LoginInfo(Parcel in) {
        token = in.readString();
        refresh_token = in.readString();
        info = in.readParcelable(UserInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(refresh_token);
        dest.writeParcelable(info, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator used by Parcel to rebuild LoginInfo instances and arrays.
     */
    public static final Parcelable.Creator<LoginInfo> CREATOR = new Parcelable.Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };
}
