/*
 * Checks a base URL to tell report calls and reason-list queries apart.
 */
package net.kd.servicereport.listener;

public interface IReportApi {
    //判断是否是举报数据
    boolean isReportApi(String baseUrl);

    //判断是否是属于查询举报原因列表api
    boolean isQueryReportReasonListApi(String baseUrl);

}
