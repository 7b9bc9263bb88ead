/*
 * Lists the user's own cards. When there are none, it shows one placeholder card built from the
 * profile. initData shows a loading view and requests the card list and the visitor totals, and
 * onBind handles each reply by its type. An empty card list hides cbv, shows cb and leads to
 * getUserDefaultAddress. That method either reuses a cached contact address or requests the
 * address list, and the address reply then calls setDefaultBusinessCard. The item view type keeps
 * saved cards, which have an id, apart from the placeholder, which has none. Card_Save,
 * Card_Delete and Card_Update events reload the list.
 */
package net.vellarex.club.card.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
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
 * 名片-我的名片
 */
public class CardMyBusinessFragment extends BaseFragment<CommonHolder> {

    /**
     * First entry of the user's contact address list. Once it is set, later empty list replies
     * build the placeholder without a new request. It is never cleared.
     */
    private CardContactAddressInfo mAddressInfo;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_fragment_my_business_card;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true)
                .adapter($(CardMyBusinessCardAdapter.class));
        // View types 0 and 1 use the same item view class, and the listener decides which type
        // each row gets.
        $(CardMyBusinessCardAdapter.class).layout(CardMyBusinessCardView.class, 1)
                .layout(CardMyBusinessCardView.class, 0)
                .setOnGetItemViewTypeListener(onGetItemViewTypeListener);
    }

    @Override
    public void initData() {
        // The loading view is closed only by the Get_Card_List reply, not by the visitor data
        // reply.
        $(LoadingProxy.class).show(false);
        $(CardPresenter.class).getCardList();
        $(CardPresenter.class).getVisitorDataInfo();
    }

    @Override
    public void initEvent() {
        $(CardMyBusinessCardAdapter.class).setOnItemListeners();
        $(R.id.cb).listener(this);
    }


    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Any save, delete or update fetches the list again. That also reruns the empty check,
        // which may rebuild the placeholder.
        if (event.isIt(CardEvent.Card_Save) || event.isIt(CardEvent.Card_Delete) || event.isIt(CardEvent.Card_Update)) {
            $(CardPresenter.class).getCardList();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.cb == id) {
            // cb is only visible when the list is empty. The false and the empty string are passed
            // straight to the route.
            CardRouteUtil.goCardNewActivity(getActivity(), false, "");
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        if (item instanceof CardDetailsInfo) {
            CardDetailsInfo cardDetailsInfo = (CardDetailsInfo) item;
            String cardId = cardDetailsInfo.getCardId();
            String userId = cardDetailsInfo.getUserId();
            // The placeholder has no card id, so tapping it does nothing. Cards without a user id
            // are ignored too.
            if (TextUtils.isNull(cardId) || TextUtils.isNull(userId)) {
                return;
            }
            CardRouteUtil.goCardDetailsActivity(getActivity(), userId, cardId);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        if (item instanceof CardDetailsInfo) {
            int id = view.getId();
            CardDetailsInfo info = (CardDetailsInfo) item;
            if (R.id.cl_share == id) { //分享
                $(CardSubmitBusinessCardDialog.class).setCardDetailsInfo(info).show();
            } else if (R.id.iv_qr_code == id) { //二维码查看
                CardRouteUtil.goCardQrCodeActivity(getActivity(), info);
            } else if (R.id.iv_avatar == id) { //头像
                String userId = info.getUserId();
                if (!TextUtils.isNull(userId)) {
                    MyRouteUtils.goMy(getActivity(), userId);
                }
            } else if (R.id.tv_visitor == id || R.id.rl_visito == id) {
                String cardId = info.getCardId();
                if (!TextUtils.isNull(cardId)) {
                    CardRouteUtil.goCardVisitorActivity(getActivity(), cardId);
                }
            } else if (R.id.tv_address_copy == id) { //地址复制
                String copyAdress = "";
                // The address can be in either of two fields. getCardInfoAddressVO wins when it is
                // set, and getCardAddress, the field setDefaultBusinessCard fills, is the
                // fallback. With neither, an empty string is copied.
                CardDetailsInfo.CardAddresssDTO cardAddresss = info.getCardInfoAddressVO();
                CardDetailsInfo.CardAddresssDTO cardInfoAddressVO2 = info.getCardAddress();
                if (cardAddresss != null) {
                    copyAdress = cardAddresss.getAddress();
                } else if (cardInfoAddressVO2 != null) {
                    copyAdress = cardInfoAddressVO2.getAddress();
                }
                copyData(copyAdress);
            } else if (R.id.tv_phone_copy == id) { //电话复制
                // The phone is passed to copyData as it is, whatever its value.
                String phone = info.getCardPhone();
                copyData(phone);
            } else if (R.id.tv_email_copy == id) { //邮箱复制
                String email = info.getCardEmail();
                copyData(email);
            }
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        if ("Get_Card_List".equals(type)) {
            $(LoadingProxy.class).close();
            if (data instanceof List) {
                List<CardDetailsInfo> cardDetailsInfoList = (List<CardDetailsInfo>) data;
                // isSide is true for an empty list. Then cbv is hidden, cb is shown and the saved
                // count becomes 0. For example, a list of 3 cards shows cbv and saves 3.
                boolean isSide = cardDetailsInfoList.isEmpty();
                $(R.id.cbv).visible(!isSide);
                $(R.id.cb).visible(isSide);
                UserInfoManager.saveBusinessCardNum(cardDetailsInfoList.size());
                //设置名片列表列表
                $(CardMyBusinessCardAdapter.class).setItems(cardDetailsInfoList);
            }
            // Also reached when data is not a list: an adapter that is still empty falls back to
            // the placeholder card.
            if ($(CardMyBusinessCardAdapter.class).getItemCount() == 0) {
                getUserDefaultAddress();
            }
        } else if ("Get_VisitorData_Info".equals(type)) {
            // A cast without a type check; a non-null data of another type would throw here.
            CardVisitorDataInfo cardVisitorDataInfo = ((CardVisitorDataInfo) data);
            // A null reply leaves the visitor view unchanged.
            if (cardVisitorDataInfo != null) {
                f(R.id.cbcvdv, CardBusinessCardVisitorDataView.class)
                        .setVisitorData(cardVisitorDataInfo.getTotalVisitNum(), cardVisitorDataInfo.getTotalVisitorNum()
                                , cardVisitorDataInfo.getTodayVisitor());
            }
        } else if ("Get_Contact_Address_List".equals(type)) {
            // A non-list or empty reply still builds the placeholder. It then has profile fields
            // and fill-in hints but no address parts.
            if (data instanceof List) {
                List<CardContactAddressInfo> infoList = (List<CardContactAddressInfo>) data;
                if (!infoList.isEmpty()) {
                    mAddressInfo = infoList.get(0);
                }
            }
            setDefaultBusinessCard();
        }
        return super.onBind(type, bind, info, data, response, success);
    }

    /**
     * The success toast is shown right after the copy call, with no check of the copied value.
     */
    private void copyData(String data) {
        CopyUtils.copyText(getContext(), data);
        ToastUtils.showToast(net.vellarex.club.commonysh.R.string.common_copy_successfully);
    }


    private final OnGetItemViewTypeListener onGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> commonAdapter) {
            // Type 1 is a saved card and type 0 is the placeholder with no id, such as the one
            // setDefaultBusinessCard builds. Any other item gets -1, which has no layout
            // registered in initLayout.
            if (data instanceof CardDetailsInfo) {
                String cardId = ((CardDetailsInfo) data).getCardId();
                if (TextUtils.isNull(cardId)) {
                    return 0;
                }
                return 1;
            }
            return -1;
        }
    };

    /*********************************通讯录个人默认地址****************************************************************************************************************************/

    private void getUserDefaultAddress() {
        // Once an address has been loaded, the request is skipped.
        if (mAddressInfo != null) {
            setDefaultBusinessCard();
        } else {
            $(CardPresenter.class).getUserAddressList();
        }
    }

    private void setDefaultBusinessCard() {
        // Each shown text falls back to a string resource when the profile value is empty. For
        // example, an empty name shows card_full_name and a missing identity shows the job title
        // and company prompts.
        CardDetailsInfo info = new CardDetailsInfo();
        String userName = "";
        String post = "";
        String unit = "";
        String address = "";
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (userInfo != null) {
            info.setUserId(userInfo.getId());
            userName = userInfo.getUname();
            info.setCardEmail(userInfo.getEmail());
            info.setAvatar(userInfo.getUavatar());
            info.setCardPhone(userInfo.getPhone());
        }
        info.setIdentityName(TextUtils.isNull(userName) ? ResUtils.getString(R.string.card_full_name) : userName);
        CardDetailsInfo.CardAddresssDTO cardAddresssDTO = new CardDetailsInfo.CardAddresssDTO();
        if (mAddressInfo != null) {
            address = mAddressInfo.getAddress();
            cardAddresssDTO.setArea(mAddressInfo.getArea());
            cardAddresssDTO.setCity(mAddressInfo.getCity());
            cardAddresssDTO.setProvince(mAddressInfo.getProvince());
            cardAddresssDTO.setStreet(mAddressInfo.getStreet());
            cardAddresssDTO.setLatitude(mAddressInfo.getLatitude());
            cardAddresssDTO.setLongitude(mAddressInfo.getLongitude());
        }
        // Without a cached address, only the fill-address hint is set and the area, city,
        // province, street and coordinates stay unset.
        cardAddresssDTO.setAddress(TextUtils.isNull(address) ? ResUtils.getString(R.string.card_fill_address) : address);
        info.setCardAddress(cardAddresssDTO);
        IdentityInfo identityInfo = UserInfoManager.getIdentityInfo();
        if (identityInfo != null) {
            post = identityInfo.getPost();
            unit = identityInfo.getUnit();
        }
        info.setCardIdentityPost(TextUtils.isNull(post) ? ResUtils.getString(R.string.card_job_title) : post);
        info.setCardIdentityUnit(TextUtils.isNull(unit) ? ResUtils.getString(R.string.card_company_name) : unit);
        CardDetailsInfo.CardSkinVODTO skinVODTO = new CardDetailsInfo.CardSkinVODTO();
        CardDetailsInfo.SkinConfigDTO skinConfigDTO = new CardDetailsInfo.SkinConfigDTO();
        // Fixed default skin with a background image path and a white nickname colour.
        skinConfigDTO.setBackgroundImage("/business_card/theme/background/default.png");
        skinConfigDTO.setNickNameColor("#fff");
        skinVODTO.setSkinConfig(skinConfigDTO);
        info.setCardSkinVO(skinVODTO);
//设置名片列表列表
        $(CardMyBusinessCardAdapter.class).setItems(info);
        // Saves 0 because the placeholder is not a saved card.
        UserInfoManager.saveBusinessCardNum(0);
    }
}
