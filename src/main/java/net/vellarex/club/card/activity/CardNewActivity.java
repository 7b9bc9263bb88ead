/*
 * Builds a business card on one screen, either creating a new one or editing an existing one, with
 * a live preview card at the top. initLayout binds the widget fields, and initData reads the
 * intent and depends on those fields already being set. In create mode, the identity, phone and
 * address pickers each load their own data. In edit mode those pickers are hidden and
 * CardInfoEditFragment is hosted instead. onEvent copies each CardEvent payload into the preview
 * mCbcvCard. Saving and deleting go through CardPresenter, and onBind handles the responses by
 * key.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.card.fragment.CardInfoEditFragment;
import net.vellarex.club.card.widget.CardNewSupplyDemandView;
import net.vellarex.club.card.widget.CardSelectAddressView;
import net.vellarex.club.card.widget.CardSelectIdentityView;
import net.vellarex.club.card.widget.CardSelectPhoneNumberView;
import net.vellarex.club.card.widget.CardSelectTemplateView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;
import net.vellarex.club.commoncard.bean.CardSaveInfo;
import net.vellarex.club.commoncard.bean.CardUserAddressInfo;
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.NewSubTitleView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.card.CardBusinessCardView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 新建名片
 */

public class CardNewActivity extends BaseActivity<CommonHolder> {

