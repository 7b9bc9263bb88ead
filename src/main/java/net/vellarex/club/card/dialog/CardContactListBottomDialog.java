/*
 * Bottom sheet listing contacts for the user to pick from. Items come in through setList, and each
 * row is drawn by the contact list view. A tap on a row's text view goes through DialogManager as
 * a right-button event carrying the item, then the sheet closes.
 */
package net.vellarex.club.card.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.card.R;
import net.vellarex.club.card.widget.CardContactListBottomView;
import net.vellarex.club.commoncard.bean.CardContactInfo;
import net.vellarex.club.commonysh.dialog.BaseListBottomDialog;

/**
 * @desc:联系列表选择器
 */
public class CardContactListBottomDialog extends BaseListBottomDialog {

    public CardContactListBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initItemView() {
        // Binds the row view class the adapter uses for each contact.
        $(CommonAdapter.class).layout(CardContactListBottomView.class);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Titles the sheet with the common contact string after the base layout is set up.
        setName(R.string.common_contact);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        $(CommonAdapter.class).setOnItemListeners();
        // Registers the row's text view as a clickable child so its taps reach
        // onClickItemChildView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv);
    }

    @Override
    public void onClickItemChildView(int position, @Nullable Object item, int viewType, @NonNull View itemView, @NonNull Object adapter, @Nullable View listView) {
        int viewId = itemView.getId();
        if (R.id.tv == viewId) {
            if (item instanceof CardContactInfo) {
                CardContactInfo bean = (CardContactInfo) item;
                // Hidden contacts are ignored: no event is sent and the sheet stays open. Items
                // that are not CardContactInfo skip this check.
                if (bean.isHide()) {
                    return;
                }
            }
            // Sends the tapped item with this dialog and the row view, then dismisses, so each
            // accepted pick closes the sheet.
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, item, this, itemView);
            dismiss();
        }
    }

    /**
     * Replaces the adapter's items with the given contacts and returns this for chaining.
     */
    public CardContactListBottomDialog setList(List<CardContactInfo> list) {
        $(CommonAdapter.class).setItems(list);
        return this;
    }
}
