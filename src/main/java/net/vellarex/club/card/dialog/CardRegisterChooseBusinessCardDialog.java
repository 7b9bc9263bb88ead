/*
 * Shows a list of cards and reports the one the user taps, then closes. A tapped item goes to the
 * listener from setOnChooseBusinessCardListener if one is set. Otherwise the tapped row is
 * rendered to a bitmap, attached to the item and broadcast as Card_Choose_Business_Card_Register
 * through EventManager. The adapter found by class is attached to the list in initLayout and
 * filled later by setCardInfoVOSDTOList, so both calls work on the same adapter. Setters return
 * this so calls can be chained.
 */
package net.vellarex.club.card.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commonysh.listener.OnChooseBusinessCardListener;
import net.vellarex.club.commonysh.widget.card.CommonChooseBusinessCardView;

/**
 * 注册时的选择名片弹窗
 */
public class CardRegisterChooseBusinessCardDialog extends BaseDialog<CommonHolder> implements View.OnClickListener, OnAdapterListener {

    /**
     * Holds the exact list last passed to setCardInfoVOSDTOList, and the adapter gets that same
     * reference.
     */
    private List<CardDetailsInfo>               mCardInfoList;
    /**
     * Null by default; while null, a chosen card is broadcast as an event instead.
     */
    private OnChooseBusinessCardListener mOnChooseBusinessCardListener;

    public CardRegisterChooseBusinessCardDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.common_dialog_choose_business_card;
    }

    @Override
    public void initLayout() {
        // A tap outside the window does not close the dialog; it closes through onClick or after
        // an item is chosen.
        setCanceledOnTouchOutside(false);
        // Rows are separated by a 16dp white divider, and the adapter looked up by class here is
        // the one later filled with items.
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(getContext(), 0, (int) ResUtils.dpToPx(16), ContextCompat.getColor(getContext(), R.color.white)));
        // Each row is drawn by CommonChooseBusinessCardView.
        $(CommonAdapter.class)
                .layout(CommonChooseBusinessCardView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        $(R.id.tv_cancel).listener(this);
        $(R.id.fl_root).listener(this);
        // Turns on item click callbacks, which onClickItemView below handles.
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        int id = v.getId();
        // Both the cancel button and the root layout simply close the dialog.
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.fl_root) {
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, itemData, viewType, itemView, adapter, listView);
        // Items that are not CardDetailsInfo are ignored and the dialog stays open.
        if (itemData instanceof CardDetailsInfo) {
            CardDetailsInfo item = (CardDetailsInfo) itemData;
            if (mOnChooseBusinessCardListener != null) {
                mOnChooseBusinessCardListener.OnChooseBusinessCardListener(item);
            } else {
                // convertViewToBitmap runs once for each line, so the drawable and the bitmap come
                // from two separate copies; either can be null if the row measures zero.
                item.setCardDrawable(BitmapUtils.bitmapToDrawable(convertViewToBitmap(itemView)));
                item.setCardBitmap(convertViewToBitmap(itemView));
                EventManager.send(CardEvent.Card_Choose_Business_Card_Register, item);
            }
            // The dialog closes after a card is chosen, whichever way it was delivered.
            dismiss();
        }
    }

    public CardRegisterChooseBusinessCardDialog setTitle(String title) {
        $(R.id.tv_title).text(title);
        return this;
    }

    /**
     * Replaces the adapter's items with the given list.
     */
    public CardRegisterChooseBusinessCardDialog setCardInfoVOSDTOList(List<CardDetailsInfo> cardInfoVOSDTOList) {
        mCardInfoList = cardInfoVOSDTOList;
        $(CommonAdapter.class).setItems(mCardInfoList);
        return this;
    }

    public CardRegisterChooseBusinessCardDialog setOnChooseBusinessCardListener(OnChooseBusinessCardListener listener) {
        mOnChooseBusinessCardListener = listener;
        return this;
    }

    /**
     * Measures the view with no size limit, lays it out at the origin and copies its drawing
     * cache. For example, a row that measures 300x120 px is laid out at (0,0)-(300,120) and copied
     * at that size.
     */
    public static Bitmap convertViewToBitmap(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // 不限制大小，根据layout中的宽高来测算大小
        view.measure(widthSpec, heightSpec);
        // 根据测算的大小，给View分配空间
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // May return null if the measured size is zero. The cache belongs to the view, so a copy
        // is returned.
        Bitmap bitmap = view.getDrawingCache();
        return bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
    }
}
