/*
 * Shows seven card-editing rows (other identities, extra phones, addresses, chambers, impression
 * labels, supply-demand entries and dynamics) and keeps the ids chosen for each row.
 * setCardDetailInfo splits the identity, phone and address lists into a base first entry and a
 * selection made of the rest. setCardId starts network requests whose results return through
 * onBind and refresh the supply-demand, dynamic, label and chamber rows. Tapping a row opens a
 * selection or label screen with the current choices. onEvent turns a saved list of identity,
 * phone, address or chamber items into new ids, a refreshed count label and a set change flag. The
 * view registers with EventManager in init and unregisters in onDestroy.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardSubTitleListener;
import net.vellarex.club.commoncard.bean.CardChamberInfo;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;
import net.vellarex.club.commoncard.bean.CardImpressionLabelInfo;
import net.vellarex.club.commoncard.bean.CardImpressionLabelListInfo;
import net.vellarex.club.commoncard.bean.CardShowChamberInfo;
import net.vellarex.club.commoncard.bean.CardUserAddressInfo;
import net.vellarex.club.commoncard.bean.CommonSelectInfo;
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;

import org.greenrobot.eventbus.Subscribe;

public class CardEditMoreInfoView extends FrameLayout implements IView<WidgetHolder>,
        OnEventListener, OnDestroyListener, OnNetWorkBindListener {
    private final WidgetHolder mHolder = getHolder();
    private List<String> mSupplyDemandSelectIdList; // 选中的供需
    private List<String> mIdentitySelectIdList; // 选中的身份
    private List<String> mPhoneSelectIdList; // 选中的手机
    private List<String> mAddressSelectIdList; // 选中的地址
    private List<String> mChamberSelectCkeyList; // 选中商会
    private List<String> mDynamicSelectIdList; // 选中的动态
    /**
     * Id of the last dynamic whose showType is "1", or "" when none matched. It is handed back to
     * the dynamic selector together with mDynamicSelectIdList.
     */
    private String mShowFirstDynamicId; // 首个显示的动态ID

    public CardEditMoreInfoView(Context context) {
        this(context, null);
    }

    /**
     * Filled by onBind for Edit_Card_Chamber_List and replaced by onEvent after a chamber save. It
     * still carries each item's selected flag, and showChamberDialog clones from it.
     */
    private List<CardShowChamberInfo> mChamberList; // 商会显示列表
    private String mBaseSelectIdentityId; // 不需要编辑的身份id
    private String mBaseSelectPhoneId; // 不需要编辑的手机id
    private String mBaseSelectAddressId;// 不需要编辑的地址id
    /**
     * Only onEvent sets this to true, and only for a non-empty saved list. Loading data through
     * the setters or onBind never changes it, so callers reset it with setHasChange.
     */
    private boolean mHasChange = false;// 是否需要保存
    /**
     * Set by setCardId before its requests start. The click routes and the label refresh in
     * onEvent read it, so it is null until setCardId has been called.
     */
    private String mCardId; // 用于获取供需、动态


    public CardEditMoreInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardEditMoreInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers, including mClickSubTitleListener and mHasChange, have already run at
        // this point, so init sees a non-null click listener.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_more_info, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        // Makes the @Subscribe onEvent method receive posted events. onDestroy undoes this, so the
        // two calls must stay paired.
        EventManager.register(this);
    }

    @Override
    public void initEvent() {
        // Each of the seven rows is hooked twice: once through the holder with this view, and once
        // below with mClickSubTitleListener, which handles the center-text taps.
        getHolder().$(R.id.cstv_other_identity).listener(this);
        getHolder().$(R.id.cstv_more_phone_number).listener(this);
        getHolder().$(R.id.cstv_more_address).listener(this);
        getHolder().$(R.id.cstv_in_chamber).listener(this);
        getHolder().$(R.id.cstv_my_Impression).listener(this);

        getHolder().$(R.id.cstv_supply_demand).listener(this);
        getHolder().$(R.id.cstv_dynamic).listener(this);

        ((CardSubTitleView)
                getHolder().f(R.id.cstv_other_identity, CardSubTitleView.class))
                .setOnClickListener(mClickSubTitleListener);

        ((CardSubTitleView)
                getHolder().f(R.id.cstv_more_phone_number, CardSubTitleView.class))
                .setOnClickListener(mClickSubTitleListener);

        ((CardSubTitleView)
                getHolder().f(R.id.cstv_more_address, CardSubTitleView.class))
                .setOnClickListener(mClickSubTitleListener);

        ((CardSubTitleView)
                getHolder().f(R.id.cstv_in_chamber, CardSubTitleView.class))
                .setOnClickListener(mClickSubTitleListener);

        ((CardSubTitleView)
                getHolder().f(R.id.cstv_my_Impression, CardSubTitleView.class))
                .setOnClickListener(mClickSubTitleListener);

        ((CardSubTitleView)
                getHolder().f(R.id.cstv_supply_demand, CardSubTitleView.class))
                .setOnClickListener(mClickSubTitleListener);

        ((CardSubTitleView)
                getHolder().f(R.id.cstv_dynamic, CardSubTitleView.class))
                .setOnClickListener(mClickSubTitleListener);

    }

    /**
     * Shared by all seven rows. Only clickCenterText does anything, and it dispatches on the id of
     * the tapped view.
     */
    private OnCardSubTitleListener mClickSubTitleListener =
            new OnCardSubTitleListener() {
                @Override
                public void clickImage(CardSubTitleView view) {

                }

                @Override
                public void clickCenterText(CardSubTitleView view) {
                    // Identity, phone, address and chamber rows use the same selection screen,
                    // with type codes 1 to 4 in that order. Each passes the current selection and
                    // card id, and all but chamber also pass the base id.
                    if (R.id.cstv_other_identity == view.getId()) {
                        CardRouteUtil.goCardEditSelectActivity(getContext(),
                                1, true, mIdentitySelectIdList,
                                mBaseSelectIdentityId, mCardId);
                    } else if (R.id.cstv_more_phone_number == view.getId()) {
                        CardRouteUtil.goCardEditSelectActivity(getContext(),
                                2, true, mPhoneSelectIdList,
                                mBaseSelectPhoneId, mCardId);
                    } else if (R.id.cstv_more_address == view.getId()) {
                        CardRouteUtil.goCardEditSelectActivity(getContext(),
                                3, true, mAddressSelectIdList,
                                mBaseSelectAddressId, mCardId);
                    } else if (R.id.cstv_in_chamber == view.getId()) {
                        // The chamber row has no base entry, so an empty string is passed where
                        // the other rows pass their base id.
                        CardRouteUtil.goCardEditSelectActivity(getContext(),
                                4, true, mChamberSelectCkeyList,
                                "", mCardId);
                    } else if (R.id.cstv_my_Impression == view.getId()) {
                        // Impression labels are not tracked as ids here. The label screen gets
                        // only the card id, and the count is refreshed later through a
                        // Card_Update_Label event.
                        CardRouteUtil.goCardImpressionLabelActivity(getContext(), mCardId);
                    } else if (R.id.cstv_supply_demand == view.getId()) {
                        // Supply-demand and dynamic use their own route helpers. They receive the
                        // current id lists, which may be null before the matching onBind result
                        // arrives, plus fixed numbers passed on unchanged.
                        SupplyDemandRouteUtil.goSupplyDemandSelectActivity(getContext(),
                                mSupplyDemandSelectIdList, 2070);
                    } else if (R.id.cstv_dynamic == view.getId()) {
                        DynamicRouteUtil.goDynamicSelectActivity(getContext(),
                                mDynamicSelectIdList, mShowFirstDynamicId, 2071);
                    }
                }

                @Override
                public void centerEditTextListener(CardSubTitleView cardSubTitleView,
                                                   String text) {

                }
                @Override
                public void clickEdit(CardSubTitleView cardSubTitleView) {

                }
            };


    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        // The saved list is typed by its first element. Example: a list of three PhoneNumberInfo
        // items with two selected becomes a two-id list, and the phone row then shows a count of
        // two.
        if (event.isIt(CardEvent.Card_Save_More_Edit_Select_Dialog_List)) {
            if (event.getData() instanceof List) {
                List<?> list = (List<?>) event.getData();
                // An empty list is ignored entirely. The change flag stays as it was and no row is
                // touched.
                if (list.size() == 0) {
                    return;
                }
                this.mHasChange = true;
                if (list.get(0) instanceof CardIdentityDisplayListInfo) {
                    setIdentityCount(getSelectIdList(list));
                } else if (list.get(0) instanceof PhoneNumberInfo) {
                    setPhoneCount(getSelectIdList(list));
                } else if (list.get(0) instanceof CardUserAddressInfo) {
                    setAddressCount(getSelectIdList(list));
                } else if (list.get(0) instanceof CardShowChamberInfo) {
                    // The chamber list is copied into a new ArrayList, so later onBind or clone
                    // work does not depend on the event's own list. The copy keeps each item's
                    // selected flag for the next showChamberDialog call.
                    mChamberList = new ArrayList<>((List<CardShowChamberInfo>) list);
                    setChamberCount(getSelectIdList(list));
                }
            }
        } else if (event.isIt(CardEvent.Card_Update_Label)) {
            // Re-requests the impression labels with the same arguments setCardId uses. The result
            // updates the label row through the Get_Card_Impression_Label_List branch of onBind.
            getHolder().$(CardPresenter.class)
                    .getCardImpressionLabelList(mCardId, 50, 1);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initLayout.
        EventManager.unregister(this);
    }

    @Override
    public boolean onBind(String actionId, Object sender, NetWorkBindInfo<?> bindInfo,
                          Object data, Object extra, boolean success) {
        // Marks every fetched identity as selected if its id is in mIdentitySelectIdList, then
        // drops the base identity before opening the selection screen. Example: fetched ids a, b,
        // c with base a and selection [c] open with b unselected and c selected.
        if ("Get_Identity_Sort_List".equals(actionId)) {
            CardIdentityDisplayListInfo baseInfo = null; // 不可设置的基本身份
            if (data instanceof List) {
                List<CardIdentityDisplayListInfo> identityDisplayList =
                        (List<CardIdentityDisplayListInfo>) data;
                for (CardIdentityDisplayListInfo identity : identityDisplayList) {
                    identity.setSelected(mIdentitySelectIdList == null ? false :
                            mIdentitySelectIdList.contains(identity.getId()));
                    if (identity.getId().equals(mBaseSelectIdentityId)) {
                        baseInfo = identity;
                    }
                }
                // If no identity matched the base id, baseInfo is still null and the list is
                // passed on with every item.
                identityDisplayList.remove(baseInfo);
                CardRouteUtil.goCardEditSelectActivity(getContext(),
                        1, true, identityDisplayList);
            }
        } else if ("Get_Card_Phone_Number_For_User_Info".equals(actionId)) {
            // Same pattern as identities, matching on the public id field. The base phone is left
            // out so only extra numbers can be chosen.
            PhoneNumberInfo basePhoneInfo = null;
            if (data instanceof List) {
                List<PhoneNumberInfo> phoneNumberList = (List<PhoneNumberInfo>) data;
                for (PhoneNumberInfo info : phoneNumberList) {
                    info.setSelect(mPhoneSelectIdList == null ? false : mPhoneSelectIdList.contains(info.id));
                    if (info.id.equals(mBaseSelectPhoneId)) {
                        basePhoneInfo = info;
                    }
                }
                phoneNumberList.remove(basePhoneInfo);
                CardRouteUtil.goCardEditSelectActivity(getContext(),
                        2, true, phoneNumberList);
            }
        } else if ("Get_Card_User_Address".equals(actionId)) {
            // Same pattern as identities, for addresses. The base address from setCardDetailInfo
            // is kept out of the selectable list.
            CardUserAddressInfo baseAddressInfo = null;
            if (data instanceof List) {
                List<CardUserAddressInfo> addressList = (List<CardUserAddressInfo>) data;
                for (CardUserAddressInfo info : addressList) {
                    info.setSelected(mAddressSelectIdList == null ? false : mAddressSelectIdList.contains(info.getId()));
                    if (info.getId().equals(mBaseSelectAddressId)) {
                        baseAddressInfo = info;
                    }
                }
                addressList.remove(baseAddressInfo);
                CardRouteUtil.goCardEditSelectActivity(getContext(),
                        3, true, addressList);
            }
        } else if ("Edit_Card_Chamber_List".equals(actionId)) {
            // Stores the fetched list itself, not a copy, and resets every item's flag from
            // mChamberSelectCkeyList. showChamberDialog then clones it, so the screen edits
            // copies.
            if (data instanceof List) {
                mChamberList = (List<CardShowChamberInfo>) data;
                for (CardShowChamberInfo chamberInfo : mChamberList) {
                    chamberInfo.setSelected(mChamberSelectCkeyList == null ? false : mChamberSelectCkeyList.contains(chamberInfo.getCkey()));
                }
                showChamberDialog();
            }
        } else if ("Get_Card_Supply_Demand_List".equals(actionId)) {
            // Every returned entry counts as selected. The row shows the full size of the returned
            // list, and the ids become the current supply-demand selection.
            if (data instanceof List) {
                List<SupplyDemandRecommendListInfo> supplyDemandRecommendList =
                        (List<SupplyDemandRecommendListInfo>) data;
                List<String> idList = new ArrayList<>();
                for (SupplyDemandRecommendListInfo info : supplyDemandRecommendList) {
                    idList.add(info.getId());
                }
                setSupplyDemandCount(idList);
            }
        } else if ("Get_Card_Dynamic_List".equals(actionId)) {
            if (data instanceof List) {
                List<DynamicDetailsInfo.ArticleDTO> dynamicList =
                        (List<DynamicDetailsInfo.ArticleDTO>) data;
                List<String> idList = new ArrayList<>();
                // The loop overwrites showFirstId, so the last item with showType "1" wins.
                // Example: items A(0), B(1), C(1) give C. With no match it stays "".
                String showFirstId = "";
                for (DynamicDetailsInfo.ArticleDTO info : dynamicList) {
                    idList.add(info.getId());
                    if (info.getShowType().equals("1")) {
                        showFirstId = info.getId();
                    }
                }
                setDynamicCount(idList, showFirstId);
            }
        } else if ("Get_Card_Impression_Label_List".equals(actionId)) {
            // Only the label ids are collected, for the count on the row. They are not kept in any
            // field, so no getter exposes them.
            if (data instanceof CardImpressionLabelInfo) {
                List<CardImpressionLabelListInfo> labelInfoList =
                        ((CardImpressionLabelInfo) data).getList();
                List<String> idList = new ArrayList<>();
                for (CardImpressionLabelListInfo info : labelInfoList) {
                    idList.add(info.getCardLabelId());
                }
                setImpressionLabelCount(idList);
            }
        } else if ("Get_Card_Chamber_List".equals(actionId)) {
            if (data instanceof List) {
                List<CardChamberInfo> chamberInfoList = (List<CardChamberInfo>) data;
                // An empty chamber list leaves the previous chamber selection and label as they
                // were, unlike setChamberCount(null), which would reset them.
                if (chamberInfoList.size() > 0) {
                    List<String> idList = new ArrayList<>();
                    for (CardChamberInfo info : chamberInfoList) {
                        idList.add(info.getCkey());
                    }
                    setChamberCount(idList);
                }
            }
        }
        return false;
    }

    /**
     * Keeps the ids of selected items in list order. Every element must be a CommonSelectInfo,
     * because each one is cast without a check.
     */
    private List<String> getSelectIdList(List<?> list) {
        List<String> selectList = new ArrayList<>();
        for (Object object : list) {
            if (((CommonSelectInfo) object).isSelected()) {
                selectList.add(((CommonSelectInfo) object).getId());
            }
        }
        return selectList;
    }

    private void showChamberDialog() {
        // The selection screen gets clones, so changes made there do not alter mChamberList until
        // a save event replaces it. If cloning throws, the loop stops, the error is logged and the
        // screen opens with the copies made so far.
        List<CardShowChamberInfo> tempList = new ArrayList<>();
        if (mChamberList != null && mChamberList.size() > 0) {
            try {
                for (CardShowChamberInfo info : mChamberList) {
                    tempList.add(info.clone());
                }
            } catch (Exception e) {
                LogUtils.e(this, e.getMessage());
            }
        }

        CardRouteUtil.goCardEditSelectActivity(getContext(),
                4, true, tempList);
    }

    /**
     * True after a saved selection event until a caller resets it with setHasChange.
     */
    public boolean hasChange() {
        return mHasChange;
    }

    public void setHasChange(boolean b) {
        this.mHasChange = b;
    }

    /**
     * Stores the id first so later clicks and label refreshes can use it. It then fires four
     * requests whose results reach onBind and fill the supply-demand, dynamic, label and chamber
     * rows.
     */
    public CardEditMoreInfoView setCardId(String cardId) {
        this.mCardId = cardId;
        getHolder().$(SupplyDemandListPresenter.class)
                .getCardSupplyDemandList(cardId);
        getHolder().$(DynamicPresenter.class)
                .getCardDynamicList(cardId);
        getHolder().$(CardPresenter.class)
                .getCardImpressionLabelList(mCardId, 50, 1);
        getHolder().$(CardPresenter.class)
                .getCardChamberList(mCardId);
        return this;
    }

    /**
     * cardInfo must not be null. In each of the three lists the first entry becomes the base,
     * which is never editable, and the remaining ids become the selection. Example: identities x,
     * y, z give base x and selection [y, z], shown as a count of two.
     */
    public CardEditMoreInfoView setCardDetailInfo(CardDetailsInfo cardInfo) {
        if (cardInfo.getIdentitiys() != null && cardInfo.getIdentitiys().size() > 0) {
            List<String> idList = null;
            // With only one identity the selection stays null, so the row shows the "to choose"
            // text while the base is still recorded.
            if (cardInfo.getIdentitiys().size() > 1) {
                idList = new ArrayList<>();
                List<CardDetailsInfo.IdentitiysDTO> identityList =
                        cardInfo.getIdentitiys().subList(1, cardInfo.getIdentitiys().size());
                for (CardDetailsInfo.IdentitiysDTO info : identityList) {
                    idList.add(info.getId());
                }
            }
            setIdentitySelectIdList(idList, cardInfo.getIdentitiys().get(0).getId());
        }

        if (cardInfo.getCardPhoneVOS() != null && cardInfo.getCardPhoneVOS().size() > 0) {
            List<String> idList = null;
            if (cardInfo.getCardPhoneVOS().size() > 1) {
                idList = new ArrayList<>();
                List<CardDetailsInfo.CardPhoneVOS> identityList =
                        cardInfo.getCardPhoneVOS().subList(1, cardInfo.getCardPhoneVOS().size());
                for (CardDetailsInfo.CardPhoneVOS info : identityList) {
                    idList.add(info.getId());
                }
            }
            setPhoneSelectIdList(idList, cardInfo.getCardPhoneVOS().get(0).getId());
        }

        // Addresses are keyed by getAddressId rather than getId, both for the selection and for
        // the base.
        if (cardInfo.getCardAddresss() != null && cardInfo.getCardAddresss().size() > 0) {
            List<String> idList = null;
            if (cardInfo.getCardAddresss().size() > 1) {
                idList = new ArrayList<>();
                List<CardDetailsInfo.CardAddresssDTO> cardAddresssList =
                        cardInfo.getCardAddresss().subList(1, cardInfo.getCardAddresss().size());
                for (CardDetailsInfo.CardAddresssDTO info : cardAddresssList) {
                    idList.add(info.getAddressId());
                }
            }
            setAddressSelectIdList(idList, cardInfo.getCardAddresss().get(0).getAddressId());
        }

        return this;
    }

    /**
     * Stores the list reference as given and updates only the row's text and colour. A non-empty
     * list shows the formatted selected count in the darker colour; a null or empty list shows the
     * "to choose" text in the text_4 colour.
     */
    public CardEditMoreInfoView setSupplyDemandCount(List<String> idList) {
        this.mSupplyDemandSelectIdList = idList;
        if (idList != null && idList.size() > 0) {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_supply_demand, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.card_selected_count, idList.size()))
                    .setCenterEditTextColor(R.color.black_222222);
        } else {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_supply_demand, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.common_to_choose))
                    .setCenterEditTextColor(R.color.text_4);
        }
        return this;
    }

    /**
     * Same display rule as setSupplyDemandCount. It also records the id of the dynamic to show
     * first, for the next dynamic selection.
     */
    public CardEditMoreInfoView setDynamicCount(List<String> idList, String showFirstId) {
        this.mDynamicSelectIdList = idList;
        this.mShowFirstDynamicId = showFirstId;
        if (idList != null && idList.size() > 0) {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_dynamic, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.card_selected_count, idList.size()))
                    .setCenterEditTextColor(R.color.black_222222);
        } else {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_dynamic, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.common_to_choose))
                    .setCenterEditTextColor(R.color.text_4);
        }
        return this;
    }

    /**
     * Same display rule as setSupplyDemandCount, for the other-identity row. It is used both by
     * onEvent and by setIdentitySelectIdList.
     */
    public CardEditMoreInfoView setIdentityCount(List<String> idList) {
        this.mIdentitySelectIdList = idList;
        if (idList != null && idList.size() > 0) {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_other_identity, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.card_selected_count, idList.size()))
                    .setCenterEditTextColor(R.color.black_222222);
        } else {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_other_identity, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.common_to_choose))
                    .setCenterEditTextColor(R.color.text_4);
        }
        return this;
    }

    /**
     * Same display rule as setSupplyDemandCount, for the phone row.
     */
    public CardEditMoreInfoView setPhoneCount(List<String> idList) {
        this.mPhoneSelectIdList = idList;
        if (idList != null && idList.size() > 0) {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_more_phone_number, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.card_selected_count, idList.size()))
                    .setCenterEditTextColor(R.color.black_222222);
        } else {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_more_phone_number, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.common_to_choose))
                    .setCenterEditTextColor(R.color.text_4);
        }
        return this;
    }

    /**
     * Same display rule as setSupplyDemandCount, for the address row.
     */
    public CardEditMoreInfoView setAddressCount(List<String> idList) {
        this.mAddressSelectIdList = idList;
        if (idList != null && idList.size() > 0) {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_more_address, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.card_selected_count, idList.size()))
                    .setCenterEditTextColor(R.color.black_222222);
        } else {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_more_address, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.common_to_choose))
                    .setCenterEditTextColor(R.color.text_4);
        }
        return this;
    }

    /**
     * Records the base before refreshing the count. The base id is used later to keep the base
     * identity out of the fetched list in onBind.
     */
    public CardEditMoreInfoView setIdentitySelectIdList(List<String> selectList, String baseSelectId) {
        this.mBaseSelectIdentityId = baseSelectId;
        setIdentityCount(selectList);
        return this;
    }

    /**
     * Removes the new base from the stored list in place, so any list obtained earlier from
     * getSelectIdentity also changes. Example: selection [b, c] with new base c becomes [b] and
     * the row shows one. If the base was not selected, only the base id changes.
     */
    public void updateBaseIdentity(String baseSelectId) {
        this.mBaseSelectIdentityId = baseSelectId;
        // 选中列表里不保留主身份
        if (mIdentitySelectIdList != null && mIdentitySelectIdList.contains(baseSelectId)) {
            mIdentitySelectIdList.remove(mBaseSelectIdentityId);
            setIdentityCount(mIdentitySelectIdList);
        }
    }

    public CardEditMoreInfoView setPhoneSelectIdList(List<String> selectList, String baseSelectId) {
        this.mBaseSelectPhoneId = baseSelectId;
        setPhoneCount(selectList);
        return this;
    }

    /**
     * Same in-place removal as updateBaseIdentity, applied to the phone selection.
     */
    public void updateBasePhone(String baseSelectId) {
        this.mBaseSelectPhoneId = baseSelectId;
        // 选中列表里不保留主手机
        if (mPhoneSelectIdList != null && mPhoneSelectIdList.contains(baseSelectId)) {
            mPhoneSelectIdList.remove(mBaseSelectPhoneId);
            setPhoneCount(mPhoneSelectIdList);
        }
    }

    public CardEditMoreInfoView setAddressSelectIdList(List<String> selectList, String baseSelectId) {
        this.mBaseSelectAddressId = baseSelectId;
        setAddressCount(selectList);
        return this;
    }

    /**
     * Same in-place removal as updateBaseIdentity, applied to the address selection.
     */
    public void updateBaseAddress(String baseSelectId) {
        this.mBaseSelectAddressId = baseSelectId;
        // 选中列表里不保留主地址
        if (mAddressSelectIdList != null && mAddressSelectIdList.contains(baseSelectId)) {
            mAddressSelectIdList.remove(mBaseSelectAddressId);
            setAddressCount(mAddressSelectIdList);
        }
    }

    /**
     * Holds chamber ckeys rather than ids. Besides the display update, this list decides which
     * items are marked selected when the chamber list is fetched in onBind.
     */
    public CardEditMoreInfoView setChamberCount(List<String> idList) {
        this.mChamberSelectCkeyList = idList;
        if (idList != null && idList.size() > 0) {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_in_chamber, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.card_selected_count, idList.size()))
                    .setCenterEditTextColor(R.color.black_222222);
        } else {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_in_chamber, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.common_to_choose))
                    .setCenterEditTextColor(R.color.text_4);
        }
        return this;
    }

    /**
     * Unlike the other count setters, it stores nothing. It only updates the impression row's text
     * and colour from the list size.
     */
    public CardEditMoreInfoView  setImpressionLabelCount(List<String> idList) {
        if (idList != null && idList.size() > 0) {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_my_Impression, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.card_selected_count, idList.size()))
                    .setCenterEditTextColor(R.color.black_222222);
        } else {
            ((CardSubTitleView)
                    getHolder().f(R.id.cstv_my_Impression, CardSubTitleView.class))
                    .setCenterEditText(ResUtils.getString(R.string.common_to_choose))
                    .setCenterEditTextColor(R.color.text_4);
        }
        return this;
    }

    /**
     * Returns the stored reference, which is null if nothing was ever set. Later calls to
     * updateBaseIdentity edit this same list.
     */
    public List<String> getSelectIdentity() {
        return mIdentitySelectIdList;
    }

    public List<String> getSelectPhone() {
        return mPhoneSelectIdList;
    }

    public List<String> getSelectAddress() {
        return mAddressSelectIdList;
    }

    /**
     * Returns chamber ckeys, not ids. The list comes either from a save event or from the card's
     * own chamber list fetched in onBind.
     */
    public List<String> getSelectChamber() {
        return mChamberSelectCkeyList;
    }

    /**
     * Holds every supply-demand id returned for the card unless it was replaced through
     * setSupplyDemandCount. It is null until that result arrives.
     */
    public List<String> getSelectSupplyDemand() {
        return mSupplyDemandSelectIdList;
    }

    public List<String> getSelectDynamic() {
        return mDynamicSelectIdList;
    }

    /**
     * Empty when no returned dynamic had showType "1", and null before any dynamic data arrives.
     */
    public String getShowFirstDynamicId() {
        return mShowFirstDynamicId;
    }
}
