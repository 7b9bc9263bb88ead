/*
 * Keeps a single CardRegisterChooseBusinessCardDialog, built lazily on the first request and
 * reused after that. onDestroy detaches it and nulls the field, so the next request builds a fresh
 * dialog. init has no effect.
 */
package net.vellarex.club.card.provider;

import android.content.Context;

import java.util.List;

import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.card.dialog.CardRegisterChooseBusinessCardDialog;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.provider.IChooseBusinessCardDialogProvider;

public class CardRegisterChooseBusinessCardDialogProvider implements IChooseBusinessCardDialogProvider<CardRegisterChooseBusinessCardDialog>, OnDestroyListener {

    private CardRegisterChooseBusinessCardDialog mDialog;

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
    public CardRegisterChooseBusinessCardDialog getChooseBusinessCardDialog(Context context, List<CardDetailsInfo> cardList) {
        // The card list is set only at creation time; later calls ignore their cardList argument
        // while the cached dialog exists.
        if (mDialog == null) {
            mDialog = new CardRegisterChooseBusinessCardDialog(context);
            mDialog.setCardInfoVOSDTOList(cardList);
        }
        return mDialog;
    }

    @Override
    public Class<CardRegisterChooseBusinessCardDialog> getAChooseBusinessCardDiagClass() {
        return CardRegisterChooseBusinessCardDialog.class;
    }


}
