/*
 * Bottom sheet listing card addresses for the user to pick from. Items come in through setList,
 * and each row is drawn by the address list view. A tap on a row's text view goes through
 * DialogManager as a right-button event carrying the item, after which the sheet closes.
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
import net.vellarex.club.card.widget.CardAddressListBottomView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commonysh.dialog.BaseListBottomDialog;

/**
 * @desc:地址选择器列表
 */
public class CardAddressListBottomDialog extends BaseListBottomDialog {

    public CardAddressListBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initItemView() {
        // Binds the row view class the adapter uses for each item.
        $(CommonAdapter.class).layout(CardAddressListBottomView.class);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setName(R.string.common_address);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Enables item callbacks and registers the text view as a clickable child, so its taps
        // reach onClickItemChildView.
        $(CommonAdapter.class).setOnItemListeners();
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv);
    }

    @Override
    public void onClickItemChildView(int position, @Nullable Object item, int viewType, @NonNull View itemView, @NonNull Object adapter, @Nullable View listView) {
        int viewId = itemView.getId();
        if (R.id.tv == viewId) {
            if (item instanceof CardDetailsInfo.CardAddresssDTO) {
                CardDetailsInfo.CardAddresssDTO bean = (CardDetailsInfo.CardAddresssDTO) item;
                // Hidden addresses are ignored: the tap neither notifies the listener nor closes
                // the sheet. Items of other types skip this check.
                if (bean.isHide()) {
                    return;
                }
            }
            // The listener gets the tapped item with this dialog and the row view; dismiss
            // follows, so each accepted pick closes the sheet.
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, item, this, itemView);
            dismiss();
        }

    }

    /**
     * Replaces the adapter's items and returns this for chaining.
     */
    public CardAddressListBottomDialog setList(List<CardDetailsInfo.CardAddresssDTO> list) {
        $(CommonAdapter.class).setItems(list);
        return this;
    }
}
