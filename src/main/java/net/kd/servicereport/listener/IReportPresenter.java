/*
 * Contract for a report presenter. It queries the reason list, turns the raw response into item
 * infos, and submits a report, each call returning a bind info.
 */
package net.kd.servicereport.listener;

import java.util.List;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.modelreport.listener.IReportInfo;
import net.kd.modelreport.listener.IReportItemInfo;
import net.kd.modelreport.listener.IReportReasonInfo;

/**
 * R is the reason type shared by the input and output items, O is extra report data, and T is the
 * raw response payload that transformReportReasonList converts.
 */
public interface IReportPresenter<R extends IReportReasonInfo, O, T> extends IReportApi {
    /**
     * 查询举报类别列表
     */
    CommonBindInfo queryReportReasonList(IReportInfo<R, O> data, OnNetWorkCallback... callbacks);

    /**
     * 处理举报数据结果
     */
    List<IReportItemInfo<R>> transformReportReasonList(Response<T> callback);

    /**
     * 举报
     */
    CommonBindInfo report(IReportInfo<R, O> data, OnNetWorkCallback... callbacks);


}
