/*
 * Read-only page of policy hall items plus a total row count. Each item carries an id, name,
 * district, department name, accept time and maximum declarable amount, all as strings.
 */
package net.vellarex.club.commonpolicysubsidies.bean;

import java.util.List;

public class PolicySubsidiesHallListInfo {
    private List<PolicySubsidiesHallListInfo.PolicySubsidiesHallItemInfo> list;
    /**
     * A primitive total that reads 0 when unset. Nothing in the class ties it to the size of list.
     */
    private int totalRows;

    public List<PolicySubsidiesHallListInfo.PolicySubsidiesHallItemInfo> getList() {
        return list;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public static class PolicySubsidiesHallItemInfo {
        private String id;
        private String name;
        private String district;
        private String departmentName;
        private String acceptTime;
        /**
         * The amount is text, not a number. Sums or comparisons need parsing first and must handle
         * null.
         */
        private String maximumDeclarableAmount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDistrict() {
            return district;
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
