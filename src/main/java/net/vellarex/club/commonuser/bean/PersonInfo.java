/*
 * Groups a user's promotion record, base profile and identity with four plain string fields, all
 * public and unchecked.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 个人信息
 */

public class PersonInfo {
    public UserPromoteInfo promoteInfoVo;
    public UserInfo userBaseInfoVO;
    public IdentityInfo identityVO;
    public String changeName;
    public String changeUavatar;
    public String authStatus;
    public String tagIsChairman;
}
