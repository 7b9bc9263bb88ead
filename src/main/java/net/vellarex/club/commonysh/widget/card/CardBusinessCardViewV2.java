/*
 * Fills a business-card widget from a CardDetailsInfo, where ta tells whether the card is someone
 * else's or the user's own. initView sets the authentication label and the badge icons, builds the
 * left-hand received line, and shows visitor avatars only on the user's own card. It then hands
 * the same arguments to the parent's initView and returns that result. Taps on the view-visitors
 * text go to the card listener's onGuest, and any other tap goes to the parent. onBind handles
 * only the collect request's result: it closes the loading indicator and, on failure, flips the
 * collect flag held in mCardDetailsInfo.
 */
package net.vellarex.club.commonysh.widget.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class CardBusinessCardViewV2 extends CardBusinessCardView implements OnNetWorkBindListener {

    public CardBusinessCardViewV2(Context context) {
        this(context, null);
    }

    public CardBusinessCardViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardBusinessCardViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // Every id looked up through getHolder() in this class is resolved against this v2 layout,
        // not the parent's.
        return WidgetHolder.initRootView(R.layout.card_widget_business_card_v2, this);
    }

    @Override
    public CardBusinessCardView initView(CardDetailsInfo cardDetailsInfo, boolean ta) {
        // Both branches fill a format with the same authentication word, and ta only picks the
        // "ta" format over the "my" one.
        getHolder().$(R.id.tv_authentication).text(ta? ResUtils.getString(R.string.common_ta_format, ResUtils.getString(R.string.common_authentication)) : ResUtils.getString(R.string.common_my_format, ResUtils.getString(R.string.common_authentication)));
        setAuthenticationRealName(cardDetailsInfo.getRealNameStatus());
        setAuthenticationIdentity(cardDetailsInfo.isAuthStatus());
        setExpertIdentity(cardDetailsInfo.getExpertStatus());
        setFavorite(cardDetailsInfo.isCollectStatus());
        setLeft(cardDetailsInfo, ta);
        // On someone else's card, both the visitor group and its view link are hidden, and
        // setGuest is never reached.
        if (!ta) {
            setGuest(cardDetailsInfo.getCardShowVisitorVO());
        } else {
            getHolder().$(R.id.cl_guest).visible(false);
            getHolder().$(R.id.tv_view_guest).visible(false);
        }
        getHolder().$(R.id.tv_guest).visible(false);
        // This class's setup runs first, and the parent's initView then runs with the same
        // arguments.
        return super.initView(cardDetailsInfo, ta);
    }

    private void setAuthenticationRealName(String realNameStatus) {
        // Only the exact string "1" counts as verified, so null or any other value gives the plain
        // icon, and the badge is made visible in both cases.
        getHolder().$(R.id.iv_authentication_real_name).image("1".equals(realNameStatus)? R.drawable.common_ic_card_authentication_real_name_verified2 : R.drawable.common_ic_card_authentication_real_name).visible(true);
    }

    private void setAuthenticationIdentity(boolean authStatus) {
        getHolder().$(R.id.iv_authentication_identity).image(authStatus? R.drawable.common_ic_card_authentication_identity_verified2 : R.drawable.common_ic_card_authentication_identity).visible(true);
    }

    private void setExpertIdentity(String expertStatus) {
        // Unlike the other two badges, this one is hidden unless the status is "1", so the "no"
        // icon is set but never seen.
        boolean expert = "1".equals(expertStatus);
        int expertIcon = expert? R.drawable.common_ic_card_expert_identity : R.drawable.common_ic_card_expert_identity_no;
        getHolder().$(R.id.iv_expert_identity).image(expertIcon).visible(expert);
    }

    private void setLeft(CardDetailsInfo cardDetailsInfo, boolean ta) {
        Object text = null;
        if (cardDetailsInfo.isHideInfo()) {
            // A string resource id is stored as an Object here, and setLeftText hands it to text()
            // unchanged.
            text = R.string.common_add_friend_tips;
        } else {
            String ymdArgs = null;
            String typeArgs = null;
            String ts = cardDetailsInfo.getReceiveTs();
            if (!TextUtils.isEmpty(ts)) {
                long tsLong = 0;
                try {
                    // A malformed timestamp leaves tsLong at 0, and formatting still runs on that
                    // 0.
                    tsLong = Long.parseLong(ts);
                } catch (Exception ignore) {
                }
                try {
                    ymdArgs = TimeUtils.getFormatYmdC(tsLong);
                } catch (Exception ignored) {
                }
                String type = cardDetailsInfo.getReceiveType();
                // Type "1" adds the sent tip and "2" the returned tip, while any other value
                // leaves typeArgs null.
                if ("1".equals(type)) {
                    typeArgs = ResUtils.getString(R.string.common_sent_business_card_tips);
                } else if ("2".equals(type)) {
                    typeArgs = ResUtils.getString(R.string.common_return_business_card_tips);
                }
                // A line is built when either part is present; a missing part is passed to the
                // format as an empty string.
                if (!TextUtils.isEmpty(ymdArgs) || !TextUtils.isEmpty(typeArgs)) {
                    text = String.format(ResUtils.getString(R.string.common_two_texts_format), null == ymdArgs ? "" : ymdArgs, null == typeArgs ? "" : typeArgs);
                }
            }
        }
        // Example: a non-empty timestamp with type "3" gives the formatted date plus an empty
        // second part, while an empty timestamp leaves text null, which hides the line.
        setLeftText(text, ta);
    }

    public CardBusinessCardViewV2 setLeftText(Object text, boolean visible) {
        // The ta value arrives here as visible, so the received line shows only on someone else's
        // card, and only when there is text.
        visible = null != text && visible;
        getHolder().$(R.id.tv_left_card).text(text).visible(visible);
        // The split line follows the same visibility as the text, so it never shows without the
        // text beside it.
        getHolder().$(R.id.view_spilt_line_identity).visible(visible);
        return this;
    }

    private void setGuest(CardDetailsInfo.CardShowVisitorVODTO cardShowVisitorVO) {
        if (null != cardShowVisitorVO) {
            List<String> avatars = cardShowVisitorVO.getAvatars();
            showGuest(avatars);
        }
    }

    private void showGuest(List<String> avatars) {
        // Every slot is reset to the no-visitors state first, so binding again with fewer avatars
        // clears the old ones. Example: with two avatars, the first two slots are shown and the
        // third stays hidden.
        getHolder().$(R.id.cl_guest).visible(false);
        getHolder().$(R.id.iv_guest).visible(false);
        getHolder().$(R.id.iv_guest_bg).visible(false);
        getHolder().$(R.id.iv_guest2).visible(false);
        getHolder().$(R.id.iv_guest2_bg).visible(false);
        getHolder().$(R.id.iv_guest3).visible(false);
        getHolder().$(R.id.iv_guest3_bg).visible(false);
        // With null or empty avatars, only the sent text remains visible and the whole group stays
        // hidden.
        getHolder().$(R.id.tv_guest_sent).visible(true);
        getHolder().$(R.id.tv_view_guest).visible(false);
        int size;
        // size is assigned inside the condition and is read only after the null and empty checks
        // have passed.
        if (null != avatars && !avatars.isEmpty() && (size = avatars.size()) > 0) {
            getHolder().$(R.id.cl_guest).visible(true);
            getHolder().$(R.id.tv_guest_sent).visible(false);
            getHolder().$(R.id.tv_view_guest).visible(true);
            // At most three avatars are shown
            for (int i = 0; i < size; ++i) {
                String avatar = avatars.get(i);
                if (0 == i) {
                    getHolder().$(R.id.iv_guest).visible(true).image(avatar);
                    getHolder().$(R.id.iv_guest_bg).visible(true);
                } else if (1 == i) {
                    getHolder().$(R.id.iv_guest2).visible(true).image(avatar);
                    getHolder().$(R.id.iv_guest2_bg).visible(true);
                } else if (2 == i) {
                    getHolder().$(R.id.iv_guest3).visible(true).image(avatar);
                    getHolder().$(R.id.iv_guest3_bg).visible(true);
                    break;
                }
            }
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // This view is registered as the listener, so taps on the view-visitors text reach onClick
        // below.
        getHolder().$(R.id.tv_view_guest).listener(this);
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (R.id.tv_view_guest == resId) {
            // When no listener is set, the tap is dropped without falling through to the parent.
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onGuest();
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public boolean onBind(String tag, Object requestParam, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if ("Supply_Demand_Collect".equals(tag)) {
            getHolder().$(LoadingProxy.class).close();
            // This reads the flag as it stands when the result arrives: a failure writes back its
            // inverse, and a success passes it to setFavorite unchanged.
            boolean logout = mCardDetailsInfo.isCollectStatus();
            if (!success) {
                mCardDetailsInfo.setCollectStatus(!logout);
            } else {
                setFavorite(logout);
            }
        }
        // Returning false for every tag, including the collect one.
        return false;
    }

    public CardBusinessCardViewV2 setFavorite(boolean favorite) {
        return this;
    }
}
