/*
 * Builds a WorkbenchSelectedChamberDialog on request and keeps a reference to it so it can be
 * detached when the owner is destroyed. Each getWorkbenchSelectedChamberDialog call creates a new
 * dialog and overwrites the stored reference, so onDestroy only detaches the most recently built
 * one.
 */
package net.vellarex.club.appworkbench.provider;

import android.content.Context;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appworkbench.dialog.WorkbenchSelectedChamberDialog;
import net.vellarex.club.commonworkbench.listeners.WorkBenchSelectedChamberListener;
import net.vellarex.club.commonworkbench.provider.IWorkbenchSelectedChamberDialogProvider;

public class WorkbenchSelectedChamberDialogProvider implements
        IWorkbenchSelectedChamberDialogProvider, OnDestroyListener {

    /**
     * Latest dialog built; null before the first get call and after onDestroy.
     */
    private WorkbenchSelectedChamberDialog workbenchSelectedChamberDialog;

    @Override
    public void init(Context context) {

    }

    @Override
    public void onDestroy() {
        if (workbenchSelectedChamberDialog != null) {
            ClearUtils.detach(workbenchSelectedChamberDialog);
        }
        // Dropping the reference keeps the context-bound dialog from being held after destroy; a
        // later get call builds a fresh one.
        workbenchSelectedChamberDialog = null;
    }

    @Override
    public BaseDialog getWorkbenchSelectedChamberDialog(Context context, List chamberListInfos, WorkBenchSelectedChamberListener workBenchSelectedChamberListener) {
        workbenchSelectedChamberDialog = new WorkbenchSelectedChamberDialog(context);
        workbenchSelectedChamberDialog.setSelectedChamberListener(workBenchSelectedChamberListener);
        // The raw list is handed to the dialog as is, so its element type is up to the dialog.
        workbenchSelectedChamberDialog.setDataList(chamberListInfos);
        return workbenchSelectedChamberDialog;
    }
}
