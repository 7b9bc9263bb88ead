/*
 * Shows one business card in a list and handles what the viewer can do with it. bindView copies
 * the item's card id and owner id into fields, applies the skin colours, starts an asynchronous
 * background load, and fills the text, masking contact details unless the viewer counts as a
 * friend. Clicks copy a field, toggle the favourite, submit one of the viewer's cards to the
 * owner, open chat or a friend request, or navigate. Presenters obtained from the holder send the
 * requests, and onBind receives their results by tag, updating the isCollect, isBack and mCardList
 * state that later clicks read.
 */
package net.vellarex.club.commonysh.widget.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Arrays;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseadapter.listener.IBindView;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardSubmitBusinessCardsRequest;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.dialog.CommonChooseBusinessCardDialog;
import net.vellarex.club.commonysh.listener.OnChooseBusinessCardListener;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.commonysh.utils.CopyUtils;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 公共名片view
 *
 */
public class CommonBusinessCardView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardDetailsInfo, CommonHolder>, View.OnClickListener, OnBindListener {

    /**
     * Field initialisers run before the constructor body calls init, so the holder already exists
     * when initEvent wires the listeners; later getHolder calls pass this field back in.
     */
    private final WidgetHolder mHolder = getHolder();

    /**
     * Set only by bindView; the avatar click reads the owner id and avatar URL from it.
     */
    private CardDetailsInfo mDetailsInfo;
    /**
     * Derived as the negation of item.isHideInfo(); it decides whether phone, email and address
     * are masked and which action the share button takes.
     */
    private boolean isFriend; //是否好友
    private boolean isCollect; //是否已收藏
    /**
     * Starts as item.isBackPass() on each bind and becomes true after a successful submit in
     * onBind.
     */
    private boolean isBack; //是否已回递名片
    /**
     * Set by bindView for item types 2 and 3, or by setHomePage; it switches the avatar click
     * between the owner's profile and the image viewer.
     */
    private boolean isHomePage; //是否首页
    /**
     * Holds the list from the Get_Card_List result and is not reset by bindView, so later share
     * clicks reuse it; a null or empty list makes the next click fetch again.
     */
    private List<CardDetailsInfo> mCardList;
    /**
     * Kept so the next setTextColorAndBg can clear this load before a new card is shown.
     */
    private CustomTarget<Drawable> mBackgroundTarget;
    /**
     * mCardId and mUserId come from the bound item; the card tap needs both to be non-empty.
     */
    private String mCardId;
    private String mUserId;
    /**
     * onRight is the confirm path of the cancel-favourite dialog; postFavorite then asks for the
     * opposite of the current isCollect. onLeft closes without a request.
     */
    private final CustomBaseDialogListener mFavoriteCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object data) {
            postFavorite();
        }

        @Override
        public void onLeft(Object data) {
        }
    };
    /**
     * Receives the card the viewer picked in CommonChooseBusinessCardDialog and submits that
     * card's id.
     */
    private final OnChooseBusinessCardListener mOnChooseBusinessCardListener = info -> submitBusinessCard(info.getCardId());

    public CommonBusinessCardView(@NonNull Context context) {
        this(context, null);
    }

    public CommonBusinessCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so init runs once per view instance.
     */
    public CommonBusinessCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout with this view as its root.
        return WidgetHolder.initRootView(R.layout.common_widget_business_card, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    /**
     * The argument is ignored; initLayout and initData are empty, so only initEvent does work.
     */
    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
        // Each registered view routes to onClick, which branches on the view id.
        getHolder().$(R.id.tv_favorite).listener(this);
        getHolder().$(R.id.iv_favorite).listener(this);
        getHolder().$(R.id.cl_share).listener(this);
        getHolder().$(R.id.iv_avatar).listener(this);
        getHolder().$(R.id.tv_address_copy).listener(this);
        getHolder().$(R.id.tv_phone_copy).listener(this);
        getHolder().$(R.id.tv_email_copy).listener(this);
        getHolder().$(R.id.cv).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Copies whatever text the row currently shows; the copy buttons are visible only for
        // friends, so masked text is not offered for copying.
        if (R.id.tv_address_copy == id) {
            copyData(getHolder().$(R.id.tv_address).text());
        } else if (R.id.tv_phone_copy == id) {
            copyData(getHolder().$(R.id.tv_phone).text());
        } else if (R.id.tv_email_copy == id) {
            copyData(getHolder().$(R.id.tv_email).text());
        } else if (R.id.tv_favorite == id || R.id.iv_favorite == id) {
            // The viewer's own card cannot be favourited; a toast is shown and nothing is sent.
            if (UserInfoManager.getId().equals(mUserId)) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_favorite_business_card_tips));
                return;
            }
            // Already collected: ask for confirmation first, and the dialog's right button calls
            // postFavorite. Not collected: collect at once.
            if (isCollect) {
                DialogUtils.show(getContext(),
                        Integer.valueOf(R.string.common_whether_to_cancel_favorite),
                        mFavoriteCustomBaseDialogListener,
                        null,
                        Integer.valueOf(R.string.cancel),
                        Integer.valueOf(R.string.common_cancel_favorite));
            } else {
                postFavorite();
            }
        } else if (R.id.cl_share == id) {
            // The viewer cannot submit a card to themselves.
            if (UserInfoManager.getId().equals(mUserId)) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_return_submit_business_card_tips));
                return;
            }
            // Card not yet returned: use the cached list, or fetch it; the fetched list reaches
            // getSubmitCardInfo through onBind's Get_Card_List branch.
            if (!isBack) {
                if (null != mCardList && !mCardList.isEmpty()) {
                    getSubmitCardInfo(mCardList);
                } else {
                    getCardList();
                }
            } else {
                // Card already returned. A non-friend goes to the friend request screen, and the
                // cast requires the hosting context to be a BaseActivity.
                if (!isFriend) {
                    ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2((BaseActivity) getContext(), mUserId);
                } else {
                    // Chat opens only when both the owner id and the displayed name are non-empty.
                    String nickName = getHolder().$(R.id.tv_name).text();
                    if (!TextUtils.isEmpty(mUserId) && !TextUtils.isEmpty(nickName)) {
                        MessageRouteUtil.goPrivateLetterActivity(getContext(), nickName, mUserId);
                    }
                }
            }
        } else if (R.id.iv_avatar == id) {
            // On the home page the tap opens the owner's profile after sending click log 23;
            // elsewhere it shows the avatar full screen, starting at index 0.
            if (isHomePage) {
                String userId = mDetailsInfo.getUserId();
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                RouteManager.navigation("/ysh_club_interpersonal/provider/InterpersonalProvider",
                        IInterpersonalProvider.class).sendT187ClickLog(23, "");
                MyRouteUtils.goMy(getContext(), userId);
            } else {
                String url = mDetailsInfo.getCardUavatar();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                MediaRouteUtil.goMediaImageViewActivity(getContext(), 0, Arrays.asList(url), false);
            }
        } else if (R.id.cv == id) {
            // Opening the detail screen requires both ids, so an item without them ignores the
            // tap.
            if (TextUtils.isEmpty(mUserId) || TextUtils.isEmpty(mCardId)) {
                return;
            }
            CardRouteUtil.goCardDetailsActivity(getContext(), mUserId, mCardId);
        }
    }

    /**
     * Dispatches presenter results by tag. It returns false for every tag.
     */
    @Override
    public boolean onBind(String tag, Object sender, BindInfo bindInfo, Object data, Object extra, boolean success) {
        if ("Supply_Demand_Collect".equals(tag)) {
            getHolder().$(LoadingProxy.class).close();
            if (success) {
                // The collect state is flipped only when success is true. The loading overlay is
                // closed in both cases, so a call that does not flip leaves the icon unchanged.
                isCollect = !isCollect;
                setCardFavoriteInfo(isCollect);
            }
        } else if ("Post_Submit_Business_Card".equals(tag)) {
            // Success marks the card as returned, so the next share click takes the chat or
            // friend-request path; a failure leaves the state and label unchanged.
            if (success) {
                isBack = true;
                setCardFriendShip(true, isFriend);
                ToastUtils.showToast(ResUtils.getString(R.string.common_operation_success));
            }
        } else if ("Get_Card_List".equals(tag)) {
            // Non-list data keeps the previous mCardList, which is null on the first fetch.
            // getSubmitCardInfo runs either way, and with no cards it opens card creation.
            if (data instanceof List) {
                mCardList = (List<CardDetailsInfo>) data;
            }
            getSubmitCardInfo(mCardList);
        }
        return false;
    }

    @Override
    public void bindView(CommonHolder holder, int itemViewType, View itemView, int position, CardDetailsInfo data) {
        // Only the first item, position 0, gets a 16dp top margin.
        getHolder().$(R.id.cl).marginTopDp(Float.valueOf(0 == position ? 16F : 0F));
        // Replaces any value from setHomePage on every bind.
        isHomePage = 2 == itemViewType || 3 == itemViewType;
        mDetailsInfo = data;
        mCardId = mDetailsInfo.getCardId();
        mUserId = mDetailsInfo.getUserId();
        setTextColorAndBg(mDetailsInfo);
        setBusinessCardInfo(mDetailsInfo, itemViewType);
    }

    /**
     * Copies the text, then always shows the success toast.
     */
    private void copyData(String content) {
        CopyUtils.copyText(getContext(), content);
        ToastUtils.showToast(Integer.valueOf(R.string.common_copy_successfully));
    }

    /**
     * Chooses how to submit: a null or empty list opens the new-card screen, more than one card
     * shows the picker, and exactly one card is submitted directly. For example, 3 cards open the
     * dialog, and 1 card submits cardList.get(0).
     */
    private void getSubmitCardInfo(List<CardDetailsInfo> cardList) {
        if (null == cardList || cardList.isEmpty()) {
            CardRouteUtil.goCardNewActivity(getContext(), false, null);
        } else {
            if (cardList.size() > 1) {
                getHolder().$(CommonChooseBusinessCardDialog.class)
                        .setCardDetailList(cardList)
                        .setConfirmText(ResUtils.getString(R.string.common_confirm_submit))
                        .setOnChooseBusinessCardListener(mOnChooseBusinessCardListener)
                        .show();
            } else {
                submitBusinessCard(cardList.get(0).getCardId());
            }
        }
    }

    private void getCardList() {
        getHolder().$(CardPresenter.class).getCardList();
    }

    /**
     * Builds a request from the current user to a single recipient, the card's owner, with fixed
     * source and type codes.
     */
    private void submitBusinessCard(String cardId) {
        CardSubmitBusinessCardsRequest businessCardsRequest = new CardSubmitBusinessCardsRequest();
        businessCardsRequest.setCardId(cardId);
        businessCardsRequest.setFromUserId(UserInfoManager.getId());
        businessCardsRequest.setToUserIds(Arrays.asList(mUserId));
        businessCardsRequest.setSource("1");
        businessCardsRequest.setType("2");
        getHolder().$(CardPresenter.class).postSubmitBusinessCard(businessCardsRequest);
        // The click log carries the request as JSON and is sent as soon as the request is issued,
        // before any result arrives.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T010", GsonUtils.creatJsonString(businessCardsRequest), "");
    }

    /**
     * The loading overlay opened here is closed in onBind's Supply_Demand_Collect branch.
     */
    private void postFavorite() {
        getHolder().$(LoadingProxy.class).show(false);
        // Sends 1 when not yet collected and 0 when collected, which requests the opposite state.
        // isCollect itself changes only when onBind reports success.
        LikeAndCollectRequest request = new LikeAndCollectRequest(!isCollect ? 1 : 0, mCardId, 6);
        getHolder().$(SupplyDemandDetailPresenter.class).supplyDemandCollect(request);
        // The click log is sent right away, whatever the request's outcome.
        RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT005ClickLog(12, mCardId);
    }

    public CommonBusinessCardView setTextColorAndBg(CardDetailsInfo item) {
        CardDetailsInfo.CardSkinVODTO cardSkinVO = item.getCardSkinVO();
        // With no skin or no skin config the card takes the dark text colours, the grey share icon
        // and no background image, so a reused view does not keep the previous card's look.
        CardDetailsInfo.SkinConfigDTO skinConfig = null != cardSkinVO ? cardSkinVO.getSkinConfig() : null;
        // White text is used only for the exact string "#fff"; "#FFF" or "#ffffff" gives the dark
        // colours.
        boolean isWhiteColor = null != skinConfig && "#fff".equals(skinConfig.getNickNameColor());
        // Name, job and company take the title colour; the share label, contact rows and copy
        // buttons take the content colour.
        int titleColor = ResUtils.getColor(isWhiteColor ? R.color.white_FFFFFF : R.color.text_1);
        int contentColor = ResUtils.getColor(isWhiteColor ? R.color.white_FFFFFF : R.color.text_2);
        getHolder().$(R.id.tv_name).textColor(Integer.valueOf(titleColor));
        getHolder().$(R.id.tv_job).textColor(Integer.valueOf(titleColor));
        getHolder().$(R.id.tv_company).textColor(Integer.valueOf(titleColor));
        getHolder().$(R.id.tv_share).textColor(Integer.valueOf(contentColor));
        getHolder().$(R.id.tv_phone).textColor(Integer.valueOf(contentColor));
        getHolder().$(R.id.tv_address).textColor(Integer.valueOf(contentColor));
        getHolder().$(R.id.tv_email).textColor(Integer.valueOf(contentColor));
        getHolder().$(R.id.tv_phone_copy).textColor(Integer.valueOf(contentColor));
        getHolder().$(R.id.tv_address_copy).textColor(Integer.valueOf(contentColor));
        getHolder().$(R.id.tv_email_copy).textColor(Integer.valueOf(contentColor));
        getHolder().$(R.id.iv_share).image(Integer.valueOf(isWhiteColor ? R.drawable.common_ic_card_share_white : R.drawable.common_ic_card_share_gray));
        // The earlier card's background load is cleared first, so its image neither lands late nor
        // stays on this card; the background is requested only when a skin config exists.
        Glide.with(getContext()).clear(mBackgroundTarget);
        if (null != skinConfig) {
            setBusinessCardBackground(skinConfig);
        }
        return this;
    }

    private CommonBusinessCardView setBusinessCardBackground(CardDetailsInfo.SkinConfigDTO skin) {
        String url = "https://image-cdn.example/test" + skin.getBackgroundImage();
        // The target is stored so the next bind's clear cancels this request or removes its image.
        mBackgroundTarget = Glide.with(getContext())
                .asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(url)
                .into(new CustomTarget<Drawable>() {
                    // The drawable is applied when it arrives, asynchronously; a rebind clears
                    // the request first, which takes the background off.
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        getHolder().$(R.id.cv).bg(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // On clear, the card background is set to the placeholder Glide passes,
                        // removing the skin image.
                        getHolder().$(R.id.cv).getView().setBackground(placeholder);
                    }
                });
        return this;
    }

    public CommonBusinessCardView setBusinessCardInfo(CardDetailsInfo item, int type) {
        getHolder().$(R.id.tv_name).text(item.getIdentityName());
        getHolder().$(R.id.tv_job).text(item.getCardIdentityPost());
        getHolder().$(R.id.tv_company).text(item.getCardIdentityUnit());
        // The avatar shows only when hideAvatar is exactly "0"; any other value, including null,
        // hides it with INVISIBLE, which keeps its layout space.
        boolean isDisplayAvatar = "0".equals(item.getHideAvatar());
        getHolder().$(R.id.iv_avatar).image(item.getCardUavatar()).visible(Integer.valueOf(isDisplayAvatar ? View.VISIBLE : View.INVISIBLE));
        getHolder().$(R.id.iv_avatar_bg).visible(Integer.valueOf(isDisplayAvatar ? View.VISIBLE : View.INVISIBLE));
        // The share label is refreshed from the two flags just read.
        isBack = item.isBackPass();
        isFriend = !item.isHideInfo();
        setCardFriendShip(isBack, isFriend);
        String receiveTs = item.getReceiveTs();
        // The date line has four cases. With no timestamp, a friend sees tips2 and a non-friend
        // sees the add-friend tip. With a timestamp, receiveType "1" uses the submit-date text and
        // any other non-empty type uses the return-date text. An empty type leaves the line
        // unchanged.
        if (TextUtils.isEmpty(receiveTs) && isFriend) {
            getHolder().$(R.id.tv_visitor_date).text(ResUtils.getString(R.string.common_sent_business_card_tips2));
        } else if (!TextUtils.isEmpty(receiveTs)) {
            String receiveType = item.getReceiveType();
            if (!TextUtils.isEmpty(receiveType)) {
                // receiveTs must be numeric, because Long.parseLong throws NumberFormatException
                // otherwise.
                getHolder().$(R.id.tv_visitor_date).text("1".equals(receiveType) ? ResUtils.getString(R.string.common_submit_business_card_date, TimeUtils.getFormatYmdC(Long.parseLong(receiveTs))) :
                        ResUtils.getString(R.string.common_return_submit_business_card_date, TimeUtils.getFormatYmdC(Long.parseLong(receiveTs))));
            }
        } else {
            getHolder().$(R.id.tv_visitor_date).text(ResUtils.getString(R.string.common_add_friend_tips));
        }
        String phone = item.getCardPhone();
        boolean isEmptyPhone = TextUtils.isEmpty(phone);
        // A non-friend sees the ciphertext string, but the row shows only when a phone exists; the
        // copy button also requires a friend.
        getHolder().$(R.id.tv_phone).text(isFriend ? phone : ResUtils.getString(R.string.common_ciphertext));
        getHolder().$(R.id.tv_phone).visible(Boolean.valueOf(!isEmptyPhone));
        getHolder().$(R.id.tv_phone_copy).visible(Boolean.valueOf(!isEmptyPhone && isFriend));
        getHolder().$(R.id.iv_phone).visible(Boolean.valueOf(!isEmptyPhone));
        String email = item.getCardEmail();
        boolean isEmptyEmail = TextUtils.isEmpty(email);
        getHolder().$(R.id.iv_email).visible(Boolean.valueOf(!isEmptyEmail));
        getHolder().$(R.id.tv_email).visible(Boolean.valueOf(!isEmptyEmail));
        getHolder().$(R.id.tv_email_copy).visible(Boolean.valueOf(!isEmptyEmail && isFriend));
        getHolder().$(R.id.tv_email).text(isFriend ? email : ResUtils.getString(R.string.common_ciphertext));
        CardDetailsInfo.CardAddresssDTO cardInfoAddressVO = item.getCardInfoAddressVO();
        // A missing address object becomes an empty string, which hides the address row.
        String address = null != cardInfoAddressVO ? cardInfoAddressVO.getAddress() : "";
        boolean isEmptyAddress = TextUtils.isEmpty(address);
        getHolder().$(R.id.iv_address).visible(Boolean.valueOf(!isEmptyAddress));
        getHolder().$(R.id.tv_address).text(isFriend ? address : ResUtils.getString(R.string.common_ciphertext));
        getHolder().$(R.id.tv_address).visible(Boolean.valueOf(!isEmptyAddress));
        getHolder().$(R.id.tv_address_copy).visible(Boolean.valueOf(!isEmptyAddress && isFriend));
        // The favourite state comes from the item, which overrides any toggle made on the previous
        // item bound to this view.
        isCollect = item.isCollectStatus();
        setCardFavoriteInfo(isCollect);
        // A status of "1" selects the verified badge; any other value selects the unverified one.
        getHolder().$(R.id.iv_physical_certification).image(Integer.valueOf("1".equals(item.getIdentityStatus()) ? R.drawable.common_ic_card_authentication_identity_verified : R.drawable.common_ic_card_authentication_identity));
        getHolder().$(R.id.iv_verified).image(Integer.valueOf("1".equals(item.getRealNameStatus()) ? R.drawable.common_ic_card_authentication_real_name_verified : R.drawable.common_ic_card_authentication_real_name));
        return this;
    }

    /**
     * Updates only the label and icon; callers keep isCollect in step.
     */
    public CommonBusinessCardView setCardFavoriteInfo(boolean isFavorite) {
        getHolder().$(R.id.tv_favorite).text(ResUtils.getString(isFavorite ? R.string.common_favorited : R.string.common_favorite));
        getHolder().$(R.id.iv_favorite).image(Integer.valueOf(isFavorite ? R.drawable.common_ic_card_favorited : R.drawable.common_ic_card_favorite));
        return this;
    }

    /**
     * There are three labels: not returned gives "return card", returned plus friend gives "chat",
     * and returned without friend gives "add friend". They match the branches in the share click.
     * The parameters shadow the fields of the same name.
     */
    public CommonBusinessCardView setCardFriendShip(boolean isBack, boolean isFriend) {
        if (!isBack) {
            getHolder().$(R.id.tv_share).text(ResUtils.getString(R.string.common_return_business_card));
        } else {
            if (isFriend) {
                getHolder().$(R.id.tv_share).text(ResUtils.getString(R.string.common_chat));
            } else {
                getHolder().$(R.id.tv_share).text(ResUtils.getString(R.string.common_add_friend));
            }
        }
        return this;
    }

    /**
     * The next bindView overwrites this value from the item type.
     */
    public CommonBusinessCardView setHomePage(boolean homePage) {
        isHomePage = homePage;
        return this;
    }

}
