/*
 * Shows the impression-label section of a card detail page and lets a visitor add a label.
 * setImpressionLabelData stores the card id and sets up the nested CardImpressionLabelView and the
 * header, for either the owner (showEdit) or a visitor. Tapping the add text opens
 * CardVisitorAddImpressionLabelDialog. The name the dialog reports is sent through
 * CardPresenter.saveCardLabel, and onBind turns a successful Post_Save_Card_Label result into a
 * Card_Update_Label event. Header taps go to an optional OnCardTitleClickListener.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.card.dialog.CardVisitorAddImpressionLabelDialog;
import net.vellarex.club.card.listener.OnCardAddImpressionLabelListener;
import net.vellarex.club.card.listener.OnCardTitleClickListener;
import net.vellarex.club.commoncard.bean.CardImpressionLabelListInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardSaveCardLabelRequest;

/**印象标签*/
public class CardDetailImpressionLabelView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener, OnBindListener {

    /**
     * Java sets this field after the RelativeLayout constructor returns and before the constructor
     * body calls init.
     */
    private final WidgetHolder mHolder = getHolder();
    private OnCardTitleClickListener mOnCardTitleClickListener;
    private String mCardId;
    private final OnCardAddImpressionLabelListener mOnCardAddImpressionLabelListener = new OnCardAddImpressionLabelListener() {
        @Override
        public void onAddImpressionLabelListener(String name) {
            // Builds the save request from the label name the dialog reports, with label type "2"
            // and the card id from the last setImpressionLabelData call. Before that call, mCardId
            // is still null.
            CardSaveCardLabelRequest request = new CardSaveCardLabelRequest();
            request.setLabelName(name);
            request.setLabelType("2");
            request.setCardId(mCardId);
            getHolder().$(CardPresenter.class).saveCardLabel(request);
        }
    };

    public CardDetailImpressionLabelView(Context context) {
        this(context, null);
    }

    public CardDetailImpressionLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardDetailImpressionLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.card_widget_impression, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object parm) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_right_name_impression).listener(this);
        getHolder().$(R.id.iv_right_impression).listener(this);
        getHolder().$(R.id.tv_add_impression).listener(this);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The header text and its arrow act as one target. The title argument is an empty string,
        // and nothing happens when no listener is set.
        if(R.id.tv_right_name_impression == id || R.id.iv_right_impression == id) {
            if(null != mOnCardTitleClickListener)
                mOnCardTitleClickListener.onCardTitleClick("");
        } else if(R.id.tv_add_impression == id) {
            getHolder().$(CardVisitorAddImpressionLabelDialog.class)
                    .setOnCardAddImpressionLabelListener(mOnCardAddImpressionLabelListener)
                    .show();
        }
    }

    /**
     * showEdit picks the owner layout: self label type, the "me" header text, the right title and
     * arrow shown and the add text hidden. Otherwise it picks the visitor layout.
     */
    public void setImpressionLabelData(String cardId, List<CardImpressionLabelListInfo> list, boolean showEdit) {
        mCardId = cardId;
        final boolean listEmpty = null == list || list.isEmpty();
        if(listEmpty) {
            if(showEdit) {
                getHolder().f(R.id.label, CardImpressionLabelView.class).setSelfImpressionLabelEmpty(mCardId);
            } else {
                getHolder().f(R.id.label, CardImpressionLabelView.class).setVisitorImpressionLabelEmpty(mCardId);
            }
        } else {
            // The nested view gets its label type and card id first, then the list.
            getHolder().f(R.id.label, CardImpressionLabelView.class).setInitData(showEdit ? CardImpressionLabelListInfo.Self_Label_Type : CardImpressionLabelListInfo.Visitor_Label_Type, mCardId);
            getHolder().f(R.id.label, CardImpressionLabelView.class).setImpressionLabelData(list, false, true);
        }
        getHolder().$(R.id.tv_add_impression).visible(!showEdit);
        // With no labels the nested view sits flush under the header; with labels it gets an 18dp
        // top gap.
        getHolder().$(R.id.label).marginTopDp(listEmpty ? 0F : 18F);
        getHolder().$(R.id.tv_label).text(ResUtils.getString(showEdit ? R.string.card_impression_me : R.string.card_impression_ta));
        getHolder().$(R.id.iv).image(R.drawable.common_ic_card_impression);
        // This container is hidden only when a visitor views an empty list. For example, showEdit
        // false with a null list shows the add text, hides this container and gives a zero margin.
        getHolder().$(R.id.ll_edit_impression).visible(showEdit || !listEmpty);
        getHolder().$(R.id.tv_right_name_impression).visible(showEdit);
        getHolder().$(R.id.iv_right_impression).visible(showEdit);
    }

    @Override
    public boolean onBind(String url, Object sender, BindInfo info, Object data, Object extra, boolean success) {
        // Only a successful save under this key broadcasts Card_Update_Label; failures and other
        // keys are ignored.
        if("Post_Save_Card_Label".equals(url)) {
            if(success) {
                EventManager.send(CardEvent.Card_Update_Label);
            }
        }
        return false;
    }

    public void setOnCardTitleClickListener(OnCardTitleClickListener listener) {
        mOnCardTitleClickListener = listener;
    }
}
