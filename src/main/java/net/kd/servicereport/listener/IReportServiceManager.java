/*
 * Registers a report presenter class and returns it, and initPresenter allows chaining.
 */
package net.kd.servicereport.listener;

public interface IReportServiceManager {

    IReportServiceManager initPresenter(Class<? extends IReportPresenter<?, ?, ?>> clazz);

    Class<? extends IReportPresenter<?, ?, ?>> getPresenter();

}
