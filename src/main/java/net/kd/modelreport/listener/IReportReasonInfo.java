package net.kd.modelreport.listener;

/**
 * A report reason, with an optional extra description when one is needed.
 */
public interface IReportReasonInfo {
    /**
     * 获取 - 原因
     */
    String getReason();
    /**
     * 是否需要附加说明
     */
    boolean needMoreDescribe();
    /**
     * 获取 - 附加说明
     */
    String getMoreDescribe();
    /**
     * 设置 - 原因
     */
    IReportReasonInfo setReason(String reason);
    /**
     * 设置 - 附加说明
     */
    IReportReasonInfo setMoreDescribe(String describe);
}
