/*
 * A mutable holder for one report: a report type string, a reason object of type R and
 * caller-defined extra data of type O. Setters return this so calls can be chained.
 */
package net.kd.modelreport.bean;

import net.kd.modelreport.listener.IReportInfo;
import net.kd.modelreport.listener.IReportReasonInfo;

/**
 * 举报信息
 * @param <R> 原因信息
 * @param <O> 额外信息
 */
public class ReportInfo<R extends IReportReasonInfo, O> implements IReportInfo<R, O> {
    public String reportType;
    private R reasonInfo;
    private O otherInfo;

    @Override
    public String getReportType() {
        return reportType;
    }

    @Override
    public R getReasonInfo() {
        return reasonInfo;
    }

    @Override
    public O getOtherInfo() {
        return otherInfo;
    }

    @Override
    public ReportInfo<R, O> setReportType(String reportType) {
        this.reportType = reportType;
        return this;
    }

    @Override
    public ReportInfo<R, O> setReasonInfo(R reasonInfo) {
        this.reasonInfo = reasonInfo;
        return this;
    }

    @Override
    public ReportInfo<R, O> setOtherInfo(O otherInfo) {
        this.otherInfo = otherInfo;
        return this;
    }

    /**
     * Returns a fresh instance with all fields null; nothing set on this object is copied over.
     */
    public ReportInfo<R, O> build(){
        return new ReportInfo<>();
    }
}
