/*
 * Describes a person by code, avatar, name, identity id, member post, chamber, identity post and
 * unit. Because the elements of list share this type, every getter exists at both levels, and a
 * caller must know which level it is reading.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

/**
 * 首页人脉模块：推荐的人，list 为模块下的人
 */
public class HomeInterpersonalModuleInfo {
    private List<HomeInterpersonalModuleInfo> list;
    private String bossinCode;
    private String uavatar;
    private String uname;
    /**
     * The identity fields sit beside memberPost and chamberName as separate strings, and nothing
     * here merges or chooses between them.
     */
    private String identityId;
    private String memberPost;
    private String chamberName;
    private String identityPost;
    private String unit;

    public List<HomeInterpersonalModuleInfo> getList() {
        return list;
    }

    public String getBossinCode() {
        return bossinCode;
    }

    public String getUavatar() {
        return uavatar;
    }

    public String getUname() {
        return uname;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getMemberPost() {
        return memberPost;
    }

    public String getChamberName() {
        return chamberName;
    }

    public String getIdentityPost() {
        return identityPost;
    }

    public String getUnit() {
        return unit;
    }
}
