package net.kd.modelreport.listener;

/**
 * Report data that adds a report type and extra data to the reason info.
 */
public interface IReportInfo<R extends IReportReasonInfo, O> extends IReportReasonInfoData<R> {
    /**
     * 获取 - 举报类型
     */
    String getReportType();
    /**
     * 获取 - 额外信息
     */
    O getOtherInfo();
    /**
     * 设置 - 举报类型
     */
    IReportInfo<R, O> setReportType(String reportType);
    /**
     * 设置 - 额外信息
     */
    IReportInfo<R, O> setOtherInfo(O otherInfo);
}
