/*
 * Renders a business card from a CardDetailsInfo model inside a FrameLayout and forwards taps on
 * its parts to a single OnCardBusinessCardClickListener. Construction runs initLayout, initData
 * and initEvent, so a blank model exists and ten child views already report taps to onClick before
 * any data arrives. An initView overload then picks a text palette from the card skin and fills
 * name, post, company and avatar. It also rebuilds the phone, address and email rows, hiding each
 * row when its data is absent and masking it when the model hides info. The single-field setters
 * update the stored model and the screen together, and setPreview and the one-argument initView
 * turn off the QR, share and copy controls.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.listener.OnCardBusinessCardClickListener;

/**
 * Acts as its own click listener, so all tap handling goes through the single onClick dispatch
 * below.
 */
public class CardBusinessCardView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Assigned once in the constructor from getHolder, which runs while this field is still unset;
     * later lookups pass the stored holder back to WidgetHolder.getHolder together with this view.
     */
    private final WidgetHolder mHolder;
    /**
     * Set to an empty instance by initData and replaced by initView; the setters write into it
     * only while it is non-null.
     */
    protected CardDetailsInfo mCardDetailsInfo;
    /**
     * Serves both as the fallback skin colour and as the only value treated as white. The
     * comparison is exact, so "#FFFFFF" or "#ffffff" selects the dark palette.
     */
    private static final String Default_Color = "#fff";
    /**
     * Stays null until set, and every onClick branch checks it, so taps do nothing without a
     * listener.
     */
    protected OnCardBusinessCardClickListener mOnCardBusinessCardClickListener;

    /**
     * The other two constructors end here; init ignores the attrs it is given and only runs the
     * three init steps in order.
     */
    public CardBusinessCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public CardBusinessCardView(Context context) {
        this(context, null);
    }

    public CardBusinessCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.card_widget_business_card, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        // Data is created before events are wired, so setters called before any initView already
        // have a model to store into.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        // Registers ten views; the avatar image and its background both lead to the same callback,
        // and the three copy buttons lead to onCopy.
        getHolder().$(R.id.iv_qr_code).listener(this);
        getHolder().$(R.id.ll_share).listener(this);
        getHolder().$(R.id.tv_phone).listener(this);
        getHolder().$(R.id.tv_phone_copy).listener(this);
        getHolder().$(R.id.tv_address).listener(this);
        getHolder().$(R.id.tv_address_copy).listener(this);
        getHolder().$(R.id.tv_email_copy).listener(this);
        getHolder().$(R.id.iv_avatar_bg).listener(this);
        getHolder().$(R.id.iv_avatar).listener(this);
        getHolder().$(R.id.iv_right_bottom).listener(this);
    }

    @Override
    public void initData() {
        mCardDetailsInfo = new CardDetailsInfo();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Each copy branch sends the text currently shown in the
        // matching detail view rather than a value from the model, so it carries whatever the last
        // setter wrote.
        int id = v.getId();
        if (R.id.iv_qr_code == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onQrCode();
            }
        } else if (R.id.ll_share == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onShare();
            }
        } else if (R.id.tv_phone == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onPhone();
            }
        } else if (R.id.tv_phone_copy == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onCopy(getHolder().$(R.id.tv_phone).text());
            }
        } else if (R.id.tv_address == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onAddress();
            }
        } else if (R.id.tv_address_copy == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onCopy(getHolder().$(R.id.tv_address).text());
            }
        } else if (R.id.tv_email_copy == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onCopy(getHolder().$(R.id.tv_email).text());
            }
        } else if (R.id.iv_avatar_bg == id || R.id.iv_avatar == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onAvatar();
            }
        } else if (R.id.iv_right_bottom == id) {
            if (null != mOnCardBusinessCardClickListener) {
                mOnCardBusinessCardClickListener.onRightBottom();
            }
        }
    }

    /**
     * Stores the model and applies the background before delegating to the two-argument overload,
     * which skips all rendering when the model is null; a null background keeps the current one.
     */
    public CardBusinessCardView initView(CardDetailsInfo cardDetailsInfo, boolean hideShare, Drawable backgroud) {
        mCardDetailsInfo = cardDetailsInfo;
        setCardBackground(backgroud);
        initView(mCardDetailsInfo, hideShare);
        return this;
    }

    /**
     * Read-only variant: same rendering as the two-argument overload, but with every interactive
     * control switched off.
     */
    public CardBusinessCardView initView(CardDetailsInfo cardDetailsInfo) {
        if (null == cardDetailsInfo) return this;
        mCardDetailsInfo = cardDetailsInfo;
        initTextColor();
        setNameText(mCardDetailsInfo.getIdentityName());
        setIdentityText();
        setAvatarImage();

        // The QR icon is hidden and the share area made INVISIBLE, which keeps its space in the
        // layout.
        hideView(R.id.iv_qr_code);
        getHolder().$(R.id.ll_share).visible(View.INVISIBLE);

        setPhoneText();
        setAddressText();
        setEmailText();

        // The copy buttons must be hidden after the row setters run, because those setters turn
        // them on whenever the data is present and not masked.
        hideView(R.id.tv_phone_copy);
        hideView(R.id.tv_address_copy);
        hideView(R.id.tv_email_copy);
        return this;
    }

    public CardBusinessCardView initView(CardDetailsInfo cardDetailsInfo, boolean hideShare) {
        if (null == cardDetailsInfo) return this;
        mCardDetailsInfo = cardDetailsInfo;
        initTextColor();
        setNameText(mCardDetailsInfo.getIdentityName());
        setIdentityText();
        setAvatarImage();

        // The QR icon and the share area both follow hideShare, so the card offers both or
        // neither.
        getHolder().$(R.id.iv_qr_code).visible(!hideShare);
        setShareText(cardDetailsInfo, hideShare);

        setPhoneText();
        setAddressText();
        setEmailText();
        return this;
    }

    private void initTextColor() {
        String nickNameColor;
        // Falls back to Default_Color when the skin or its config is missing. A config whose
        // colour is null reaches the other overload as null and so gets the dark palette.
        CardDetailsInfo.CardSkinVODTO cardSkinVODTO = mCardDetailsInfo.getCardSkinVO();
        if (null == cardSkinVODTO) {
            nickNameColor = Default_Color;
        } else {
            CardDetailsInfo.SkinConfigDTO skinConfigDTO = cardSkinVODTO.getSkinConfig();
            if (null == skinConfigDTO) {
                nickNameColor = Default_Color;
            } else {
                nickNameColor = skinConfigDTO.getNickNameColor();
            }
        }
        initTextColor(nickNameColor);
    }

    /**
     * 初始化文字颜色
     */
    public void initTextColor(String nickNameColor) {
        // Example: "#fff" gives white_FFFFFF headings, white_CCFFFFFF details and the white share
        // icon; "#333" gives black_222222, black_333333 and the gray icon.
        boolean isWhite = Default_Color.equals(nickNameColor);
        int color;
        int colorDetail;
        if (isWhite) {
            color = ResUtils.getColor(R.color.white_FFFFFF);
            colorDetail = ResUtils.getColor(R.color.white_CCFFFFFF);
        } else {
            color = ResUtils.getColor(R.color.black_222222);
            colorDetail = ResUtils.getColor(R.color.black_333333);
        }
        // The heading colour covers name, post, company, the three copy labels and the share text;
        // the detail colour covers only the three contact values.
        getHolder().$(R.id.tv_name).textColor(color);
        getHolder().$(R.id.tv_post).textColor(color);
        getHolder().$(R.id.tv_company).textColor(color);
        getHolder().$(R.id.tv_phone_copy).textColor(color);
        getHolder().$(R.id.tv_address_copy).textColor(color);
        getHolder().$(R.id.tv_email_copy).textColor(color);
        getHolder().$(R.id.tv_share_card).textColor(color);
        getHolder().$(R.id.iv_share_card).image(isWhite ? R.drawable.common_ic_card_share_white : R.drawable.common_ic_card_share_gray);

        getHolder().$(R.id.tv_phone).textColor(colorDetail);
        getHolder().$(R.id.tv_address).textColor(colorDetail);
        getHolder().$(R.id.tv_email).textColor(colorDetail);
    }

    /**
     * 设置职位，公司文字
     */
    private void setIdentityText() {
        // Only the first identity is displayed. A null or empty list leaves the post and company
        // text as they were.
        List<CardDetailsInfo.IdentitiysDTO> identitiysDTOList = mCardDetailsInfo.getIdentitiys();
        if (null != identitiysDTOList && !identitiysDTOList.isEmpty()) {
            CardDetailsInfo.IdentitiysDTO identitiysDTO = identitiysDTOList.get(0);
            setIdentityText(identitiysDTO.getPost(), identitiysDTO.getUnit(), identitiysDTO.getType());
        }
    }

    /**
     * 设置头像
     */
    private void setAvatarImage() {
        // Takes the avatar from getCardUavatar, while setAvatar writes through setAvatar, so the
        // two use different model accessors.
        setAvatarImage(mCardDetailsInfo.getCardUavatar(), mCardDetailsInfo.getHideAvatar());
    }

    /**
     * 设置分享文字
     */
    public void setShareText(CardDetailsInfo cardDetailsInfo, boolean hideShare) {
        // INVISIBLE rather than GONE, so toggling the share area does not shift the rest of the
        // card.
        getHolder().$(R.id.ll_share).visible(hideShare ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 设置联系方式
     */
    private void setPhoneText() {
        // All three parts start hidden so a card re-rendered without phones drops the earlier row;
        // only the first number in the list is shown.
        getHolder().$(R.id.iv_phone).visible(false);
        getHolder().$(R.id.tv_phone).visible(false);
        getHolder().$(R.id.tv_phone_copy).visible(false);
        List<String> list = mCardDetailsInfo.getCardPhones();
        if (null != list && !list.isEmpty()) {
            getHolder().$(R.id.iv_phone).visible(true);
            getHolder().$(R.id.tv_phone).visible(true);
            // When info is hidden, the number is replaced by the common_ciphertext string and the
            // copy button stays hidden, so copying a masked value is not offered.
            if (mCardDetailsInfo.isHideInfo()) {
                setPhoneText(ResUtils.getString(R.string.common_ciphertext));
                return;
            }
            getHolder().$(R.id.tv_phone_copy).visible(true);
            setPhoneText(list.get(0));
        }
    }

    /**
     * 设置地址
     */
    private void setAddressText() {
        // Same hide-then-show pattern as the phone row, using only the first address entry.
        getHolder().$(R.id.iv_address).visible(false);
        getHolder().$(R.id.tv_address).visible(false);
        getHolder().$(R.id.tv_address_copy).visible(false);
        List<CardDetailsInfo.CardAddresssDTO> list = mCardDetailsInfo.getCardAddresss();
        if (null != list && !list.isEmpty()) {
            getHolder().$(R.id.iv_address).visible(true);
            getHolder().$(R.id.tv_address).visible(true);
            if (mCardDetailsInfo.isHideInfo()) {
                setAddressText(ResUtils.getString(R.string.common_ciphertext));
                return;
            }
            getHolder().$(R.id.tv_address_copy).visible(true);
            CardDetailsInfo.CardAddresssDTO cardAddresssDTO = list.get(0);
            // Parts are joined with no separator, skipping empty ones: province "A", empty city,
            // street "B" and address "C" give "ABC".
            StringBuilder sb = new StringBuilder();
            String province = cardAddresssDTO.getProvince();
            if (!TextUtils.isEmpty(province)) sb.append(province);
            String city = cardAddresssDTO.getCity();
            if (!TextUtils.isEmpty(city)) sb.append(city);
            String area = cardAddresssDTO.getStreet();
            if (!TextUtils.isEmpty(area)) sb.append(area);
            String address = cardAddresssDTO.getAddress();
            if (!TextUtils.isEmpty(address)) sb.append(address);
            // If all four parts are empty the builder yields "", which setAddressText(String)
            // turns into the not-filled placeholder.
            setAddressText(sb.toString());
        }
    }

    /**
     * 设置邮箱
     */
    private void setEmailText() {
        getHolder().$(R.id.iv_email).visible(false);
        getHolder().$(R.id.tv_email).visible(false);
        getHolder().$(R.id.tv_email_copy).visible(false);
        String cardEmail = mCardDetailsInfo.getCardEmail();
        // A null or empty email leaves the icon, text and copy button hidden.
        if (!TextUtils.isEmpty(cardEmail)) {
            getHolder().$(R.id.iv_email).visible(true);
            getHolder().$(R.id.tv_email).visible(true);
            if (mCardDetailsInfo.isHideInfo()) {
                setEmailText(ResUtils.getString(R.string.common_ciphertext));
                return;
            }
            getHolder().$(R.id.tv_email_copy).visible(true);
            setEmailText(cardEmail);

        }
    }

    /**
     * Uses the holder's boolean visibility call, unlike the explicit View.INVISIBLE used for the
     * share area.
     */
    private void hideView(int id) {
        getHolder().$(id).visible(false);
    }

    /**
     * 设置卡皮肤颜色
     */
    public CardBusinessCardView setCardBackground(Drawable drawable) {
        // A null drawable is ignored, keeping the existing background of the cl container.
        if (null == drawable) return this;
        getHolder().$(R.id.cl).bg(drawable);
        return this;
    }

    /**
     * 设置名称
     */
    public CardBusinessCardView setName(String name) {
        // The model is changed only when present, but the label is updated either way.
        if (null != mCardDetailsInfo) {
            mCardDetailsInfo.setUserName(name);
        }
        setNameText(name);
        return this;
    }

    /**
     * 设置名称文字
     */
    public void setNameText(String name) {
        String nameStr;
        // An empty name shows the not-filled format string filled with the common_name label; the
        // same pattern with other labels is used for post, company, phone, address and email.
        if (TextUtils.isEmpty(name)) {
            String not_yet_field = ResUtils.getString(R.string.common_not_yet_filled_format);
            String sn = ResUtils.getString(R.string.common_name);
            nameStr = String.format(not_yet_field, sn);
        } else {
            nameStr = name;
        }
        getHolder().$(R.id.tv_name).text(nameStr);
    }

    /**
     * 设置职位
     */
    public CardBusinessCardView setIdentity(String post, String unit, String workTime) {
        // Appends a new identity rather than replacing one. Because rendering from the model reads
        // entry 0, the appended entry reappears on a later initView only if the list was empty.
        if (null != mCardDetailsInfo) {
            List<CardDetailsInfo.IdentitiysDTO> identitiysDTOList = mCardDetailsInfo.getIdentitiys();
            if (null == identitiysDTOList) {
                identitiysDTOList = new ArrayList<>();
            }
            CardDetailsInfo.IdentitiysDTO identitysDTO = new CardDetailsInfo.IdentitiysDTO();
            identitysDTO.setPost(post);
            identitysDTO.setUnit(unit);
            identitysDTO.setType(workTime);
            identitiysDTOList.add(identitysDTO);
            mCardDetailsInfo.setIdentitiys(identitiysDTOList);
        }
        setIdentityText(post, unit, workTime);
        return this;
    }

    private void setIdentityText(String post, String unit, String workTime) {
        String postStr, companyStr;
        // Post and company get their placeholders independently, so one can show real text while
        // the other shows the not-filled message.
        if (TextUtils.isEmpty(post)) {
            String not_yet_field = ResUtils.getString(R.string.common_not_yet_filled_format);
            String sn = ResUtils.getString(R.string.common_post2);
            postStr = String.format(not_yet_field, sn);
        } else {
            postStr = post;
        }
        if (TextUtils.isEmpty(unit)) {
            String not_yet_field = ResUtils.getString(R.string.common_not_yet_filled_format);
            String sn = ResUtils.getString(R.string.common_company);
            companyStr = String.format(not_yet_field, sn);
        } else {
            companyStr = unit;
        }
        getHolder().$(R.id.tv_post).text(postStr);
        getHolder().$(R.id.tv_company).text(companyStr);
    }

    /**
     * 设置头像
     */
    public CardBusinessCardView setAvatar(String avatar) {
        // Changes only the image, not its visibility, so an avatar hidden by setAvatarImage stays
        // hidden.
        if (null != mCardDetailsInfo) {
            mCardDetailsInfo.setAvatar(avatar);
        }
        getHolder().$(R.id.iv_avatar).image(avatar);
        return this;
    }

    private void setAvatarImage(Object object, String hideAvatar) {
        // "0" means the avatar is shown; any other value, including null, makes both the avatar
        // and its background INVISIBLE.
        boolean isHideAvatar = "0".equals(hideAvatar);
        getHolder().$(R.id.iv_avatar).image(object).visible(isHideAvatar ? View.VISIBLE : View.INVISIBLE);
        getHolder().$(R.id.iv_avatar_bg).visible(isHideAvatar ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置联系方式
     */
    public CardBusinessCardView setPhone(String phone) {
        // Appends the number to the model's list, then writes it straight to the label. This
        // bypasses the masking and copy-button logic of setPhoneText().
        if (null != mCardDetailsInfo) {
            List<String> list = mCardDetailsInfo.getCardPhones();
            if (null == list) {
                list = new ArrayList<>();
            }
            list.add(phone);
            mCardDetailsInfo.setCardPhones(list);
        }
        setPhoneText(phone);
        return this;
    }

    private void setPhoneText(String phone) {
        String phoneStr;
        if (TextUtils.isEmpty(phone)) {
            String not_yet_field = ResUtils.getString(R.string.common_not_yet_filled_format);
            String sn = ResUtils.getString(R.string.common_contact);
            phoneStr = String.format(not_yet_field, sn);
        } else {
            phoneStr = phone;
        }
        getHolder().$(R.id.tv_phone).text(phoneStr);
    }

    /**
     * 设置地址
     */
    public CardBusinessCardView setAddress(String address) {
        // The whole string is stored as the province. Rebuilding from the model puts the province
        // first, so if this entry is first in the list it reappears unchanged.
        if (null != mCardDetailsInfo) {
            //省市区地址放一起了
            List<CardDetailsInfo.CardAddresssDTO> list = mCardDetailsInfo.getCardAddresss();
            if (null == list) {
                list = new ArrayList<>();
            }
            CardDetailsInfo.CardAddresssDTO cardAddresssDTO = new CardDetailsInfo.CardAddresssDTO();
            cardAddresssDTO.setProvince(address);
            list.add(cardAddresssDTO);
            mCardDetailsInfo.setCardAddresss(list);
        }
        setAddressText(address);
        return this;
    }

    private void setAddressText(String address) {
        String addressStr;
        if (TextUtils.isEmpty(address)) {
            String not_yet_field = ResUtils.getString(R.string.common_not_yet_filled_format);
            String sn = ResUtils.getString(R.string.common_address);
            addressStr = String.format(not_yet_field, sn);
        } else {
            addressStr = address;
        }
        getHolder().$(R.id.tv_address).text(addressStr);
    }

    /**
     * 设置邮箱
     */
    public CardBusinessCardView setEmail(String email) {
        // When info is stored, the view is re-rendered from it, so visibility and masking follow the same
        // rules as initView, unlike the other setters, which write the text directly.
        if (null != mCardDetailsInfo) {
            mCardDetailsInfo.setCardEmail(email);
            setEmailText();
        } else {
            setEmailText(email);
        }
        return this;
    }

    /**
     * Writes the label only; visibility of the email row is left untouched.
     */
    private void setEmailText(String email) {
        String emailStr;
        if (TextUtils.isEmpty(email)) {
            String not_yet_field = ResUtils.getString(R.string.common_not_yet_filled_format);
            String sn = ResUtils.getString(R.string.common_email);
            emailStr = String.format(not_yet_field, sn);
        } else {
            emailStr = email;
        }
        getHolder().$(R.id.tv_email).text(emailStr);
    }

    /**
     * 设置名片状态图标
     *
     * @param coexisting true：已共存图标，false：编辑名片图标
     * @param editable   已共存时是否仍显示图标
     */
    public CardBusinessCardView setRightBottom(boolean coexisting, boolean editable) {
        // Visible unless coexisting is true and editable is false. With coexisting false the edit
        // icon shows; with both true the coexisting icon shows. The image is set even when the
        // view is hidden.
        getHolder().$(R.id.iv_right_bottom).visible(!coexisting || editable).image(coexisting ? R.drawable.common_ic_card_already_coexisting : R.drawable.common_ic_card_edit_card);
        return this;
    }

    public CardBusinessCardView setPreview() {
        // Turns off the same controls as the one-argument initView, but can be applied to a card
        // already rendered with them on.
        hideView(R.id.iv_qr_code);
        getHolder().$(R.id.ll_share).visible(View.INVISIBLE);
        hideView(R.id.tv_phone_copy);
        hideView(R.id.tv_address_copy);
        hideView(R.id.tv_email_copy);
        // The edit icon becomes the name's right compound drawable at its intrinsic size; passing
        // null for the other sides clears any left, top or bottom drawables.
        TextView textView = getHolder().f(R.id.tv_name, TextView.class);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable(R.drawable.common_card_ic_edit_name), null);
        return this;
    }


    /**
     * Replaces any earlier listener; passing null makes every tap a no-op through the checks in
     * onClick.
     */
    public void setOnCardBusinessCardClickListener(OnCardBusinessCardClickListener onCardBusinessCardClickListener) {
        mOnCardBusinessCardClickListener = onCardBusinessCardClickListener;
    }

}
