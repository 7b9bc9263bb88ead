/*
 * Lists the user's business cards for selection, or shows an empty state whose button opens the
 * card-creation screen. setCardList fills the adapter, switches between the empty views and the
 * list, relabels the button and sets the dialog height fraction. Item taps flip each card's choose
 * flag with no limit on the count. Confirm passes the whole list, chosen and unchosen cards alike,
 * to the listener, which must read the flags, then dismisses.
 */
package net.vellarex.club.dynamic.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.listener.OnDynamicCardSelectListener;
import net.vellarex.club.dynamic.widget.DynamicCardSelectItemView;

/**
 * 动态选择名片
 */
public class DynamicSelectCardDialog extends BaseDialog<CommonHolder> {
    private OnDynamicCardSelectListener mSelectListener;
    /**
     * Held by reference, so the choose flags toggled in onClickItemView live on these same objects
     * and reach the listener.
     */
    private List<CardDetailsInfo> mList;

    public DynamicSelectCardDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.dynamic_dialog_select_card;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class));
        CommonAdapter adapter = $(CommonAdapter.class);
        adapter.layout(DynamicCardSelectItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_cancel).listener(this);
        getHolder().$(R.id.cb).listener(this);
        CommonAdapter adapter = $(CommonAdapter.class);
        adapter.setOnItemListeners();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            dismiss();
        } else if (R.id.cb == id) {
            // With no cards, the button opens the card-creation screen and returns before dismiss,
            // so the dialog stays open.
            if (mList == null || mList.isEmpty()) {
                CardRouteUtil.goCardNewActivity(getContext(), false, null);
                return;
            }
            if (mSelectListener != null) {
                // The full list is passed, not only the chosen cards.
                mSelectListener.select(mList);
            }
            dismiss();
        }
    }


    @Override
    public void onClickItemView(int position, @Nullable Object data, int viewType, @NonNull View currentView, @Nullable Object adapter, @NonNull View listView) {
        super.onClickItemView(position, data, viewType, currentView, adapter, listView);
        if (data instanceof CardDetailsInfo) {
            CardDetailsInfo dataDTO = (CardDetailsInfo) data;
            dataDTO.setChoose(!dataDTO.isChoose());
            $(CommonAdapter.class).notifyItemChanged(position);
        }
    }


    public DynamicSelectCardDialog setCardList(List<CardDetailsInfo> list) {
        mList = list;
        $(CommonAdapter.class).setItems(mList);
        boolean isEmpty = mList == null || mList.isEmpty();
        $(R.id.iv_empty).visible(isEmpty);
        $(R.id.tv_empty).visible(isEmpty);
        $(R.id.rv).visible(!isEmpty);
        // With no cards the button reads "create business card"; otherwise it reads "confirm".
        $(R.id.cb).text(isEmpty ? R.string.common_create_business_card : R.string.confirm);
        // The cast requires rl_dialog to sit inside a ConstraintLayout. Its height becomes a
        // fraction of the parent: 0.594 when empty and 0.844 with cards, for example 594px versus
        // 844px in a 1000px parent.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) $(R.id.rl_dialog).getView().getLayoutParams();
        params.matchConstraintPercentHeight = isEmpty ? 0.594f : 0.844f;

        return this;
    }

    public DynamicSelectCardDialog setSelectListener(OnDynamicCardSelectListener
                                                             OnDynamicCardSelectListener) {
        mSelectListener = OnDynamicCardSelectListener;
        return this;
    }


}
