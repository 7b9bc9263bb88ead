/*
 * Read-only list of collected policies, each with a policy id, a name and a creation time kept as
 * a string. Unlike the hall list, it carries no row total.
 */
package net.vellarex.club.commonpolicysubsidies.bean;

import java.util.List;

public class PolicySubsidiesMyCollectionInfo {
    private List<PolicySubsidiesMyCollectionInfo.MyCollectionItemInfo> list;

    public List<PolicySubsidiesMyCollectionInfo.MyCollectionItemInfo> getList() {
        return list;
    }

    public static class MyCollectionItemInfo {
        private String policyId;
        private String name;
        private String createdTs;

        public String getPolicyId() {
            return policyId;
        }

        public String getName() {
            return name;
        }

        public String getCreatedTs() {
            return createdTs;
        }
    }
}
