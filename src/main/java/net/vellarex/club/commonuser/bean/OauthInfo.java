/*
 * Carries an access token, two boolean flags, an int and the current user's profile with a nested
 * promotion record, all passable between Android components as Parcelables. OauthInfo satisfies
 * ITokenInfo with token alone, OauthUserInfo satisfies IPersonInfo by mapping its public fields,
 * and getUserInfo turns the profile into UserInfo. Each of the three classes writes and reads its
 * fields in one fixed order, so a new field must take the same position in both writeToParcel and
 * the Parcel constructor.
 */
package net.vellarex.club.commonuser.bean;

import android.os.Parcel;
import android.os.Parcelable;

import net.kd.modeloauth.listener.ITokenInfo;
import net.kd.modelperson.listener.IPersonInfo;

/**
 * token is the only state behind ITokenInfo; the token type, refresh token and id token are never
 * stored, so their setters drop the value and their getters return "".
 */
public class OauthInfo implements ITokenInfo, Parcelable {
    public boolean newUser;
    public String token;
    public int notExited;
    public OauthUserInfo currentUserInfo;
    public boolean newRegister;

    /**
     * Reads in the exact order writeToParcel writes: flag byte, token, int, profile, flag byte;
     * any mismatch shifts every later field.
     */
    protected OauthInfo(Parcel in) {
        // Booleans travel as a byte, 1 for true, and any nonzero byte reads back as true.
        this.newUser = in.readByte() != 0;
        token = in.readString();
        notExited = in.readInt();
        // OauthUserInfo's class loader lets the nested Parcelable be rebuilt; a profile written as
        // null reads back as null.
        currentUserInfo = in.readParcelable(OauthUserInfo.class.getClassLoader());
        this.newRegister = in.readByte() != 0;
    }

    @Override
    public OauthInfo setAccessToken(String accessToken) {
        // Writes the same field that getAccessToken and direct access to token read.
        this.token = accessToken;
        return this;
    }

    @Override
    public String getAccessToken() {
        return this.token;
    }

    @Override
    public OauthInfo setAccessTokenType(String tokenType) {
        // Discards the value but returns this so chained interface calls still work.
        return this;
    }

    @Override
    public String getAccessTokenType() {
        return "";
    }


    @Override
    public OauthInfo setRefreshToken(String refreshToken) {
        return this;
    }

    @Override
    public String getRefreshToken() {
        return "";
    }

    @Override
    public OauthInfo setIdToken(String idToken) {
        return this;
    }

