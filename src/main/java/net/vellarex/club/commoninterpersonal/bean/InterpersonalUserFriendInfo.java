/*
 * Describes one friend row: a friend flag, a black status, identity and user objects, and an int
 * type. The class is Serializable, so instances can be written to a serialized form.
 */
package net.vellarex.club.commoninterpersonal.bean;

import java.io.Serializable;

/**
 * Describe:好友实体类
 */
public class InterpersonalUserFriendInfo implements Serializable {

    /* 用于表示，未找到电话联系人*/
    public static int No_Data = -1;
    /**
     * These type constants are static but not final, so reassigning one changes it for all
     * callers; the type field below is a plain int with no check against them.
     */
    public static int Item_Type = 1;
    public static int Address_Book_Type = 2;
    /* 用于表示，数据之前的无更多类型*/
    public static int No_More_Type = 3;

    private boolean friend;
    private String blackStatus;         //是否拉黑对方
    /**
     * Java serialization of an instance fails with NotSerializableException if this field or
     * wxUserVO holds an object whose class is not Serializable.
     */
    private InterpersonalIdentityInfo identityVO;       //身份
    private InterpersonalUserInfo wxUserVO;
    private int type;

    public boolean getFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public String getBlackStatus() {
        return blackStatus;
    }

    public void setBlackStatus(String blackStatus) {
        this.blackStatus = blackStatus;
    }

    public InterpersonalIdentityInfo getIdentityVO() {
        return identityVO;
    }

    public void setIdentityVO(InterpersonalIdentityInfo identityVO) {
        this.identityVO = identityVO;
    }

    public InterpersonalUserInfo getWxUserVO() {
        return wxUserVO;
    }

    public void setWxUserVO(InterpersonalUserInfo wxUserVO) {
        this.wxUserVO = wxUserVO;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
