/*
 * ARouter provider interface for the report service, marked LifecycleNavigation, that declares no
 * methods of its own.
 */
package net.kd.servicereport.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

@LifecycleNavigation
public interface IReportProvider extends IProvider {
}
