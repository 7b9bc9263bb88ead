/*
 * Lets the user pick one of their bank cards from a list, or jump to adding a new one, and hands
 * the chosen card to the dialog's listener. initData asks WalletPresenter for the card list. The
 * reply lands in onBind, which rebuilds the adapter from the cards plus one trailing placeholder
 * item and preselects a card. mSelectIndex is shared by onBind, item taps and the confirm button.
 * Taps move the selection flag from the old card to the new one, and confirm attaches the selected
 * item to the clicked view before sending it on and closing.
 */
package net.vellarex.club.appwallet.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.appwallet.widget.WalletAddBankCardView;
import net.vellarex.club.appwallet.widget.WalletChoicBankCardView;
import net.vellarex.club.commonwallet.bean.WalletBankInfo;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;
import net.vellarex.club.commonwallet.util.WalletRouteUtil;

public class WalletChoiceBankCardDialog extends BaseDialog<CommonHolder> {
    /**
     * Adapter position of the selected card, or -1 when nothing is selected; at -1 the confirm
     * button does nothing.
     */
    private int mSelectIndex = -1;

    public WalletChoiceBankCardDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    /**
     * Card beans map to view type 1 and anything else maps to type 2, which is the add-card row
     * built from the placeholder appended in onBind.
     */
    private OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object bean, CommonAdapter<T> adapter) {
            if (bean instanceof WalletBankInfo) {
                return 1;
            }
            return 2;
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.wallet_dialog_choic_bank_card;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_card_list)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        // The type numbers registered here must match the ones returned by
        // mOnGetItemViewTypeListener, or rows get the wrong layout.
        $(CommonAdapter.class)
                .layout(WalletChoicBankCardView.class, 1)
                .layout(WalletAddBankCardView.class, 2)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        $(R.id.cb_confirm).listener(this);
        $(R.id.cb_cancel).listener(this);
        $(R.id.cl_root).listener(this);
        $(R.id.iv_close).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        refresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.cb_confirm == id) {
            // With no card selected, for example when the list came back empty and only the add
            // row shows, confirm is ignored and the dialog stays open.
            if (-1 == mSelectIndex)
                return;

            // The selected card reaches the listener as the tag of the confirm button, because
            // that view is the last argument passed to DialogManager.send.
            v.setTag($(CommonAdapter.class).getItem(mSelectIndex));

            DialogManager
                    .send(getOnDialogListener(),
                            CommonTipEvent.Right_Button,
                            this,
                            v);
            dismiss();
        } else if (R.id.cb_cancel == id
                || R.id.iv_close == id
                || R.id.cl_root == id) {
            // Cancel, the close icon and a tap on the root area all close the dialog without
            // notifying the listener.
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, view, adapter, listView);
        if (item instanceof WalletBankInfo) {
            // Tapping the card that is already selected changes nothing.
            if (mSelectIndex == position) {
                return;
            }

            WalletBankInfo bankInfo = (WalletBankInfo) item;
            ((WalletBankInfo) $(CommonAdapter.class).getItem(mSelectIndex))
                    .setSelect(false);

            bankInfo.setSelect(true);

            // Both the old and the new position are redrawn so that one row loses its mark and the
            // other gains it; mSelectIndex is updated only afterwards because this line still
            // needs the old value.
            $(CommonAdapter.class).notifyItemChanged(mSelectIndex);
            $(CommonAdapter.class).notifyItemChanged(position);
            mSelectIndex = position;
        } else {
            // A non-card item is the add row, so this opens the add-bank-card screen instead of
            // changing the selection.
            WalletRouteUtil.goWalletAddBankCardActivity(getContext(), 2086);
        }
    }

    @Override
    public boolean onBind(String api, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {

        // Only the bank card list reply with a List payload rebuilds the rows; every reply still
        // goes on to super.
        if ("Bank_Card_List".equals(api)
                && data instanceof List) {
            $(CommonAdapter.class).clear();

            List<WalletBankInfo> bankInfoList = (List<WalletBankInfo>) data;
            // The selection is reset first, so an index from a previous load cannot survive a
            // refresh.
            mSelectIndex = -1;
            if (!bankInfoList.isEmpty()) {
                // The first card is the fallback, and a card whose beDefault is "1" wins; for
                // cards [A, B with "1", C] the selection becomes index 1.
                mSelectIndex = 0;
                for (WalletBankInfo bankInfo : bankInfoList) {
                    if ("1".equals(bankInfo.getBeDefault())) {
                        mSelectIndex = bankInfoList.indexOf(bankInfo);
                        break;
                    }
                }
                bankInfoList.get(mSelectIndex).setSelect(true);
                // After the cards, an empty string is always appended, even for an empty list, so
                // the add-card row sits last.
                $(CommonAdapter.class).setItems(bankInfoList);
            }
            //添加一个标志显示添加的view
            $(CommonAdapter.class).addItem(new String());
        }
        return super.onBind(api, bind, info, data, response, success);
    }

    /**
     * Each call sends a new list request, and onBind then clears and rebuilds the rows and the
     * selection.
     */
    public void refresh() {
        $(WalletPresenter.class).bankCardList();
    }
}
