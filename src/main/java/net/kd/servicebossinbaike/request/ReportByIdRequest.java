/*
 * Request body for showReportById; the id is a String here, while the id-based GET endpoints take
 * a long.
 */
package net.kd.servicebossinbaike.request;

/**
 * Description:根据内容id获取报道内容列表的Request
 */
public class ReportByIdRequest {

    public String encyclopediaId; //百科的id
    public int limit; //	一页的条数
    public int page; //	页码（从1开始）

    public ReportByIdRequest(String encyclopediaId,
                             int limit,
                             int page) {
        this.encyclopediaId = encyclopediaId;
        this.limit = limit;
        this.page = page;

    }

}
