/*
 * Shows the list of card templates and keeps one of them selected. getCardTemplate asks
 * CardPresenter for the templates, and the reply arrives in onBind under the Get_Card_Template
 * tag, which fills the shared adapter and picks a first selection. In create mode the first
 * template is chosen at once and announced as a Card_Card_Skin event. In edit mode a tap goes out
 * through updateCardShowType, and the highlight moves only when the Edit_Card_Set_Skin reply comes
 * back. setEditCard has to be set before the Get_Card_Template reply for the edit path to be
 * taken.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.EditCardShowStatueInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.NewSubTitleView;
import net.vellarex.club.commonysh.utils.TextUtils;

public class CardSelectTemplateView extends RelativeLayout implements IView<WidgetHolder>, OnAdapterListener, View.OnClickListener, OnNetWorkBindListener {
    //<editor-fold desc="全局变量">
    private final WidgetHolder mHolder = this.getHolder();
    private NewSubTitleView mNstvTemplate;
    private List<CardDetailsInfo.CardSkinVODTO> mCardSkinInfo;

    /**
     * Index of the currently highlighted template, or -1 when none. It is used to clear that
     * item's flag when another item is chosen.
     */
    private int mLastPosition = -1;
    private CardDetailsInfo.CardSkinVODTO mSelectedSkin;

    private boolean isEditCard = false;
    private String mCardId = "";
    /**
     * Position tapped in edit mode. It is held until the Edit_Card_Set_Skin reply says which item
     * to select.
     */
    private int mCurrentPosition = -1;
    /**
     * Skin type that the edited card already uses. It is matched against each template's
     * getSkinType.
     */
    private String mSkinType;
    //</editor-fold>

    //<editor-fold desc="构造器">
    public CardSelectTemplateView(Context context) {
        this(context, (AttributeSet) null);
    }

    public CardSelectTemplateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSelectTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }
    //</editor-fold>

    //<editor-fold desc="View">
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.card_widget_select_template, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(this.mHolder, this);
    }

    @Override
    public void init(Object o) {
        this.initLayout();
        this.initData();
        this.initEvent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        this.getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initLayout() {
        this.mNstvTemplate = this.getHolder().f(R.id.nstv_template, NewSubTitleView.class);
        this.getHolder().$(R.id.rv_template).linearManager(false)
                .adapter(this.getHolder().$(CommonAdapter.class));
        // Each row is a CardSelectTemplateListView, which draws its highlight from the item's
        // selected flag.
        this.getHolder().$(CommonAdapter.class).layout(CardSelectTemplateListView.class);
    }

    @Override
    public void onClick(View v) {

    }
    //</editor-fold>

    //<editor-fold desc="接口方法">
    public CardSelectTemplateView getCardTemplate() {
        // The result is handled in onBind under the Get_Card_Template tag.
        this.getHolder().$(CardPresenter.class).getCardTemplate();
        return this;
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object result, Object extra, boolean success) {
        if (tag.equals("Get_Card_Template")) {
            if (result instanceof List) {
                // The list is taken to hold CardSkinVODTO items; the cast itself does not check
                // element types.
                this.mCardSkinInfo = (List<CardDetailsInfo.CardSkinVODTO>) result;
                if (this.mCardSkinInfo != null && this.mCardSkinInfo.size() > 0) {
                    // In edit mode the template matching mSkinType is selected instead of the
                    // first one. If mSkinType is still unset, nothing is selected here.
                    if (this.isEditCard) {
                        this.setEditCardSelectSkin();
                    } else {
                        // Create mode makes index 0 the default. Its skin is wrapped in a fresh
                        // CardDetailsInfo, so listeners get it in the same shape as
                        // updateSelectedItem sends.
                        this.mCardSkinInfo.get(0).setSelected(true);
                        this.mLastPosition = 0;
                        this.mSelectedSkin = this.mCardSkinInfo.get(0);
                        CardDetailsInfo cardDetailsInfo = new CardDetailsInfo();
                        cardDetailsInfo.setCardSkinVO(this.mCardSkinInfo.get(0));
                        if (!this.isEditCard)
                            EventManager.send(CardEvent.Card_Card_Skin, cardDetailsInfo);
                    }
                }

                // The adapter is cleared and refilled with the same item objects whose flags were
                // just set, so the rows show the selection after notifyDataSetChanged. An empty
                // reply leaves the adapter empty.
                this.getHolder().$(CommonAdapter.class).clear();
                this.getHolder().$(CommonAdapter.class).getItems().addAll(this.mCardSkinInfo);
                this.getHolder().$(CommonAdapter.class).notifyDataSetChanged();
            }
        } else if (tag.equals("Edit_Card_Set_Skin")) {
            // Reply to the show-type update sent from onClickItemView. Listeners are told the card
            // changed, then the highlight moves to the position stored in mCurrentPosition.
            EventManager.send(CardEvent.Card_Update);
            CardDetailsInfo.CardSkinVODTO data = (CardDetailsInfo.CardSkinVODTO) this.getHolder().$(CommonAdapter.class).getItem(this.mCurrentPosition);
            this.updateSelectedItem(this.mCurrentPosition, data);
        }
        return false;
    }
    //</editor-fold>

    //<editor-fold desc="item点击事件">
    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        CardDetailsInfo.CardSkinVODTO data = (CardDetailsInfo.CardSkinVODTO) itemData;
        // In edit mode a tap only sends the new skin type with the card id and the user id. The
        // list does not change until onBind handles the reply.
        if (this.isEditCard) {
            this.mCurrentPosition = position;
            EditCardShowStatueInfo.UpdateCardShowTypeVO updateCardShowTypeVO
                    = new EditCardShowStatueInfo.UpdateCardShowTypeVO(this.mCardId, data.getSkinType(), null,
                    null, null, UserInfoManager.getId());
            EditCardShowStatueInfo editCardShowStatueInfo = new EditCardShowStatueInfo(this.mCardId, updateCardShowTypeVO);
            //修改名片展示类型
            this.getHolder().$(CardPresenter.class).updateCardShowType(this.mCardId, updateCardShowTypeVO);
        } else {
            this.updateSelectedItem(position, data);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {

    }
    //</editor-fold>

    private void updateSelectedItem(int position, CardDetailsInfo.CardSkinVODTO data) {
        // Moves the single selection to position. It clears the previous item's flag unless that
        // item is at the same position, then flags and remembers data, broadcasts it as a
        // Card_Card_Skin event and redraws the list. Example: with item 0 selected, tapping 2
        // clears item 0, sets item 2 and leaves mLastPosition at 2; tapping 2 again keeps it set
        // and sends the event again.
        if (this.mLastPosition != -1 && this.mLastPosition != position) {
            ((CardDetailsInfo.CardSkinVODTO) this.getHolder().$(CommonAdapter.class).getItem(this.mLastPosition)).setSelected(false);
        }
        this.mLastPosition = position;
        data.setSelected(true);
        this.mSelectedSkin = data;
        CardDetailsInfo cardDetailsInfo = new CardDetailsInfo();
        cardDetailsInfo.setCardSkinVO(data);
        EventManager.send(CardEvent.Card_Card_Skin, cardDetailsInfo);
        this.getHolder().$(CommonAdapter.class).notifyDataSetChanged();
    }

    private void setEditCardSelectSkin() {
        // Nothing happens until both the template list and a skin type are present. This lets it
        // run from either setEditCardShowSkin or the template reply, and whichever comes second
        // applies the selection.
        if (this.mCardSkinInfo == null) {
            return;
        }
        if (TextUtils.isNull(this.mSkinType)) {
            return;
        }
        for (int i = 0; i < this.mCardSkinInfo.size(); i++) {
            CardDetailsInfo.CardSkinVODTO data = this.mCardSkinInfo.get(i);
            // Each match is passed to updateSelectedItem, so if several templates share the type,
            // the last one ends up selected. Example: with types A, B and C and mSkinType B, index
            // 1 is selected.
            if (data.getSkinType().equals(mSkinType)) {
                this.updateSelectedItem(i, this.mCardSkinInfo.get(i));
            }
        }
    }


    public CardDetailsInfo.CardSkinVODTO getSelectedSkin() {
        // Null until a selection is made, either by the reply handling or by a tap.
        return mSelectedSkin;
    }

    public CardSelectTemplateView setEditCard(boolean editCard) {
        isEditCard = editCard;
        return this;
    }

    public CardSelectTemplateView setCardId(String cardId) {
        mCardId = cardId;
        return this;
    }

    public CardSelectTemplateView setEditCardShowSkin(String skinType) {
        mSkinType = skinType;
        // If the templates are already loaded, the matching one is selected at once; otherwise the
        // type is kept for the Get_Card_Template reply.
        this.setEditCardSelectSkin();
        return this;
    }

}
