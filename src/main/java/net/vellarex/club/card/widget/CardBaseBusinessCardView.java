/*
 * Business card face view with chainable setters. setBusinessCardInfo fills in name, post,
 * company, avatar, phone, email and address. setTextColorAndBg themes the text colours, share icon
 * and background from the card's skin config. Each setter returns this, and the two main setters
 * touch separate properties, so their order does not matter. mBackgroundTarget is the one state
 * they share: setTextColorAndBg clears the pending background load, and setBusinessCardBackground
 * replaces it with a new one.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;

public class CardBaseBusinessCardView  extends RelativeLayout implements IView<WidgetHolder> {
    /**
     * Assigned once in the constructor, before init runs, and handed back to
     * WidgetHolder.getHolder on every lookup.
     */
    private final WidgetHolder mHolder;
    /**
     * Target of the latest background load; it is null until setBusinessCardBackground has run at
     * least once.
     */
    private CustomTarget<Drawable> mBackgroundTarget;

    public CardBaseBusinessCardView(Context context) {
        this(context, null);
    }

    public CardBaseBusinessCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardBaseBusinessCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder must be set before init, because init and every setter look up views through
        // it.
        mHolder = getHolder();
        init(attrs);
    }

    /**
     * 初始化UI根布局
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_base_business_card, this);
    }

    /**
     * 初始化UI对象
     */
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * 初始化UI布局和添加显示数据
     */
    @Override
    public void init(Object obj) {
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

    public CardBaseBusinessCardView setQrCodeVisible(boolean visible){
        getHolder().$(R.id.iv_qr_code).visible(visible);
        return this;
    }

    public CardBaseBusinessCardView setShareVisible(boolean visible){
        // INVISIBLE rather than GONE keeps the share row's space, so hiding it does not shift the
        // rest of the card.
        getHolder().$(R.id.cl_share).visible(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * With no skin or no skin config the card takes the dark text colours, the grey share icon and
     * no background image, so a reused view does not keep the previous card's look.
     */
    public CardBaseBusinessCardView setTextColorAndBg(CardDetailsInfo cardDetailsInfo) {
        CardDetailsInfo.CardSkinVODTO cardSkinVO = cardDetailsInfo.getCardSkinVO();
        CardDetailsInfo.SkinConfigDTO skinConfigDTO = cardSkinVO != null ? cardSkinVO.getSkinConfig() : null;
        //判断名片主题色
        boolean white = skinConfigDTO != null && "#fff".equals(skinConfigDTO.getNickNameColor());
        int primaryFontColor;
        int contentFontColor;

        if (white) {
            primaryFontColor = ResUtils.getColor(R.color.white_FFFFFF);
            contentFontColor = ResUtils.getColor(R.color.white_FFFFFF);
        } else {
            primaryFontColor = ResUtils.getColor(R.color.text_1);
            contentFontColor = ResUtils.getColor(R.color.text_2);
        }
        getHolder().$(R.id.tv_name).textColor(primaryFontColor);
        getHolder().$(R.id.tv_job).textColor(primaryFontColor);
        getHolder().$(R.id.tv_company).textColor(primaryFontColor);

        getHolder().$(R.id.tv_share).textColor(contentFontColor);
        getHolder().$(R.id.tv_phone).textColor(contentFontColor);
        getHolder().$(R.id.tv_address).textColor(contentFontColor);
        getHolder().$(R.id.tv_email).textColor(contentFontColor);
        getHolder().$(R.id.tv_phone_copy).textColor(contentFontColor);
        getHolder().$(R.id.tv_address_copy).textColor(contentFontColor);
        getHolder().$(R.id.tv_email_copy).textColor(contentFontColor);

        getHolder().$(R.id.iv_share).image(white ? R.drawable.common_ic_card_share_white : R.drawable.common_ic_card_share_gray);
        // The earlier card's background load is cleared first, so its image neither lands late nor
        // stays on this card.
        Glide.with(getContext()).clear(mBackgroundTarget);
        if (skinConfigDTO != null) {
            setBusinessCardBackground(skinConfigDTO);
        }
        return this;
    }

    public CardBaseBusinessCardView setBusinessCardBackground(CardDetailsInfo.SkinConfigDTO skinConfigDTO) {
        //获取到名片的背景图
        String bgHolderUrl = "https://card-cdn.example/test";
        // The skin's background path is appended to a fixed base URL with no separator; for
        // example, a path "/a.png" yields the base followed by "/a.png".
        String bgImageUrl = bgHolderUrl + skinConfigDTO.getBackgroundImage();
        // The drawable is set as the background of R.id.cv when loading finishes; a failed load
        // sets nothing, and a cleared request takes the background off.
        mBackgroundTarget = Glide.with(getContext()).asDrawable().diskCacheStrategy(DiskCacheStrategy.ALL).load(bgImageUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                getHolder().$(R.id.cv).bg(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                getHolder().$(R.id.cv).getView().setBackground(placeholder);
            }
        });
        return this;
    }

    public CardBaseBusinessCardView setBusinessCardInfo(CardDetailsInfo cardDetailsInfo){

        // Company is shown only when it is non-null and differs from the post; for example, unit
        // "Sales" with post "Sales" hides the company line to avoid repeating it.
        boolean showJob = cardDetailsInfo.getCardIdentityUnit() != null && !cardDetailsInfo.getCardIdentityUnit().equals(cardDetailsInfo.getCardIdentityPost());
        //名字
        getHolder().$(R.id.tv_name).text(cardDetailsInfo.getIdentityName());

        //职业
        getHolder().$(R.id.tv_job).text(cardDetailsInfo.getCardIdentityPost());
        //公司名称
        getHolder().$(R.id.tv_company).text(cardDetailsInfo.getCardIdentityUnit());
        getHolder().$(R.id.tv_company).visible(showJob);

        //是否隐藏头像 0：不隐藏
        //如果在展示状态  就显示头像和头像背景  否则隐藏头像和头像背景

        ////名片头像
        boolean show = "0".equals(cardDetailsInfo.getHideAvatar());
        // Only the exact string "0" shows the avatar; any other value, null included, hides the
        // avatar and its background while keeping their space.
        getHolder().$(R.id.iv_avatar).image(cardDetailsInfo.getCardUavatar()).visible(show ? View.VISIBLE : View.INVISIBLE);
        getHolder().$(R.id.iv_avatar_bg).visible(!show ? View.INVISIBLE : View.VISIBLE);

        //名片电话
        String cardPhone = cardDetailsInfo.getCardPhone();
        getHolder().$(R.id.tv_phone).text(cardPhone);
        // The phone text, copy button and icon share one emptiness test, so a null or empty number
        // hides the whole phone row.
        getHolder().$(R.id.tv_phone).visible(!TextUtils.isEmpty(cardPhone));
        getHolder().$(R.id.tv_phone_copy).visible(!TextUtils.isEmpty(cardPhone));
        getHolder().$(R.id.iv_phone).visible(!TextUtils.isEmpty(cardPhone));

        //邮箱
        String cardEmail = cardDetailsInfo.getCardEmail();
        // The email row follows the same rule as the phone row: icon, text and copy button are
        // hidden together when the email is empty.
        getHolder().$(R.id.iv_email).visible(!TextUtils.isEmpty(cardEmail));
        getHolder().$(R.id.tv_email).visible(!TextUtils.isEmpty(cardEmail));
        getHolder().$(R.id.tv_email_copy).visible(!TextUtils.isEmpty(cardEmail));
        getHolder().$(R.id.tv_email).text(cardEmail);


        //地址
        String cardAddress = "";
        CardDetailsInfo.CardAddresssDTO cardInfoAddressVO = cardDetailsInfo.getCardInfoAddressVO();
        CardDetailsInfo.CardAddresssDTO cardAddresssDTO = cardDetailsInfo.getCardAddress();
        // cardInfoAddressVO takes priority over cardAddress, and only the address field is used,
        // not province or city. If both objects are null, the text stays "" and the row is hidden.
        if (cardInfoAddressVO != null) {
            cardAddress = cardInfoAddressVO.getAddress();
        } else if (cardAddresssDTO != null) {
            cardAddress = cardAddresssDTO.getAddress();
        }
        getHolder().$(R.id.iv_address).visible(!TextUtils.isEmpty(cardAddress));
        getHolder().$(R.id.tv_address).text(cardAddress).visible(!TextUtils.isEmpty(cardAddress));
        getHolder().$(R.id.tv_address_copy).visible(!TextUtils.isEmpty(cardAddress));
        return this;
    }
}
