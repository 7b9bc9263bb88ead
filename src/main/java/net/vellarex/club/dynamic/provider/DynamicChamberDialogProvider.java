/*
 * Keeps one chamber dialog, created with the first Context given and reused for later requests;
 * onDestroy detaches it and clears the field, so the next request builds a new one.
 */
package net.vellarex.club.dynamic.provider;

import android.content.Context;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commondynamic.provider.IDynamicChamberDialogProvider;
import net.vellarex.club.dynamic.dialog.DynamicChamberDialog;

public class DynamicChamberDialogProvider implements IDynamicChamberDialogProvider<DynamicChamberDialog>, OnDestroyListener {
    private DynamicChamberDialog mDynamicChamberDialog;

    @Override
    public void init(Context context) {
    }

    @Override
    public BaseDialog getDynamicShareArticleDialog(Context context, String chamberId, List<String> chamberIdList) {
        if (mDynamicChamberDialog == null) {
            mDynamicChamberDialog = new DynamicChamberDialog(context);
        }
        // Applied on every call, so a reused dialog takes the latest chamber id and id list as its
        // default selection.
        mDynamicChamberDialog.setDefaultCheckChamber(chamberId,chamberIdList);
        return mDynamicChamberDialog;
    }

    @Override
    public Class getDynamicChamberDialogClass() {
        return DynamicChamberDialog.class;
    }

    @Override
    public void onDestroy() {
        if (mDynamicChamberDialog != null) {
            ClearUtils.detach(mDynamicChamberDialog);
        }
        mDynamicChamberDialog = null;
    }
}
