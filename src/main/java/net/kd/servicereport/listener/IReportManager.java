/*
 * Entry point that splits reporting into a view part and a service part.
 */
package net.kd.servicereport.listener;

public interface IReportManager {

    /**
     *举报界面
     */
    IReportViewManager view();

    /**
     *设置请求服务
     */
    IReportServiceManager service();

}
