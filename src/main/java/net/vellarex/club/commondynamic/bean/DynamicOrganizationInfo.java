/*
 * Combines a flat list of friends with a separately paged member list. Both lists hold
 * CommonFriendInfo, so callers handle one item type on either path.
 */
package net.vellarex.club.commondynamic.bean;

import java.util.List;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;

public class DynamicOrganizationInfo {
    private List<CommonFriendInfo> friendVOList;
    private DynamicOrganizationInfo.MemberRespCommonPageDTO memberRespCommonPage;

    public List<CommonFriendInfo> getFriendVOList() {
        return friendVOList;
    }

    public DynamicOrganizationInfo.MemberRespCommonPageDTO getMemberRespCommonPage() {
        return memberRespCommonPage;
    }

    /**
     * Page wrapper for members. Its totalPages is boxed and returns null when unset.
     */
    public static class MemberRespCommonPageDTO {
        private Integer totalPages;
        private List<CommonFriendInfo> list;

        public Integer getTotalPages() {
            return totalPages;
        }

        public List<CommonFriendInfo> getList() {
            return list;
        }
    }
}
