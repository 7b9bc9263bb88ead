/*
 * Binds one CardDetailsInfo into a business-card list item built on CardBaseBusinessCardView.
 * bindView runs the inherited colour, background and card-info setters for every entry. It then
 * either fills the visitor avatars, card name and default badge for a real card, or switches the
 * item into the placeholder state. Visitor avatars fill at most three slots, in list order.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;

/**
 * List item for one business card. The entry bound with viewType == 0 is drawn as the
 * apply-card placeholder instead of a real card.
 */
public class CardMyBusinessCardView extends CardBaseBusinessCardView implements IBindView<CardDetailsInfo, CommonHolder> {

    public CardMyBusinessCardView(Context context) {
        this(context, null);
    }

    public CardMyBusinessCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardMyBusinessCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
            return WidgetHolder.initRootView(R.layout.card_widget_my_business_card, this);
    }

    /**
     * Only position 0 gets a 16dp top margin. Other positions are set to 0 explicitly, so the
     * margin does not linger when the view is bound again.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardDetailsInfo data) {
        (getHolder().$(R.id.rl))
                .marginTopDp(position == 0 ? 16.0F : 0.0F);

        // viewType == 0 marks the placeholder. It hides the QR code and skips the visitor
        // and default-card binding.
        boolean isApplyCard = viewType == 0;
        setQrCodeVisible(!isApplyCard);
        setTextColorAndBg(data);
        //设置名片信息
        setBusinessCardInfo(data);
        //设置访客信息
        if (!isApplyCard) {
            setCardVisitorInfo(data);
            //设置默认名片
            getHolder().$(R.id.tv_card_name).text(data.getCardName());
            // The default badge shows only when selected equals "1"; null or any other value hides
            // it.
            getHolder().$(R.id.iv_default_card).visible("1".equals(data.getSelected()));
        } else {
            setApplyCard();
        }
    }

    /**
     * When the visitor info is null, nothing here is touched, so the visitor views keep whatever
     * state they already had.
     */
    public void setCardVisitorInfo(CardDetailsInfo data) {
        //设置访客信息
        CardDetailsInfo.CardShowVisitorVODTO cardVisitorInfo = data.getCardShowVisitorVO();
        if (cardVisitorInfo != null) {
            List<String> avatars = cardVisitorInfo.getAvatars();
            // A null or empty avatar list hides the visitor block and shows the tips text instead.
            boolean hasAvatars = avatars != null && !avatars.isEmpty();
            //设置是否有访客
            getHolder().$(R.id.cl_visitor).visible(hasAvatars);
            getHolder().$(R.id.tv_visitor).visible(hasAvatars);
            getHolder().$(R.id.tv_tips).visible(!hasAvatars);
            if (hasAvatars) {
                // Slots two and three are hidden first and reopened only as avatars reach them.
                // With two avatars, slots one and two show and slot three stays hidden. Slot one
                // needs no reset because a non-empty list always fills it.
                getHolder().$(R.id.iv_guest2).visible(false);
                getHolder().$(R.id.iv_guest2_bg).visible(false);
                getHolder().$(R.id.iv_guest3).visible(false);
                getHolder().$(R.id.iv_guest3_bg).visible(false);
                for (int i = 0; i < avatars.size(); i++) {
                    String img = avatars.get(i);
                    if (i == 0) {
                        getHolder().$(R.id.iv_guest).visible(true).image(img);
                        getHolder().$(R.id.iv_guest_bg).visible(true);
                    } else if (i == 1) {
                        getHolder().$(R.id.iv_guest2).visible(true).image(img);
                        getHolder().$(R.id.iv_guest2_bg).visible(true);
                    } else if (i == 2) {
                        getHolder().$(R.id.iv_guest3).visible(true).image(img);
                        getHolder().$(R.id.iv_guest3_bg).visible(true);
                        // Stops after the third avatar, so any further avatars are not shown.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Hides sharing, email, the copy actions, the visitor row and the divider. It forces the
     * default badge on and replaces the card name with the unset-name string.
     */
    private void setApplyCard() {
        getHolder().$(R.id.cl_share).visible(false);
        getHolder().$(R.id.iv_default_card).visible(true);
        getHolder().$(R.id.iv_email).visible(false);
        getHolder().$(R.id.tv_email).visible(false);
        getHolder().$(R.id.tv_email_copy).visible(false);
        getHolder().$(R.id.tv_address_copy).visible(false);
        getHolder().$(R.id.tv_phone_copy).visible(false);
        getHolder().$(R.id.rl_visito).visible(false);
        getHolder().$(R.id.line).visible(false);
        getHolder().$(R.id.tv_card_name).text(ResUtils.getString(R.string.card_unset_card_name));
    }
}
