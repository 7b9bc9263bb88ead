/*
 * Holds a list of user entries with id, name, phone and head image URL, plus an apply count kept
 * as a String that callers must parse; only getters are provided.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class ActivityPrincipalUserInfo {
    /**
     * May be null, since no code here assigns it.
     */
    private List<ActivityPrincipalUserInfo.ListDTO> list;

    public List<ActivityPrincipalUserInfo.ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String id;
        private String userName;
        private String phone;
        private String headUrl;
        private String countApply;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getCountApply() {
            return countApply;
        }
    }
}
