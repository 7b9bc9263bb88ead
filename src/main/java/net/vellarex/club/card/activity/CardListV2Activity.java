/*
 * Lists the user's business cards and shows visitor statistics above them. When no card exists, it
 * shows one placeholder card built from the profile. initData shows a loading state and requests
 * both the card list and the visitor data. Each result comes back through onBind, keyed by the
 * request name. An empty list leads to an address lookup: the address is fetched once and then
 * cached in mAddressInfo, and setDefaultBusinessCard builds the placeholder from it. Save, delete
 * and update card events fetch the list again. Clicks on an item or its child views open the
 * detail, QR code, profile or visitor screens, or copy a field to the clipboard.
 */
package net.vellarex.club.card.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.card.adapter.CardMyBusinessCardAdapter;
import net.vellarex.club.card.dialog.CardManagerDialog;
import net.vellarex.club.card.dialog.CardSubmitBusinessCardDialog;
import net.vellarex.club.card.widget.CardBusinessCardVisitorDataView;
import net.vellarex.club.card.widget.CardMyBusinessCardView;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.bean.CardVisitorDataInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.bean.IdentityInfo;
import net.vellarex.club.commonuser.bean.UserInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.CopyUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 名片列表
 */
public class CardListV2Activity extends BaseActivity<CommonHolder> {

