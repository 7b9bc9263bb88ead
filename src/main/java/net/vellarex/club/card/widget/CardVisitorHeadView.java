/*
 * Shows the visitor-facing header of a business-card detail page: it inflates its own layout,
 * hides the QR-code and share controls, and lets the address, phone and email lines be copied to
 * the clipboard. setCardInfo takes the first address, phone and identity from the card's lists and
 * writes them into the single-value fields of the same CardDetailsInfo. It then hands that bean to
 * the inherited setTextColorAndBg and setBusinessCardInfo, and finally to setVisitorInfo.
 * setVisitorInfo fills the visit count and up to three visitor avatars.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commonysh.utils.CopyUtils;

/**
 * 描述： 拜访者头部-名片详情
 */
public class CardVisitorHeadView extends CardBaseBusinessCardView implements View.OnClickListener {

    public CardVisitorHeadView(Context context) {
        this(context, null);
    }

    public CardVisitorHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardVisitorHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates card_widget_visitor_head through WidgetHolder, with this view as the parent, and
     * returns the result to the base class.
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootViewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_visitor_head, this);
    }

    @Override
    public void initLayout() {
        // The base setup runs first, so these two visibility changes override whatever it sets for
        // the QR-code and share controls.
        super.initLayout();
        setQrCodeVisible(false);
        setShareVisible(false);
    }

    @Override
    public void initEvent() {
        // Keeps the base class's listeners, then routes clicks on the avatar and the three copy
        // buttons to onClick in this view.
        super.initEvent();
        getHolder().$(R.id.iv_avatar).listener(this);
        getHolder().$(R.id.tv_address_copy).listener(this);
        getHolder().$(R.id.tv_phone_copy).listener(this);
        getHolder().$(R.id.tv_email_copy).listener(this);
    }

    @Override
    public void onClick(View v) {
        // Each copy button copies the text its neighbouring view is showing, not a value from the
        // bean. Any other id, including the avatar, falls through this method with no action.
        int id = v.getId();
        if (R.id.tv_address_copy == id) {
            copyData(getHolder().$(R.id.tv_address).text());

        }else if (R.id.tv_phone_copy == id) {
            copyData(getHolder().$(R.id.tv_phone).text());
        }else if (R.id.tv_email_copy == id) {
            copyData(getHolder().$(R.id.tv_email).text());
        }
    }

    /**
     * Puts the text on the clipboard and then shows the success toast; no check is made for empty
     * content first.
     */
    private void copyData(String content) {
        CopyUtils.copyText(getContext(), content);
        ToastUtils.showToast(R.string.common_copy_successfully);
    }

    /**
     * Changes the passed bean in place before binding it, and returns this so calls can be
     * chained.
     */
    public CardVisitorHeadView setCardInfo(CardDetailsInfo info) {
        getHolder().$(R.id.tv_card_name).text(info.getCardName());
        // The default-card badge shows only when selected is exactly "1"; null or any other value
        // hides it.
        getHolder().$(R.id.iv_default_card).visible("1".equals(info.getSelected()));
        List<CardDetailsInfo.CardAddresssDTO> cardAddressList = info.getCardAddresss();
        // Only the first address is used. A null or empty list leaves the bean's existing
        // cardAddress unchanged; the phone and identity blocks below follow the same rule.
        if(cardAddressList != null && !cardAddressList.isEmpty()){
            info.setCardAddress(cardAddressList.get(0));
        }
        List<String> cardPhoneList = info.getCardPhones();
        if(cardPhoneList != null && !cardPhoneList.isEmpty()){
            info.setCardPhone(cardPhoneList.get(0));
        }
        List<CardDetailsInfo.IdentitiysDTO> identitiys = info.getIdentitiys();
        if(identitiys != null && !identitiys.isEmpty()){
            CardDetailsInfo.IdentitiysDTO dto = identitiys.get(0);

            // Unit and post both come from the first identity entry, so they always describe the
            // same identity.
            info.setCardIdentityUnit(dto.getUnit());
            info.setCardIdentityPost(dto.getPost());
        }

        // The list-to-field steps above must run first, so the inherited setters receive a bean
        // whose single address, phone, unit and post are already filled in.
        setTextColorAndBg(info);

        setBusinessCardInfo(info);

        setVisitorInfo(info);
        return this;
    }

    /**
     * If the bean has no visitor summary, none of the visitor views are touched and they keep
     * their layout or earlier state.
     */
    public CardVisitorHeadView setVisitorInfo(CardDetailsInfo info) {
        CardDetailsInfo.CardShowVisitorVODTO cardShowVisitorVO = info.getCardShowVisitorVO();
        if(cardShowVisitorVO != null){
            String visitsNum = cardShowVisitorVO.getVisitsNum();
            // The count string is formatted even when visitsNum is empty, but the view is then
            // hidden. Null or "" hides it; "12" shows the formatted text.
            getHolder().$(R.id.tv_visitor).text(ResUtils.getString(R.string.common_visits_business_card_num, visitsNum)).visible(!TextUtils.isEmpty(visitsNum));
            List<String> avatars = cardShowVisitorVO.getAvatars();
            boolean isVisibleVisitor = avatars != null && !avatars.isEmpty();
            getHolder().$(R.id.cl_visitor).visible(isVisibleVisitor);
            if(isVisibleVisitor){
                // Fills at most three avatar slots in order. With five avatars, indexes 0, 1 and 2
                // are bound and the loop breaks at i == 2. Slots are only ever switched on here,
                // never switched off.
                for (int i = 0; i < avatars.size(); i++) {
                    String visitor = avatars.get(i);
                    if(i == 0){
                        getHolder().$(R.id.iv_guest).visible(true).image(visitor);
                        getHolder().$(R.id.iv_guest_bg).visible(true);
                    }else if(i == 1){
                        getHolder().$(R.id.iv_guest2).visible(true).image(visitor);
                        getHolder().$(R.id.iv_guest2_bg).visible(true);
                    }else if(i == 2){
                        getHolder().$(R.id.iv_guest3).visible(true).image(visitor);
                        getHolder().$(R.id.iv_guest3_bg).visible(true);
                        break;
                    }
                }
            }
        }
        return this;
    }
}
