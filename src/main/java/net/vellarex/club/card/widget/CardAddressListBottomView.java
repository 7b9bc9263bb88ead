/*
 * Address row for a card's address list that shows one address as text and inherits tap-to-copy
 * from CardBaseListBottomView. bindView prefers the item's custom text. When that text is empty,
 * it builds the text from the address parts and stores the result back on the item. The row is
 * shown only when the resulting text is non-empty and the item is not marked hidden.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;

public class CardAddressListBottomView extends CardBaseListBottomView implements IBindView<CardDetailsInfo.CardAddresssDTO, CommonHolder> {
    public CardAddressListBottomView(Context context) {
        this(context, null);
    }

    public CardAddressListBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardAddressListBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardDetailsInfo.CardAddresssDTO item) {
        // A non-empty custom text always wins, so the separate address parts are then ignored.
        String cardAddressName = item.getCustomText();
        if (TextUtils.isEmpty(cardAddressName)){
            // Parts are joined with no separator in province, city, area, street, address order,
            // and empty parts are skipped; for example "A" + "" + "C" + "D" gives "ACD".
            StringBuilder cardAddStringBuilder = new StringBuilder();
            String province = item.getProvince();
            if (!TextUtils.isEmpty(province)){
                cardAddStringBuilder.append(province);
            }
            String city = item.getCity();
            if (!TextUtils.isEmpty(city)){
                cardAddStringBuilder.append(city);
            }
            String area = item.getArea();
            if (!TextUtils.isEmpty(area)){
                cardAddStringBuilder.append(area);
            }
            String street = item.getStreet();
            if (!TextUtils.isEmpty(street)){
                cardAddStringBuilder.append(street);
            }
            String address = item.getAddress();
            if (!TextUtils.isEmpty(address)){
                cardAddStringBuilder.append(address);
            }
            cardAddressName = cardAddStringBuilder.toString();
            // Storing the built string on the item means the next bind of the same item skips the
            // rebuild. Later changes to the parts show only once the custom text is emptied again.
            item.setCustomText(cardAddressName);
        }

        // This writes through this view's own holder rather than the holder argument, so the text
        // goes into the layout this view inflated.
        getHolder().$(R.id.tv).text(cardAddressName);
        // If every part is empty, the built text is "" and the row is hidden even when isHide() is
        // false.
        boolean isShow = !TextUtils.isEmpty(cardAddressName) && !item.isHide();
        getHolder().$(R.id.ll).visible(isShow);
    }
}
