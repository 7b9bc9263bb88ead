/*
 * Renders a sent business-card message in the private-letter list. bindView fills the name, job,
 * company, phone, address and avatar from the message's msgObject, and tints the text by the
 * card's nickname colour. It also loads an optional background image through Glide into the cl
 * view. The only state kept across bindings is the pending background target, so each new binding
 * cancels the previous card's load before starting its own. Every view lookup goes through
 * getHolder().
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;
import net.vellarex.club.commonysh.utils.StringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 私信-发送消息-名片
 */
public class MessageSendBusinessCardView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder> {
    /**
     * Assigned during field initialisation, which runs before the constructor body calls init.
     * Later lookups go through getHolder(), which hands this field to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * Only an exact match with this string selects the white text scheme in initTextColor. It is
     * also the value used when the card carries no colour.
     */
    private static final String Default_Color = "#fff";
    /**
     * Glide target of the most recent background request. It stays null until a card with a
     * background image is bound, and the start of every binding passes it to Glide's clear.
     */
    private CustomTarget<Drawable> mBackgroundTarget;

    public MessageSendBusinessCardView(Context context) {
        this(context, null);
    }

    public MessageSendBusinessCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so init runs once per instance.
     */
    public MessageSendBusinessCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup tempViewParent) {
        return WidgetHolder.initRootView(net.vellarex.club.appmessage.R.layout.message_widget_send_business_card, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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

    }

    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View itemView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo data) {
        // msgType is dereferenced directly, so it must be non-null. Only type "4" sets the header
        // background avatar; other types leave iv_header_bg as an earlier binding left it.
        if (data.msgType.equals("4")) {
            getHolder().$(net.vellarex.club.appmessage.R.id.iv_header_bg).image(data.fromUserAvatar);
        }
        // The display time is written for every message, even when msgObject is null and the rest
        // of the card is skipped.
        getHolder().$(net.vellarex.club.appmessage.R.id.tv_time).text(TimeUtils.getDisplayTime(data.createdTs));

        PrivateLetterMessageInfo.MsgObjectInfo info = data.msgObject;
        if (info != null) {
            // 名片颜色
            initTextColor(data);

            getHolder().$(net.vellarex.club.appmessage.R.id.tv_message).text(ResUtils.getString(net.vellarex.club.appmessage.R.string.message_recommends_business_card, info.userName));
            // 名片头像、姓名
            boolean isHideAvatar = "0".equals(info.getHideAvatar());
            getHolder().$(net.vellarex.club.appmessage.R.id.iv_avatar).image(info.avatar).visible(isHideAvatar ? View.VISIBLE : View.INVISIBLE);
            getHolder().$(net.vellarex.club.appmessage.R.id.ll_header).visible(isHideAvatar ? View.VISIBLE : View.INVISIBLE);

            getHolder().$(net.vellarex.club.appmessage.R.id.tv_name).text(info.userName);
            getHolder().$(net.vellarex.club.appmessage.R.id.tv_job).text(info.post);
            getHolder().$(net.vellarex.club.appmessage.R.id.tv_company).text(info.unit);

            // 手机号
            String phone = info.cardPhone;
            // Number text and phone icon are shown together, and hidden together whenever
            // TextUtils.isNull reports the number empty.
            getHolder().$(net.vellarex.club.appmessage.R.id.tv_phone).text(phone);
            getHolder().$(net.vellarex.club.appmessage.R.id.tv_phone).visible(!TextUtils.isNull(phone));
            getHolder().$(net.vellarex.club.appmessage.R.id.iv_phone).visible(!TextUtils.isNull(phone));
            // 地址
            PrivateLetterMessageInfo.MsgObjectInfo.CardAddress address = info.cardAddress;
            if (address != null) {
                // The parts are joined in the order province, city, area, street, detailed
                // address, each first passed through StringUtils.getContent, with no separator
                // between them. The icon and text below appear only when the joined string is not
                // empty.
                String addressStr = StringUtils.getContent(address.province) + StringUtils.getContent(address.city) + StringUtils.getContent(address.area) + StringUtils.getContent(address.street) + StringUtils.getContent(address.address);
                getHolder().$(net.vellarex.club.appmessage.R.id.tv_address).text(addressStr);
                getHolder().$(net.vellarex.club.appmessage.R.id.iv_address).visible(!TextUtils.isNull(addressStr));
                getHolder().$(net.vellarex.club.appmessage.R.id.tv_address).visible(!TextUtils.isNull(addressStr));
            } else {
                // Without an address object, the icon and text are hidden explicitly so a recycled
                // view does not keep the previous card's address.
                getHolder().$(net.vellarex.club.appmessage.R.id.iv_address).visible(false);
                getHolder().$(net.vellarex.club.appmessage.R.id.tv_address).visible(false);
            }

            // 名片背景
            String cardBackgroundImage = info.cardBackgroundImage;
            // The earlier binding's load is cleared first, so its image neither lands late nor
            // stays on this card.
            Glide.with(getContext()).clear(mBackgroundTarget);
            // With an empty image path no new request starts, so cl keeps whatever background the
            // clear above left on it.
            if (!TextUtils.isNull(cardBackgroundImage)) {
                // The stored value is a relative path appended to a fixed base address.
                String image = "https://media-cdn.example/test" + cardBackgroundImage;
                // 图片
                RequestBuilder<Drawable> requestBuild = Glide.with(getContext()).asDrawable().diskCacheStrategy(DiskCacheStrategy.ALL);
                // The drawable is applied as the background of the cl view when it arrives.
                mBackgroundTarget = requestBuild.load(image).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        getHolder().$(net.vellarex.club.appmessage.R.id.cl).bg(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        getHolder().$(net.vellarex.club.appmessage.R.id.cl).getView().setBackground(placeholder);
                    }
                });
            }

        }
    }

    /**
     * 字体颜色
     */
    private void initTextColor(PrivateLetterMessageInfo.PrivateLetterMessageListInfo data) {
        // Reads msgObject without a null check; bindView calls this only after confirming
        // msgObject is non-null.
        String color = data.msgObject.nickNameColor;
        color = TextUtils.isNull(color) ? Default_Color : color;
        initTextColor(color);
    }

    private void initTextColor(String color) {
        // Example: a null or empty colour becomes "#fff" and gives white_FFFFFF main text with
        // white_CCFFFFFF secondary text. Any other value, even "#FFFFFF", gives the black_222222 /
        // black_333333 pair.
        boolean isSelect = Default_Color.equals(color) ? true : false;
        int textMainColor = ResUtils.getColor(isSelect ? net.vellarex.club.appmessage.R.color.white_FFFFFF : net.vellarex.club.appmessage.R.color.black_222222);
        int textViceColor = ResUtils.getColor(isSelect ? net.vellarex.club.appmessage.R.color.white_CCFFFFFF : net.vellarex.club.appmessage.R.color.black_333333);
        // Name, job and company take the main colour; phone and address take the secondary one.
        getHolder().$(net.vellarex.club.appmessage.R.id.tv_name).textColor(textMainColor);
        getHolder().$(net.vellarex.club.appmessage.R.id.tv_job).textColor(textMainColor);
        getHolder().$(net.vellarex.club.appmessage.R.id.tv_company).textColor(textMainColor);
        getHolder().$(net.vellarex.club.appmessage.R.id.tv_phone).textColor(textViceColor);
        getHolder().$(net.vellarex.club.appmessage.R.id.tv_address).textColor(textViceColor);
    }
}
