/*
 * Shows the details of one business card and lets its owner or a visiting user act on it. initData
 * reads the user id, card id and guest flag from the intent, settles whether the viewer is the
 * owner, switches owner-only and guest-only widgets, then sends independent presenter requests
 * keyed by the card id. The responses handled here come back through onBind by action string; each
 * fills one section, keeps its list in a field for the edit screens, and shows or hides that
 * section. Section titles open edit or select screens with a request code, and onActivityResult
 * reloads every section when one returns. Actions that post to the server open the loading overlay
 * first, and the matching onBind branch closes it.
 */
package net.vellarex.club.card.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.card.dialog.CardAddressListBottomDialog;
import net.vellarex.club.card.dialog.CardContactListBottomDialog;
import net.vellarex.club.card.dialog.CardSubmitBusinessCardDialog;
import net.vellarex.club.card.listener.OnCardContactClickListener;
import net.vellarex.club.card.listener.OnCardTitleClickListener;
import net.vellarex.club.card.utils.CardLogUtils;
import net.vellarex.club.card.widget.CardChamberView;
import net.vellarex.club.card.widget.CardContactAddressViewV2;
import net.vellarex.club.card.widget.CardContactViewV2;
import net.vellarex.club.card.widget.CardDetailImpressionLabelView;
import net.vellarex.club.card.widget.CardDynamicView;
import net.vellarex.club.card.widget.CardIdentityViewV2;
import net.vellarex.club.card.widget.CardShareView;
import net.vellarex.club.card.widget.CardSupplyDemandView;
import net.vellarex.club.card.widget.CardSwitchView;
import net.vellarex.club.card.widget.CardWeChatView;
import net.vellarex.club.commoncard.bean.CardChamberInfo;
import net.vellarex.club.commoncard.bean.CardContactInfo;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardImpressionLabelListInfo;
import net.vellarex.club.commoncard.bean.CardWechatInfo;
import net.vellarex.club.commoncard.data.CardApis;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardUpdateInfoRequest;
import net.vellarex.club.commoncard.request.ReturnCardRequest;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.dialog.NavigationDialog;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.dialog.CallDialog;
import net.vellarex.club.commonysh.dialog.CommonChooseBusinessCardDialog;
import net.vellarex.club.commonysh.listener.OnCardBusinessCardClickListener;
import net.vellarex.club.commonysh.listener.OnChooseBusinessCardListener;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.CopyUtils;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.widget.StateNestedScrollView;
import net.vellarex.club.commonysh.widget.card.CardBusinessCardViewV2;

import org.greenrobot.eventbus.Subscribe;

/**
 * 名片详情
 *
 */
public class CardDetailsActivity extends BaseActivity<CommonHolder> {

