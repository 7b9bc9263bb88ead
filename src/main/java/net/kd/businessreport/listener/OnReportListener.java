/*
 * Declares the callbacks a report view uses to pass back events: a check before a report is sent,
 * and the results of the report request and of the reason-list query, each with the wrapped and
 * raw response and a success flag.
 */
package net.kd.businessreport.listener;

import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.modelreport.listener.IReportInfo;
import net.kd.modelreport.listener.IReportReasonInfo;

/**
 * <p>功能描述：举报监听</p>
 */
public interface OnReportListener<R extends IReportReasonInfo, O, T> {
    boolean onReportBefore(IReportInfo<R, O> reportInfo);

    void onReportFinish(IReportInfo<R, O> reportInfo
            , NetWorkBindInfo<?> wrapResponse
            , Response<T> response, boolean isSuccess);

    /**
     * 查询举报原因列表返回时
     */
    void onQueryReportReasonsFinish(IReportInfo<R, O> reportInfo
            , NetWorkBindInfo<?> wrapResponse
            , Response<T> response, boolean isSuccess);
}
