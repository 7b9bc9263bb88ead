/*
 * Read-only page of OrganizationDepartmentAndMemberInfo entries, with a boxed page count that may
 * be null.
 */
package net.vellarex.club.commonorganization.bean;

import java.util.List;

public class OrganizationInterpersonalInfo {
    private Integer totalPages;
    private List<OrganizationDepartmentAndMemberInfo> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<OrganizationDepartmentAndMemberInfo> getList() {
        return list;
    }
}
