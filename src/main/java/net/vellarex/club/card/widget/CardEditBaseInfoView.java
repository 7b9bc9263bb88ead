/*
 * A FrameLayout form that collects a card's base fields: name, identity name, avatar, identity,
 * phone, address, email and three switches. Values come in through setCardDetailInfo and the
 * setters, which also record the starting values. Tapping the identity, phone or address row asks
 * CardPresenter for a list; onBind marks the current id as selected and opens a select screen, and
 * the item chosen there returns as an event to onEvent, which stores its id and shows its text.
 * The caller then uses hasChange, canSubmit and the getters, and must call onDestroy to undo the
 * event registration made in initLayout.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardSubTitleListener;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;
import net.vellarex.club.commoncard.bean.CardUserAddressInfo;
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

public class CardEditBaseInfoView extends FrameLayout implements IView<WidgetHolder>, OnNetWorkBindListener, OnDestroyListener, OnEventListener {
    /**
     * Field initializers run after super() and before the constructor body, so this holder is set
     * before init(attrs) starts looking up child views.
     */
    private final WidgetHolder mHolder = getHolder();
    private boolean mEditCard = false;
    private String mCardId = "";
    /**
     * Fold state of the card-info row; it starts false, so the extra info block starts collapsed.
     */
    private boolean mIsUnfold = false;

    private String mName;
    /**
     * Avatar URL or local path shown on the avatar row; canSubmit requires it and getUavatar
     * returns it.
     */
    private String mIvHeader;
    private String mAvatar;
    /**
     * Ids of the chosen identity, phone and address; null means nothing chosen yet, and canSubmit
     * blocks on a null identity or phone.
     */
    private String mIdentityId;
    private String mPhoneId;
    private String mAddressId;

    private CardDetailsInfo mCardDetailsInfo;

    /**
     * Starting values that hasChange compares the current widgets against; they are filled by
     * setCardDetailInfo, setUserName, initData and the card-list reply in onBind.
     */
    private String mOriginCardName;
    private String mOriginIdentityName;
    private String mOriginEmail;
    private boolean mOriginDefault;
    private boolean mOriginOpen;
    private boolean mOriginHideAvatar;

    /**
     * Set to true when an identity, phone or address with a different id is picked, or when
     * setAvatar runs; nothing here sets it back to false.
     */
    private boolean mHasChange = false;

    /**
     * The edit row the user last tapped, exposed through getFocusView.
     */
    private View mFocusView;

    public CardEditBaseInfoView(Context context) {
        this(context, null);
    }

    public CardEditBaseInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardEditBaseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.card_widget_base_info, this);
    }

    @Override public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * The order matters: initLayout registers for events, initData fills defaults and requests the
     * card list, and initEvent wires the row listeners.
     */
    @Override public void init(Object arg) {
        initLayout();
        initData();
        initEvent();
    }

    @Override public void initLayout() {
        EventManager.register(this);
    }

    @Override public void initEvent() {
        getHolder().$(R.id.cstv_avatar).listener(this);
        getHolder().$(R.id.cstv_card_name).listener(this);
        getHolder().$(R.id.cstv_identity_name).listener(this);
        getHolder().$(R.id.cstv_card_identity).listener(this);
        getHolder().$(R.id.cstv_phone).listener(this);
        getHolder().$(R.id.cstv_address).listener(this);
        getHolder().$(R.id.cstv_email).listener(this);
        getHolder().$(R.id.cstv_card_info).listener(this);

        // One OnCardSubTitleListener serves all eight rows and branches on the view id, so a new
        // row needs a branch in that listener as well as a line here.
        getHolder().f(R.id.cstv_card_name, CardSubTitleView.class).setOnClickListener(mOnClickCardSubTitleListener);
        getHolder().f(R.id.cstv_identity_name, CardSubTitleView.class).setOnClickListener(mOnClickCardSubTitleListener);
        getHolder().f(R.id.cstv_avatar, CardSubTitleView.class).setOnClickListener(mOnClickCardSubTitleListener);
        getHolder().f(R.id.cstv_card_identity, CardSubTitleView.class).setOnClickListener(mOnClickCardSubTitleListener);
        getHolder().f(R.id.cstv_phone, CardSubTitleView.class).setOnClickListener(mOnClickCardSubTitleListener);
        getHolder().f(R.id.cstv_address, CardSubTitleView.class).setOnClickListener(mOnClickCardSubTitleListener);
        getHolder().f(R.id.cstv_email, CardSubTitleView.class).setOnClickListener(mOnClickCardSubTitleListener);
        getHolder().f(R.id.cstv_card_info, CardSubTitleView.class).setOnClickListener(mOnClickCardSubTitleListener);
    }

    /**
     * Runs during construction, before any setCardDetailInfo call, so on a new card the nickname
     * is prefilled and stored as the starting identity name; hasChange then does not count the
     * prefill as an edit.
     */
    @Override public void initData() {
        if (TextUtils.isNull(mOriginCardName)) {
            mOriginIdentityName = UserInfoManager.getNickName();
            getHolder().f(R.id.cstv_identity_name, CardSubTitleView.class).setCenterEditText(mOriginIdentityName).setCenterEditTextColor(R.color.text_1);
        }

        // The profile avatar is used only when no avatar is set yet and the profile has one, so an
        // avatar from setUserAvatar or setCardDetailInfo is kept.
        if (TextUtils.isNull(mIvHeader) && !TextUtils.isNull(UserInfoManager.getAvatar())) {
            mIvHeader = UserInfoManager.getAvatar();
            getHolder().f(R.id.cstv_avatar, CardSubTitleView.class).setRightImage(UserInfoManager.getAvatar());
        }

        // The reply arrives in onBind under "Get_Card_List" and decides whether the default switch
        // can be toggled.
        getHolder().$(CardPresenter.class).getCardList();
    }

    @Subscribe @Override
    public void onEvent(IEvent event) {
        // All three select screens reply under the same event key, so the runtime type of the data
        // decides which field is updated.
        if (event.isIt(CardEvent.Card_Save_Base_Edit_Select_Dialog_List) && event.getData() != null) {
            if (event.getData() instanceof CardIdentityDisplayListInfo) {
                CardIdentityDisplayListInfo info = (CardIdentityDisplayListInfo) event.getData();

                // The flag only turns on when the picked id differs from the stored one, so
                // choosing the already-selected entry again does not count as a change.
                if (!mHasChange) {
                    if (!Objects.equals(mIdentityId, info.getId())) {
                        mHasChange = true;
                    }
                }

                mIdentityId = info.getId();

                // When post and unit are equal only one copy is shown: "Sales"/"Sales" gives
                // "Sales", while "Engineer"/"Design" gives "Engineer | Design".
                boolean isEquality = info.getPost() != null && info.getPost().equals(info.getUnit());
                String identity = isEquality ? info.getPost() : (info.getPost() + " | " + info.getUnit());
                getHolder().f(R.id.cstv_card_identity, CardSubTitleView.class).setCenterEditText(identity).setCenterEditTextColor(R.color.text_1).setCenterEditTextColor(R.color.text_1);
            } else if (event.getData() instanceof PhoneNumberInfo) {
                PhoneNumberInfo info = (PhoneNumberInfo) event.getData();
                if (!mHasChange) {
                    if (!Objects.equals(mPhoneId, info.getId())) {
                        mHasChange = true;
                    }
                }
                mPhoneId = info.id;

                getHolder().f(R.id.cstv_phone, CardSubTitleView.class).setCenterEditText(info.phone).setCenterEditTextColor(R.color.text_1);
            } else if (event.getData() instanceof CardUserAddressInfo) {
                CardUserAddressInfo info = (CardUserAddressInfo) event.getData();
                if (!mHasChange) {
                    if (!Objects.equals(mAddressId, info.getId())) {
                        mHasChange = true;
                    }
                }
                // setAddressInfo stores the new address id and builds the display text.
                setAddressInfo(info);
            }
        }
    }

    private OnCardSubTitleListener mOnClickCardSubTitleListener = new OnCardSubTitleListener() {
        @Override public void clickEdit(CardSubTitleView view) {
            // Stores the row whose text field was tapped, so the host can read it through
            // getFocusView.
            mFocusView = view;
        }

        @Override public void clickImage(CardSubTitleView view) {
            int id = view.getId();
            if (R.id.cstv_avatar == id) {
                // The picker view and its bottom dialog are built on the first avatar tap only;
                // later taps reopen the same dialog.
                if (mSelectMediaView == null) {
                    mSelectMediaView = new SelectActionView(getContext());
                    mSelectMediaView.setText(ResUtils.getString(R.string.common_shooting), ResUtils.getString(R.string.common_select_pic));
                    mSelectMediaView.setOnSelectActionListener(onSelectMediaListener);

                    getHolder().$(SingleButtonBottomDialog.class).setCenterView(mSelectMediaView).show();
                } else {
                    getHolder().$(SingleButtonBottomDialog.class).show();
                }
            }
        }

        // Only identity-name and email edits are broadcast, each with its own event key; typing in
        // other rows sends nothing.
        @Override public void centerEditTextListener(CardSubTitleView view, String text) {
            int id = view.getId();
            if (R.id.cstv_identity_name == id) {
                EventManager.send(CardEvent.Card_Update_Edit_Identity_Name, text);
            } else if (R.id.cstv_email == id) {
                EventManager.send(CardEvent.Card_Update_Edit_Email, text);
            }
        }

        // These taps only request data; the list comes back in onBind, which opens the matching
        // select screen.
        @Override public void clickCenterText(CardSubTitleView view) {
            int id = view.getId();
            if (R.id.cstv_phone == id) {
                getHolder().$(CardPresenter.class).getPhoneNumberListForUserInfo();
            } else if (R.id.cstv_card_identity == id) {
                getHolder().$(CardPresenter.class).getIdentitySortList(UserInfoManager.getId());
            } else if (R.id.cstv_address == id) {
                getHolder().$(CardPresenter.class).getCardUserAddress();
            } else if (R.id.cstv_card_info == id) {
                // Flips the fold state: the label reads collapse while unfolded and unfold while
                // folded, and baseCardVisible resizes the block to match.
                mIsUnfold = !mIsUnfold;
                getHolder().f(R.id.cstv_card_info, CardSubTitleView.class).setCenterEditText(ResUtils.getString(mIsUnfold ? R.string.common_collapse : R.string.card_unfold));
                baseCardVisible(mIsUnfold);
            }
        }
    };

    private SelectActionView mSelectMediaView;
    /**
     * The top option takes a photo and the bottom option picks from the album; each one checks its
     * permission first, and the work continues in mOnPermissionStateListener once the permission
     * is granted.
     */
    private final OnSelectActionListener onSelectMediaListener = new OnSelectActionListener() {
        @Override public void onTopClick() {
            getHolder().$(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        }

        @Override public void onBottonClick() {
            getHolder().$(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }

        @Override public void onViewImage() {

        }

        @Override public void onAiDraw() {

        }
    };

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // The request code tells which option was granted; the picker dialog is dismissed
            // after the camera or album has been started. A denial does nothing.
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                getHolder().$(CameraProxy.class).openCamera();
                getHolder().$(SingleButtonBottomDialog.class).dismiss();
            } else if (requestCode == Permissions.Storage_Request_Code) {
                gotoAlbum();
                getHolder().$(SingleButtonBottomDialog.class).dismiss();
            }
        }

        @Override public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    /**
     * Each tag matches one presenter request. Before opening the select screen, each item is
     * marked selected only if its id equals the stored id, so a null or empty id leaves none
     * marked. The second argument to goCardEditSelectActivity is 1 for identities, 2 for phones
     * and 3 for addresses.
     */
    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if ("Get_Identity_Sort_List".equals(tag)) {
            if (data instanceof List) {
                List<CardIdentityDisplayListInfo> list = (List<CardIdentityDisplayListInfo>) data;

                for (CardIdentityDisplayListInfo info : list) {
                    info.setSelected(TextUtils.isNull(mIdentityId) ? false : mIdentityId.equals(info.getId()));
                }

                CardRouteUtil.goCardEditSelectActivity(getContext(), 1, false, list);
            }
        } else if ("Get_Card_Phone_Number_For_User_Info".equals(tag)) {
            if (data instanceof List) {
                List<PhoneNumberInfo> list = (List<PhoneNumberInfo>) data;

                for (PhoneNumberInfo info : list) {
                    info.setSelect(TextUtils.isNull(mPhoneId) ? false : mPhoneId.equals(info.id));
                }

                CardRouteUtil.goCardEditSelectActivity(getContext(), 2, false, list);
            }
        } else if ("Get_Card_User_Address".equals(tag)) {
            if (data instanceof List) {
                List<CardUserAddressInfo> list = (List<CardUserAddressInfo>) data;

                for (CardUserAddressInfo info : list) {
                    info.setSelected(TextUtils.isNull(mAddressId) ? false : mAddressId.equals(info.getId()));
                }

                CardRouteUtil.goCardEditSelectActivity(getContext(), 3, false, list);
            }
        } else if ("Get_Card_List".equals(tag)) {
            // A null, non-list or empty reply counts as no cards. The default switch can only be
            // toggled when at least one card exists, and the starting default value is set to the
            // same result.
            boolean isHasData = data instanceof List &&
                    ((List) data).size() != 0;

            mOriginDefault = isHasData;
            getHolder().f(R.id.csv_default, CardSwitchView.class).setUserCanSwitch(isHasData);
        }
        return false;
    }

    @Override public void onDestroy() {
        EventManager.unregister(this);
    }

    /**
     * For each text field: if the starting value is empty, any non-empty current text counts as a
     * change; otherwise any difference counts. For example, a null start and current "" is no
     * change, while "Work" becoming "Home" is a change. Each switch counts as changed when its
     * state differs from its starting value, and the result is true if any field or mHasChange
     * says so.
     */
    public boolean hasChange() {
        boolean nameChange =
                TextUtils.isNull(mOriginCardName) ?
                        !TextUtils.isNull(getHolder().f(R.id.cstv_card_name, CardSubTitleView.class).getCenterText()) :
                        !mOriginCardName.equals(getHolder().f(R.id.cstv_card_name, CardSubTitleView.class).getCenterText());

        boolean identityChange =
                TextUtils.isNull(mOriginIdentityName) ?
                        !TextUtils.isNull(getHolder().f(R.id.cstv_identity_name, CardSubTitleView.class).getCenterText()) :
                        !mOriginIdentityName.equals(getHolder().f(R.id.cstv_identity_name, CardSubTitleView.class).getCenterText());

        boolean emailChange =
                TextUtils.isNull(mOriginEmail) ?
                        !TextUtils.isNull(getHolder().f(R.id.cstv_email, CardSubTitleView.class).getCenterText()) :
                        !mOriginEmail.equals(getHolder().f(R.id.cstv_email, CardSubTitleView.class).getCenterText());

        boolean originDefault = mOriginDefault == getHolder().f(R.id.csv_default, CardSwitchView.class).isChecked();
        boolean originOpen = mOriginOpen == getHolder().f(R.id.csv_open_to_all, CardSwitchView.class).isChecked();
        boolean originHideAvatar = mOriginHideAvatar == getHolder().f(R.id.csv_hide_avatar, CardSwitchView.class).isChecked();
        return mHasChange
                || !originDefault
                || !originOpen
                || !originHideAvatar
                || nameChange
                || identityChange
                || emailChange;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast is shown per
     * call. Address and email are optional.
     */
    public boolean canSubmit() {
        if (TextUtils.isNull(getHolder().f(R.id.cstv_card_name, CardSubTitleView.class).getCenterText())) {
            ToastUtils.showToast(R.string.card_card_name_empty_tip);
            return false;
        }

        if (TextUtils.isNull(getHolder().f(R.id.cstv_identity_name, CardSubTitleView.class).getCenterText())) {
            ToastUtils.showToast(R.string.card_identity_name_empty_tip);
            return false;
        }

        if (TextUtils.isNull(mIvHeader)) {
            ToastUtils.showToast(R.string.card_card_avatar_empty_tip);
            return false;
        }

        if (mIdentityId == null) {
            ToastUtils.showToast(R.string.common_select_identity_tip);
            return false;
        }

        if (mPhoneId == null) {
            ToastUtils.showToast(R.string.common_select_phone_number_tip);
            return false;
        }

        return true;
    }

    /**
     * Sets the identity without touching mHasChange, so a preset choice is not reported as an
     * edit; a null info leaves everything as it is.
     */
    public CardEditBaseInfoView setDefaultSelectIdentity(CardIdentityDisplayListInfo info) {
        if (info == null) {
            return this;
        }
        mIdentityId = info.getId();
        boolean isEquality = info.getPost() != null && info.getPost().equals(info.getUnit());
        String identity = isEquality ? info.getPost() : (info.getPost() + " | " + info.getUnit());
        getHolder().f(R.id.cstv_card_identity, CardSubTitleView.class).setCenterEditText(identity).setCenterEditTextColor(R.color.text_1);
        return this;
    }

    public String getCardName() {
        return getHolder().f(R.id.cstv_card_name, CardSubTitleView.class).getCenterText();
    }

    public String getIdentityName() {
        return getHolder().f(R.id.cstv_identity_name, CardSubTitleView.class).getCenterText();
    }

    public CardEditBaseInfoView setUserName(String name) {
        if (TextUtils.isNull(name)) {
            return this;
        }
        // Also becomes the starting identity name, so hasChange sees no edit until the user
        // changes the text.
        mOriginIdentityName = name;
        getHolder().f(R.id.cstv_identity_name, CardSubTitleView.class).setCenterEditText(name).setCenterEditTextColor(R.color.text_1);
        return this;
    }

    /**
     * Unlike setAvatar, this neither marks a change nor sends an event, so it suits starting
     * values; an empty avatar is ignored.
     */
    public CardEditBaseInfoView setUserAvatar(String avatar) {
        if (TextUtils.isNull(avatar)) {
            return this;
        }
        mIvHeader = avatar;
        getHolder().f(R.id.cstv_avatar, CardSubTitleView.class).setRightImage(avatar);
        return this;
    }

    public String getUavatar() {
        return mIvHeader;
    }

    public String getCardIdentity() {
        return mIdentityId;
    }

    public String getPhoneId() {
        return mPhoneId;
    }

    public String getAddressId() {
        return mAddressId;
    }

    /**
     * The default and public flags are returned as int 1/0, while getIsHideAvatar returns the
     * string "1"/"0".
     */
    public int getIsDefaultCard() {
        return getHolder().f(R.id.csv_default, CardSwitchView.class).isChecked() ? 1 : 0;
    }

    public int getIsPublicCard() {
        return getHolder().f(R.id.csv_open_to_all, CardSwitchView.class).isChecked() ? 1 : 0;
    }

    public String getIsHideAvatar() {
        return getHolder().f(R.id.csv_hide_avatar, CardSwitchView.class).isChecked() ? "1" : "0";
    }

    public String getEmail() {
        return getHolder().f(R.id.cstv_email, CardSubTitleView.class).getCenterText();
    }

    public CardEditBaseInfoView setIsEdit(boolean editCard) {
        mEditCard = editCard;
        // When editing an existing card, the card-info row's fold label is hidden.
        getHolder().f(R.id.cstv_card_info, CardSubTitleView.class).setCenterTextVisible(!editCard);
        return this;
    }

    public CardEditBaseInfoView setCardId(String cardId) {
        this.mCardId = cardId;
        return this;
    }

    /**
     * For an avatar the user just picked: it marks a change, broadcasts the path and shows it on
     * the row.
     */
    public CardEditBaseInfoView setAvatar(String path) {
        mHasChange = true;
        mIvHeader = path;
        EventManager.send(CardEvent.Card_Update_Edit_Avatar, path);
        getHolder().f(R.id.cstv_avatar, CardSubTitleView.class).setRightImage(path);
        return this;
    }

    /**
     * info must be non-null. This does not set mHasChange.
     */
    public CardEditBaseInfoView setPhone(PhoneNumberInfo info) {
        mPhoneId = info.id;

        getHolder().f(R.id.cstv_phone, CardSubTitleView.class).setCenterEditText(info.phone)
                .setCenterEditTextColor(R.color.text_1);
        return this;
    }

    public CardEditBaseInfoView setAddressInfo(CardUserAddressInfo info) {
        mAddressId = info.id;
        // The five parts are joined with no separator, each passed through getNotNullStr, so
        // missing parts are skipped without adding gaps.
        String address = TextUtils.getNotNullStr(info.getProvince()) +
                TextUtils.getNotNullStr(info.getCity()) +
                TextUtils.getNotNullStr(info.getArea()) +
                TextUtils.getNotNullStr(info.getStreet()) +
                TextUtils.getNotNullStr(info.getAddress());
        getHolder().f(R.id.cstv_address, CardSubTitleView.class).setCenterEditText(address)
                .setCenterEditTextColor(R.color.text_1);
        return this;
    }

    /**
     * Loads an existing card. Empty name, avatar, email and identity name leave the current values
     * in place. Only the first identity, phone and address are used. getSelected and
     * getShowCardStatus must be non-null because equals is called on them, while getHideAvatar is
     * compared the null-tolerant way.
     */
    public CardEditBaseInfoView setCardDetailInfo(CardDetailsInfo info) {
        mCardDetailsInfo = info;

        if (!TextUtils.isNull(info.getCardName())) {
            mOriginCardName = info.getCardName();
            getHolder().f(R.id.cstv_card_name, CardSubTitleView.class).setCenterEditText(info.getCardName()).setCenterEditTextColor(R.color.text_1);
        }
        if (!TextUtils.isNull(info.getCardUavatar())) {
            mIvHeader = info.getCardUavatar();
            getHolder().f(R.id.cstv_avatar, CardSubTitleView.class).setRightImage(info.getCardUavatar());
        }

        if (!TextUtils.isNull(info.getCardEmail())) {
            mOriginEmail = info.getCardEmail();
            getHolder().f(R.id.cstv_email, CardSubTitleView.class).setCenterEditText(info.getCardEmail())
                    .setCenterEditTextColor(R.color.text_1);
        }

        if (!TextUtils.isNull(info.getIdentityName())) {
            mOriginIdentityName = info.getIdentityName();
            getHolder().f(R.id.cstv_identity_name, CardSubTitleView.class).setCenterEditText(info.getIdentityName()).setCenterEditTextColor(R.color.text_1);
        }

        if (info.getIdentitiys() != null && info.getIdentitiys().size() > 0) {
            CardDetailsInfo.IdentitiysDTO identitiysDTO = info.getIdentitiys().get(0);

            mIdentityId = identitiysDTO.getId();

            boolean isEquality = identitiysDTO.getPost() != null && identitiysDTO.getPost().equals(identitiysDTO.getUnit());
            String identity = isEquality ? identitiysDTO.getPost() : (identitiysDTO.getPost() + " | " + identitiysDTO.getUnit());
            getHolder().f(R.id.cstv_card_identity, CardSubTitleView.class).setCenterEditText(identity).setCenterEditTextColor(R.color.text_1);
        }

        List<CardDetailsInfo.CardPhoneVOS> cardPhoneVOS = info.getCardPhoneVOS();

        if (cardPhoneVOS != null && !cardPhoneVOS.isEmpty()) {
            mPhoneId = cardPhoneVOS.get(0).getId();
            getHolder().f(R.id.cstv_phone, CardSubTitleView.class).setCenterEditText(cardPhoneVOS.get(0).getPhone()).setCenterEditTextColor(R.color.text_1);
        }

        List<CardDetailsInfo.CardAddresssDTO> cardAddresss = info.getCardAddresss();

        if (cardAddresss != null && !cardAddresss.isEmpty()) {
            CardDetailsInfo.CardAddresssDTO dto = cardAddresss.get(0);

            mAddressId = dto.getAddressId();
            String address = TextUtils.getNotNullStr(dto.getProvince()) +
                    TextUtils.getNotNullStr(dto.getCity()) +
                    TextUtils.getNotNullStr(dto.getArea()) +
                    TextUtils.getNotNullStr(dto.getStreet()) +
                    TextUtils.getNotNullStr(dto.getAddress());
            getHolder().f(R.id.cstv_address, CardSubTitleView.class).setCenterEditText(address)
                    .setCenterEditTextColor(R.color.text_1);
        }

        // Starting switch values are stored before the switches are set, so hasChange reports no
        // change right after loading.
        mOriginDefault = info.getSelected().equals("1");
        mOriginOpen = info.getShowCardStatus().equals("1");

        getHolder().f(R.id.csv_default, CardSwitchView.class).setChecked(info.getSelected().equals("1"));
        getHolder().f(R.id.csv_open_to_all, CardSwitchView.class).setChecked(info.getShowCardStatus().equals("1"));

        mOriginHideAvatar = "1".equals(info.getHideAvatar());
        getHolder().f(R.id.csv_hide_avatar, CardSwitchView.class).setChecked(mOriginHideAvatar);
        // The avatar row shows the hidden label when the avatar is hidden; passing null clears
        // that label.
        getHolder().f(R.id.cstv_avatar, CardSubTitleView.class).setContentText(mOriginHideAvatar ? Integer.valueOf(R.string.common_hidden) : null);
        return this;
    }

    /**
     * Unfolded, the name row is 40dp tall and the info block is visible; folded, the row is 54dp
     * and the block is hidden.
     */
    private void baseCardVisible(boolean visible) {
        getHolder().$(R.id.ll_card_name).heightDp(visible ? 40 : 54);
        getHolder().$(R.id.ll_info).visible(visible);
    }

    /**
     * Opens the album for a single image, with this view as the caller and request code 1001.
     */
    private void gotoAlbum() {
        HashMap<String, Object> map = new HashMap<>();

        map.put(MediaIntent.Media_Type, "Image");
        map.put(MediaIntent.Picture_Count, 1);

        RouteManager.start("/net_vellarex_media/activity/AlbumActivity",
                map,
                CardEditBaseInfoView.this,
                1001);
    }

    /**
     * Returns null until an edit row has been tapped.
     */
    public View getFocusView() {
        return mFocusView;
    }
}
