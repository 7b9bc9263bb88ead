/*
 * Wraps a list of policy entries, each with id, name, department name, accept time and maximum
 * declarable amount, all kept as strings. Only reflection can fill these fields, since there are
 * no setters or constructors.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchSrdPolicyInfo {
    private List<WorkbenchSrdPolicyInfo.PolicyListInfo> list;

    public List<WorkbenchSrdPolicyInfo.PolicyListInfo> getList() {
        return list;
    }

    public static class PolicyListInfo {
        private String id;
        private String name;
        private String departmentName;
        private String acceptTime;
        /**
         * Kept as a string, so callers must parse it before doing any arithmetic.
         */
        private String maximumDeclarableAmount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getMaximumDeclarableAmount() {
            return maximumDeclarableAmount;
        }
    }
}
