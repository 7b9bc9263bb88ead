/*
 * Describes a person entry with user info, identity info and a follow status. Through userVOList,
 * whose elements share this type, it can also act as a list of such entries.
 */
package net.vellarex.club.commondynamic.bean;

import java.util.List;
import net.vellarex.club.commonscommon.bean.CommonIdentityInfo;
import net.vellarex.club.commonscommon.bean.CommonUserInfo;

public class DynamicInterestInterpersonalInfo {
    private String followStatus;
    private CommonUserInfo wxUserVO;
    private List<DynamicInterestInterpersonalInfo> userVOList;
    private CommonIdentityInfo identityVO;

    public String getFollowStatus() {
        return followStatus;
    }

    /**
     * followStatus is the only field with a setter, so it is the only one callers can change after
     * the object exists.
     */
    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public CommonUserInfo getWxUserVO() {
        return wxUserVO;
    }

    public List<DynamicInterestInterpersonalInfo> getUserVOList() {
        return userVOList;
    }

    public CommonIdentityInfo getIdentityVO() {
        return identityVO;
    }
}
