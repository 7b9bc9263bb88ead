/*
 * Shows the wallet page: the balance with withdrawal and bank card actions, an auth banner, and a
 * mall income card that appears only when the user is a joint venture partner. initData starts
 * three requests, and onBind handles each reply by its url. The Wallet_Get_By_LoginUser reply sets
 * the balance and auth layout and, for partners, starts a fee mall status request. That status
 * reply may in turn start income and withdraw requests. The withdrawal flow checks the cached auth
 * flag, then requests the bank card list, and that reply either opens the withdraw-cash screen or
 * prompts the user to add a card. onActivityResult refreshes data after a withdrawal and updates
 * the auth layout after auth.
 */
package net.vellarex.club.appwallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.dialog.CommonDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.appwallet.widget.WalletMyWalletIncomeView;
import net.vellarex.club.commonwallet.bean.JointVentureInfoVOBean;
import net.vellarex.club.commonwallet.bean.MyWalletBean;
import net.vellarex.club.commonwallet.bean.WalletFeeMallMyIncomeInfo;
import net.vellarex.club.commonwallet.bean.WalletFeeMallStatusInfo;
import net.vellarex.club.commonwallet.bean.WalletInfo;
import net.vellarex.club.commonwallet.data.WalletApis;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;
import net.vellarex.club.commonwallet.util.WalletRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.commonchamber.bean.ChamberJointVentureInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

public class WalletMyWalletActivity extends BaseActivity<CommonHolder> {

    /**
     * Request codes that let onActivityResult tell the withdrawal and auth results apart.
     */
    private static final int REQUEST_CODE_WALLET_AUTH = 2085;
    private static final int REQUEST_CODE_ADD_BANK_CARD = 2086;
    private static final int REQUEST_CODE_WITHDRAWAL = 2087;

