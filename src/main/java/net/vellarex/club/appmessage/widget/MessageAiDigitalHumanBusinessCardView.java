/*
 * Renders a business-card chat message from a MessageDigitalHumanChatResultInfo, using the card
 * layout and color rules of MessageBaseBusinessCardView. bindView fills in the time, header image
 * and card fields, stores the card and card-user ids, picks the text color and starts an
 * asynchronous Glide load for the card background. onClick later passes the stored ids to the card
 * details route, so a tap opens the card from the most recent bind that had a msgObject.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.utils.MessageLogUtils;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonmessage.bean.MessageDigitalHumanChatResultInfo;
import net.vellarex.club.commonysh.utils.StringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class MessageAiDigitalHumanBusinessCardView extends MessageBaseBusinessCardView
        implements IBindView<MessageDigitalHumanChatResultInfo, CommonHolder>, View.OnClickListener {
    /**
     * Set in bindView and read by onClick. Both stay null until a bind arrives with a non-null
     * msgObject.
     */
    private String mCardId;
    private String mCardUserId;
    /**
     * Target of the background load that is running or finished, kept so the next setCardBg call
     * can clear it.
     */
    private CustomTarget<Drawable> mBackgroundTarget;

    public MessageAiDigitalHumanBusinessCardView(Context context) {
        this(context, null);
    }

    public MessageAiDigitalHumanBusinessCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAiDigitalHumanBusinessCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView,
                         int position, MessageDigitalHumanChatResultInfo data) {
        MessageDigitalHumanChatResultInfo.MsgObjectInfo info = data.getMsgObject();
        // A null or empty createdTs becomes 0, which getDisplayTime then formats. Any other value
        // is parsed as a long.
        long timestamp = TextUtils.isNull(data.getCreatedTs()) ? 0 : Long.parseLong(data.getCreatedTs());
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(timestamp));
        getHolder().$(R.id.iv_header_bg).image(data.getUserHeader());
        if (info != null) {
            mCardId = info.getCardId();
            mCardUserId = info.getCardUserId();
            getHolder().$(R.id.tv_message).text(ResUtils.getString(R.string
                    .message_recommends_business_card, info.getUserName()));
            getHolder().$(R.id.iv_avatar).image(info.getAvatar());
            getHolder().$(R.id.tv_name).text(info.getUserName());
            // tv_job gets the post and tv_company gets the unit.
            getHolder().$(R.id.tv_job).text(info.getPost());
            getHolder().$(R.id.tv_company).text(info.getUnit());
            String phone = info.getCardPhone();
            getHolder().$(R.id.tv_phone).text(phone);
            // The phone text and its icon follow one rule: both are hidden when the phone is
            // empty, so the icon never shows beside a blank line.
            getHolder().$(R.id.tv_phone).visible(!TextUtils.isNull(phone));
            getHolder().$(R.id.iv_phone).visible(!TextUtils.isNull(phone));
            MessageDigitalHumanChatResultInfo.AddressVOInfo addressVO = info.getAddressVO();
            if (addressVO != null) {
                // The five address parts are joined with no separator, province first and the
                // detail address last. The row and its icon are shown only if the joined string is
                // not empty.
                String address = StringUtils.getContent(addressVO.getProvince())
                        + StringUtils.getContent(addressVO.getCity())
                        + StringUtils.getContent(addressVO.getArea())
                        + StringUtils.getContent(addressVO.getStreet())
                        + StringUtils.getContent(addressVO.getAddress());
                getHolder().$(R.id.tv_address).text(address);
                getHolder().$(R.id.iv_address).visible(!TextUtils.isNull(address));
                getHolder().$(R.id.tv_address).visible(!TextUtils.isNull(address));
            } else {
                // With no addressVO, both address views are set hidden explicitly, so the
                // visibility left by an earlier bind does not carry over.
                getHolder().$(R.id.iv_address).visible(false);
                getHolder().$(R.id.tv_address).visible(false);
            }
            String color = info.getTextColor();
            // A missing textColor falls back to Default_Color, which initTextColor treats as the
            // white scheme.
            initTextColor(TextUtils.isNull(color) ? Default_Color : color);
            setCardBg(info.getCardBgImage());
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(R.id.cl).listener(this);
    }

    private void setCardBg(String imgUrl) {
        // The earlier card's load is cleared first, so its image neither lands late nor stays on
        // this card.
        Glide.with(getContext()).clear(mBackgroundTarget);
        if (!TextUtils.isNull(imgUrl)) {
            String url = "https://cdn.example/test" + imgUrl;
            // The returned target is stored so the next bind can cancel it. An empty imgUrl starts
            // no new load, so after the clear above this field still refers to the cleared target.
            mBackgroundTarget = Glide.with(getContext()).asDrawable().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(url)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource,
                                                    Transition<? super Drawable> transition) {
                            getHolder().$(R.id.cl).bg(resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                            // Glide calls this when the target is cleared, for example by the
                            // clear at the top of the next setCardBg call. The finished image then
                            // stops being drawn as the background.
                            getHolder().$(R.id.cl).getView().setBackground(placeholder);
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.cl == id) {
            // Uses the ids from the last bind that had a msgObject; both may be null if no such
            // bind happened.
            CardRouteUtil.goCardDetailsActivity(getContext(), mCardUserId, mCardId);
            MessageLogUtils.sendT026ClickLog("1");
        }
    }
}
