/*
 * Renders one business card as a row in a card-choosing list. bindView takes a CardDetailsInfo,
 * sets the row's top margin and check mark, then passes the data to setTextColorAndBg and
 * setBusinessCardInfo. setTextColorAndBg sets the text colours and the Glide-loaded background,
 * and setBusinessCardInfo sets the texts and which icons are visible. Child views are looked up
 * through the WidgetHolder from getHolder, which the constructor obtains before init runs
 * initLayout. The only state kept between binds is mBackgroundTarget, the latest background load,
 * which each bind clears before starting another so a reused row shows only its own card's image.
 */
package net.vellarex.club.commonysh.widget.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.csdn.roundview.RoundConstraintLayout;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryglide.tranform.RoundedCornersTransform;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commonysh.R;

/**
 * 选择名片widget
 */
public class CommonChooseBusinessCardView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardDetailsInfo, CommonHolder> {
    /**
     * Obtained once in the constructor; every child lookup goes through getHolder, which is handed
     * this value.
     */
    private final WidgetHolder mHolder;
    /**
     * Glide target of the most recent background request, kept so the next setTextColorAndBg can
     * clear it; it is null until the first background load starts and keeps the old target after a
     * clear.
     */
    private CustomTarget<Drawable> mBackgroundTarget;

    /**
     * Both shorter constructors end here. The holder is fetched before init so that initLayout can
     * find the cl view; init does not read the attrs passed to it.
     */
    public CommonChooseBusinessCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public CommonChooseBusinessCardView(@NonNull Context context) {
        this(context, null);
    }

    public CommonChooseBusinessCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates the card layout with this widget passed as the parent, so the ids looked up
        // later are found in this widget.
        return WidgetHolder.initRootView(R.layout.common_widget_choose_business_card, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // Runs the three setup steps in order; initData and initEvent are empty, so only the
        // corner setup in initLayout has any effect.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        RoundConstraintLayout cl = (RoundConstraintLayout) getHolder().f(R.id.cl, RoundConstraintLayout.class);
        // Rounds the card container with radius 8 in the first and third positions and 0 in the
        // other two.
        cl.setRadius(8, 0, 8, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
    }

    @Override
    public void bindView(CommonHolder holder, int type, View view, int position, CardDetailsInfo data) {
        CommonHolder mRIItem = (CommonHolder) getHolder().$(R.id.rl);
        // Only the first row gets a 10dp gap above it; setting 0 for every other position resets a
        // row that was earlier bound at position 0.
        mRIItem.marginTopDp(position == 0 ? 10.0F : 0.0F);
        setTextColorAndBg(data);
        setBusinessCardInfo(data);
        ImageView mIVCheck = (ImageView) getHolder().f(R.id.iv_check, ImageView.class);
        // The check icon's selected state follows isChoose, so the selector drawable shows whether
        // this card is currently chosen.
        mIVCheck.setSelected(data.isChoose());
    }

    public void setTextColorAndBg(CardDetailsInfo cardDetailsInfo) {//设置文字颜色和背景
        CardDetailsInfo.CardSkinVODTO cardSkinVO = cardDetailsInfo.getCardSkinVO();
        // With no skin or no skin config the card takes the default text colours and no background
        // image, so a recycled row does not keep the previous card's look.
        CardDetailsInfo.SkinConfigDTO skinConfig = cardSkinVO != null ? cardSkinVO.getSkinConfig() : null;
        // The match is exact: a nickname colour of "#fff" gives white for both colour groups,
        // while "#FFF", "#ffffff" or null fall back to text_1 and text_2.
        boolean isWhite = skinConfig != null && "#fff".equals(skinConfig.getNickNameColor());
        int color = ResUtils.getColor(isWhite ? R.color.white_FFFFFF : R.color.text_1);
        int secondColor = ResUtils.getColor(isWhite ? R.color.white_FFFFFF : R.color.text_2);
        CommonHolder mTVCardName = (CommonHolder) getHolder().$(R.id.tv_name);
        mTVCardName.textColor(color);
        CommonHolder mTVJob = (CommonHolder) getHolder().$(R.id.tv_job);
        mTVJob.textColor(color);
        CommonHolder mTVCompany = (CommonHolder) getHolder().$(R.id.tv_company);
        mTVCompany.textColor(color);
        CommonHolder mTVPhone = (CommonHolder) getHolder().$(R.id.tv_phone);
        mTVPhone.textColor(secondColor);
        CommonHolder mTVAddress = (CommonHolder) getHolder().$(R.id.tv_address);
        mTVAddress.textColor(secondColor);
        CommonHolder mTVEmail = (CommonHolder) getHolder().$(R.id.tv_email);
        mTVEmail.textColor(secondColor);
        // The earlier card's background load is cleared first, so its image neither lands late nor
        // stays on this card.
        Glide.with(getContext()).clear(mBackgroundTarget);
        if (skinConfig != null) {
            setBusinessCardBackground(skinConfig);
        }
    }

    public void setBusinessCardBackground(CardDetailsInfo.SkinConfigDTO skinConfig) {//设置名片背景
        // The skin config's background image path is appended to a fixed base address.
        String url = "https://cdn.example/test" + skinConfig.getBackgroundImage();
        RoundedCornersTransform transformation = new RoundedCornersTransform(getContext(), 8);
        // The corner flags follow the same 8, 0, 8, 0 pattern used for the cl container in
        // initLayout.
        transformation.setNeedCorner(true, false, true, false);
        // DiskCacheStrategy.ALL keeps both the downloaded file and the transformed result on disk,
        // so rebinding the same skin skips the download and the transform.
        RequestBuilder<Drawable> requestBuilder = Glide.with(getContext())
                .load(url)
                .transform(transformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // A CustomTarget is used so the loaded drawable becomes the background of the cl container
        // instead of the content of an ImageView; a cleared request takes that background off.
        mBackgroundTarget = requestBuilder.into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // No placeholder is set on this request, so clearing the load sets cl's background
                // to whatever Glide passes here rather than keeping the old image.
                getHolder().$(R.id.cl).getView().setBackground(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                CommonHolder mClCardContent = (CommonHolder) getHolder().$(R.id.cl);
                // The rounded image becomes the background of the cl container behind the card
                // texts.
                mClCardContent.bg(resource);
            }
        });
    }

