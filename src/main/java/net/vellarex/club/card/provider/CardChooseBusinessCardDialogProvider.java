/*
 * Creates a CommonChooseBusinessCardDialog on first request and returns that same cached instance
 * on every later call until onDestroy detaches it and clears the field. init does nothing.
 */
package net.vellarex.club.card.provider;

import android.content.Context;

import java.util.List;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.provider.IChooseBusinessCardDialogProvider;
import net.vellarex.club.commonysh.dialog.CommonChooseBusinessCardDialog;

public class CardChooseBusinessCardDialogProvider implements IChooseBusinessCardDialogProvider<CommonChooseBusinessCardDialog>, OnDestroyListener {

    private CommonChooseBusinessCardDialog mDialog;

    @Override
    public void init(Context context) {

    }

    @Override
    public void onDestroy() {
        if (mDialog != null) {
            ClearUtils.detach(mDialog);
            mDialog = null;
        }
    }

    @Override
    public CommonChooseBusinessCardDialog getChooseBusinessCardDialog(Context context, List<CardDetailsInfo> cardList) {
        // cardList is applied only when the dialog is created, so a later call with a different
        // list still gets the dialog holding the first list.
        if (mDialog == null) {
            mDialog = new CommonChooseBusinessCardDialog(context);
            mDialog.setCardDetailList(cardList);
        }
        return mDialog;
    }

    @Override
    public Class<CommonChooseBusinessCardDialog> getAChooseBusinessCardDiagClass() {
        return CommonChooseBusinessCardDialog.class;
    }


}