    /**
     * Cached Withdrawal_Record_Wallet reply. It supplies the min month for reward details and the
     * balance for withdraw-cash; when it is null, null is passed instead.
     */
    private WalletInfo mWalletInfo;
    /**
     * Stays null until a Joint_Venture_Info reply arrives. While it is null, a withdrawal tap
     * skips the auth dialog.
     */
    private ChamberJointVentureInfo mChamberJointVentureInfo;
    /**
     * Last fee mall income reply, passed to goMyIncome when mwiv is tapped. It stays null until
     * Get_Fee_Mall_My_Income arrives.
     */
    private WalletFeeMallMyIncomeInfo mWalletFeeMallMyIncomeInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.wallet_activity_my_wallet;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Each of these views leads into onClick. The two mall history views share one branch
        // there.
        $(R.id.ll_withdrawal_records).listener(this);
        $(R.id.tv_withdrawal_history_mall).listener(this);
        $(R.id.iv_withdrawal_history_mall).listener(this);
        $(R.id.tv_reward_detail).listener(this);
        $(R.id.ll_request_withdrawal).listener(this);
        $(R.id.tv_go_withdraw).listener(this);
        $(R.id.tv_withdrawal_instructions).listener(this);
        $(R.id.tv_bank_card_management).listener(this);
        $(R.id.mwiv).listener(this);
        $(R.id.tv_go_auth).listener(this);
    }

    @Override
    public void initData() {
        // tv_price is filled from the walletGetByLoginUser reply. The Withdrawal_Record_Wallet
        // reply is only cached for the click handlers.
        withdrawalRecordWallet();
        $(ChamberPresenter.class).jointVentureInfo();
        $(WalletPresenter.class).walletGetByLoginUser();
    }

    /**
     * Called from initData and again after a successful withdrawal.
     */
    private void withdrawalRecordWallet() {
        $(WalletPresenter.class).withdrawalRecordWallet();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.ll_withdrawal_records == id) {
            WalletRouteUtil.goWalletWithdrawalRecordActivity(this);
        } else if (R.id.tv_withdrawal_history_mall == id || R.id.iv_withdrawal_history_mall == id) {
            // Both history views open the mall mini program at its withdrawal history path.
            WeChatUtils.openMallMiniProgram(this, AppGradles.Mall_Fee_Withdrawal_History_Path);
        } else if (R.id.tv_reward_detail == id) {
            WalletRouteUtil.goWalletRewardDetailsActivity(WalletMyWalletActivity.this,
                    mWalletInfo != null ? mWalletInfo.getMinMonth() : null);
        } else if (R.id.ll_request_withdrawal == id) {
            // If the info is null because its reply has not arrived, the auth dialog is skipped
            // and the bank card list is requested.
            if (mChamberJointVentureInfo != null && !mChamberJointVentureInfo.isAuth()) {
                DialogUtils.show(this, R.string.wallet_no_complete_auth_tip,
                        mCustomBaseDialogListener, null, R.string.cancel, R.string.wallet_go_auth);
            } else {
                $(WalletPresenter.class).bankCardList();
            }
        } else if (R.id.tv_go_withdraw == id) {
            // 跳转至小程序->'我的提现'界面
            WeChatUtils.openMallMiniProgram(this, AppGradles.Mall_Fee_Go_Withdraw_Path);
        } else if (R.id.tv_withdrawal_instructions == id) {
            // The introduction dialog is set up again on each tap and then shown.
            $(CommonDialog.class)
                    .setLayout(R.layout.wallet_dialog_withdrawal_introduction)
                    .setClicks(CommonTipEvent.Confirm, new int[]{R.id.iv_close, R.id.tv_i_know, R.id.fl_root});
            $(CommonDialog.class).show();

        } else if (R.id.tv_bank_card_management == id) {
            WalletRouteUtil.goWalletBankCardListActivity(this);
        } else if (R.id.mwiv == id) {
            WalletRouteUtil.goMyIncome(this, mWalletFeeMallMyIncomeInfo);
        } else if (R.id.tv_go_auth == id) {
            // Opens auth directly, without the prompt that the withdrawal tap shows.
            WalletRouteUtil.goWalletUkeAuthWebViewActivity(WalletMyWalletActivity.this, REQUEST_CODE_WALLET_AUTH);
        }
    }

    @Override
    public boolean onBind(String url, Object bind, NetWorkBindInfo<?> info, Object result, Object response, boolean success) {
        if ("Withdrawal_Record_Wallet".equals(url)) {
            if (result instanceof WalletInfo) {
                mWalletInfo = (WalletInfo) result;
            }
        } else if ("Joint_Venture_Info".equals(url)) {
            if (result instanceof ChamberJointVentureInfo) {
                mChamberJointVentureInfo = (ChamberJointVentureInfo) result;
            }
        } else if ("Bank_Card_List".equals(url)) {
            if (result instanceof List) {
                List<?> data = (List<?>) result;
                if (!data.isEmpty()) {
                    //在调用提现方法之前，应从回调统计集合的size,如果为0则应提示用户填写银行卡信息,并跳转至 WalletAddBankCardActivity
                    WalletRouteUtil.goWalletWithdrawCashActivity(this, mWalletInfo != null ? mWalletInfo.getBalance() : null, REQUEST_CODE_WITHDRAWAL);
                } else {
                    showFillBankCardDialog();
                }
            } else {
                showFillBankCardDialog();
            }
        } else if ("Wallet_Get_By_LoginUser".equals(url)) {
            // If the reply is not a MyWalletBean, these defaults apply: the balance shows "0", the
            // mall card is hidden, no mall request is made and the auth layout is left as it was.
            String balance = "0";
            boolean joinVenture = false;
            if (result instanceof MyWalletBean) {
                MyWalletBean walletBean = (MyWalletBean) result;
                balance = walletBean.getBalance();
                JointVentureInfoVOBean joinVentureInfoVO = walletBean.getYshJointVentureInfoVO();
                if (joinVentureInfoVO != null) {
                    joinVenture = joinVentureInfoVO.isJoinVenture();//是否是合伙人
                    // The auth layout follows this flag whether or not the user is a partner.
                    updateAuthStatus(joinVentureInfoVO.isAuth());
                }
            }
            $(R.id.tv_price).text(balance);
            // INVISIBLE rather than GONE keeps the card's space in the layout.
            $(R.id.cv_mall).visible(joinVenture ? View.VISIBLE : View.INVISIBLE);
            if (joinVenture) {
                //如果是合伙人则从新请求,小程序商城状态
                $(WalletPresenter.class).getFeeMallStatus();
            }
        } else if (WalletApis.Get_Fee_Mall_Status.equals(url)) {
            if (result instanceof WalletFeeMallStatusInfo) {
                WalletFeeMallStatusInfo mallStatusInfo = (WalletFeeMallStatusInfo) result;
                String commissionPrice = mallStatusInfo.getCommissionPrice();
                // The mall card is hidden again when the commission price is empty or "0", even
                // for a partner. For example, "0" gives INVISIBLE and "12.5" gives VISIBLE.
                $(R.id.cv_mall).visible(TextUtils.isEmpty(commissionPrice) || "0".equals(commissionPrice) ? View.INVISIBLE : View.VISIBLE);
                // When the status equals "2", the income and withdraw requests are skipped,
                // rl_empty is shown, and the income, withdraw, history and go-withdraw views are
                // hidden. Any other value, including null, does the reverse.
                boolean isNeedOpenMall = "2".equals(mallStatusInfo.getStatue());

                if (!isNeedOpenMall) {
                    $(WalletPresenter.class).getFeeMallMyIncome("");
                    $(WalletPresenter.class).getFeeMallWithdraw();
                }

                $(R.id.rl_empty).visible(isNeedOpenMall);
                // The hint text is formatted with the commission price even when rl_empty is
                // hidden.
                $(R.id.tv_empty).text(ResUtils.getString(R.string.wallet_invite_to_open_a_store_tips_format, commissionPrice));
                $(R.id.tv_withdrawal_history_mall).visible(!isNeedOpenMall);
                $(R.id.iv_withdrawal_history_mall).visible(!isNeedOpenMall);

                $(R.id.mwiv).visible(!isNeedOpenMall);
                $(R.id.tv_withdraw_name).visible(!isNeedOpenMall);
                $(R.id.tv_withdraw).visible(!isNeedOpenMall);

                $(R.id.tv_go_withdraw).visible(!isNeedOpenMall);
            }
        } else if (WalletApis.Get_Fee_Mall_My_Income.equals(url)) {
            if (result instanceof WalletFeeMallMyIncomeInfo) {
                mWalletFeeMallMyIncomeInfo = (WalletFeeMallMyIncomeInfo) result;
                // The same cached object passed to initView here is later passed to goMyIncome.
                f(R.id.mwiv, WalletMyWalletIncomeView.class).initView(mWalletFeeMallMyIncomeInfo);
            }
        } else if (WalletApis.Get_Fee_Mall_Withdraw.equals(url)) {
            // A reply that is not a String, such as null, leaves tv_withdraw showing "0".
            String withdrawBalance = "0";
            if (result instanceof String) {
                withdrawBalance = (String) result;
            }
            $(R.id.tv_withdraw).text(withdrawBalance);
        }


        // Every url is still passed to the base class, and its return value is returned.
        return super.onBind(url, bind, info, result, response, success);
    }

    /**
     * The right button of the fill-card dialog opens the add-card screen. The left callback does
     * nothing.
     */
    private final CustomBaseDialogListener mInputBankCardCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object value) {

        }

        @Override
        public void onRight(Object value) {
            WalletRouteUtil.goWalletAddBankCardActivity(WalletMyWalletActivity.this, REQUEST_CODE_ADD_BANK_CARD);
        }
    };

    /**
     * Used by both the empty-list branch and the non-List branch of the Bank_Card_List reply.
     */
    private void showFillBankCardDialog() {
        DialogUtils.show(this,
                R.string.wallet_withdrawal_need_bank_card_info,
                mInputBankCardCustomBaseDialogListener,
                null,
                R.string.cancel,
                R.string.common_to_fill_in);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_CODE_WITHDRAWAL == requestCode) {
                // After a withdrawal, both sources are reloaded: the cached WalletInfo and the
                // balance shown in tv_price.
                withdrawalRecordWallet();
                $(WalletPresenter.class).walletGetByLoginUser();
            } else if (REQUEST_CODE_WALLET_AUTH == requestCode) {
                // Auth success updates the UI and sets the cached auth flag locally, as the reward
                // screens do, so the next withdrawal tap skips the auth dialog.
                updateAuthStatus(true);
                if (mChamberJointVentureInfo != null) {
                    mChamberJointVentureInfo.setAuth(true);
                }
            }
        }
    }

    /**
     * Toggles the no-auth banner and the verified icon. It moves cv_fee_container to a top margin
     * of 16dp when authorised and 60dp when not.
     */
    private void updateAuthStatus(boolean auth) {
        if (auth) {
            $(R.id.ll_no_auth_container).visible(false);
            $(R.id.iv_has_auth).visible(true);
            $(R.id.cv_fee_container).marginTopDp(16);
        } else {
            $(R.id.ll_no_auth_container).visible(true);
            $(R.id.iv_has_auth).visible(false);
            $(R.id.cv_fee_container).marginTopDp(60);
        }
    }


    /**
     * The right button of the auth-required dialog opens the auth web view with
     * REQUEST_CODE_WALLET_AUTH. The left callback does nothing.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object value) {

        }

        @Override
        public void onRight(Object value) {
            WalletRouteUtil.goWalletUkeAuthWebViewActivity(WalletMyWalletActivity.this, REQUEST_CODE_WALLET_AUTH);
        }
    };

}
