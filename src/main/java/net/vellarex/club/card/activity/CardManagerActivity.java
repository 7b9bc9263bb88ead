/*
 * Lets the user either choose one card as the default or choose several cards to delete. The
 * Is_Delete intent extra picks the mode. initData reads the mode, sets the title and button text,
 * and requests the card list, which onBind passes to setCardData. Item taps change each item's
 * choose flag: a single choice in default mode, a toggle in delete mode. The button reads those
 * flags back, either sending the default-card request or asking for confirmation and then
 * deleting. When either request succeeds, postUpdate sends Card_Update, shows a toast and closes
 * the screen.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardDeleteBusinessCardsRequest;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.widget.card.CommonChooseBusinessCardView;

public class CardManagerActivity extends BaseActivity<CommonHolder> {

    /**
     * 管理名片 或者删除名片
     */
    private boolean isDelete;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_activity_manager;
    }

    @Override
    public void initEvent() {
        $(R.id.cb).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With no intent, isDelete keeps its false default, so the screen opens in default-card
        // mode.
        if (intent != null) {
            isDelete = intent.getBooleanExtra(CardIntent.Is_Delete, false);
        }
        f(R.id.nbv_bar, NavBarView.class).setCenterText(
                isDelete ? ResUtils.getString(R.string.card_delete) : ResUtils.getString(R.string.card_set_default_business_card)
        );
        $(R.id.cb).text(ResUtils.getString(isDelete ? R.string.common_delete : R.string.confirm));
        $(CardPresenter.class).getCardList();
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(CommonChooseBusinessCardView.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (R.id.cb == i) {
            if (isDelete) {
                // v.getTag() is given to the dialog as its payload. onRight ignores that argument
                // and calls deleteCard, which reads the chosen items from the adapter.
                DialogUtils.show(this, R.string.common_tips,
                        ResUtils.getString(R.string.common_whether_delete_business_card),
                        mCustomBaseDialogListener, v.getTag(),
                        R.string.cancel, R.string.confirm);
            } else {
                // In default mode the request goes out straight away. If nothing is chosen,
                // getChooseCardId returns "" and that empty id is sent.
                setDefaultCard();
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        if (item instanceof CardDetailsInfo) {
            CardDetailsInfo cardDetailsInfo = (CardDetailsInfo) item;
            // Default mode keeps exactly one item chosen, the one tapped. Delete mode flips only
            // the tapped item, so any number can be chosen.
            if (!isDelete) {
                setChooseCard(cardDetailsInfo.getCardId());
            } else {
                cardDetailsInfo.setChoose(!cardDetailsInfo.isChoose());
                $(CommonAdapter.class).notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> bindInfo, Object result, Object response, boolean isSuccess) {
        if ("Get_Card_List".equals(key)) {
            // A non-list result leaves the adapter unchanged, so the list stays empty.
            if (result instanceof List) {
                setCardData((List<CardDetailsInfo>) result);
            }
        } else if ("Set_Card_Default".equals(key) || "Delete_Business_Cards".equals(key)) {
            // Both requests act only on success. On failure the screen stays open and nothing is
            // shown here.
            if (isSuccess) {
                postUpdate();
            }
        }
        return super.onBind(key, bind, bindInfo, result, response, isSuccess);
    }

    private void setCardData(List<CardDetailsInfo> items) {
        if (isDelete) {
            // In delete mode, items whose selected is "1" are filtered out unless the list holds
            // exactly one card. Example: three cards, one with selected "1", leaves two to choose
            // from; a single card is always shown.
            if (items.size() == 1) {
                $(CommonAdapter.class).setItems(items);
            } else {
                List<CardDetailsInfo> cardDetailsInfos1 = new ArrayList<>();
                for (CardDetailsInfo item : items) {
                    if (!"1".equals(item.getSelected())) {
                        cardDetailsInfos1.add(item);
                    }
                }
                $(CommonAdapter.class).setItems(cardDetailsInfos1);
            }
        } else {
            // Default mode pre-chooses the first card, so confirming without a tap sends the first
            // card's id.
            if (!items.isEmpty()) {
                items.get(0).setChoose(true);
            }
            $(CommonAdapter.class).setItems(items);
        }
    }

    /**
     * 更新页面数据
     */
    private void postUpdate() {
        //刷新页面数据
        EventManager.send(CardEvent.Card_Update);
        ToastUtils.showToast(ResUtils.getString(R.string.common_operation_success));
        // The screen closes after Card_Update is sent; the list screen's subscription to that
        // event reloads its cards.
        finish();
    }

    /**
     * 设置默认名片
     */
    private void setDefaultCard() {
        $(CardPresenter.class).setCardDefault(getChooseCardId());
    }

    /**
     * 删除名片
     */
    private void deleteCard() {
        List<String> chooseCardIdList = getChooseCardIdList();
        // An empty selection shows a prompt and sends no request.
        if (chooseCardIdList.isEmpty()) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_please_choose_business_card));
            return;
        }
        CardDeleteBusinessCardsRequest cardDeleteBusinessCardsRequest = new CardDeleteBusinessCardsRequest();
        cardDeleteBusinessCardsRequest.setIds(chooseCardIdList);
        $(CardPresenter.class).deleteBusinessCards(cardDeleteBusinessCardsRequest);
    }

    private void setChooseCard(String cardId) {
        List<CardDetailsInfo> items = (List<CardDetailsInfo>) $(CommonAdapter.class).getItems();
        for (CardDetailsInfo item : items) {
            // The match uses equals on each item's id, and every item is rewritten, so only the
            // item equal to cardId stays chosen.
            item.setChoose(item.getCardId().equals(cardId));
        }
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    private String getChooseCardId() {
        List<CardDetailsInfo> items = (List<CardDetailsInfo>) $(CommonAdapter.class).getItems();
        for (CardDetailsInfo item : items) {
            // Returns the first chosen card in list order. In default mode setChooseCard leaves at
            // most one chosen anyway.
            if (item.isChoose()) {
                return item.getCardId();
            }
        }
        return "";
    }

    private List<String> getChooseCardIdList() {
        List<String> strings = new ArrayList<>();
        List<CardDetailsInfo> items = (List<CardDetailsInfo>) $(CommonAdapter.class).getItems();
        // Collects every chosen id in list order; the result is empty when none is chosen.
        for (CardDetailsInfo item : items) {
            if (item.isChoose()) {
                strings.add(item.getCardId());
            }
        }
        return strings;
    }

    /**
     * The right button confirms the deletion; the left button does nothing and the dialog simply
     * closes.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object o) {
            deleteCard();
        }

        @Override
        public void onLeft(Object o) {

        }
    };


}