    /**
     * Chooses the mode for the whole screen: edit mode hosts the edit fragment, hides the three
     * pickers and shows delete instead of confirm.
     */
    private boolean mEditCard = false;          //是不是修改名片
    /**
     * Starts empty, so setCardName shows the grey tip. It is replaced by a Card_Title event or by
     * the text returned from the edit-info screen.
     */
    private String mCardName = "";
    /**
     * getStringExtra returns null when the extra is absent, so this can become null. It is passed
     * to the widgets, the fragment and the delete call as is.
     */
    private String mCardId = "";
    private CardBusinessCardView mCbcvCard;
    private CardSelectTemplateView mCstvTemplate;
    private NewSubTitleView mNstvCardName;
    private CardSelectIdentityView mCsidIdentity;
    private CardSelectPhoneNumberView mCspnvPhoneNumber;
    private CardSelectAddressView mCsavAddress;
    private CardNewSupplyDemandView mCsdvSupplyDemand;
    /**
     * Created only in edit mode; it stays null in create mode.
     */
    private CardInfoEditFragment mCardInfoEditFragment;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.card_activity_new_business_card;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra means create mode.
            mEditCard = intent.getBooleanExtra(CardIntent.Card_Is_Edit, false);
            mCardId = intent.getStringExtra(CardIntent.Card_ID);
        }

        if (mEditCard) {
            mCardInfoEditFragment = new CardInfoEditFragment();
            Bundle bundle = new Bundle();
            bundle.putString(CardIntent.Card_ID, mCardId);
            mCardInfoEditFragment.setArguments(bundle);
            // Puts the fragment into the fl_card_info_edit container, with the card id in its
            // arguments.
            $(R.id.fl_card_info_edit).replace(this, mCardInfoEditFragment);

            NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
            navBarView.setCenterText(ResUtils.getString(R.string.card_eidt_title));

            mCsidIdentity.setVisibility(View.GONE);
            mCspnvPhoneNumber.setVisibility(View.GONE);
            mCsavAddress.setVisibility(View.GONE);

            $(R.id.fl_confirm).visible(false);
            $(R.id.tv_delete).visible(true);
        } else {
            mCsidIdentity.setVisibility(View.VISIBLE);
            // In create mode each picker is made visible and asked to load its data, so its
            // defaults can reach the preview through onEvent.
            mCsidIdentity.setCardId(mCardId).getCardUserIdentity();
            mCspnvPhoneNumber.setVisibility(View.VISIBLE);
            mCspnvPhoneNumber.getPhoneNumberList();
            mCsavAddress.setVisibility(View.VISIBLE);
            mCsavAddress.getAddress();
            $(R.id.fl_confirm).visible(true);
            $(R.id.tv_delete).visible(false);

            NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
            navBarView.setCenterText(ResUtils.getString(R.string.card_new_title));
        }

        // Same grey tip text and colour that setCardName uses for an empty name.
        mNstvCardName.setRightText(ResUtils.getString(R.string.card_name_tip))
                .updateRightTextColor(ResUtils.getColor(R.color.gray_999999));
        // The template widget gets the card id and the mode before it loads the templates.
        mCstvTemplate.setCardId(mCardId).setEditCard(mEditCard).getCardTemplate();
        mCsdvSupplyDemand.setIsCardEdit(mEditCard).setCardId(mCardId);
        // The preview starts with the current user's avatar and nickname until card data arrives.
        mCbcvCard.setAvatar(UserInfoManager.getAvatar());
        mCbcvCard.setNameText(UserInfoManager.getNickName());
    }

    @Override
    public void initEvent() {
        // These three views report clicks to onClick, where their ids choose the action.
        $(R.id.nstv_card_name).listener(this);
        $(R.id.tv_confirm).listener(this);
        $(R.id.tv_delete).listener(this);
        NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
        navBarView.setOnNavBarItemClickListener(onNavBarItemClickListener);
    }

    @Override
    public void initLayout() {
        mCbcvCard = f(R.id.cbcv_card, CardBusinessCardView.class);
        mCstvTemplate = f(R.id.cstv_template, CardSelectTemplateView.class);
        mNstvCardName = f(R.id.nstv_card_name, NewSubTitleView.class);
        mCsidIdentity = f(R.id.csiv_identity, CardSelectIdentityView.class);
        mCspnvPhoneNumber = f(R.id.cspnv_phone_number, CardSelectPhoneNumberView.class);
        mCsavAddress = f(R.id.csav_address, CardSelectAddressView.class);
        mCsdvSupplyDemand = f(R.id.csdv_supply_demand, CardNewSupplyDemandView.class);
        mCbcvCard.setPreview();
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        // The base class handles the event first, then the card-specific branches run.
        super.onEvent(event);
        if (event.isIt(CardEvent.Card_Card_Info)) {
            CardDetailsInfo cardDetailsInfo = (CardDetailsInfo) event.getData();
            // If the card has no user name, the user's nickname is shown instead.
            if (TextUtils.isNull(cardDetailsInfo.getUserName())) {
                cardDetailsInfo.setUserName(UserInfoManager.getNickName());
            }
            mCbcvCard.initView(cardDetailsInfo);
        } else if (event.isIt(CardEvent.Card_Card_Skin)) {
            //皮肤
            CardDetailsInfo cardDetailsInfo = (CardDetailsInfo) event.getData();
            // Both the skin and its config must be present, since the background image and the
            // nickname colour are both read from the config.
            if (cardDetailsInfo.getCardSkinVO() != null && cardDetailsInfo.getCardSkinVO().getSkinConfig() != null) {
                String url = "https://cdn.example/test" + cardDetailsInfo.getCardSkinVO().getSkinConfig().getBackgroundImage();
                // Glide loads the background without blocking, so it appears on the preview after
                // the text colour set just below.
                Glide.with(this).asDrawable().load(url).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        mCbcvCard.setCardBackground(resource);
                    }
                });
                mCbcvCard.initTextColor(cardDetailsInfo.getCardSkinVO().getSkinConfig().getNickNameColor());
            }
        } else if (event.isIt(CardEvent.Card_Defualt_Address)) {
            CardUserAddressInfo addressInfo = (CardUserAddressInfo) event.getData();
            // The parts are joined with no separator. For example, a city "B" after a province "A"
            // gives "AB...".
            String DefaultAddress = TextUtils.getNotNullStr(addressInfo.getProvince()) + TextUtils.getNotNullStr(addressInfo.getCity()) +
                    TextUtils.getNotNullStr(addressInfo.getArea()) + TextUtils.getNotNullStr(addressInfo.getStreet()) + TextUtils.getNotNullStr(addressInfo.getAddress());
            mCbcvCard.setAddress(DefaultAddress);
        } else if (event.isIt(CardEvent.Card_Defualt_Phone_Number)) {
            PhoneNumberInfo phoneNumberInfo = (PhoneNumberInfo) event.getData();
            mCbcvCard.setPhone(phoneNumberInfo.getPhone());
        } else if (event.isIt(CardEvent.Card_Defualt_Identity)) {
            CardIdentityDisplayListInfo cardIdentityDisplayListInfo = (CardIdentityDisplayListInfo) event.getData();
            mCbcvCard.setIdentity(cardIdentityDisplayListInfo.getPost(), cardIdentityDisplayListInfo.getUnit(), cardIdentityDisplayListInfo.getType());
        } else if (event.isIt(CardEvent.Card_Title)) {
            // A title sent as an event updates the same field as the edit-info result does.
            mCardName = (String) event.getData();
            setCardName();
        } else if (event.isIt(CardEvent.Card_Card_Skin_Type)) {
            String skinType = (String) event.getData();
            // Sets which template is shown as chosen from the skin type the event carries.
            mCstvTemplate.setEditCardShowSkin(skinType);
        } else if (event.isIt(CardEvent.Card_Set_Show_Demand)) {
            String isOpenSupplyDemand = (String) event.getData();
            // The switch state arrives as a String and is passed through unchanged.
            mCsdvSupplyDemand.setSwitchOpenState(isOpenSupplyDemand);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (R.id.nstv_card_name == viewId) {
            EditInfo editInfoBean = new EditInfo();
            // Input is limited to 100 characters. "cardName" is passed only in edit mode and null
            // in create mode. The result comes back under request code 2052.
            editInfoBean.setHintText(ResUtils.getString(R.string.card_name_input))
                    .setInputLength(100)
                    .setContentText(mCardName)
                    .setTitle(ResUtils.getString(R.string.card_name))
                    .setShowDelete(true)
                    .setEditType(2)
                    .setCommitCardInfoType(mEditCard ? "cardName" : null)
                    .setCardId(mCardId)
                    .setInputType(1)
            ;
            UserRouteUtils.goEditInfoActivity(this, editInfoBean, 2052);
        } else if (R.id.tv_confirm == viewId) {
            saveNewCard();
        } else if (R.id.tv_delete == viewId) {
            // Confirming this dialog calls mCustomBaseDialogListener.onRight, which asks the
            // presenter to delete the card.
            DialogUtils.show(this, R.string.common_delete_tips, mCustomBaseDialogListener
                    , null, R.string.cancel, R.string.common_delete);
        }
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        // "Save_Card" and "Delete_Business_Card" must match the keys the presenter binds. On save,
        // data carries the new card id. Every save response, successful or failed, closes
        // the loading shown in saveNewCard.
        if (key.equals("Save_Card") && success) {
            // A successful save opens the details of the new card, sends Card_Save and closes this
            // screen.
            $(LoadingProxy.class).close();
            String cardId = (String) data;
            CardRouteUtil.goCardDetailsActivity(this, UserInfoManager.getId(), cardId);
            EventManager.send(CardEvent.Card_Save);
            finish();
        } else if (key.equals("Save_Card")) {
            $(LoadingProxy.class).close();
        } else if (key.equals("Delete_Business_Card") && success) {
            // A successful delete shows a toast, sends Card_Delete and closes the screen. A failed
            // delete gets no handling here.
            ToastUtils.showToast(ResUtils.getString(R.string.common_delete_successful));
            EventManager.send(CardEvent.Card_Delete);
            finish();
        }
        // The base class sees every response, whichever branch ran above.
        return super.onBind(key, bind, netWorkBindInfo, data, response, success);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. For 2052, data is read without a null check.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2052) {
                mCardName = data.getStringExtra(UserIntents.EditContent);
                setCardName();
            } else if (requestCode == 2050) {
                // Reloads the phone list after a return with request code 2050. 2043 reloads
                // identities and 2054 reloads addresses.
                mCspnvPhoneNumber.getPhoneNumberList();
            } else if (requestCode == 2043) {
                mCsidIdentity.getCardUserIdentity();
            } else if (requestCode == 2054) {
                mCsavAddress.getAddress();
            }
        }
    }

    /**
     * An empty name shows the grey tip, and any other name is shown in black.
     */
    private void setCardName() {
        if (TextUtils.isNull(mCardName)) {
            mNstvCardName.setRightText(ResUtils.getString(R.string.card_name_tip))
                    .updateRightTextColor(ResUtils.getColor(R.color.gray_999999));
        } else {
            mNstvCardName.setRightText(mCardName)
                    .updateRightTextColor(ResUtils.getColor(R.color.black_222222));
        }
    }

    /**
     * Checks run in order: rapid click, name, address, identity, phone number. The first check
     * that fails shows its toast and returns before the loading opens or a request is sent.
     */
    private void saveNewCard() {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (TextUtils.isNull(mCardName)) {
            ToastUtils.showToast(ResUtils.getString(R.string.card_name_input));
            return;
        }
        if (mCsavAddress.getSelectedAddress() == null || mCsavAddress.getSelectedAddress().size() == 0) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_contact_address_input));
            return;
        }
        if (mCsidIdentity.getSelectedIdentity() == null || mCsidIdentity.getSelectedIdentity().size() == 0) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_select_identity_tip));
            return;
        }
        if (mCspnvPhoneNumber.getSelectedPhoneNumbe() == null || mCspnvPhoneNumber.getSelectedPhoneNumbe().size() == 0) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_select_phone_number_tip));
            return;
        }
        // Combines the name, the selected skin type, the supply-demand switch state and the three
        // picker selections into one save request.
        CardSaveInfo info = new CardSaveInfo(mCardName, getCardSkin(), "0", mCsdvSupplyDemand.getSwitchOpenState()
                , "0", mCsavAddress.getSelectedAddress(), mCsidIdentity.getSelectedIdentity(), mCspnvPhoneNumber.getSelectedPhoneNumbe());
        // The loading stays open until onBind receives the Save_Card response, successful or
        // failed.
        $(LoadingProxy.class).show(false);
        $(CardPresenter.class).saveCard(info);
    }

    /**
     * Returns the chosen template's skin type, or an empty string when nothing is selected.
     */
    private String getCardSkin() {
        if (mCstvTemplate.getSelectedSkin() != null) {
            return mCstvTemplate.getSelectedSkin().getSkinType();
        }
        return "";
    }

    /**
     * Only onLeft1Click does any work. In edit mode it sets RESULT_OK before returning false, so
     * the caller sees a positive result. All seven handlers return false.
     */
    private OnNavBarItemClickListener onNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            if (mEditCard) {
                setResult(RESULT_OK);
            }
            return false;
        }

        @Override
        public boolean onLeft2Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onCenterClick(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight2Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight3Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }
    };

    /**
     * Cancel does nothing. Confirming sends the delete for mCardId, and the result arrives in
     * onBind under "Delete_Business_Card".
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object contentTag) {

        }

        @Override
        public void onRight(Object contentTag) {
            $(CardPresenter.class).deleteBusinessCard(mCardId);
        }
    };

}
