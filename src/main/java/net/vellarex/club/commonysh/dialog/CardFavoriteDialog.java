/*
 * Favourite prompt for a business card, with a close icon and one action button. The button
 * reports a right-button event to the dialog's listener and then dismisses, while the close icon
 * only dismisses.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.commonysh.R;

/**
 * @desc: 名片收藏弹窗
 */

public class CardFavoriteDialog extends BaseDialog<CommonHolder> {

    public CardFavoriteDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.card_dialog_favorite;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.tv).listener(this);
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first, before this dialog decides whether to notify the
        // listener or just close.
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();
        } else if (R.id.tv == id) {
            // The listener is notified before dismiss and gets this dialog and the clicked view,
            // so it can still act on the dialog.
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        }
    }

    @Override
    public void initData() {
    }
}
