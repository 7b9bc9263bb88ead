/*
 * Withdrawal screen that takes an amount typed into the money field, checks it against the balance
 * and a minimum of 10, and submits an apply request for the chosen bank card through
 * WalletPresenter. The balance comes from the launching intent or, when that extra is missing,
 * from a wallet fetch. The default card comes from a presenter call in initData and can be
 * replaced by a pick in WalletChoiceBankCardDialog. Both network results arrive in onBind by key
 * and write the shared fields mCurrBankInfo and mBalance, which onClick reads at submit time. A
 * successful apply shows a tip dialog whose confirm button sets RESULT_OK and finishes.
 */
package net.vellarex.club.appwallet.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.appwallet.dialog.WalletChoiceBankCardDialog;
import net.vellarex.club.commonwallet.bean.WalletBankInfo;
import net.vellarex.club.commonwallet.bean.WalletInfo;
import net.vellarex.club.commonwallet.intent.WalletIntent;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;
import net.vellarex.club.commonwallet.reqeust.WalletWithdrawalRecordApplyRequest;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 提现
 */
public class WalletWithdrawCashActivity extends BaseActivity<CommonHolder> {

    /** 当前使用的银行卡 */
    private WalletBankInfo mCurrBankInfo;
    /** 余额 */
    private double         mBalance;

