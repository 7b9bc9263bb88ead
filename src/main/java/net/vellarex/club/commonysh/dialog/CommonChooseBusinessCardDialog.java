/*
 * Dialog for picking one business card from a list of CommonChooseBusinessCardView items. Tapping
 * an item renders its view into a bitmap and a drawable stored on that card, records the card as
 * the selection and marks only the matching cards as chosen. Confirming sends the selected card to
 * the registered listener, or, if none is set, posts a choose-card event. Without a selection,
 * confirming shows a toast and the dialog stays open. Cancel and the backdrop view dismiss it.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnChooseBusinessCardListener;
import net.vellarex.club.commonysh.widget.card.CommonChooseBusinessCardView;

/**
 * 选择名片弹出框
 */
public class CommonChooseBusinessCardDialog extends BaseDialog<CommonHolder> implements View.OnClickListener, OnAdapterListener {

    /**
     * When this is null, confirmation is sent as an EventManager event instead.
     */
    private OnChooseBusinessCardListener mOnChooseBusinessCardListener;

    /**
     * The last selected card. It stays null until the first item tap, and confirm checks it.
     */
    private CardDetailsInfo mCardDetailsInfo;

    public CommonChooseBusinessCardDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.common_dialog_choose_business_card;
    }

    @Override
    public void initLayout() {
        // Outside touches do not close the dialog; only cancel, the backdrop view or a confirmed
        // choice do.
        setCanceledOnTouchOutside(false);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(getContext(), 0, (int) ResUtils.dpToPx(16), ResUtils.getColor(R.color.white_FFFFFF)));
        $(CommonAdapter.class).layout(CommonChooseBusinessCardView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_cancel).listener(this);
        $(R.id.view).listener(this);
        $(R.id.cb).listener(this);
        // Registers the item callbacks so that onClickItemView receives taps on cards.
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_cancel == id
                || R.id.view == id) {
            dismiss();
        } else if (R.id.cb == id) {
            // Confirm does nothing but show a toast until a card has been tapped.
            if (mCardDetailsInfo == null) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_please_choose_business_card));
            } else {
                if (mOnChooseBusinessCardListener != null)
                    mOnChooseBusinessCardListener.OnChooseBusinessCardListener(mCardDetailsInfo);
                else
                    EventManager.send(CardEvent.Card_Choose_Business_Card, mCardDetailsInfo);
                dismiss();
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, view, adapter, listView);
        if (item instanceof CardDetailsInfo) {
            CardDetailsInfo cardDetailsInfo = (CardDetailsInfo) item;
            // Work is skipped only when the tapped card has the same id as the current selection
            // and that selection is still chosen. For example, tapping A and then A again does
            // nothing the second time, while tapping B next switches the selection.
            if (mCardDetailsInfo == null
                    || !mCardDetailsInfo.isChoose()
                    || !mCardDetailsInfo.getCardId().equals(cardDetailsInfo.getCardId())) {
                // The view is rendered twice, once for the bitmap and once for the drawable, so
                // each holds its own copy.
                cardDetailsInfo.setCardBitmap(convertViewToBitmap(view));
                cardDetailsInfo.setCardDrawable(BitmapUtils.bitmapToDrawable(convertViewToBitmap(view)));
                mCardDetailsInfo = cardDetailsInfo;
                setChooseCard(cardDetailsInfo.getCardId());
            }
        }

    }

    public CommonChooseBusinessCardDialog setTitle(String title) {
        $(R.id.tv_title).text(title);
        return this;
    }

    public CommonChooseBusinessCardDialog setConfirmText(String confirm) {
        $(R.id.cb).text(confirm);
        return this;
    }

    public CommonChooseBusinessCardDialog setCardDetailList(List<CardDetailsInfo> cardDetailList) {
        $(CommonAdapter.class).setItems(cardDetailList);
        return this;
    }

    public CommonChooseBusinessCardDialog setOnChooseBusinessCardListener(OnChooseBusinessCardListener OnChooseBusinessCardListener) {
        mOnChooseBusinessCardListener = OnChooseBusinessCardListener;
        return this;
    }

    /**
     * Measures with UNSPECIFIED so the view takes its natural size, lays it out at 0,0 and reads
     * its drawing cache. The cache is copied into an immutable bitmap so later cache rebuilds do
     * not change it. Returns null when no cache was produced.
     */
    public static Bitmap convertViewToBitmap(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        return bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
    }

    /**
     * Sets chosen on every item by comparing ids, so only cards whose id matches stay marked, then
     * refreshes the whole list.
     */
    private void setChooseCard(String cardId) {
        List<CardDetailsInfo> listData = $(CommonAdapter.class).getItems();
        for (CardDetailsInfo cardDetailsInfo : listData) {
            cardDetailsInfo.setChoose(cardDetailsInfo.getCardId().equals(cardId));
        }
        $(CommonAdapter.class).notifyDataSetChanged();
    }
}
