/*
 * Request body for showReportByCode, asking for one page of reports for an entry's unique code;
 * pages count from 1.
 */
package net.kd.servicebossinbaike.request;

/**
 * Description:根据内容code获取报道内容列表的Request
 */
public class ReportByCodeRequest {

    public String uniqueCode; //百科的唯一code
    public int limit; //	一页的条数
    public int page; //	页码（从1开始）

    public ReportByCodeRequest(String uniqueCode,
                               int limit,
                               int page) {
        this.uniqueCode = uniqueCode;
        this.limit = limit;
        this.page = page;

    }

}
