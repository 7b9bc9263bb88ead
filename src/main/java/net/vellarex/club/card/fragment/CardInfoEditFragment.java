/*
 * Shows the contact fields of one card being edited and sends each row to its own editor screen.
 * initData reads the card id from the fragment arguments and asks the card presenter for the
 * details. The reply comes back to onBind as "Get_Card_Detail". onBind sends the title, the card
 * data, the skin type and the show-demand flag as events, then fills the email, phone and address
 * rows. When the phone, email or address editor returns RESULT_OK, the details are fetched again
 * and Card_Update is sent. onBind writes into the row views that initLayout looks up.
 */
package net.vellarex.club.card.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.NewSubTitleView;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 名片编辑 - 基本信息编辑
 */
public class CardInfoEditFragment extends BaseFragment<CommonHolder> {
    private String mUserId;
    /**
     * Card id from the arguments. It stays null when there are no arguments, and is passed as it
     * is to the detail request and to every editor route.
     */
    private String mCardId;
    private CardDetailsInfo mCardDetailsInfo;
    private String mPhone = "";
    /**
     * Email from the latest detail reply. It seeds the email editor's content and is replaced on
     * each reply, possibly with null.
     */
    private String mEmail = "";
    private String mAddress = "";
    private NewSubTitleView mNstvPhoneNumber;
    private NewSubTitleView mNstvMailbox;
    private NewSubTitleView mNstvChamber;
    private NewSubTitleView mNstAddress;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_fragment_info_edit;
    }

    @Override
    public void initData() {
        Bundle argument = getArguments();
        if (argument != null) {
            mCardId = argument.getString(CardIntent.Card_ID);
        }
        mUserId = UserInfoManager.getId();
        // The result is handled in onBind under the type Get_Card_Detail.
        $(CardPresenter.class).getCardDetail(mCardId);
    }

    @Override
    public void initEvent() {
        // All five rows send their clicks to onClick here. The identity row has no field because
        // only its click is needed.
        $(R.id.nstv_phone_number).listener(this); //电话号码
        $(R.id.nstv_mailbox).listener(this); //邮箱
        $(R.id.nstv_chamber).listener(this); //商会
        $(R.id.nstv_address).listener(this); //地址
        $(R.id.nstv_identity_management).listener(this); //身份管理
    }

    @Override
    public void initLayout() {
        mNstvPhoneNumber = f(R.id.nstv_phone_number, NewSubTitleView.class);
        mNstvMailbox = f(R.id.nstv_mailbox, NewSubTitleView.class);
        mNstvChamber = f(R.id.nstv_chamber, NewSubTitleView.class);
        mNstAddress = f(R.id.nstv_address, NewSubTitleView.class);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.nstv_phone_number) {
            // onActivityResult matches request code 2048 and then fetches the details again.
            CardRouteUtil.goCardPhoneNumberActivity(getActivity(), true, mCardId, 2048);
        } else if (view.getId() == R.id.nstv_mailbox) {
            // Email is edited in the shared text editor screen. The builder seeds it with the
            // current email, a 50-character limit and an email keyboard, and tags the result with
            // the field name cardEmail and this card id. Code 2049 brings the result back.
            EditInfo editInfo = new EditInfo();
            editInfo.setHintText(ResUtils.getString(R.string.common_input_email_tip))
                    .setInputLength(50)
                    .setContentText(mEmail)
                    .setTitle(ResUtils.getString(R.string.common_edit_email))
                    .setShowDelete(true)
                    .setEditType(4)
                    .setCommitCardInfoType("cardEmail")
                    .setCardId(mCardId)
                    .setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            UserRouteUtils.goEditInfoActivity(getActivity(), editInfo, 2049);
        } else if (view.getId() == R.id.nstv_chamber) {
            // onActivityResult does not match codes 2054 and 2056, so coming back from the chamber
            // or identity screens does not fetch the details again.
            CardRouteUtil.goCardChamberShowActivity(getActivity(), mCardId, 2054);
        } else if (view.getId() == R.id.nstv_identity_management) {
            CardRouteUtil.goCardIdentityManagementActivity(getActivity(), mCardId, 2056);
        } else if (view.getId() == R.id.nstv_address) {
            CardRouteUtil.goCardContactAddressActivity(getActivity(), mCardId, 2053);
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // Other bind types go straight to the base handler.
        if ("Get_Card_Detail".equals(type)) {
            if (data instanceof CardDetailsInfo) {
                mCardDetailsInfo = ((CardDetailsInfo) data);
                EventManager.send(CardEvent.Card_Title, mCardDetailsInfo.getCardName()); //标题
                EventManager.send(CardEvent.Card_Card_Info, mCardDetailsInfo);
                EventManager.send(CardEvent.Card_Card_Skin_Type, mCardDetailsInfo.getCardSkinType());
                EventManager.send(CardEvent.Card_Set_Show_Demand, mCardDetailsInfo.getShowDemand());
                //邮箱
                mEmail = mCardDetailsInfo.getCardEmail();
                // An empty email shows the input hint in grey. A set email shows in dark text.
                if (TextUtils.isNull(mEmail)) {
                    mNstvMailbox.setRightText(ResUtils.getString(R.string.common_input_email_tip))
                            .updateRightTextColor(ResUtils.getColor(R.color.gray_999999));
                } else {
                    mNstvMailbox.setRightText(mEmail)
                            .updateRightTextColor(ResUtils.getColor(R.color.black_222222));

                }
                //手机列表
                List<String> strings = mCardDetailsInfo.getCardPhones();
                // Only the first phone is shown. A null or empty list leaves the row's previous
                // text.
                if (strings != null && !strings.isEmpty()) {
                    mPhone = strings.get(0);
                    mNstvPhoneNumber.setRightText(mPhone);
                }
                //关联地址列表
                List<CardDetailsInfo.CardAddresssDTO> cardAddressList = mCardDetailsInfo.getCardAddresss();
                if (cardAddressList != null && !cardAddressList.isEmpty()) {
                    CardDetailsInfo.CardAddresssDTO addresssDTO = cardAddressList.get(0);
                    // The parts are joined with no separator, in the order province, city, area,
                    // street, address.
                    String fullAddress = TextUtils.getNotNullStr(addresssDTO.getProvince()) + TextUtils.getNotNullStr(addresssDTO.getCity())
                            + TextUtils.getNotNullStr(addresssDTO.getArea()) + TextUtils.getNotNullStr(addresssDTO.getStreet())
                            + TextUtils.getNotNullStr(addresssDTO.getAddress());
                    mNstAddress.setRightText(fullAddress);
                }
                // A null getShowDemand() counts as not shown. Only the exact value "1" counts as
                // shown.
                boolean isShowDemand = "1".equals(mCardDetailsInfo.getShowDemand());
                EventManager.send(CardEvent.Card_Show_Demand, isShowDemand);
            }
        }
        return super.onBind(type, bind, info, data, response, success);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2048) { //更新手机
                // Card_Update makes listeners such as the card list fragment reload their data.
                EventManager.send(CardEvent.Card_Update);
                //重新获取名片详情
                $(CardPresenter.class).getCardDetail(mCardId);
            } else if (requestCode == 2049) { //更新邮箱
                //重新获取名片详情
                $(CardPresenter.class).getCardDetail(mCardId);
                EventManager.send(CardEvent.Card_Update);
            } else if (requestCode == 2053) { //地址
                $(CardPresenter.class).getCardDetail(mCardId);
                EventManager.send(CardEvent.Card_Update);
            }
        }
    }
}
