/*
 * Carries one chamber entry from an organization response: identity fields, its department list,
 * paging fields and a selection flag. page is a String, while pageSize, totalPages and totalRows
 * are ints.
 */
package net.vellarex.club.commonorganization.bean;

import java.util.ArrayList;

public class OrganizationChamberDataInfo {

    public String chamberId;
    public String ckey;
    public String count;
    public ArrayList<OrganizationDepartmentAndMemberInfo> departmentRespList;
    public String name;
    public String systemLogo;
    public String page;
    public int pageSize;
    public int totalPages;
    public int totalRows;

    public boolean selectedAllIn = false;//默认不全选

    public ArrayList<OrganizationDepartmentAndMemberInfo> list;

    /**
     * Local page counter starting at 1, kept apart from the server's page string.
     */
    public int currentPage = 1;

    /**
     * Leaves out selectedAllIn, list and currentPage, and quotes the int paging fields as if they
     * were strings.
     */
    @Override
    public String toString() {
        return "OrganizationChamberDataInfo{" +
                "chamberId='" + chamberId + '\'' +
                ", ckey='" + ckey + '\'' +
                ", count='" + count + '\'' +
                ", departmentRespList=" + departmentRespList +
                ", name='" + name + '\'' +
                ", systemLogo='" + systemLogo + '\'' +
                ", page='" + page + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", totalPages='" + totalPages + '\'' +
                ", totalRows='" + totalRows + '\'' +
                '}';
    }
}
