/*
 * Caches a single QR code dialog: the first getInterpersonalQrCodeDialog call builds it with that
 * call's context and flag, later calls return the same instance, and onDestroy detaches and drops
 * it.
 */
package net.vellarex.club.interpersonal.provider;

import android.content.Context;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalQrCodeDialogProvider;
import net.vellarex.club.interpersonal.dialog.InterpersonalQrCodeDialog;

public class InterpersonalQrCodeDialogProvider implements IInterpersonalQrCodeDialogProvider<InterpersonalQrCodeDialog>, OnDestroyListener {
    private InterpersonalQrCodeDialog mDialog;

    @Override
    public void init(Context application) {

    }

    @Override
    public BaseDialog getInterpersonalQrCodeDialog(Context context, boolean isUserQrCode) {
        if (mDialog == null) {
            mDialog = new InterpersonalQrCodeDialog(context);
            // The flag is set only at creation; later calls with another flag get the cached
            // dialog unchanged.
            mDialog.setUserQrCode(isUserQrCode);
        }
        return mDialog;
    }

    @Override
    public Class getInterpersonalQrCodeDialogClass() {
        return InterpersonalQrCodeDialog.class;
    }

    @Override
    public void onDestroy() {
        if (mDialog != null) {
            ClearUtils.detach(mDialog);
            // Clearing the field makes the next request build a new dialog with the caller's
            // current context.
            mDialog = null;
        }
    }
}
