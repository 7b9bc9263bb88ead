/*
 * Shows the user's reward balance and sends them on to the withdrawal record, reward detail, bank
 * card, withdraw-cash and auth screens. initData and onRestart start requests. onBind handles the
 * replies and caches the WalletInfo and ChamberJointVentureInfo objects in fields that the click
 * handlers read later. A withdrawal tap works in two stages: it first checks the cached auth flag,
 * then requests the bank card list. Only the Bank_Card_List reply decides between opening the
 * withdraw-cash screen and asking the user to add a card. onActivityResult reloads the balance
 * after a withdrawal, or marks the cached info as authorised after auth.
 */
package net.vellarex.club.appwallet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.dialog.CommonDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.constantevent.event.CommonTipEvent;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.commonwallet.bean.WalletInfo;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;
import net.vellarex.club.commonwallet.util.WalletRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.commonchamber.bean.ChamberJointVentureInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

public class WalletMyRewardActivity extends BaseActivity<CommonHolder> {

    /**
     * Request codes passed to the screens opened from here, so onActivityResult can tell their
     * results apart. The withdrawal and auth codes are the ones acted on there.
     */
    private static final int REQUEST_CODE_WALLET_AUTH = 2085;
    private static final int REQUEST_CODE_ADD_BANK_CARD = 2086;
    private static final int REQUEST_CODE_WITHDRAWAL = 2087;

