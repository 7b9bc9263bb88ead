/*
 * Builds the live-report requests: it loads the list of report reasons and submits a filled-in
 * report. Each request runs on its own bind entry, fetched with get() by API key.
 * queryReportReasonList and report start their network calls and return that same entry, so the
 * caller can follow it. isQueryReportReasonListApi and isReportApi let shared callback code match
 * a response key to the request that produced it. transformReportReasonList then turns the
 * reason-list response into selectable report items.
 */
package net.kd.polyvliveservice.presenter

import net.kd.appcommon.bean.CommonBindInfo
import net.kd.appcommon.presenter.CommonPresenter
import net.kd.basenetwork.bean.Response
import net.kd.basenetwork.listener.OnNetWorkCallback
import net.kd.baseutils.utils.RegularUtils
import net.kd.modelreport.listener.IReportInfo
import net.kd.modelreport.listener.IReportItemInfo
import net.kd.polyvlivemodel.bean.CLReportItemInfo
import net.kd.polyvlivemodel.bean.CLReportReasonInfo
import net.kd.polyvlivemodel.bean.PolyvLiveReportInfo
import net.kd.polyvliveservice.data.CLReportApis
import net.kd.polyvliveservice.request.CLReportRequest
import net.kd.polyvliveservice.utils.CLReportApi
import net.kd.servicereport.listener.IReportPresenter

class CLReportPresenter : CommonPresenter <CommonBindInfo> (), IReportPresenter<CLReportReasonInfo, PolyvLiveReportInfo, Any> {
    /**
     * Maps the incoming type to the request's type code: 2 becomes 1, and every other value, such
     * as 1 or 0, becomes 2.
     */
    private fun transformReportTypePolyvToYsh (
        polyvType : Long
    ) : Long = when (polyvType) {
        2L -> 1L
        else -> 2L
    }

    /**
     * Starts the reason-list query for the fixed dictionary key live_report_type, and reportInfo
     * is not read. The entry is forced with !!, so a missing entry throws NullPointerException
     * before any request starts.
     */
    override fun queryReportReasonList (
        reportInfo : IReportInfo<CLReportReasonInfo, PolyvLiveReportInfo>?,
        vararg calls : OnNetWorkCallback?
    ) : CommonBindInfo? {
        get(CLReportApis.Get_Report_Reason_List)!!
            .api(CLReportApi.get().queryReportReasonList("live_report_type"))
            .start(getCallback(*calls))
        return get(CLReportApis.Get_Report_Reason_List)
    }

    override fun isQueryReportReasonListApi (
        api : String?
    ) : Boolean = CLReportApis.Get_Report_Reason_List == api

    override fun report (
        reportInfo : IReportInfo<CLReportReasonInfo, PolyvLiveReportInfo>,
        vararg calls : OnNetWorkCallback?
    ) : CommonBindInfo? {
        // Both casts throw ClassCastException when the report info carries other types, so callers
        // must pass PolyvLiveReportInfo and CLReportReasonInfo.
        val otherInfo : PolyvLiveReportInfo = reportInfo.otherInfo as PolyvLiveReportInfo

        val reasonInfo : CLReportReasonInfo = reportInfo.reasonInfo as CLReportReasonInfo

        val request : CLReportRequest = CLReportRequest()

        // 被举报的用户ID
        request.toUid = otherInfo.toUid
        // 举报的频道号，非数字时为 0
        request.channelId = if (RegularUtils.isNumber(otherInfo.channelId)) {
            // Example: a channelId of "12345" is sent as 12345L.
            otherInfo.channelId.toLong()
        } else {
            0L
        }
        // 被举报的聊天信息ID
        request.chatId = otherInfo.chatId
        // 举报的类型（对应 dict_data 的举报类型 ID）
        request.configId = reasonInfo.dictDataId
        // 举报原因
        request.reason = if (reasonInfo.needMoreDescribe()) {
            // When the reason needs more description, moreDescribe is sent in place of the fixed
            // reason text.
            reasonInfo.moreDescribe
        } else {
            reasonInfo.reason
        }
        // 举报人ID
        request.fromUid = otherInfo.fromUid
        // 直播/回放
        request.type = transformReportTypePolyvToYsh(otherInfo.type)
        // 视频编号
        request.videoId = otherInfo.videoId

        get(CLReportApis.Report)!!.tip(true)
        get(CLReportApis.Report)!!
            .api(CLReportApi.get().report(request))
            .start(getCallback(*calls))
        // The report entry gets its tip set before start, so getNeedTip() is already true when the
        // request runs.
        return get(CLReportApis.Report)
    }

    override fun isReportApi (
        api : String?
    ) : Boolean = CLReportApis.Report == api

    /**
     * Returns a new list, which is empty when response.data is null or not an ArrayList. Each
     * element is cast to CLReportReasonInfo, so any other element type throws ClassCastException.
     * Example: three reasons where only the last needs more description give three items, and only
     * the third is preselected.
     */
    override fun transformReportReasonList (
        response : Response<Any>
    ) : MutableList<IReportItemInfo<CLReportReasonInfo>> = ArrayList<IReportItemInfo<CLReportReasonInfo>>().apply {
        response.data?.let { data: Any? ->
            if (data is ArrayList<*>) {
                for (i : Int in 0 until data.size) {
                    // Each item wraps one reason and is marked selected exactly when that reason
                    // needs more description.
                    add(
                        (CLReportItemInfo()
                            .setReasonInfo(
                                (response.data as ArrayList<*>)[i] as CLReportReasonInfo
                            ) as IReportItemInfo<CLReportReasonInfo>)
                            .also { reportItemInfo : IReportItemInfo<CLReportReasonInfo> ->
                                reportItemInfo.setSelect(reportItemInfo.reasonInfo.needMoreDescribe())
                            }
                    )
                }
            }
        }
    }
}
