/*
 * Builds a new ChamberPostDialog on each request and passes it the chamber id, member code and
 * edit flag before returning it. Only the latest dialog is held. onDestroy detaches it through
 * ClearUtils and clears the field.
 */
package net.vellarex.club.appchamber.provider;

import android.content.Context;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.appchamber.dialog.ChamberPostDialog;
import net.vellarex.commonchamber.provider.IChamberPostDialogProvider;

public class ChamberPostDialogProvider implements IChamberPostDialogProvider, OnDestroyListener {
    private ChamberPostDialog mChamberPostDialog;

    @Override
    public void init(Context context) {

    }

    @Override
    public Class getChamberPostDialogClass() {
        return ChamberPostDialog.class;
    }

    @Override
    public BaseDialog getChamberPostDialog(Context context, String chamberId, String memberCode, boolean showEdit) {
        mChamberPostDialog = new ChamberPostDialog(context);
        // Parameters are set right after construction, so the returned dialog already carries
        // them.
        mChamberPostDialog.setParams(chamberId, memberCode, showEdit);
        return mChamberPostDialog;
    }

    @Override
    public void onDestroy() {
        if (null != mChamberPostDialog) {
            ClearUtils.detach(mChamberPostDialog);
        }
        mChamberPostDialog = null;
    }
}