    /**
     * Header background image loaded into iv_bg in initData.
     */
    private String Head_Bg = "https://cdn.example/app/my/wallet_ic_header_bg.png";
    /**
     * Stays null until a Joint_Venture_Info reply arrives. While it is null, a withdrawal tap
     * skips the auth check and goes straight to the bank card request.
     */
    private ChamberJointVentureInfo mChamberJointVentureInfo;
    /**
     * Holds the last Withdrawal_Record_Wallet reply. While it is null, the reward detail and
     * withdraw-cash screens are opened with a null min month or balance.
     */
    private WalletInfo mMyWalletInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.wallet_activity_my_reward;
    }

    @Override
    public void initData() {
        $(R.id.iv_bg).image(Head_Bg);
        // Both replies are handled in onBind, and each fills its own field.
        $(WalletPresenter.class).withdrawalRecordWallet();
        $(ChamberPresenter.class).jointVentureInfo();
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_withdrawal_record, R.id.tv_reward_detail, R.id.mhv_request_withdrawal, R.id.mhv_card_bank, R.id.tv_withdrawal_statement);
    }

    @Override
    public void initLayout() {
        CommonDialog commonDialog = $(CommonDialog.class);
        commonDialog.setLayout(R.layout.wallet_dialog_withdrawal_introduction).setClicks(CommonTipEvent.Confirm, new int[]{R.id.iv_close, R.id.tv_i_know, R.id.fl_root});
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches the joint venture info again each time the screen comes back to the front, so
        // the cached auth flag is refreshed. The balance is not reloaded here.
        $(LoadingProxy.class).show(true);
        $(ChamberPresenter.class).jointVentureInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_withdrawal_record == id) {
            WalletRouteUtil.goWalletWithdrawalRecordActivity(this);
        } else if (R.id.tv_reward_detail == id) {
            WalletRouteUtil.goWalletRewardDetailsActivity(this,
                    mMyWalletInfo != null ? mMyWalletInfo.getMinMonth() : null);
        } else if (R.id.mhv_request_withdrawal == id) {
            // Only a user known to be unauthorised gets the auth dialog. A null info falls through
            // to the bank card check.
            if (mChamberJointVentureInfo != null && !mChamberJointVentureInfo.isAuth()) {
                DialogUtils.show(this, R.string.wallet_no_complete_auth_tip,
                        mNoCompleteAuthTip, null, R.string.cancel, R.string.wallet_go_auth);
            } else {
                // Whether to withdraw is decided later, in the Bank_Card_List branch of onBind.
                $(WalletPresenter.class).bankCardList();
            }
        } else if (R.id.mhv_card_bank == id) {
            WalletRouteUtil.goWalletBankCardListActivity(this);
        } else if (R.id.tv_withdrawal_statement == id) {
            $(CommonDialog.class)
                    .setLayout(R.layout.wallet_dialog_withdrawal_introduction)
                    .setClicks(CommonTipEvent.Confirm, new int[]{R.id.iv_close, R.id.tv_i_know, R.id.fl_root})
                    .show();
        }
    }

    @Override
    public void onDialog(IEvent type, View v, Dialog dialog) {
        super.onDialog(type, v, dialog);
        // Every configured click target raises Confirm, so any of them closes the dialog.
        if (type.isIt(CommonTipEvent.Confirm)) {
            $(CommonDialog.class).dismiss();
        }
    }

    @Override
    public boolean onBind(String url, Object bind, NetWorkBindInfo<?> bindInfo, Object result, Object response, boolean success) {
        if ("Withdrawal_Record_Wallet".equals(url)) {
            if (result instanceof WalletInfo) {
                WalletInfo info = (WalletInfo) result;
                mMyWalletInfo = info;
                // An empty balance leaves tv_withdrawal unchanged, but the WalletInfo is still
                // cached.
                if (!TextUtils.isEmpty(info.getBalance())) {
                    $(R.id.tv_withdrawal).text(info.getBalance());
                }
            }
        } else if ("Bank_Card_List".equals(url)) {
            if (result instanceof List) {
                List<?> data = (List<?>) result;
                if (!data.isEmpty()) {    //在调用提现方法之前，应从回调统计集合的size,如果为0则应提示用户填写银行卡信息,并跳转至 WalletAddBankCardActivity
                    // Passes REQUEST_CODE_WITHDRAWAL so that an OK result reloads the balance in
                    // onActivityResult.
                    WalletRouteUtil.goWalletWithdrawCashActivity(this, mMyWalletInfo != null ? mMyWalletInfo.getBalance() : null, REQUEST_CODE_WITHDRAWAL);
                } else {
                    showFillBankCardDialog();
                }
            } else {
                // A reply that is not a List is treated like an empty one, so the user is still
                // asked to add a card.
                showFillBankCardDialog();
            }
        } else if ("Joint_Venture_Info".equals(url)) {
            if (result instanceof ChamberJointVentureInfo) {
                mChamberJointVentureInfo = (ChamberJointVentureInfo) result;
            }
        }
        // Every url, handled here or not, is still passed to the base class, and its return value
        // is returned.
        return super.onBind(url, bind, bindInfo, result, response, success);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_WITHDRAWAL == requestCode) {
                $(WalletPresenter.class).withdrawalRecordWallet();
            }else if (REQUEST_CODE_WALLET_AUTH == requestCode){
                if (mChamberJointVentureInfo != null) {
                    // Sets the flag only when cached info exists. If it is still null, the next
                    // withdrawal tap skips the auth check anyway.
                    mChamberJointVentureInfo.setAuth(true);
                }
            }
        }
    }

    private void showFillBankCardDialog() {
        DialogUtils.show(this, R.string.wallet_withdrawal_need_bank_card_info, mInputBankCardListener,
                null,
                R.string.cancel, R.string.common_to_fill_in);
    }


    /**
     * The right button of the fill-card dialog opens the add-card screen. The left callback does
     * nothing.
     */
    private CustomBaseDialogListener mInputBankCardListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object value) {
            // 给左弹框使用
        }

        @Override
        public void onRight(Object value) {
            WalletRouteUtil.goWalletAddBankCardActivity(WalletMyRewardActivity.this, REQUEST_CODE_ADD_BANK_CARD);
        }
    };

    /**
     * The right button of the auth-required dialog opens the auth web view with
     * REQUEST_CODE_WALLET_AUTH. An OK result from it marks the cached info as authorised.
     */
    private CustomBaseDialogListener mNoCompleteAuthTip = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object value) {

        }

        @Override
        public void onRight(Object value) {
            WalletRouteUtil.goWalletUkeAuthWebViewActivity(WalletMyRewardActivity.this,REQUEST_CODE_WALLET_AUTH);
        }
    };

}
