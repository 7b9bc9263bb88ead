/*
 * Get and set contract for a reason object, shared by the report and report-item interfaces.
 */
package net.kd.modelreport.listener;

public interface IReportReasonInfoData<R extends IReportReasonInfo> {
    /**
     * 获取 - 举报原因信息
     */
    R getReasonInfo();
    /**
     * 设置 - 举报原因信息
     */
    IReportReasonInfoData<R> setReasonInfo(R reasonInfo);
}
