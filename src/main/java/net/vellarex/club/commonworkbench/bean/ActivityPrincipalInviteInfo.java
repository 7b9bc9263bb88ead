/*
 * Holds a list of invite entries, each with an applicant's head image URL, name and phone, a list
 * of company names and an inviting name. Only getters exist, so nothing in the class writes these
 * fields.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class ActivityPrincipalInviteInfo {
    /**
     * Nothing here initialises the list, so getList can return null.
     */
    private List<ActivityPrincipalInviteInfo.ListDTO> list;

    public List<ActivityPrincipalInviteInfo.ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String headUrl;
        private String applyUserName;
        private String applyPhone;
        private List<String> companyList;
        private String invitingName;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public String getApplyPhone() {
            return applyPhone;
        }

        public List<String> getCompanyList() {
            return companyList;
        }

        public String getInvitingName() {
            return invitingName;
        }
    }
}
