/*
 * Opens a ReportDialog on the Activity resolved from the given context, fills it with the first
 * item list and the report info, and returns the manager so calls can chain.
 */
package net.kd.businessreport

import android.content.Context
import net.kd.basedialog.listener.OnDialogListener
import net.kd.baseutils.utils.ActivityUtils
import net.kd.businessreport.dialog.ReportDialog
import net.kd.modelreport.listener.IReportInfo
import net.kd.modelreport.listener.IReportItemInfo
import net.kd.modelreport.listener.IReportReasonInfo
import net.kd.servicereport.listener.IReportViewManager

object ReportViewManager : IReportViewManager {
    override fun <R : IReportReasonInfo?, O> goReportPage(
        context: Context?, reportInfo: IReportInfo<R, O>?,
        vararg itemInfos: List<IReportItemInfo<R>?>
    ): IReportViewManager {
        // If ActivityUtils.getActivity yields null, no dialog is shown but the manager is still
        // returned.
        ActivityUtils.getActivity(context)?.run {
            ReportDialog(this).apply {
                // Only the first vararg list is used and any extra lists are ignored; with none,
                // the dialog gets no items set.
                if (itemInfos.isNotEmpty()) {
                    setReportItemInfos(itemInfos[0])
                }
                setReportInfo(reportInfo)
                show()
                // The listener is attached after show(), and only when the context itself
                // implements OnDialogListener.
                if (context is OnDialogListener) {
                    onDialogListener = context as OnDialogListener
                }
            }
        }
        return this
    }
}