    /**
     * 获得名片地址列表 只取第一个数据
     */
    private CardContactAddressInfo mAddressInfo;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_activity_list_v2;
    }

    @Override
    public void initEvent() {
        $(CardMyBusinessCardAdapter.class).setOnItemListeners();
        // Both views send clicks to onClick below, where cb starts creating a new card and v_bg
        // opens the management dialog.
        $(R.id.cb).listener(this);
        $(R.id.v_bg).listener(this);
    }

    @Override
    public void initData() {
        // The loading state is closed only in the Get_Card_List branch of onBind; the visitor-data
        // result does not close it.
        $(LoadingProxy.class).show(false);
        $(CardPresenter.class).getCardList();
        $(CardPresenter.class).getVisitorDataInfo();
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true)
                .adapter($(CardMyBusinessCardAdapter.class));
        // Both view types use the same card view. Type 1 is a real card with an id and type 0 is
        // the id-less placeholder. The type listener below returns -1 for non-card items, and no
        // layout is registered for that type.
        $(CardMyBusinessCardAdapter.class).layout(CardMyBusinessCardView.class, 1)
                .layout(CardMyBusinessCardView.class, 0);
        $(CardMyBusinessCardAdapter.class).setOnGetItemViewTypeListener(onGetItemViewTypeListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (R.id.v_bg == i) {
            $(CardManagerDialog.class).show();
        } else if (R.id.cb == i) {
            CardRouteUtil.goCardNewActivity(CardListV2Activity.this, false, "");
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Any of the three card events reloads the list, but the loading state is not shown again
        // for these refreshes.
        if (event.isIt(CardEvent.Card_Save) || event.isIt(CardEvent.Card_Delete) || event.isIt(CardEvent.Card_Update)) {
            $(CardPresenter.class).getCardList();
        }
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> bindInfo, Object result, Object response, boolean isSuccess) {
        // The loading state closes whatever the result. For a list, cbv is shown only when it has
        // cards and cb only when it is empty, the count is saved, and the adapter is refilled.
        // Example: a result of [] hides cbv, shows cb and saves 0.
        if ("Get_Card_List".equals(key)) {
            $(LoadingProxy.class).close();
            if (result instanceof List) {
                boolean itemEmpty = ((List<?>) result).isEmpty();
                $(R.id.cbv).visible(!itemEmpty);
                $(R.id.cb).visible(itemEmpty);
                UserInfoManager.saveBusinessCardNum(((List<?>) result).size());
                $(CardMyBusinessCardAdapter.class).setItems(((List<CardDetailsInfo>) result));
            }
            // This checks the adapter, not the result, so a non-list result also leads to the
            // placeholder, as long as the adapter was already empty.
            if ($(CardMyBusinessCardAdapter.class).getItemCount() == 0) {
                getUserDefaultAddress();
            }
        } else if ("Get_VisitorData_Info".equals(key)) {
            CardVisitorDataInfo info = (CardVisitorDataInfo) result;
            // A null result leaves the visitor view showing whatever it showed before.
            if (info != null) {
                CardBusinessCardVisitorDataView cardBusinessCardVisitorDataView = f(
                        R.id.cbcvdv, CardBusinessCardVisitorDataView.class);
                cardBusinessCardVisitorDataView.setVisitorData(info.getTotalVisitNum(),
                        info.getTotalVisitorNum(), info.getTodayVisitor());
            }
        } else if ("Get_Contact_Address_List".equals(key)) {
            if (result instanceof List) {
                // Only the first address is kept. An empty list leaves mAddressInfo as it was,
                // which may be null; the placeholder is built anyway, with the fill-address prompt
                // as its address.
                if (!((List<?>) result).isEmpty()) {
                    mAddressInfo = (CardContactAddressInfo) ((List<?>) result).get(0);
                }
            }
            setDefaultBusinessCard();
        }
        // The result of super.onBind is returned for every key, including keys handled above.
        return super.onBind(key, bind, bindInfo, result, response, isSuccess);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof CardDetailsInfo) {
            CardDetailsInfo cardDetailsInfo = (CardDetailsInfo) item;
            String cardId = cardDetailsInfo.getCardId();
            String userId = cardDetailsInfo.getUserId();
            // The placeholder card has a userId but no cardId, so tapping it falls through here
            // and opens nothing.
            if (TextUtils.isNull(cardId) || TextUtils.isNull(userId)) {
                return;
            }
            CardRouteUtil.goCardDetailsActivity(this, userId, cardId);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof CardDetailsInfo) {
            int id = itemView.getId();
            CardDetailsInfo cardDetailsInfo = (CardDetailsInfo) item;
            if (R.id.cl_share == id) {
                $(CardSubmitBusinessCardDialog.class).setCardDetailsInfo(cardDetailsInfo).show();
            } else if (R.id.iv_qr_code == id) {
                CardRouteUtil.goCardQrCodeActivity(this, cardDetailsInfo);
            } else if (R.id.iv_avatar == id) {
                String userId = cardDetailsInfo.getUserId();
                if (TextUtils.isNull(userId)) {
                    return;
                }
                MyRouteUtils.goMy(this, userId);
            } else if (R.id.tv_visitor == id || R.id.rl_visito == id) {
                String cardId = cardDetailsInfo.getCardId();
                if (TextUtils.isNull(cardId)) {
                    return;
                }
                CardRouteUtil.goCardVisitorActivity(this, cardId);
            } else if (R.id.tv_address_copy == id) {
                CardDetailsInfo.CardAddresssDTO cardInfoAddressVO = cardDetailsInfo.getCardInfoAddressVO();
                CardDetailsInfo.CardAddresssDTO cardAddress = cardDetailsInfo.getCardAddress();
                // cardInfoAddressVO is used before cardAddress, and "" is used if both are null.
                // The placeholder fills only cardAddress, so copying its address copies the
                // fill-address prompt unless a contact address was loaded.
                String address = "";
                if (cardInfoAddressVO != null) {
                    address = cardInfoAddressVO.getAddress();
                } else if (cardAddress != null) {
                    address = cardAddress.getAddress();
                }
                copyData(address);
            } else if (R.id.tv_phone_copy == id) {
                // Phone and email are passed to copyData as they are, with no empty check, unlike
                // the id checks above.
                String cardPhone = cardDetailsInfo.getCardPhone();
                copyData(cardPhone);
            } else if (R.id.tv_email_copy == id) {
                String cardEmail = cardDetailsInfo.getCardEmail();
                copyData(cardEmail);
            }
        }
    }

    private final OnGetItemViewTypeListener onGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            // The view type is 1 when the card has a non-empty id and 0 for the placeholder; any
            // non-card item gets -1.
            if (item instanceof CardDetailsInfo) {
                if (!TextUtils.isNull(((CardDetailsInfo) item).getCardId())) {
                    return 1;
                }
                return 0;
            } else {
                return -1;
            }
        }
    };

    private void copyData(String data) {
        CopyUtils.copyText(this, data);
        // The success toast is shown after every copy call, whatever value was copied.
        ToastUtils.showToast(net.vellarex.club.commonysh.R.string.common_copy_successfully);
    }

    /**
     * 获得默认联系地址
     */
    private void getUserDefaultAddress() {
        // When an address is already cached, the placeholder is built at once. Otherwise the
        // request's result comes back as Get_Contact_Address_List in onBind, which builds it then.
        if (mAddressInfo != null) {
            setDefaultBusinessCard();
        } else {
            $(CardPresenter.class).getUserAddressList();
        }
    }

    /**
     * 设置默认名片
     * 当名片未创建时，占位显示
     */
    private void setDefaultBusinessCard() {
        //默认数据
        CardDetailsInfo cardDetailsInfo = new CardDetailsInfo();
        // Profile fields are copied only when user info exists. The name falls back to a resource
        // string when missing or empty, so the placeholder always shows some name.
        UserInfo userInfo = UserInfoManager.getUserInfo();
        String name = "";
        if (userInfo != null) {
            cardDetailsInfo.setUserId(userInfo.getId());
            name = userInfo.getUname();
            cardDetailsInfo.setCardEmail(userInfo.getEmail());
            cardDetailsInfo.setAvatar(userInfo.getUavatar());
            cardDetailsInfo.setCardPhone(userInfo.getPhone());
        }
        if (TextUtils.isNull(name)) {
            name = ResUtils.getString(R.string.card_full_name);
        }
        cardDetailsInfo.setIdentityName(name);
        // Location fields come from the cached contact address. The visible address text falls
        // back to the fill-address prompt when there is no address or it is empty.
        CardDetailsInfo.CardAddresssDTO cardAddress = new CardDetailsInfo.CardAddresssDTO();
        String address = "";
        if (mAddressInfo != null) {
            address = mAddressInfo.getAddress();
            cardAddress.setArea(mAddressInfo.getArea());
            cardAddress.setCity(mAddressInfo.getCity());
            cardAddress.setProvince(mAddressInfo.getProvince());
            cardAddress.setStreet(mAddressInfo.getStreet());
            cardAddress.setLatitude(mAddressInfo.getLatitude());
            cardAddress.setLongitude(mAddressInfo.getLongitude());
        }
        if (TextUtils.isNull(address)) {
            address = ResUtils.getString(R.string.card_fill_address);
        }
        cardAddress.setAddress(address);
        cardDetailsInfo.setCardAddress(cardAddress);

        String post = "";
        String unit = "";
        // Job title and company come from the identity info, and each falls back to its own prompt
        // string independently.
        IdentityInfo identityInfo = UserInfoManager.getIdentityInfo();
        if (identityInfo != null) {
            post = identityInfo.getPost();
            unit = identityInfo.getUnit();
        }
        if (TextUtils.isNull(post)) {
            post = ResUtils.getString(R.string.card_job_title);
        }
        if (TextUtils.isNull(unit)) {
            unit = ResUtils.getString(R.string.card_company_name);
        }
        cardDetailsInfo.setCardIdentityPost(post);
        cardDetailsInfo.setCardIdentityUnit(unit);
        // The placeholder gets a fixed skin: a set background image path and a nickname colour.
        // This way it renders without any skin data from the server.
        CardDetailsInfo.CardSkinVODTO cardSkinVODTO = new CardDetailsInfo.CardSkinVODTO();
        CardDetailsInfo.SkinConfigDTO skinConfigDTO = new CardDetailsInfo.SkinConfigDTO();
        skinConfigDTO.setBackgroundImage("/business_card/theme/background/default.png");
        skinConfigDTO.setNickNameColor("#fff");
        cardSkinVODTO.setSkinConfig(skinConfigDTO);
        cardDetailsInfo.setCardSkinVO(cardSkinVODTO);
        // The list is replaced with this single item. It has no cardId, so the type listener gives
        // it view type 0.
        $(CardMyBusinessCardAdapter.class).setItems(cardDetailsInfo);
        // The count is set to 0 again so that the placeholder is never counted as a real card.
        UserInfoManager.saveBusinessCardNum(0);
    }


}