    public void setBusinessCardInfo(CardDetailsInfo cardDetailsInfo) {//设置名片信息
        CommonHolder mTVCardName = (CommonHolder) getHolder().$(R.id.tv_card_name);
        // tv_card_name shows the card's own title, while tv_name below shows the identity name.
        mTVCardName.text(cardDetailsInfo.getCardName());
        CommonHolder mTVName = (CommonHolder) getHolder().$(R.id.tv_name);
        mTVName.text(cardDetailsInfo.getIdentityName());
        CommonHolder mTVJob = (CommonHolder) getHolder().$(R.id.tv_job);
        mTVJob.text(cardDetailsInfo.getCardIdentityPost());
        CommonHolder mTVCompany = (CommonHolder) getHolder().$(R.id.tv_company);
        mTVCompany.text(cardDetailsInfo.getCardIdentityUnit());
        CommonHolder mIVStarAvatar = (CommonHolder) getHolder().$(R.id.iv_avatar);
        String hideAvatar = cardDetailsInfo.getHideAvatar();
        // "0" 表示显示头像
        boolean show = "0".equals(hideAvatar);
        // Any hideAvatar value other than "0", null included, hides the avatar with INVISIBLE so
        // it keeps its space. iv_avatar_bg is then shown in its place, so the two views always
        // have opposite visibility.
        mIVStarAvatar.image(cardDetailsInfo.getCardUavatar())
                .visible(show ? VISIBLE : INVISIBLE);
        CommonHolder mIVAvatarBg = (CommonHolder) getHolder().$(R.id.iv_avatar_bg);
        mIVAvatarBg.visible(show ? INVISIBLE : VISIBLE);
        String cardPhone = cardDetailsInfo.getCardPhone();
        CommonHolder mTVPhone = (CommonHolder) getHolder().$(R.id.tv_phone);
        mTVPhone.text(cardPhone);
        CommonHolder mTVPhoneG = (CommonHolder) getHolder().$(R.id.tv_phone);
        // A null or empty phone hides both the phone text and its icon, so no empty line is left
        // on the card.
        mTVPhoneG.visible(!TextUtils.isEmpty(cardPhone));
        CommonHolder mIVCardPhone = (CommonHolder) getHolder().$(R.id.iv_phone);
        mIVCardPhone.visible(!TextUtils.isEmpty(cardPhone));

        String cardEmail = cardDetailsInfo.getCardEmail();
        CommonHolder mIVCardEmail = (CommonHolder) getHolder().$(R.id.iv_email);
        // Email follows the same rule as phone: icon and text are shown only for a non-empty
        // value.
        mIVCardEmail.visible(!TextUtils.isEmpty(cardEmail));
        CommonHolder mTVCardEmail = (CommonHolder) getHolder().$(R.id.tv_email);
        mTVCardEmail.visible(!TextUtils.isEmpty(cardEmail));
        CommonHolder mTVCardEmailText = (CommonHolder) getHolder().$(R.id.tv_email);
        mTVCardEmailText.text(cardEmail);

        CardDetailsInfo.CardAddresssDTO cardAddresssDTOList = cardDetailsInfo.getCardInfoAddressVO();
        // Without an address object the address icon and text are hidden.
        if (cardAddresssDTOList != null) {
            String address = cardAddresssDTOList.getAddress();
            CommonHolder mIVCardAddress = (CommonHolder) getHolder().$(R.id.iv_address);
            // An address object whose address is null or empty hides the icon and text just as a
            // missing object does.
            mIVCardAddress.visible(!TextUtils.isEmpty(address));
            CommonHolder mTVCardAddress = (CommonHolder) getHolder().$(R.id.tv_address);
            mTVCardAddress.text(address);
            mTVCardAddress.visible(!TextUtils.isEmpty(address));
        } else {
            CommonHolder mIVCardAddress = (CommonHolder) getHolder().$(R.id.iv_address);
            mIVCardAddress.visible(false);
            CommonHolder mTVCardAddress = (CommonHolder) getHolder().$(R.id.tv_address);
            mTVCardAddress.visible(false);
        }
    }

}
