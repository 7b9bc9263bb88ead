/*
 * Opens the report page for a report payload. The optional varargs carry pre-built reason item
 * lists, and the manager itself is returned for chaining.
 */
package net.kd.servicereport.listener;

import android.content.Context;

import java.util.List;

import net.kd.modelreport.listener.IReportInfo;
import net.kd.modelreport.listener.IReportItemInfo;
import net.kd.modelreport.listener.IReportReasonInfo;

public interface IReportViewManager {

    /**
     * 打开举报界面
     */
    <R extends IReportReasonInfo, O> IReportViewManager goReportPage(Context context, IReportInfo<R, O> data,
                                                                     List<IReportItemInfo<R>>... reasonItems);


}
