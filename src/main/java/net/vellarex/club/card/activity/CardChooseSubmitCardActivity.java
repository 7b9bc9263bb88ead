/*
 * Lets the user pick one of their own business cards to submit to friends chosen earlier. The
 * friends arrive in the intent and go to the bottom view along with their count. CardPresenter's
 * card list fills the adapter, and tapping a card marks it as the chosen one and gives its ID to
 * the bottom view. The screen closes when a Card_Submit_Success event arrives.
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
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.card.R;
import net.vellarex.club.card.widget.CardSubmitterBottomView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.commonysh.widget.card.CommonChooseBusinessCardView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择名片提交类
 */
public class CardChooseSubmitCardActivity extends BaseActivity<CommonHolder> {
    /**
     * initData replaces this with the intent extra, which is null when the extra is absent.
     */
    private List<CommonFriendInfo> mChooseFriendList = new ArrayList<>();

    @Override
    public Object initRootView(LayoutInflater lf, ViewGroup parent) {
        return R.layout.card_activity_choose_submit_card;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(CommonChooseBusinessCardView.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null) {
            mChooseFriendList = (List<CommonFriendInfo>) intent.getSerializableExtra(CardIntent.Submitter);
        }
        if(mChooseFriendList != null && !mChooseFriendList.isEmpty()) {
            // The bottom view starts with no card ID and gets one only after a card is tapped.
            f(R.id.csbv, CardSubmitterBottomView.class).setChooseFriend(mChooseFriendList).setChooseFriendCount(mChooseFriendList.size()).setCardId(null);
        }
        // Requested even when no friends were passed; the reply is handled in onBind under
        // Get_Card_List.
        $(CardPresenter.class).getCardList();
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
    }

    /**
     * Subscribed through EventBus, so a successful submit reported by the event closes this
     * picker.
     */
    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if(event.isIt(CardEvent.Card_Submit_Success)) {
            finish();
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int type, View view, Object adapter, View listView) {
        super.onClickItemView(position, data, type, view, adapter, listView);
        if(data instanceof CardDetailsInfo) {
            CardDetailsInfo item = (CardDetailsInfo) data;
            // Selection is by card ID: for example, tapping the second of three cards leaves only
            // that card marked as chosen.
            String cardId = item.getCardId();
            setChooseCard(cardId);
            f(R.id.csbv, CardSubmitterBottomView.class).setCardId(cardId);
        }
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        if("Get_Card_List".equals(key)) {
            if(data instanceof List) {
                List<CardDetailsInfo> cardList = (List<CardDetailsInfo>) data;
                $(CommonAdapter.class).setItems(cardList);
            }
        }
        return super.onBind(key, bind, netWorkBindInfo, data, response, success);
    }

    /**
     * 设置选中名片id
     * @param cardId 选中的名片id
     */
    private void setChooseCard(String cardId) {
        // The double cast treats the adapter's items as cards, so every item must be a
        // CardDetailsInfo with a non-null ID.
        List<CardDetailsInfo> items = (List<CardDetailsInfo>) (List) $(CommonAdapter.class).getItems();
        for (CardDetailsInfo item : items) {
            // Every item is set, which clears any earlier choice, so only cards with the tapped ID
            // end up chosen.
            item.setChoose(item.getCardId().equals(cardId));
        }
        $(CommonAdapter.class).notifyDataSetChanged();
    }
}