    @Override
    public String getIdToken() {
        return "";
    }

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.newUser ? 1 : 0));
        dest.writeString(this.token);
        dest.writeInt(this.notExited);
        dest.writeParcelable(this.currentUserInfo, flags);
        dest.writeByte((byte) (this.newRegister ? 1 : 0));
    }

    /**
     * Android finds this factory by the name CREATOR; newArray only allocates, and the framework
     * fills the array.
     */
    public static final Creator<OauthInfo> CREATOR = new Creator<OauthInfo>() {
        @Override
        public OauthInfo createFromParcel(Parcel source) {
            return new OauthInfo(source);
        }

        @Override
        public OauthInfo[] newArray(int size) {
            return new OauthInfo[size];
        }
    };

    /**
     * Builds a fresh UserInfo on every call; with no profile it returns an empty UserInfo rather
     * than null.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        if (null == currentUserInfo) {
            return userInfo;
        }
        // Maps userId to id, avatarUrl to uavatar and nickName to uname; promoteInfoVo is not
        // carried over.
        userInfo.setId(currentUserInfo.userId);
        userInfo.setPhone(currentUserInfo.phone);
        userInfo.setUavatar(currentUserInfo.avatarUrl);
        userInfo.setUname(currentUserInfo.nickName);
        return userInfo;
    }

    /**
     * Implements IPersonInfo over its public fields; each setter writes the field its getter reads
     * and returns this for chaining.
     */
    public static class OauthUserInfo implements IPersonInfo, Parcelable {
        public String nickName;
        public String phone;
        public String userId;
        public String avatarUrl;
        public PromoteInfoVo promoteInfoVo;

        @Override
        public String getAvatar() {
            return avatarUrl;
        }

        @Override
        public String getId() {
            return userId;
        }

        @Override
        public String getPhone() {
            return phone;
        }

        @Override
        public String getNickName() {
            return nickName;
        }

        @Override
        public OauthUserInfo setAvatar(String avatar) {
            this.avatarUrl = avatar;
            return this;
        }

        @Override
        public OauthUserInfo setId(String id) {
            this.userId = id;
            return this;
        }

        @Override
        public OauthUserInfo setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        @Override
        public OauthUserInfo setNickName(String nickname) {
            this.nickName = nickname;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order is userId, nickName, avatarUrl, phone, then the promotion record, which
         * differs from declaration order; the Parcel constructor follows this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userId);
            dest.writeString(this.nickName);
            dest.writeString(this.avatarUrl);
            dest.writeString(this.phone);
            dest.writeParcelable(this.promoteInfoVo, flags);
        }

        /**
         * Public no-arg constructor for building a profile in code; PromoteInfoVo declares only
         * its Parcel constructor.
         */
        public OauthUserInfo() {
        }

        protected OauthUserInfo(Parcel in) {
            this.userId = in.readString();
            this.nickName = in.readString();
            this.avatarUrl = in.readString();
            this.phone = in.readString();
            // A promotion record written as null reads back as null.
            this.promoteInfoVo = in.readParcelable(PromoteInfoVo.class.getClassLoader());
        }

        public static final Creator<OauthUserInfo> CREATOR = new Creator<OauthUserInfo>() {
            @Override
            public OauthUserInfo createFromParcel(Parcel source) {
                return new OauthUserInfo(source);
            }

            @Override
            public OauthUserInfo[] newArray(int size) {
                return new OauthUserInfo[size];
            }
        };
    }



    /**
     * Sixteen fields are parcelled: nine strings, four ints, then three more strings, and the
     * constructor reads them back in that same sequence.
     */
    public static class PromoteInfoVo implements Parcelable {
        public String id;
        public String inviterId;
        public String inviterWxId;
        public String wxUserId;
        public String fullname;
        public String uname;
        public String shopName;
        public String proAvatar;
        public String portrait;
        public int status;
        public int myself;
        public int isCommission;
        public int hadInviteCode;
        public String disableReason;
        public String idStr;
        public String wxUserIdStr;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.inviterId);
            dest.writeString(this.inviterWxId);
            dest.writeString(this.wxUserId);
            dest.writeString(this.fullname);
            dest.writeString(this.uname);
            dest.writeString(this.shopName);
            dest.writeString(this.proAvatar);
            dest.writeString(this.portrait);
            dest.writeInt(this.status);
            dest.writeInt(this.myself);
            dest.writeInt(this.isCommission);
            dest.writeInt(this.hadInviteCode);
            dest.writeString(this.disableReason);
            dest.writeString(this.idStr);
            dest.writeString(this.wxUserIdStr);
        }

        /**
         * Ints and strings are not interchangeable in a Parcel, so reading one in the wrong slot
         * would misalign every field after it.
         */
        protected PromoteInfoVo(Parcel in) {
            this.id = in.readString();
            this.inviterId = in.readString();
            this.inviterWxId = in.readString();
            this.wxUserId = in.readString();
            this.fullname = in.readString();
            this.uname = in.readString();
            this.shopName = in.readString();
            this.proAvatar = in.readString();
            this.portrait = in.readString();
            this.status = in.readInt();
            this.myself = in.readInt();
            this.isCommission = in.readInt();
            this.hadInviteCode = in.readInt();
            this.disableReason = in.readString();
            this.idStr = in.readString();
            this.wxUserIdStr = in.readString();
        }

        /**
         * readParcelable in OauthUserInfo uses this factory to rebuild the record.
         */
        public static final Creator<PromoteInfoVo> CREATOR = new Creator<PromoteInfoVo>() {
            @Override
            public PromoteInfoVo createFromParcel(Parcel source) {
                return new PromoteInfoVo(source);
            }

            @Override
            public PromoteInfoVo[] newArray(int size) {
                return new PromoteInfoVo[size];
            }
        };
    }

}
