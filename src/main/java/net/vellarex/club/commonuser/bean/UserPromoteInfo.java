/*
 * Carries one promotion or invitation record between network data and screens, with every field a
 * String moved through unchecked getters and setters. The inviter and the invited member each have
 * paired fields that nothing here keeps in step. Flags and status are codes held as strings, so
 * they must be compared with equals rather than ==.
 */
package net.vellarex.club.commonuser.bean;

public class UserPromoteInfo {
    private String id;//	主键ID
    /**
     * Kept apart from id; no code here derives one from the other, so setting id leaves idStr as
     * it was and the reverse.
     */
    private String idStr;
    private String inviterWxId;//	邀请码对应的会员ID
    /**
     * Sits beside inviterWxId with no link between them in this class; each must be filled on its
     * own, and a reader can't assume both are set.
     */
    private String inviterId;
    private String wxUserId;//	会员ID
    /**
     * Paired with wxUserId the same way as idStr with id: independent fields, with no conversion
     * or sync between them.
     */
    private String wxUserIdStr;
    private String isCommission;//	是否返佣营收(0未返佣 1已返佣)
    private String status;//	状态 0待审核 1通过 2未通过
    /**
     * Nothing clears this when status changes, so a stale reason can remain after status moves
     * away from "2".
     */
    private String disableReason;//	拒绝理由
    private String uname;//	昵称
    private String shopName;//	店铺名称
    /**
     * Stored next to uname and shopName without any fallback between them; an empty or null value
     * here stays as given.
     */
    private String fullname;
    private String portrait;//	头像
    /**
     * A second avatar field next to portrait; the getters return each field as stored, with no
     * choosing or merging between the two.
     */
    private String proAvatar;
    /**
     * This flag and hadInviteCode hold "0" or "1" as strings per their comments, but the setters
     * accept any value, including null.
     */
    private String myself;//	是否是自己 0否 1是
    private String hadInviteCode;//	是否已有邀请码 0否 1是

    public String getDisableReason() {
        return disableReason;
    }

    public void setDisableReason(String disableReason) {
        this.disableReason = disableReason;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getHadInviteCode() {
        return hadInviteCode;
    }

    public void setHadInviteCode(String hadInviteCode) {
        this.hadInviteCode = hadInviteCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getInviterId() {
        return inviterId;
    }

    public void setInviterId(String inviterId) {
        this.inviterId = inviterId;
    }

    public String getInviterWxId() {
        return inviterWxId;
    }

    public void setInviterWxId(String inviterWxId) {
        this.inviterWxId = inviterWxId;
    }

    public String getIsCommission() {
        return isCommission;
    }

    public void setIsCommission(String isCommission) {
        this.isCommission = isCommission;
    }

    public String getMyself() {
        return myself;
    }

    public void setMyself(String myself) {
        this.myself = myself;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getProAvatar() {
        return proAvatar;
    }

    public void setProAvatar(String proAvatar) {
        this.proAvatar = proAvatar;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getWxUserId() {
        return wxUserId;
    }

    public void setWxUserId(String wxUserId) {
        this.wxUserId = wxUserId;
    }

    public String getWxUserIdStr() {
        return wxUserIdStr;
    }

    public void setWxUserIdStr(String wxUserIdStr) {
        this.wxUserIdStr = wxUserIdStr;
    }
}
