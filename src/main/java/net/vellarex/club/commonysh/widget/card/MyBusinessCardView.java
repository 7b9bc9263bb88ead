/*
 * Custom card view that shows one person's business card: name, post and company, avatar, phone,
 * address, email and a skin background. The constructor runs init, which inflates nothing itself
 * but starts with an empty CardDetailsInfo so every public setter has a model to update. Callers
 * then fill the card either all at once through initView, which reads the model and may load the
 * background image asynchronously, or field by field through the chained setters, each of which
 * updates the model and the matching text. Clicks on share, phone, address and the copy buttons
 * are forwarded to the listener set by setOnCardBusinessCardClickListener.
 */
package net.vellarex.club.commonysh.widget.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnCardBusinessCardClickListener;

/**
 * 我的名片
 */
public class MyBusinessCardView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Marker colour for a light skin: text is drawn white only when the skin's nickname colour is
     * exactly this string.
     */
    private static final String Default_Color = "#fff";
    /**
     * Filled while the field initialiser runs, so mHolder is still null when getHolder() is called
     * here.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * 名片信息
     */
    private CardDetailsInfo mCardDetailsInfo;
    private OnCardBusinessCardClickListener mOnCardBusinessCardClickListener;

    public MyBusinessCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are passed to init, but init ignores its argument and only runs the
        // layout, data and event steps in that order.
        init(attrs);
    }

    public MyBusinessCardView(Context context) {
        this(context, null);
    }

    public MyBusinessCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Inflates my_widget_business_card with this view as its root.
        return WidgetHolder.initRootView((R.layout.my_widget_business_card), this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.fl_share).listener(this);
        getHolder().$(R.id.tv_phone).listener(this);
        getHolder().$(R.id.tv_phone_copy).listener(this);
        getHolder().$(R.id.tv_address).listener(this);
        getHolder().$(R.id.tv_address_copy).listener(this);
        getHolder().$(R.id.tv_email_copy).listener(this);
    }

    @Override
    public void initData() {
        // An empty model, so setName, setIdentity and the other setters never skip their model
        // update, even before initView has been called.
        mCardDetailsInfo = new CardDetailsInfo();
    }

    @Override
    public void onClick(View v) {
        // Each branch below does nothing when no listener has been set.
        int id = v.getId();
        //分享
        if (R.id.fl_share == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onShare();
            }
        }
        //电话
        else if (R.id.tv_phone == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onPhone();
            }
        } else if (R.id.tv_phone_copy == id) {
            if (null != mOnCardBusinessCardClickListener) {
                // Copies the text now shown in tv_phone, which can be the "not yet filled"
                // placeholder when no phone was given.
                mOnCardBusinessCardClickListener.onCopy(getHolder().$(R.id.tv_phone).text());
            }
        }
        //地址
        else if (R.id.tv_address == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onAddress();
            }
        } else if (R.id.tv_address_copy == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onCopy(getHolder().$(R.id.tv_address).text());
            }
        }
        //邮箱
        else if (R.id.tv_email_copy == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onCopy(getHolder().$(R.id.tv_email).text());
            }
        }
    }

    /**
     * @param cardDetailsInfo 名片信息
     */
    public MyBusinessCardView initView(CardDetailsInfo cardDetailsInfo) {
        // A null model leaves the view and the stored model unchanged.
        if (null == cardDetailsInfo) {
            return this;
        }
        mCardDetailsInfo = cardDetailsInfo;
        // Colours are applied first so they do not depend on whether the background loads.
        initTextColor();
        //姓名
        setNameText(cardDetailsInfo.getUserName());
        //身份
        setIdentityText();
        //头像
        setAvatarImage();
        //分享隐藏
        getHolder().$(R.id.fl_share).visible(INVISIBLE);
        //电话
        setPhoneText();
        //地址
        setAddressText(cardDetailsInfo.getCardInfoAddressVO());
        //邮箱
        setEmailText();

        //背景
        final Drawable drawable = cardDetailsInfo.getDrawable();
        // A drawable cached on the model from an earlier load is reused, so the image is only
        // fetched when the model holds none.
        if (null == drawable) {
            CardDetailsInfo.CardSkinVODTO cardSkinVO = cardDetailsInfo.getCardSkinVO();
            if (null == cardSkinVO) {
                // Without a skin the card keeps whatever background it already had.
                return this;
            }
            CardDetailsInfo.SkinConfigDTO skinConfig = cardSkinVO.getSkinConfig();
            if (null != skinConfig) {
                // The skin's relative image path is prefixed with a fixed base address to form the
                // URL Glide loads.
                String backgroundImage = "https://cdn.example/test" + skinConfig.getBackgroundImage();
                Glide.with(getContext())
                        .asDrawable()
                        .load(backgroundImage)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // Caching the loaded image on the model lets a later initView call
                                // with the same model take the synchronous branch.
                                cardDetailsInfo.setDrawable(resource);
                                setCardBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        } else {
            setCardBackground(drawable);
        }
        return this;
    }

    private void initTextColor() {
        // Falls back to the light-skin marker when there is no skin or skin config, so such cards
        // get white text.
        String color = Default_Color;
        CardDetailsInfo.CardSkinVODTO cardSkinVO = mCardDetailsInfo.getCardSkinVO();
        if (null != cardSkinVO) {
            CardDetailsInfo.SkinConfigDTO skinConfig = cardSkinVO.getSkinConfig();
            if (null != skinConfig) {
                // This may be null or any other string, which selects the dark palette.
                color = skinConfig.getNickNameColor();
            }
        }
        initTextColor(color);
    }

    private void initTextColor(String color) {
        // The comparison is exact: "#fff" gives the white palette, while "#FFF", "#ffffff" or null
        // all give the dark one.
        boolean equals = Default_Color.equals(color);
        // Names, post, company and the copy and share labels use the primary colour, and the
        // phone, address and email values use the softer secondary colour.
        int primaryTextColor = ResUtils.getColor(equals ? R.color.white_FFFFFF : R.color.black_222222);
        int secondaryTextColor = ResUtils.getColor(equals ? R.color.white_CCFFFFFF : R.color.black_333333);
        getHolder().$(R.id.tv_name).textColor(primaryTextColor);
        getHolder().$(R.id.tv_post).textColor(primaryTextColor);
        getHolder().$(R.id.tv_company).textColor(primaryTextColor);
        getHolder().$(R.id.tv_phone_copy).textColor(primaryTextColor);
        getHolder().$(R.id.tv_address_copy).textColor(primaryTextColor);
        getHolder().$(R.id.tv_email_copy).textColor(primaryTextColor);

        getHolder().$(R.id.tv_share).textColor(primaryTextColor);
        getHolder().$(R.id.tv_view).textColor(primaryTextColor);

        getHolder().$(R.id.tv_phone).textColor(secondaryTextColor);
        getHolder().$(R.id.tv_address).textColor(secondaryTextColor);
        getHolder().$(R.id.tv_email).textColor(secondaryTextColor);

    }

    private void setIdentityText() {
        // Reads the single post and unit the model reports, not the identity list that setIdentity
        // appends to.
        String post = mCardDetailsInfo.getCardIdentityPost();
        String unit = mCardDetailsInfo.getCardIdentityUnit();
        setIdentityText(post, unit);
    }

    private void setAvatarImage() {
        Object avatar = mCardDetailsInfo.getCardUavatar();
        String hideAvatar = mCardDetailsInfo.getHideAvatar();
        setAvatarImage(avatar, hideAvatar);
    }

    private void setPhoneText() {
        String phone = mCardDetailsInfo.getCardPhone();
        boolean isVisibility = !TextUtils.isEmpty(phone);
        // Hidden first, then shown only for a non-empty phone, so reusing the view for a card
        // without a phone hides a button left visible earlier.
        getHolder().$(R.id.tv_phone_copy).visible(false);
        if (isVisibility) {
            getHolder().$(R.id.tv_phone_copy).visible(true);
        }
        setPhoneText(phone);
    }

    private void setAddressText(CardDetailsInfo.CardAddresssDTO cardInfoAddressVO) {
        // The copy button is shown whenever an address object exists, even if every part is empty
        // and only the placeholder will be displayed.
        getHolder().$(R.id.tv_address_copy).visible(false);
        // The parts are joined with no separator, so province "A", city "B" and address "C" give
        // "ABC"; empty or null parts are skipped.
        StringBuilder sb = new StringBuilder();
        if (null != cardInfoAddressVO) {
            getHolder().$(R.id.tv_address_copy).visible(true);
            //省
            String province = cardInfoAddressVO.getProvince();
            if (!TextUtils.isEmpty(province)) {
                sb.append(province);
            }
            //市
            String city = cardInfoAddressVO.getCity();
            if (!TextUtils.isEmpty(city)) {
                sb.append(city);
            }
            //区
            String street = cardInfoAddressVO.getStreet();
            if (!TextUtils.isEmpty(street)) {
                sb.append(street);
            }
            //详细地址
            String address = cardInfoAddressVO.getAddress();
            if (!TextUtils.isEmpty(address)) {
                sb.append(address);
            }
        }
        // An empty result, for example from a null address object, makes setAddressText show the
        // placeholder.
        setAddressText(sb.toString());
    }

    private void setEmailText() {
        String email = mCardDetailsInfo.getCardEmail();
        boolean isVisibility = !TextUtils.isEmpty(email);
        // An empty email leaves tv_email's old text, but the line below hides it together with the
        // icon and the copy button.
        if (isVisibility) {
            setEmailText(email);
        }
        getHolder().$(R.id.iv_email).visible(isVisibility);
        getHolder().$(R.id.tv_email).visible(isVisibility);
        getHolder().$(R.id.tv_email_copy).visible(isVisibility);
    }

    private void hideView(int resId) {
        getHolder().$(resId).visible(false);
    }

    /**
     * 名片背景
     */
    public MyBusinessCardView setCardBackground(Drawable drawable) {
        // A null drawable is ignored and the current background stays.
        if (null == drawable) {
            return this;
        }
        getHolder().$(R.id.cl).bg(drawable);
        return this;
    }

    /**
     * 设置姓名
     */
    public MyBusinessCardView setName(String name) {
        // mCardDetailsInfo is set in initData and only replaced with non-null models, so this
        // check always passes in the shown code.
        if (null != mCardDetailsInfo) {
            mCardDetailsInfo.setUserName(name);
        }
        setNameText(name);
        return this;
    }

    public void setNameText(String nameText) {
        if (TextUtils.isEmpty(nameText)) {
            // An empty name is replaced by the "not yet filled" format string applied to the
            // localised word for name.
            nameText = String.format(ResUtils.getString(R.string.common_not_yet_filled_format), ResUtils.getString(R.string.common_name));
        }
        getHolder().$(R.id.tv_name).text(nameText);
    }

    /**
     * 身份-标题
     */
    public MyBusinessCardView setIdentity(String post, String unit) {
        if (null != mCardDetailsInfo) {
            // Each call appends a new entry, so calling this twice leaves two identities in the
            // list.
            List<CardDetailsInfo.IdentitiysDTO> identitiys = mCardDetailsInfo.getIdentitiys();
            if (null == identitiys) {
                // The new list is stored back on the model below, so a null list is replaced
                // rather than lost.
                identitiys = new ArrayList<>();
            }
            CardDetailsInfo.IdentitiysDTO identitiysDTO = new CardDetailsInfo.IdentitiysDTO();
            identitiysDTO.setPost(post);
            identitiysDTO.setUnit(unit);
            identitiys.add(identitiysDTO);
            mCardDetailsInfo.setIdentitiys(identitiys);
        }
        setIdentityText(post, unit);
        return this;
    }

    private void setIdentityText(String post, String unit) {
        if (TextUtils.isEmpty(post)) {
            // Post and company are each replaced by their own placeholder independently, so one
            // can be filled while the other shows the placeholder.
            post = String.format(ResUtils.getString(R.string.common_not_yet_filled_format), ResUtils.getString(R.string.common_post2));
        }
        if (TextUtils.isEmpty(unit)) {
            unit = String.format(ResUtils.getString(R.string.common_not_yet_filled_format), ResUtils.getString(R.string.common_company));
        }
        getHolder().$(R.id.tv_post).text(post);
        getHolder().$(R.id.tv_company).text(unit);
    }

    /**
     * 头像
     */
    public MyBusinessCardView setAvatar(String avatar) {
        if (null != mCardDetailsInfo) {
            mCardDetailsInfo.setAvatar(avatar);
        }
        // The image is set without touching visibility, so an avatar hidden by initView stays
        // hidden.
        getHolder().$(R.id.iv_avatar).image(avatar);
        return this;
    }

    private void setAvatarImage(Object avatar, String hideAvatar) {
        // The avatar and its background are shown only when hideAvatar is exactly "0"; null or any
        // other value hides them while INVISIBLE keeps their space in the layout.
        boolean isVisibility = "0".equals(hideAvatar);
        //显示隐藏头像
        getHolder().$(R.id.iv_avatar).image(avatar).visible(isVisibility ? View.VISIBLE : INVISIBLE);
        getHolder().$(R.id.iv_avatar_bg).visible(isVisibility ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 电话
     */
    public MyBusinessCardView setPhone(String phone) {
        if (null != mCardDetailsInfo) {
            List<String> cardPhones = mCardDetailsInfo.getCardPhones();
            if (null == cardPhones) {
                cardPhones = new ArrayList<>();
            }
            // Appends to any existing phone list, so repeated calls add duplicates.
            cardPhones.add(phone);
            mCardDetailsInfo.setCardPhones(cardPhones);
        }
        setPhoneText(phone);
        return this;
    }

    private void setPhoneText(String phone) {
        if (TextUtils.isEmpty(phone)) {
            phone = String.format(ResUtils.getString(R.string.common_not_yet_filled_format), ResUtils.getString(R.string.common_contact));
        }
        getHolder().$(R.id.tv_phone).text(phone);
    }

    /**
     * 地址
     */
    public MyBusinessCardView setAddress(String address) {
        if (null != mCardDetailsInfo) {
            List<CardDetailsInfo.CardAddresssDTO> cardAddresss = mCardDetailsInfo.getCardAddresss();
            if (null == cardAddresss) {
                cardAddresss = new ArrayList<>();
            }
            CardDetailsInfo.CardAddresssDTO cardAddresssDTO = new CardDetailsInfo.CardAddresssDTO();
            // The whole address string is stored as the province of a new address entry, appended
            // to any existing ones.
            cardAddresssDTO.setProvince(address);
            cardAddresss.add(cardAddresssDTO);
            mCardDetailsInfo.setCardAddresss(cardAddresss);
        }
        // Only the text is updated; the copy button's visibility is left as it was.
        setAddressText(address);
        return this;
    }

    private void setAddressText(String address) {
        if (TextUtils.isEmpty(address)) {
            address = String.format(ResUtils.getString(R.string.common_not_yet_filled_format), ResUtils.getString(R.string.common_address));
        }
        getHolder().$(R.id.tv_address).text(address);
    }

    /**
     * 邮箱
     */
    public MyBusinessCardView setEmail(String email) {
        if (null != mCardDetailsInfo) {
            mCardDetailsInfo.setCardEmail(email);
        }
        setEmailText(email);
        // Only the icon and text are shown here, and an empty email changes no visibility, so
        // views hidden earlier by initView stay hidden.
        if (!TextUtils.isEmpty(email)) {
            getHolder().$(R.id.iv_email).visible(true);
            getHolder().$(R.id.tv_email).visible(true);
        }
        return this;
    }

    private void setEmailText(String email) {
        if (TextUtils.isEmpty(email)) {
            // Shown only when called from setEmail with an empty email, since setEmailText() calls
            // this only for non-empty values.
            email = String.format(ResUtils.getString(R.string.common_not_yet_filled_format), ResUtils.getString(R.string.common_email));
        }
        getHolder().$(R.id.tv_email).text(email);
    }

    /**
     * 预览
     */
    public MyBusinessCardView setPreview() {
        // Share stays invisible and keeps its space, while the copy buttons go through hideView;
        // call this after initView, which would show the copy buttons again.
        getHolder().$(R.id.fl_share).visible(INVISIBLE);
        hideView(R.id.tv_phone_copy);
        hideView(R.id.tv_address_copy);
        hideView(R.id.tv_email_copy);
        return this;
    }

    public void setOnCardBusinessCardClickListener(OnCardBusinessCardClickListener onCardBusinessCardClickListener) {
        mOnCardBusinessCardClickListener = onCardBusinessCardClickListener;
    }
}
