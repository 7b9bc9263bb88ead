/*
 * Fills one business card row in a favourites or received-cards list, on top of
 * CommonBusinessCardView. bindView lets the parent bind first, treats view type 2 as a favourite,
 * sets spacing by position, and then calls setCardInfo. setCardInfo fills phone, email and
 * address, hiding each group's icon, text and copy action when its value is empty. It then picks
 * one of three date lines from the receive time and the friend or contact flag.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.card.CommonBusinessCardView;

public class CardFavoritesBusinessCardView extends CommonBusinessCardView {

    public CardFavoritesBusinessCardView(@NonNull Context context) {
        this(context, null);
    }

    public CardFavoritesBusinessCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardFavoritesBusinessCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void initData() {
        super.initData();
        // Home-page mode is switched on after the parent's own data setup.
        setHomePage(true);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardDetailsInfo item) {
        super.bindView(holder, viewType, itemView, position, item);
        boolean favorite = 2 == viewType;
        // Only the first row gets a 12dp top margin and every row gets 12dp below, so all gaps
        // come out at 12dp.
        getHolder().$(R.id.cl).marginTopDp(0 == position ? 12f: 0f).marginBottomDp(12f);
        // The favourite label and icon show only for view type 2.
        getHolder().$(R.id.tv_favorite).visible(favorite);
        getHolder().$(R.id.iv_favorite).visible(favorite);
        setCardInfo(item, favorite);
    }

    public CommonBusinessCardView setCardInfo(CardDetailsInfo mDatas, boolean isFavorite) {
        boolean isFriendsOrContact = mDatas.isFriendOrContact();//是否是朋友/联系人
        boolean isEmpty;

        String cardPhone = mDatas.getCardPhone();
        // android.text.TextUtils.isEmpty is true for null and for "", so a missing phone hides its
        // whole group.
        isEmpty = TextUtils.isEmpty(cardPhone);
        getHolder().$(R.id.tv_phone).text(cardPhone);//手机号码
        getHolder().$(R.id.tv_phone).visible(!isEmpty);
        getHolder().$(R.id.tv_phone_copy).visible(!isEmpty);
        getHolder().$(R.id.iv_phone).visible(!isEmpty);

        String cardEmail = mDatas.getCardEmail();
        isEmpty = TextUtils.isEmpty(cardEmail);
        getHolder().$(R.id.iv_email).visible(!isEmpty);
        getHolder().$(R.id.tv_email).visible(!isEmpty);
        getHolder().$(R.id.tv_email_copy).visible(!isEmpty);
        getHolder().$(R.id.tv_email).text(cardEmail);

        CardDetailsInfo.CardAddresssDTO address = mDatas.getCardInfoAddressVO();
        // Defaults to "" so a missing address object hides the address group the same way as an
        // empty address.
        String addresss = "";
        if (address != null) {
            addresss = address.getAddress();
        }
        isEmpty = TextUtils.isEmpty(addresss);
        getHolder().$(R.id.iv_address).visible(!isEmpty);
        getHolder().$(R.id.tv_address).text(addresss);
        getHolder().$(R.id.tv_address).visible(!isEmpty);
        getHolder().$(R.id.tv_address_copy).visible(!isEmpty);

        String receiveTs = mDatas.getReceiveTs();
        // Without a receive time, friends and contacts see tips2 and everyone else sees the
        // add-friend tip. With a receive time, the date is shown: favourites use the submit
        // wording and other rows the receive wording. Long.parseLong throws if receiveTs is not a
        // whole number.
        if (TextUtils.isEmpty(receiveTs) && isFriendsOrContact) {
            getHolder().$(R.id.tv_visitor_date).text(ResUtils.getString(R.string.common_sent_business_card_tips2));
        } else if (!TextUtils.isEmpty(receiveTs)) {
            String date = TimeUtils.getFormatYmdC(Long.parseLong(receiveTs));
            getHolder().$(R.id.tv_visitor_date).text(isFavorite ? ResUtils.getString(R.string.common_submit_business_card_date, date) : ResUtils.getString(R.string.common_receive_business_card, date));
        } else {
            getHolder().$(R.id.tv_visitor_date).text(ResUtils.getString(R.string.common_add_friend_tips));
        }

        return this;
    }
}
