/*
 * Renders a card inside a sharing layout by passing card data and a background drawable to the
 * CardBusinessCardView. setCardView forwards the data as given. setCardDetailsInfo first rewrites
 * the flat identity, phone and address fields into the list fields the card view reads, changing
 * the passed object in place.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.card.CardBusinessCardView;

public class CardShareView extends FrameLayout implements IView<WidgetHolder> {
    //<editor-fold desc="全局变量">
    private final WidgetHolder mHolder = getHolder();
    //</editor-fold>

    //<editor-fold desc="构造器">
    public CardShareView(Context context) {
        this(context, null);
    }

    public CardShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    //</editor-fold>

    //<editor-fold desc="View">
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_share, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
    //</editor-fold>

    public CardShareView setCardView(CardDetailsInfo cardDetailsInfo, Drawable imageDrawable) {
        getHolder().f(R.id.cbcv, CardBusinessCardView.class).initView(cardDetailsInfo)
                .setCardBackground(imageDrawable);
        return this;
    }

    public CardShareView setCardDetailsInfo(CardDetailsInfo data, Drawable imageDrawable) {
        // Null data leaves the view unchanged and still returns this for chaining.
        if (data == null) {
            return this;
        }
        // Any existing identities list is always replaced by one entry built from
        // getCardIdentityPost and getCardIdentityUnit, even when both are empty.
        List<CardDetailsInfo.IdentitiysDTO> identitysDTOList = new ArrayList<>();
        data.setIdentitiys(identitysDTOList);
        CardDetailsInfo.IdentitiysDTO identitiysDTO = new CardDetailsInfo.IdentitiysDTO();
        identitiysDTO.setPost(data.getCardIdentityPost());
        identitiysDTO.setUnit(data.getCardIdentityUnit());
        identitysDTOList.add(identitiysDTO);

        String phone = data.getCardPhone();
        // The phone list is replaced only when getCardPhone is not empty; otherwise any existing
        // list is kept as is.
        if (!TextUtils.isNull(phone)) {
            List<String> list = new ArrayList<>();
            data.setCardPhones(list);
            list.add(phone);
        }

        CardDetailsInfo.CardAddresssDTO cardAddresssDTO = data.getCardInfoAddressVO();
        if (cardAddresssDTO != null) {
            List<CardDetailsInfo.CardAddresssDTO> list = new ArrayList<>();
            data.setCardAddresss(list);
            CardDetailsInfo.CardAddresssDTO address = new CardDetailsInfo.CardAddresssDTO();
            // The five address parts are joined with no separator and stored in the province field
            // of a single new entry. For example, parts "A", "B", "C", "D" and "E" become "ABCDE".
            address.setProvince(cardAddresssDTO.getProvince() + cardAddresssDTO.getCity() + cardAddresssDTO.getArea()
                    + cardAddresssDTO.getStreet() + cardAddresssDTO.getAddress());
            list.add(address);
        }

        // The view receives the rewritten object, so the caller's data also carries the new lists
        // afterward.
        getHolder().f(R.id.cbcv, CardBusinessCardView.class).initView(data)
                .setCardBackground(imageDrawable);
        return this;
    }
}
