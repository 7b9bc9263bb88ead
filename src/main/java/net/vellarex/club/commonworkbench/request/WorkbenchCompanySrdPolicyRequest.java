/*
 * Request for a paged policy query filtered by region and industry codes, with every value set
 * once by the constructor.
 */
package net.vellarex.club.commonworkbench.request;

import java.util.List;

public class WorkbenchCompanySrdPolicyRequest {

    /**
     * city : 泉州市
     * requestSourceType : APP
     * district : 峰尾镇
     * industryCodeList : ["C","J"]
     * pageNum : 1
     * pageSize : 10
     * province : 福建省
     */

    private String city;
    private String requestSourceType;
    private String district;
    /**
     * The caller's list is stored as given, not copied.
     */
    private List<String> industryCodeList;
    /**
     * Boxed, so the page number and page size can be null if the caller passes null.
     */
    private Integer pageNum;
    private Integer pageSize;
    private String province;

    /**
     * Parameter order differs from field order: requestSourceType is the second argument but is
     * assigned last, so callers must follow the parameter list.
     */
    public WorkbenchCompanySrdPolicyRequest(String city, String requestSourceType, String district, List<String> industryCodeList, Integer pageNum, Integer pageSize, String province) {
        this.city = city;
        this.district = district;
        this.industryCodeList = industryCodeList;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.province = province;
        this.requestSourceType = requestSourceType;
    }

}