    /**
     * mIsGuest is true when someone other than the owner views the card. mIsDefault records which
     * switch was tapped last, so a failed update reverts that switch. mRecycleViewScroll makes the
     * hide animation start once per scroll. mAnimatorEnd tells showPublishImage whether the hide
     * animation has finished. mFavoriteStatus is flipped before the favorite request is sent.
     */
    private boolean mIsGuest, mIsDefault, mRecycleViewScroll, mAnimatorEnd, mFavoriteStatus;
    /**
     * Holds the loaded skin background; it is set only in the Glide callback of
     * initCardBusinessCardView.
     */
    private Drawable mBgDrawable;
    private CardBusinessCardViewV2 mCardBusinessCardView;
    private CardIdentityViewV2 mCardIdentityView;
    private NavBarView mNavBarView;
    private CardChamberView mCardChamberView;
    private CardSupplyDemandView mCardSupplyDemandView;
    private CardDetailImpressionLabelView mCardDetailImpressionLabelView;
    /**
     * mCardId keys every card request. mUserId comes from the intent and feeds the guest check,
     * the contacts requests and the avatar tap. mPhone carries the number across the permission
     * check to showCallDialog.
     */
    private String mCardId, mUserId, mPhone;
    private CheckBox mCheckBox;
    /**
     * Replaced on every detail response that carries data, including the reloads after
     * onActivityResult.
     */
    private CardDetailsInfo mCardDetailsInfo;
    /**
     * The viewer's own cards, fetched only when a card is first returned; once the list is
     * non-empty it is reused and no new request is sent.
     */
    private List<CardDetailsInfo> mCardList;
    private CardWechatInfo mWechatInfo;
    private List<CardChamberInfo> mChamberList;
    private List<SupplyDemandRecommendListInfo> mSupplyDemandList;
    private List<DynamicDetailsInfo.ArticleDTO> mDynamicList;
    /**
     * Request code for the card-creation screen; onActivityResult treats it the same as the 2083
     * code used by the edit screens.
     */
    private static final int Request_Code_New_Business_Card = 0b01100100;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_activity_details;
    }

    @Override
    public void initLayout() {
        // The holder view starts in state 1; the Get_Card_Detail branch of onBind moves it to 3
        // when details arrive and to 2 otherwise.
        $(CommonHolderView.class).show(1);

        // These views are kept in fields because onBind and the listeners update them again on
        // every response.
        mNavBarView = f(R.id.nbv_bar, NavBarView.class);
        mCardBusinessCardView = f(R.id.cbcv, CardBusinessCardViewV2.class);
        mCardIdentityView = f(R.id.civ, CardIdentityViewV2.class);
        mCardChamberView = f(R.id.cv, CardChamberView.class);
        mCardSupplyDemandView = f(R.id.csdv, CardSupplyDemandView.class);
        mCardDetailImpressionLabelView = f(R.id.cdilv, CardDetailImpressionLabelView.class);
        mCheckBox = f(R.id.cb, CheckBox.class);
    }

    @Override
    public void initEvent() {
        // Each switch sends a partial update that holds only its own field; see
        // mDefaultOnClickListener and mOpenOnClickListener.
        f(R.id.csv_default, CardSwitchView.class).setClickListener(mDefaultOnClickListener);
        f(R.id.csv_open_to_all, CardSwitchView.class).setClickListener(mOpenOnClickListener);
        f(R.id.civ, CardIdentityViewV2.class).setOnCardTitleClickListener(mIdentityOnCardTitleClickListener);
        // The contact and address sections share one contact click listener, which opens the phone
        // or the address bottom dialog.
        f(R.id.ccv, CardContactViewV2.class).setOnCardContactClickListener(mOnCardContactClickListener).setOnCardTitleClickListener(mContactOnCardTitleClickListener);
        f(R.id.cwcv, CardWeChatView.class).setOnCardTitleClickListener(mWeChatOnCardTitleClickListener);
        f(R.id.ccav, CardContactAddressViewV2.class).setOnCardContactClickListener(mOnCardContactClickListener).setOnCardTitleClickListener(mContactAddressOnCardTitleClickListener);
        f(R.id.cv, CardChamberView.class).setOnCardTitleClickListener(mChamberOnCardTitleClickListener);
        f(R.id.cdilv, CardDetailImpressionLabelView.class).setOnCardTitleClickListener(mImpressionOnCardTitleClickListener);
        f(R.id.csdv, CardSupplyDemandView.class).setOnCardTitleClickListener(mSupplyDemandOnCardTitleClickListener);
        f(R.id.cdv, CardDynamicView.class).setOnCardTitleClickListener(mDynamicOnCardTitleClickListener);
        // Taps on these views reach onClick below, which dispatches by view id.
        $(R.id.cgphv).listener(this);
        $(R.id.iv_favorite).listener(this);
        $(R.id.tv_favorite).listener(this);
        $(R.id.iv_share_card_details).listener(this);
        $(R.id.iv_add_contacts).listener(this);
        $(R.id.tv_add_contacts).listener(this);
        $(R.id.tv_bottom_right).listener(this);
        // The scroll state drives the slide-out and slide-in of the share button.
        f(R.id.nsv, StateNestedScrollView.class).setStateScrollChangeListener(mStateScrollChangeListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            mUserId = intent.getStringExtra(CardIntent.User_Id);
            mCardId = intent.getStringExtra(CardIntent.Card_ID);
            mIsGuest = intent.getBooleanExtra(CardIntent.Is_Guest, false);
        }
        // A user id in the intent overrides the guest extra: the viewer is the owner only when
        // that id equals the signed-in id. For example, Is_Guest false with User_Id "42" while the
        // signed-in id is "7" gives a guest view. Without a user id the extra decides.
        if (null != mUserId) {
            mIsGuest = !mUserId.equals(UserInfoManager.getId());
        }
        // Owners get the switches and the WeChat section; guests get the author header, favorite,
        // add-to-contacts, the left bottom group and the share button.
        $(R.id.cv_switch).visible(!mIsGuest);
        $(R.id.cwcv).visible(!mIsGuest);
        $(R.id.cgphv).visible(mIsGuest);
        $(R.id.iv_favorite).visible(mIsGuest);
        $(R.id.tv_favorite).visible(mIsGuest);
        $(R.id.iv_add_contacts).visible(mIsGuest);
        $(R.id.tv_add_contacts).visible(mIsGuest);
        $(R.id.cl_left).visible(mIsGuest);
        $(R.id.iv_share_card_details).visible(mIsGuest);
        // Requests start only after mIsGuest is final, because every onBind branch reads it to
        // choose how a section is drawn.
        getDetailData();
    }

    /**
     * Sends the detail and section requests; their responses may arrive in any order, and each is
     * handled on its own in onBind. onActivityResult calls this again to reload.
     */
    private void getDetailData() {
        $(CardPresenter.class).getCardDetail(mCardId);
        $(CardPresenter.class).getCardChamberList(mCardId);
        $(CardPresenter.class).getCardImpressionTagList(mCardId);
        $(CardPresenter.class).getCardSupplyDemandListV2(mCardId);
        $(CardPresenter.class).getCardDynamicList(mCardId);
        $(CardPresenter.class).getCardWechatInfo(mCardId);
        // Guests also ask whether the two users have saved each other's contacts, which sets the
        // card's bottom-right badge in onBind; owners get that badge set right away with false.
        if (mIsGuest) {
            $(CardPresenter.class).getSaveEachOtherContacts(mUserId);
        } else {
            f(R.id.cbcv, CardBusinessCardViewV2.class).setRightBottom(mIsGuest, false);
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // A label update refetches only the impression tags; a deleted card closes the screen.
        if (event.isIt(CardEvent.Card_Update_Label)) {
            $(CardPresenter.class).getCardImpressionTagList(mCardId);
        } else if (event.isIt(CardEvent.Card_Delete)) {
            finish();
        }
    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        // Only right-button events are handled, and the sender check tells which bottom dialog
        // sent them. A contact item's name holds whatever onContact put there, and it is passed on
        // as the phone number.
        if (event.isIt(CommonTipEvent.Right_Button)) {
            Object object = event.getData();
            if (event.isSender($(CardContactListBottomDialog.class))) {
                if (object instanceof CardContactInfo)
                    actionPhone(((CardContactInfo) object).getName());
            } else if (event.isSender($(CardAddressListBottomDialog.class))) {
                if (object instanceof CardDetailsInfo.CardAddresssDTO) {
                    CardDetailsInfo.CardAddresssDTO cardAddresssDTO = (CardDetailsInfo.CardAddresssDTO) object;
                    actionAddress(cardAddresssDTO.getLatitude(), cardAddresssDTO.getLongitude());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.cgphv == id) {//作者
            // mCardDetailsInfo is null until Get_Card_Detail succeeds. The favorite path reads it
            // without a null check, while this branch, shareCard, addContacts and commonClick do
            // check it.
            if (null == mCardDetailsInfo) return;
            String userId = mCardDetailsInfo.getUserId();
            if (TextUtils.isEmpty(userId)) return;
            MyRouteUtils.goMy(this, userId);
        } else if (R.id.iv_favorite == id || R.id.tv_favorite == id) {//收藏
            // Removing a favorite needs confirmation first, and the dialog's right button then
            // calls postFavorite; adding one is posted at once.
            if (mFavoriteStatus) {
                DialogUtils.show(this, R.string.common_whether_to_cancel_favorite, mFavoriteCustomBaseDialogListener, null, R.string.cancel, R.string.common_cancel_favorite);
            } else {
                postFavorite();
            }
        } else if (R.id.iv_share_card_details == id) {//分享
            shareCard();
            $(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"}).sendT003ClickLog(12, mCardId);
        } else if (R.id.iv_add_contacts == id || R.id.tv_add_contacts == id) {//添加到通讯录
            addContacts();
        } else if (R.id.tv_bottom_right == id) {//底部右边按钮点击
            commonClick();
        }
    }

    private void postFavorite() {
        // The flag is flipped before the request, so the request carries the target state: false
        // becomes true and sends 1. The icon is redrawn only when Supply_Demand_Collect reports
        // success.
        mFavoriteStatus = !mFavoriteStatus;
        $(LoadingProxy.class).show(false);
        $(SupplyDemandDetailPresenter.class).supplyDemandCollect(new LikeAndCollectRequest(mFavoriteStatus ? 1 : 0, mCardId, 6));
        $(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"}).sendT005ClickLog(12, mCardDetailsInfo.getCardId());
    }

    private void addContacts() {
        if (null == mCardDetailsInfo) return;
        //系统通讯录APP文档 ContactsContract.Intents.Insert
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        String name = mCardDetailsInfo.getUserName();
        if (!TextUtils.isEmpty(name))
            intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        String email = mCardDetailsInfo.getCardEmail();
        if (!TextUtils.isEmpty(email)) intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        ArrayList<ContentValues> cvs = new ArrayList<>();
        List<String> phones = mCardDetailsInfo.getCardPhones();
        if (null != phones && !phones.isEmpty()) {
            for (String phone : phones) {
                ContentValues phoneCv = new ContentValues();
                phoneCv.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                phoneCv.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
                cvs.add(phoneCv);
            }
        }
        List<CardDetailsInfo.CardAddresssDTO> cardAddresssDTOS = mCardDetailsInfo.getCardAddresss();
        if (null != cardAddresssDTOS && !cardAddresssDTOS.isEmpty()) {
            for (CardDetailsInfo.CardAddresssDTO cardAddresssDTO : cardAddresssDTOS) {
                ContentValues addressCv = new ContentValues();
                addressCv.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
                // The address parts are joined with no separator: province "A", city "B", area
                // "C", street "D" and address "E" become "ABCDE".
                addressCv.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, cardAddresssDTO.getProvince()
                        + cardAddresssDTO.getCity()
                        + cardAddresssDTO.getArea()
                        + cardAddresssDTO.getStreet()
                        + cardAddresssDTO.getAddress());
                cvs.add(addressCv);
            }
        }
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, cvs);
        startActivity(intent);
        // The report is sent as soon as the contacts editor opens, because the editor's result is
        // never awaited.
        $(CardPresenter.class).postAddContacts(mUserId);
    }

    private void checkCardList() {
        // A non-empty cached list goes straight to returnCard. Otherwise the list is fetched, and
        // the Get_Card_List branch of onBind calls returnCard with whatever arrived.
        if (null != mCardList && !mCardList.isEmpty()) {
            returnCard();
        } else {
            $(LoadingProxy.class).show(false);
            $(CardPresenter.class).getCardList();
        }
    }

    private void returnCard() {
        if (null != mCardList && !mCardList.isEmpty()) {
            // With one own card it is returned at once, with several the user picks one in a
            // dialog, and with none the user is asked to create a card first.
            if (1 == mCardList.size()) {
                postReturnCard(mCardList.get(0).getCardId());
            } else {
                $(CommonChooseBusinessCardDialog.class).setCardDetailList(mCardList).setOnChooseBusinessCardListener(mOnChooseBusinessCardListener).show();
            }
        } else {
            DialogUtils.show(this, R.string.card_new_business_card_tips, mNewCustomBaseDialogListener, null, R.string.cancel, R.string.common_create_business_card);
        }
    }

    private void postReturnCard(String cardId) {
        if (TextUtils.isEmpty(cardId)) return;
        $(LoadingProxy.class).show(false);
        ReturnCardRequest returnCardRequest = new ReturnCardRequest();
        // The follow checkbox maps to "1" when checked and "2" when not. Success is handled in the
        // Post_Return_Card branch of onBind.
        returnCardRequest.setFollow(mCheckBox.isChecked() ? "1" : "2");
        returnCardRequest.setMyCardId(cardId);
        returnCardRequest.setOtherCardId(mCardId);
        $(CardPresenter.class).postReturnCard(returnCardRequest);
        // The same request is serialized to JSON and sent as a click log.
        CardLogUtils.sendT010ClickLog(GsonUtils.creatJsonString(returnCardRequest));
    }

    /**
     * The right button means "cancel favorite": postFavorite flips true to false. The left button
     * only closes the dialog.
     */
    private final CustomBaseDialogListener mFavoriteCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object tag) {
            postFavorite();
        }

        @Override
        public void onLeft(Object tag) {

        }
    };
    /**
     * The right button opens the card-creation screen.
     */
    private final CustomBaseDialogListener mNewCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object tag) {
            CardRouteUtil.goCardNewActivity(CardDetailsActivity.this, false, "");
        }

        @Override
        public void onLeft(Object tag) {

        }
    };
    /**
     * The chosen card becomes the my-card side of the return request, and the card shown here is
     * the other side.
     */
    private final OnChooseBusinessCardListener mOnChooseBusinessCardListener = new OnChooseBusinessCardListener() {
        @Override
        public void OnChooseBusinessCardListener(CardDetailsInfo cardDetailsInfo) {
            postReturnCard(cardDetailsInfo.getCardId());
        }
    };

    /**
     * The loading overlay is shown once details are present. If the skin or its config is missing,
     * the overlay is closed again here. The share image is drawn only after the background loads,
     * at 375 by 300 dp, and the same bitmap is passed twice.
     */
    private void shareCard() {
        if (null == mCardDetailsInfo) return;
        $(LoadingProxy.class).show(false);
        CardDetailsInfo.CardSkinVODTO CardSkinVO = mCardDetailsInfo.getCardSkinVO();
        if (null != CardSkinVO) {
            CardDetailsInfo.SkinConfigDTO skinConfig = CardSkinVO.getSkinConfig();
            if (null == skinConfig) {
                $(LoadingProxy.class).close();
                return;
            }
            $(INewsProvider.class, new Object[]{"/ysh_club_news/provider/NewsProvider"}).sendT003ClickLog(12, mCardId);
            String url = "https://cdn.example/test" + skinConfig.getBackgroundImage();
            Glide.with(this).asDrawable().load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // The share view is filled with the details and the loaded background, then
                    // rendered to a bitmap.
                    View view = $(CardShareView.class).setCardView(mCardDetailsInfo, resource);
                    Bitmap bitmap = BitmapUtils.getBitmap(view, (int) ResUtils.dpToPx(375), (int) ResUtils.dpToPx(300));
                    ShareUtils.shareBusinessCard(mIsGuest, mCardDetailsInfo.getIdentityName(), bitmap, bitmap, mCardId, null);
                    $(LoadingProxy.class).close();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    $(LoadingProxy.class).close();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    $(LoadingProxy.class).close();
                }
            });
        } else {
            $(LoadingProxy.class).close();
        }

    }

    /**
     * Reached from the bottom-right button and from the card's share action. Guest order: while
     * the back status is "0" (it becomes "1" after a successful return), the return flow runs;
     * after that, a friend or contact gets a private message and anyone else a friend request.
     * Owners get the send-card dialog.
     */
    private void commonClick() {
        if (null == mCardDetailsInfo) return;
        if (mIsGuest) {
            if ("0".equals(mCardDetailsInfo.getBackStatus())) {//返名片
                checkCardList();
            } else {
                if (mCardDetailsInfo.isFriendOrContact()) {//私信
                    MessageRouteUtil.goPrivateLetterActivity(this, mCardDetailsInfo.getUserName(), mCardDetailsInfo.getUserId(), 0);
                } else {//添加好友
                    ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2(this, mCardDetailsInfo.getUserId());
                }
            }
        } else {//发送名片
            $(CardSubmitBusinessCardDialog.class).setCardDetailsInfo(mCardDetailsInfo).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code reloads every section, whatever resultCode the closed screen set.
        if (Request_Code_New_Business_Card == requestCode || 2083 == requestCode) {
            getDetailData();
        }
    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean isSuccess) {
        if ("Get_Card_Detail".equals(action)) {
            if (data instanceof CardDetailsInfo) {
                $(CommonHolderView.class).show(3);
                $(R.id.cl_bottom).visible(true);
                mCardDetailsInfo = (CardDetailsInfo) data;
                // The title shows the card name only to the owner; guests see an empty title.
                mNavBarView.setCenterText(mIsGuest ? "" : mCardDetailsInfo.getCardName());
                initCardBusinessCardView(mCardDetailsInfo);
                // The switches reflect the server values, where only "1" counts as on.
                f(R.id.csv_default, CardSwitchView.class).setChecked("1".equals(mCardDetailsInfo.getSelected()));
                f(R.id.csv_open_to_all, CardSwitchView.class).setChecked("1".equals(mCardDetailsInfo.getShowCardStatus()));
                initCardIdentityView(mCardDetailsInfo);
                boolean isHideInfo = mCardDetailsInfo.isHideInfo();
                List<String> cardPhones = mCardDetailsInfo.getCardPhones();
                // The contact and address sections are shown only for non-empty lists, and the
                // hide flag is passed so the views can mask entries.
                boolean isShowCardContact = null != cardPhones && !cardPhones.isEmpty();
                if (isShowCardContact)
                    (f(R.id.ccv, CardContactViewV2.class)).initView(cardPhones, mIsGuest, isHideInfo);
                $(R.id.ccv).visible(isShowCardContact);
                List<CardDetailsInfo.CardAddresssDTO> cardAddresses = mCardDetailsInfo.getCardAddresss();
                boolean isShowCardContactAddress = null != cardAddresses && !cardAddresses.isEmpty();
                if (isShowCardContactAddress)
                    (f(R.id.ccav, CardContactAddressViewV2.class)).initView(cardAddresses, mIsGuest, isHideInfo);
                $(R.id.ccav).visible(isShowCardContactAddress);
                // Clearing the dialog lists makes onContact and onAddress rebuild them from the
                // new details, because they fill a dialog only while its list is empty.
                $(CardContactListBottomDialog.class).setList(null);
                $(CardAddressListBottomDialog.class).setList(null);
                // The server's favorite state replaces any local toggle.
                mFavoriteStatus = mCardDetailsInfo.isCollectStatus();
                setFavorite();
                setBottomRightButton();
                // The follow checkbox is shown only to a guest whose back status is still "0".
                $(R.id.cb).visible(mIsGuest && "0".equals(mCardDetailsInfo.getBackStatus()));
            } else {
                $(CommonHolderView.class).show(2);
                $(R.id.cl_bottom).visible(false);
            }
        } else if ("Get_Card_Chamber_List".equals(action)) {
            // An empty or non-list response shows the empty view. mChamberList is set only for a
            // non-empty list, and goChamber reads it.
            if (data instanceof List<?>) {
                List<CardChamberInfo> list = (List<CardChamberInfo>) data;
                if (list.isEmpty()) {
                    initCardChamberEmptyView();
                } else {
                    $(R.id.cv).visible(true);
                    mChamberList = list;
                    mCardChamberView.initView(list, mIsGuest);
                }
            } else {
                initCardChamberEmptyView();
            }
        } else if ("Get_Card_Supply_Demand_List".equals(action)) {
            if (data instanceof List<?>) {
                // Unlike the chamber branch, the field is set here even for an empty list, which
                // goSupplyDemand then reads as no ids.
                mSupplyDemandList = (List<SupplyDemandRecommendListInfo>) data;
                if (mSupplyDemandList.isEmpty()) {
                    initCardSupplyDemandEmptyView();
                } else {
                    $(R.id.csdv).visible(true);
                    mCardSupplyDemandView.initView(mSupplyDemandList, mIsGuest);
                }
            } else {
                initCardSupplyDemandEmptyView();
            }
        } else if ("Get_Card_Impression_Tag_List".equals(action)) {
            // A non-list response is ignored, so the tags shown before stay.
            if (data instanceof List<?>) setCardLabelData((List<CardImpressionLabelListInfo>) data);
        } else if ("Supply_Demand_Collect".equals(action)) {
            // The overlay closes on both outcomes, and the icon is redrawn only on success.
            $(LoadingProxy.class).close();
            if (isSuccess) {
                setFavorite();
            }
        } else if ("Post_Return_Card".equals(action)) {
            $(LoadingProxy.class).close();
            if (isSuccess) {
                $(R.id.cb).visible(false);
                // The back status is changed locally, so the button label and commonClick switch
                // to chat or add-friend without refetching the details.
                mCardDetailsInfo.setBackStatus("1");
                setBottomRightButton();
            }
        } else if ("Get_Card_List".equals(action)) {
            $(LoadingProxy.class).close();
            // returnCard runs even when the response is not a list; mCardList then keeps its
            // earlier value, and a null or empty list leads to the create-card prompt.
            if (data instanceof List<?>) mCardList = (List<CardDetailsInfo>) data;
            returnCard();
        } else if ("Get_Card_Dynamic_List".equals(action)) {
            if (data instanceof List<?>) {
                mDynamicList = (List<DynamicDetailsInfo.ArticleDTO>) data;
                if (mDynamicList.isEmpty()) {
                    initCardDynamicEmptyView();
                } else {
                    $(R.id.cdv).visible(true);
                    f(R.id.cdv, CardDynamicView.class).setList(mDynamicList, mIsGuest);
                }
            } else {
                initCardDynamicEmptyView();
            }
        } else if (CardApis.Get_Card_Wechat_Info.equals(action)) {//获取名片微信
            // Only the first WeChat entry is used. An empty or non-list response sets mWechatInfo
            // to null, and both views receive that null.
            CardWechatInfo wechatInfo = null;
            if (data instanceof List<?>) {
                List<CardWechatInfo> list = (List<CardWechatInfo>) data;
                if (list.size() > 0) wechatInfo = list.get(0);
            }
            mWechatInfo = wechatInfo;
            f(R.id.cwcv, CardWeChatView.class).initView(mWechatInfo);
            f(R.id.ccv, CardContactViewV2.class).initView(mWechatInfo, mIsGuest);
        } else if (CardApis.Post_Update_Card_Info.equals(action)) {//更新名片接口
            $(LoadingProxy.class).close();
            // The listener sent the switch's current checked state, so a failure flips back the
            // switch named by mIsDefault.
            if (!isSuccess) {
                CardSwitchView cardSwitchView;
                if (mIsDefault) cardSwitchView = f(R.id.csv_default, CardSwitchView.class);
                else
                    cardSwitchView = f(R.id.csv_open_to_all, CardSwitchView.class);
                cardSwitchView.setChecked(!cardSwitchView.isChecked());
            }
        } else if (CardApis.Get_Save_Each_Other_Contacts.equals(action)) {
            // Data that is not a Boolean counts as not saved.
            boolean isSaved = false;
            if (data instanceof Boolean) isSaved = (Boolean) data;
            f(R.id.cbcv, CardBusinessCardViewV2.class).setRightBottom(mIsGuest, isSaved);
        }
        return super.onBind(action, bind, netWorkBindInfo, data, response, isSuccess);
    }

    private void setBottomRightButton() {
        // Guest with back status "0": return card; guest who is a friend or contact: chat; other
        // guest: add friend; owner: send card. The labels follow the branches of commonClick.
        $(R.id.tv_bottom_right).text(mIsGuest
                ? "0".equals(mCardDetailsInfo.getBackStatus())
                ? R.string.common_return_business_card
                : mCardDetailsInfo.isFriendOrContact()
                ? R.string.common_chat
                : R.string.common_add_friend
                : R.string.common_sent_business_card).visible(true);
    }

    /**
     * Empty sections are hidden from guests but stay for the owner with null data, and the owner's
     * empty tap opens the select screen through onEmpty.
     */
    private void initCardChamberEmptyView() {
        $(R.id.cv).visible(!mIsGuest);
        mCardChamberView.initView(null, mIsGuest);
    }

    private void initCardSupplyDemandEmptyView() {
        $(R.id.csdv).visible(!mIsGuest);
        mCardSupplyDemandView.initView(null, mIsGuest);
    }

    private void initCardDynamicEmptyView() {
        $(R.id.cdv).visible(!mIsGuest);
        f(R.id.cdv, CardDynamicView.class).setList(null, mIsGuest);
    }

    /**
     * The card view is filled at once, and the skin background is applied later, when Glide
     * delivers it. Without a skin or skin config no background is loaded.
     */
    private void initCardBusinessCardView(CardDetailsInfo cardDetailsInfo) {
        CardDetailsInfo.CardSkinVODTO CardSkinVO = cardDetailsInfo.getCardSkinVO();
        if (null != CardSkinVO) {
            CardDetailsInfo.SkinConfigDTO skinConfig = CardSkinVO.getSkinConfig();
            if (null != skinConfig) {
                String url = "https://cdn.example/test" + skinConfig.getBackgroundImage();
                Glide.with(this).asDrawable().load(url).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        mBgDrawable = resource;
                        mCardBusinessCardView.setCardBackground(mBgDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        }
        mCardBusinessCardView.initView(cardDetailsInfo, mIsGuest);
        // The listener is set again each time details arrive, along with the refreshed view.
        mCardBusinessCardView.setOnCardBusinessCardClickListener(mOnCardBusinessCardClickListener);
    }

    private void initCardIdentityView(CardDetailsInfo cardDetailsInfo) {
        List<CardDetailsInfo.IdentitiysDTO> list = cardDetailsInfo.getIdentitiys();
        // The identity section is made visible only for a non-empty list; with none it is left as
        // it was.
        if (null == list || list.isEmpty()) return;
        $(R.id.civ).visible(true);
        mCardIdentityView.initView(list, mIsGuest);
    }

    /**
     * Phone and address taps use only the first entry. The share tap runs the same flow as the
     * bottom button. The bottom-right tap opens the card-creation screen for owners only, and the
     * favorite tap does nothing.
     */
    private final OnCardBusinessCardClickListener mOnCardBusinessCardClickListener = new OnCardBusinessCardClickListener() {
        @Override
        public void onQrCode() {
            CardRouteUtil.goCardQrCodeActivity(CardDetailsActivity.this, mCardDetailsInfo);
        }

        @Override
        public void onShare() {
            commonClick();
        }

        @Override
        public void onCopy(String content) {
            if (TextUtils.isEmpty(content)) return;
            CopyUtils.copyText(CardDetailsActivity.this, content);
            ToastUtils.showToast(R.string.common_copy_successfully);
        }

        @Override
        public void onPhone() {
            List<String> cardPhones = mCardDetailsInfo.getCardPhones();
            if (null == cardPhones || cardPhones.isEmpty()) return;
            actionPhone(cardPhones.get(0));
        }

        @Override
        public void onAddress() {
            List<CardDetailsInfo.CardAddresssDTO> cardAddresses = mCardDetailsInfo.getCardAddresss();
            if (null == cardAddresses || cardAddresses.isEmpty()) return;
            CardDetailsInfo.CardAddresssDTO cardAddresssDTO = cardAddresses.get(0);
            actionAddress(cardAddresssDTO.getLatitude(), cardAddresssDTO.getLongitude());
        }

        @Override
        public void onAvatar() {
            // This uses the user id from the intent, not the one in the details, so without that
            // extra the tap does nothing.
            if (TextUtils.isEmpty(mUserId)) return;
            $(IInterpersonalProvider.class, new Object[]{"/ysh_club_interpersonal/provider/InterpersonalProvider"}).sendT187ClickLog(27, "");
            MyRouteUtils.goMy(CardDetailsActivity.this, mUserId);
        }

        @Override
        public void onGuest() {
            CardRouteUtil.goCardVisitorActivity(CardDetailsActivity.this, mCardId);
        }

        @Override
        public void onRightBottom() {
            if (!mIsGuest) goCardNewActivity(false);
        }

        @Override
        public void onFavorite() {

        }
    };
    private final View.OnClickListener mDefaultOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Marks the default switch as the one to revert if the update fails; its checked state
            // is sent as "1" or "0".
            mIsDefault = true;
            boolean status = f(R.id.csv_default, CardSwitchView.class).isChecked();
            CardUpdateInfoRequest request = new CardUpdateInfoRequest();
            request.setSelected(status ? "1" : "0");
            postUpdateCardInfo(request);
        }
    };
    private final View.OnClickListener mOpenOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Marks the open-to-all switch as the one to revert if the update fails.
            mIsDefault = false;
            boolean status = f(R.id.csv_open_to_all, CardSwitchView.class).isChecked();
            CardUpdateInfoRequest request = new CardUpdateInfoRequest();
            request.setShowCardStatus(status ? "1" : "0");
            postUpdateCardInfo(request);
        }
    };
    private final OnCardTitleClickListener mIdentityOnCardTitleClickListener = new OnCardTitleClickListener() {
        @Override
        public void onCardTitleClick(String cardTitle) {
            List<String> list = new ArrayList<>();
            // The first identity is passed as the selected one and the rest as the list. With no
            // identities the tap does nothing.
            List<CardDetailsInfo.IdentitiysDTO> identitys = mCardDetailsInfo.getIdentitiys();
            if (null == identitys || identitys.isEmpty()) return;
            for (int i = 1; i < mCardDetailsInfo.getIdentitiys().size(); i++)
                list.add(mCardDetailsInfo.getIdentitiys().get(i).getId());
            String select = mCardDetailsInfo.getIdentitiys().get(0).getId();
            // Edit type 1 with request code 2083: identities with ids a, b and c give select "a"
            // and list [b, c].
            CardRouteUtil.goCardEditSelectActivity(CardDetailsActivity.this, 1, true, list, select, mCardId, true, 2083);
        }

        @Override
        public void onEmpty() {

        }
    };
    private final OnCardContactClickListener mOnCardContactClickListener = new OnCardContactClickListener() {

        @Override
        public void onContact() {
            List<String> list = mCardDetailsInfo.getCardPhones();
            if (null == list || list.isEmpty()) return;
            // The dialog list is built once per detail response. With hidden info each name is
            // replaced by the ciphertext string and flagged hidden.
            if ($(CardContactListBottomDialog.class).getListSize() <= 0) {
                List<CardContactInfo> cardContactInfos = new ArrayList<>();
                boolean isHideInfo = mCardDetailsInfo.isHideInfo();
                for (String phone : list) {
                    CardContactInfo cardContactInfo = new CardContactInfo();
                    if (isHideInfo) phone = ResUtils.getString(R.string.common_ciphertext);
                    cardContactInfo.setName(phone);
                    cardContactInfo.setHide(isHideInfo);
                    cardContactInfos.add(cardContactInfo);
                }
                $(CardContactListBottomDialog.class).setList(cardContactInfos);
            }
            $(CardContactListBottomDialog.class).show();
        }

        @Override
        public void onAddress() {
            List<CardDetailsInfo.CardAddresssDTO> list = mCardDetailsInfo.getCardAddresss();
            if (null == list || list.isEmpty()) return;
            // With hidden info each address entry is given the ciphertext text and the hide flag
            // before the list is handed to the dialog.
            if ($(CardAddressListBottomDialog.class).getListSize() <= 0) {
                if (mCardDetailsInfo.isHideInfo()) {
                    for (CardDetailsInfo.CardAddresssDTO cardAddresssDTO : list) {
                        cardAddresssDTO.setCustomText(ResUtils.getString(R.string.common_ciphertext));
                        cardAddresssDTO.setHide(true);
                    }
                }
                $(CardAddressListBottomDialog.class).setList(list);
            }
            $(CardAddressListBottomDialog.class).show();
        }

    };
    private final OnCardTitleClickListener mContactOnCardTitleClickListener = new OnCardTitleClickListener() {
        @Override
        public void onCardTitleClick(String cardTitle) {
            List<String> list = new ArrayList<>();
            // Same pattern as identities, with edit type 2 over the phone entries: the first id is
            // selected and the rest are listed.
            for (int i = 1; i < mCardDetailsInfo.getCardPhoneVOS().size(); i++)
                list.add(mCardDetailsInfo.getCardPhoneVOS().get(i).getId());
            String select = mCardDetailsInfo.getCardPhoneVOS().get(0).getId();
            CardRouteUtil.goCardEditSelectActivity(CardDetailsActivity.this, 2, true, list, select, mCardId, true, 2083);
        }

        @Override
        public void onEmpty() {

        }
    };
    private final OnCardTitleClickListener mWeChatOnCardTitleClickListener = new OnCardTitleClickListener() {
        @Override
        public void onCardTitleClick(String cardTitle) {
            // An empty id is passed when no WeChat info has loaded.
            CardRouteUtil.goCardEditWechatActivity(CardDetailsActivity.this, mCardId, null == mWechatInfo ? "" : mWechatInfo.getId(), 2083);
        }

        @Override
        public void onEmpty() {

        }
    };
    private final OnCardTitleClickListener mContactAddressOnCardTitleClickListener = new OnCardTitleClickListener() {
        @Override
        public void onCardTitleClick(String cardTitle) {
            List<String> list = new ArrayList<>();
            for (int i = 1; i < mCardDetailsInfo.getCardAddresss().size(); i++)
                list.add(mCardDetailsInfo.getCardAddresss().get(i).getAddressId());
            String select = mCardDetailsInfo.getCardAddresss().get(0).getAddressId();
            CardRouteUtil.goCardEditSelectActivity(CardDetailsActivity.this, 3, true, list, select, mCardId, true, 2083);
        }

        @Override
        public void onEmpty() {

        }
    };
    private final OnCardTitleClickListener mChamberOnCardTitleClickListener = new OnCardTitleClickListener() {
        @Override
        public void onCardTitleClick(String cardTitle) {
            // A title tap and an empty-state tap both open the select screen.
            goChamber();
        }

        @Override
        public void onEmpty() {
            goChamber();
        }
    };
    private final OnCardTitleClickListener mImpressionOnCardTitleClickListener = new OnCardTitleClickListener() {
        @Override
        public void onCardTitleClick(String cardTitle) {
            // This screen is opened without a request code; label changes come back through the
            // Card_Update_Label event in onEvent.
            CardRouteUtil.goCardImpressionLabelActivity(CardDetailsActivity.this, mCardId);
        }

        @Override
        public void onEmpty() {

        }
    };
    private final OnCardTitleClickListener mSupplyDemandOnCardTitleClickListener = new OnCardTitleClickListener() {
        @Override
        public void onCardTitleClick(String cardTitle) {
            goSupplyDemand();
        }

        @Override
        public void onEmpty() {
            goSupplyDemand();
        }
    };
    private final OnCardTitleClickListener mDynamicOnCardTitleClickListener = new OnCardTitleClickListener() {
        @Override
        public void onCardTitleClick(String cardTitle) {
            goDynamic();
        }

        @Override
        public void onEmpty() {
            goDynamic();
        }
    };

    private void setCardLabelData(List<CardImpressionLabelListInfo> cardImpressionLabelListInfos) {
        // The last argument is true only for the owner.
        mCardDetailImpressionLabelView.setImpressionLabelData(mCardId, cardImpressionLabelListInfos, !mIsGuest);
    }

    private void actionPhone(String phone) {
        // The number is stored before the permission check because the granted callback reads it
        // through showCallDialog.
        mPhone = phone;
        $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkCallPhone(ResUtils.getString(R.string.purpose_tips_call_phone));
    }

    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            showCallDialog();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    private void showCallDialog() {
        if (TextUtils.isEmpty(mPhone)) return;
        $(CallDialog.class).setContent(mPhone).show();
    }

    private void actionAddress(String latitude, String longitude) {
        // Latitude and longitude are passed on as strings, unchanged.
        $(NavigationDialog.class).setLongitudeAndLatitude(latitude, longitude).show();
    }

    private void postUpdateCardInfo(CardUpdateInfoRequest request) {
        // The card id is filled in here, so the listeners set only the changed field. The overlay
        // is closed in the Post_Update_Card_Info branch of onBind.
        if (null == request) return;
        $(LoadingProxy.class).show(false);
        request.setId(mCardId);
        $(CardPresenter.class).postUpdateCardInfo(request);
    }

    private void goChamber() {
        List<String> list = new ArrayList<>();
        if (null != mChamberList && !mChamberList.isEmpty())
            for (int i = 0; i < mChamberList.size(); i++)
                list.add(mChamberList.get(i).getCkey());
        // Edit type 4 with the keys of the loaded chambers and no preselected item; before any
        // chamber list has loaded the list is empty.
        CardRouteUtil.goCardEditSelectActivity(CardDetailsActivity.this, 4, true, list, "", mCardId, true, 2083);
    }

    private void goCardNewActivity(boolean createBackCard) {
        // Opens the card-creation screen in edit mode for this card with its own request code, so
        // onActivityResult reloads on return.
        CardRouteUtil.goCardNewActivity(this, true, mCardId, createBackCard, Request_Code_New_Business_Card);
    }

    private void goSupplyDemand() {
        List<String> list = new ArrayList<>();
        // the list stays unset until the request has answered with a list
        if (null != mSupplyDemandList)
            for (SupplyDemandRecommendListInfo supplyDemandRecommendListInfo : mSupplyDemandList)
                list.add(supplyDemandRecommendListInfo.getId());
        SupplyDemandRouteUtil.goSupplyDemandSelectActivity(this, list, true, mCardId, 2083);
    }

    private void goDynamic() {
        List<String> list = new ArrayList<>();
        // select ends as the id of the last article whose showType is "1": articles (x,"0"),
        // (y,"1"), (z,"1") give z, and with no match it stays "".
        String select = "";
        if (null != mDynamicList) {
            for (DynamicDetailsInfo.ArticleDTO articleDTO : mDynamicList) {
                list.add(articleDTO.getId());
                if (articleDTO.getShowType().equals("1")) select = articleDTO.getId();
            }
        }
        DynamicRouteUtil.goDynamicSelectActivity(this, list, select, mCardId, true, 2083);
    }

    private void setFavorite() {
        // Both the icon and the label follow mFavoriteStatus.
        $(R.id.iv_favorite).image(mFavoriteStatus ? R.drawable.common_ic_favorited2 : R.drawable.common_ic_favorite2);
        $(R.id.tv_favorite).text(mFavoriteStatus ? R.string.common_favorited : R.string.common_favorite);
    }

    private final StateNestedScrollView.StateScrollChangeListener mStateScrollChangeListener = new StateNestedScrollView.StateScrollChangeListener() {
        @Override
        public void onScrollState(int scrollState) {
            // State 0 clears the flag and slides the button back. Any other state hides it only
            // once, because the flag stays true until state 0 arrives.
            if (0 == scrollState) {
                mRecycleViewScroll = false;
                showPublishImage();
            } else {
                if (!mRecycleViewScroll) {
                    mRecycleViewScroll = true;
                    hidePublishImage();
                }
            }
        }

        @Override
        public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        }
    };

    private void showPublishImage() {
        // Returns the share button to translationX 0 over 600 ms. If the hide animation has not
        // finished, the start waits 1200 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(f(R.id.iv_share_card_details, ImageView.class), "translationX", 0F);
        objectAnimator.setDuration(600L);
        if (!mAnimatorEnd) objectAnimator.setStartDelay(1200L);
        objectAnimator.start();
    }

    private void hidePublishImage() {
        // Slides the share button 46 dp to the right over 600 ms. mAnimatorEnd is cleared at the
        // start and set when the slide ends, and showPublishImage reads it.
        mAnimatorEnd = false;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(f(R.id.iv_share_card_details, ImageView.class), "translationX", ResUtils.dpToPx(46));
        objectAnimator.setDuration(600L);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimatorEnd = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

}