    /**
     * Limits the amount to two digits after the decimal point and refreshes the confirm button on
     * every edit.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateWithdrawalButtonStatus();
            String money = s.toString();
            if (money.contains(".")) {
                int index = money.indexOf(".");
                // length - index - 1 counts the digits after the point. For "12.345", index is 2
                // and 6-2-1 = 3 > 2, so the text is cut to substring(0, 5) = "12.34". Writing it
                // back fires onTextChanged again, but with two decimals, so the cut does not
                // repeat.
                if (money.length() - index - 1 > 2) {
                    money = money.substring(0, index + 3);
                    $(R.id.et_money).text(money);
                    // Puts the cursor back after the last digit once the text has been replaced.
                    f(R.id.et_money, EditText.class).setSelection(money.length());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.wallet_activity_withraw_cash;
    }

    @Override
    public void initLayout() {
        // Starts disabled; updateWithdrawalButtonStatus enables it once the field holds any text.
        $(R.id.tv_confirm).isEnabled(false);
        // Only digits and a decimal point can be typed, so the field has no sign; the watcher caps
        // the decimals.
        f(R.id.et_money, EditText.class).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.cl_card_info, R.id.tv_confirm, R.id.tv_full_withdrawal);
        f(R.id.et_money, EditText.class).addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initData() {
        String balance = getIntent().getStringExtra(WalletIntent.Balance);
        // A missing balance extra counts as 0 until the wallet fetch below replaces it in onBind.
        mBalance = TextUtils.isNull(balance) ? 0 : Double.valueOf(balance);
        $(R.id.tv_remaining_sum).text(ResUtils.getString(R.string.wallet_remaining_sum,
                    mBalance));
        // The result comes back in onBind under "Default_Bank_Card".
        $(WalletPresenter.class).defaultBankCard();
        // Fetches the wallet only when the intent carried no balance; the result is handled under
        // "Withdrawal_Record_Wallet".
        if (TextUtils.isNull(balance)) {
            $(WalletPresenter.class).withdrawalRecordWallet();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (R.id.cl_card_info == vId) {
            $(WalletChoiceBankCardDialog.class).show();
        } else if (R.id.tv_confirm == vId) {
            String money = $(R.id.et_money).text();
            // The checks run in this order: empty text returns silently, then missing card, then
            // over balance, then under 10. With a balance of 50, "60" gets the over-balance toast,
            // "5" the minimum toast, and "20" is sent.
            if (TextUtils.isNull(money)) return;
            if (mCurrBankInfo == null) {
                ToastUtils.showToast(R.string.wallet_select_bank_card);
                return;
            }
            double moneyDouble = Double.valueOf(money);
            if (moneyDouble > mBalance) {
                ToastUtils.showToast(R.string.wallet_money_over_balance);
                return;
            }
            if (moneyDouble < 10) {
                ToastUtils.showToast(R.string.wallet_money_need_over_10);
                return;
            }
            // Sends the typed string rather than the parsed double, so the amount goes out exactly
            // as entered.
            WalletWithdrawalRecordApplyRequest request = new WalletWithdrawalRecordApplyRequest(mCurrBankInfo.getId(), money);
            $(WalletPresenter.class).withdrawalRecordApply(request);
        } else if (R.id.tv_full_withdrawal == vId) {
            // Fills the field with the whole balance; the text watcher then runs on the new text
            // and enables confirm.
            $(R.id.et_money).text(mBalance);
        }
    }

    @Override
    public void onDialog(IEvent event, View tag, Dialog dialog) {
        super.onDialog(event, tag, dialog);
        // Only the right button of the bank card dialog changes the card; the clicked view's tag
        // carries the chosen WalletBankInfo.
        if (event.isIt(CommonTipEvent.Right_Button) && event.isSender($(WalletChoiceBankCardDialog.class))) {
            mCurrBankInfo = (WalletBankInfo) tag.getTag();
            updateBankName(mCurrBankInfo);
        }
    }

    /** 返回成功后，刷新银行卡选择弹窗 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the card dialog only for request code 2086 with RESULT_OK; any other result is
        // ignored.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 2086:
                    $(WalletChoiceBankCardDialog.class).refresh();
                    break;
            }
        }
    }

    @Override
    public boolean onBind(String bindKey, Object bind, NetWorkBindInfo<?> info, Object data,
                             Object response, boolean success) {
        if ("Default_Bank_Card".equals(bindKey)) {
            // Any other data leaves mCurrBankInfo as it was, so confirm keeps asking for a card
            // while it is null.
            if (data instanceof WalletBankInfo) {
                mCurrBankInfo = (WalletBankInfo) data;
                updateBankName(mCurrBankInfo);
            }
        } else if ("Withdrawal_Record_Apply".equals(bindKey)) {
            // A failed apply shows nothing here, and the user stays on the screen.
            if (success) {
                DialogUtils.show(this,
                                 R.string.wallet_apply_withdrawal_success_tip,
                                 mApplySuccessListener,
                                 null,
                                 null,
                                 R.string.confirm);
            }
        } else if ("Withdrawal_Record_Wallet".equals(bindKey)) {
            if (data instanceof WalletInfo) {
                WalletInfo info1 = (WalletInfo) data;
                // Updates the shown balance and mBalance, so the balance check uses the fetched
                // balance.
                mBalance = TextUtils.isNull(info1.getBalance()) ? 0 : Double.valueOf(info1.getBalance());
                $(R.id.tv_remaining_sum).text(ResUtils.getString(R.string.wallet_remaining_sum, info1.getBalance()));
            }
        }
        // Every key, handled here or not, is passed on to super.onBind.
        return super.onBind(bindKey, bind, info, data, response, success);
    }

    /**
     * 更新银行卡信息
     */
    private void updateBankName(WalletBankInfo bankInfo) {
        // Restyles the card label to bold, dark, start-aligned text once a card is set.
        $(R.id.tv_card_info).text(getBankStr(bankInfo));
        $(R.id.tv_card_info).textColor(ResUtils.getColor(R.color.black_222222));
        $(R.id.tv_card_info).textStyle(Typeface.BOLD);
        f(R.id.tv_card_info, TextView.class).setGravity(Gravity.START);
    }

    /**
     * 银行卡数据拼接
     */
    private String getBankStr(WalletBankInfo bankInfo) {
        // Joins the bank name with the last four digits: name "Bank" and code "6222001234" give
        // "Bank(****1234)".
        String cardCode = bankInfo.getCardCode();
        return bankInfo.getBankName()
                    + "("
                    + "****"
                    + cardCode.substring(cardCode.length() - 4)
                    + ")";
    }

    /**
     * 更新按钮状态
     */
    private void updateWithdrawalButtonStatus() {
        String amountApply = $(R.id.et_money).text();
        // Enabled whenever the field has text; the amount rules are checked only on confirm.
        $(R.id.tv_confirm).isEnabled(!TextUtils.isNull(amountApply));
    }

    /** 提交申请成功后的监听 */
    public CustomBaseDialogListener mApplySuccessListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object tag) {
        }

        @Override
        public void onRight(Object tag) {
            // RESULT_OK lets the calling screen know a withdrawal was applied before this one
            // closes.
            setResult(RESULT_OK);
            finish();
        }
    };
}
