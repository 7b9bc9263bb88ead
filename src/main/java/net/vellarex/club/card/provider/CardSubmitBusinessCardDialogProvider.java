/*
 * Hands out one lazily created CardSubmitBusinessCardDialog, typed as BaseDialog, and returns the
 * same instance until onDestroy detaches it and drops the reference, after which the next call
 * builds a new one.
 */
package net.vellarex.club.card.provider;

import android.content.Context;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.card.dialog.CardSubmitBusinessCardDialog;
import net.vellarex.club.commoncard.provider.ICardSubmitBusinessCardDialogProvider;

public class CardSubmitBusinessCardDialogProvider implements ICardSubmitBusinessCardDialogProvider, OnDestroyListener {

    private

    CardSubmitBusinessCardDialog mDialog;

    @Override
    public void init(Context context) {

    }

    @Override
    public BaseDialog getSubmitBusinessCardDialog(Context context) {
        if (mDialog == null) {
            mDialog = new CardSubmitBusinessCardDialog(context);
        }
        return mDialog;
    }

    @Override
    public Class getSubmitBusinessCardDialogClass() {
        return CardSubmitBusinessCardDialog.class;
    }

    @Override
    public void onDestroy() {
        // The null check makes repeated onDestroy calls harmless.
        if (mDialog != null) {
            ClearUtils.detach(mDialog);
            mDialog = null;
        }
    }
}
