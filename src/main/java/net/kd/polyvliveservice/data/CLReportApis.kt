package net.kd.polyvliveservice.data

import net.kd.basenetwork.utils.NetWorkApiFactory

/**
 * 举报相关接口
 */
object CLReportApis {
    /**
     * 获取举报原因列表
     */
    var Get_Report_Reason_List = NetWorkApiFactory.create(
        CLReportApis::class.java,
        "Get_Report_Reason_List"
    )

    /**
     * 提交举报
     */
    var Report = NetWorkApiFactory.create(CLReportApis::class.java, "Report")
}
