/*
 * Lets the user add a new bank card or edit an existing one. Cardholder and card number are typed
 * in; opening bank and region are chosen from dialogs. In edit mode, initData asks WalletPresenter
 * for the card by the id in the intent, and onBind fills the cells from the returned
 * WalletBankInfo. Each cell's change listener copies its value into a field and calls
 * updateSaveStatus, which enables save only when all four fields are non-null per
 * TextUtils.isNull. Save builds a WalletAddBancRequest from the cells' current values and sends it
 * as an add or an edit; a successful reply sets RESULT_OK and closes the activity.
 */
package net.vellarex.club.appwallet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.editcell.listener.OnEditCellTextChangeLitener;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.commonwallet.bean.WalletBankInfo;
import net.vellarex.club.commonwallet.intent.WalletIntent;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;
import net.vellarex.club.commonwallet.reqeust.WalletAddBancRequest;
import net.vellarex.club.commonwidget.CommonChoiceCellView;
import net.vellarex.club.commonwidget.CommonEditCellView;
import net.vellarex.club.commonwidget.bean.AreaSelectInfo;
import net.vellarex.club.commonwidget.dialog.PickBankDialog;
import net.vellarex.club.commonwidget.dialog.PickerAreaDialog;
import net.vellarex.club.commonwidget.listener.OnSelectedChangeLitener;
import net.vellarex.club.commonysh.utils.TextUtils;

public class WalletAddBankCardActivity extends BaseActivity<CommonHolder> {
    private boolean mIsEdit;
    private String mEditBankId;
    /**
     * These copies only decide whether save is enabled; onClick builds the request from the cells'
     * values, not from these fields.
     */
    private String mUserName, mBankName, mCardCode, mArea;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.wallet_activity_add_bank;
    }

    @Override
    public void initLayout() {
        // 持卡人
        f(R.id.ecv_cardholder, CommonEditCellView.class)
                .setKeyTextConfig(17, ResUtils.getColor(R.color.black_222222))
                .setKey(ResUtils.getString(R.string.wallet_cardholder_key))
                .setValueTextConfig(17, ResUtils.getColor(R.color.black_222222), ResUtils.getColor(R.color.black_999999), ResUtils.getString(R.string.wallet_cardholder_hint));

        // 银行卡号
        f(R.id.ecv_bank_card_number, CommonEditCellView.class)
                .setKeyTextConfig(17, ResUtils.getColor(R.color.black_222222))
                .setKey(ResUtils.getString(R.string.wallet_bank_card_number))
                .setValueTextConfig(17, ResUtils.getColor(R.color.black_222222), ResUtils.getColor(R.color.black_999999), ResUtils.getString(R.string.wallet_card_number_hint));

        // 开户银行
        f(R.id.ecv_opening_bank, CommonChoiceCellView.class)
                .setKeyTextConfig(17, ResUtils.getColor(R.color.black_222222))
                .setKey(ResUtils.getString(R.string.wallet_opening_bank))
                .setValueTextConfig(17, ResUtils.getColor(R.color.black_222222), ResUtils.getColor(R.color.black_999999), ResUtils.getString(R.string.common_select));

        // 所属地区
        f(R.id.ecv_region, CommonChoiceCellView.class)
                .setKeyTextConfig(17, ResUtils.getColor(R.color.black_222222))
                .setKey(ResUtils.getString(R.string.common_region))
                .setValueTextConfig(17, ResUtils.getColor(R.color.black_222222), ResUtils.getColor(R.color.black_999999), ResUtils.getString(R.string.common_select));
    }

    @Override
    public void initData() {
        // A missing extra defaults to false, so the screen opens in add mode.
        mIsEdit = getIntent().getBooleanExtra(WalletIntent.Is_Edit_Bank_Card, false);
        if (mIsEdit) {
            mEditBankId = getIntent().getStringExtra(WalletIntent.Bank_Card_Id);
            // With a null or empty id no card is fetched, and the cells stay blank.
            if (!TextUtils.isNull(mEditBankId)) ($(WalletPresenter.class)).bankCardInfo(mEditBankId);
        }
        // Save starts disabled; only updateSaveStatus turns it on.
        $(R.id.cb_save).isEnabled(false);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.cb_save);
        f(R.id.ecv_cardholder, CommonEditCellView.class).setOnEditCellTextChangeLitener(mUserNameListener);
        f(R.id.ecv_bank_card_number, CommonEditCellView.class).setOnEditCellTextChangeLitener(mCardCodeListener);
        f(R.id.ecv_opening_bank, CommonChoiceCellView.class).setOnSelectedChangeLitener(mBankNameListener);
        f(R.id.ecv_region, CommonChoiceCellView.class).setOnSelectedChangeLitener(mAreaListener);
        // Registering this as the click listener on the two choice cells sends their taps to
        // onClick, which opens the matching picker dialog.
        $(R.id.ecv_opening_bank).listener(this);
        $(R.id.ecv_region).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.cb_save == id) {
            String cardholder = f(R.id.ecv_cardholder, CommonEditCellView.class).getValue();
            String bankCardNumber = f(R.id.ecv_bank_card_number, CommonEditCellView.class).getValue();
            String openingBank = f(R.id.ecv_opening_bank, CommonChoiceCellView.class).getValue();
            String region = f(R.id.ecv_region, CommonChoiceCellView.class).getValue();
            // The constructor takes region, bank, card number and cardholder, the reverse of the
            // order the form shows them.
            WalletAddBancRequest walletAddBancRequest = new WalletAddBancRequest(region, openingBank, bankCardNumber, cardholder);
            if (mIsEdit) {
                // An edit sends the same request with the id read from the intent added.
                walletAddBancRequest.setId(mEditBankId);
                $(WalletPresenter.class).editBankCard(walletAddBancRequest);
            } else {
                $(WalletPresenter.class).addBankCard(walletAddBancRequest);
            }
        } else if (R.id.ecv_opening_bank == id) {
            $(PickBankDialog.class).show();
        } else if (R.id.ecv_region == id) {
            $(PickerAreaDialog.class).show();
        }
    }

    @Override
    public void onDialog(IEvent e, View sender, Dialog dialog) {
        super.onDialog(e, sender, dialog);
        // Only the right-button event is handled, and both sender checks run, so whichever dialog
        // sent it updates its own cell.
        if (e.isIt(CommonTipEvent.Right_Button)) {
            if (e.isSender($(PickBankDialog.class))) {
                // The bank dialog passes its choice as a String tag on the sender view.
                String openingBank = (String) sender.getTag();
                f(R.id.ecv_opening_bank, CommonChoiceCellView.class).updateValue(openingBank);
            }

            if (e.isSender($(PickerAreaDialog.class))) {
                AreaSelectInfo areaInfo = (AreaSelectInfo) sender.getTag();
                // The names are joined with no separator, e.g. province "P", city "C" and district
                // "D" give "PCD".
                f(R.id.ecv_region, CommonChoiceCellView.class).updateValue(areaInfo.getProvinceName() + areaInfo.getCityName() + areaInfo.getDistrictName());
            }
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean isSuccess) {
        // Add and edit replies share this branch, and the toast text follows mIsEdit rather than
        // the reply type. A failed reply does nothing here beyond the super call.
        if ("Add_Bank_Card".equals(type) || "Edit_Bank_Card".equals(type)) {
            if (isSuccess) {
                ToastUtils.showToast((mIsEdit) ? R.string.wallet_edit_bank_card_success_tip : R.string.wallet_add_bank_card_success_tip);
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else if ("Bank_Card_Info".equals(type)) {
            if (data instanceof WalletBankInfo) {
                WalletBankInfo walletBankInfo = (WalletBankInfo) data;
                f(R.id.ecv_cardholder, CommonEditCellView.class).setValue(walletBankInfo.getCardUserName());
                f(R.id.ecv_bank_card_number, CommonEditCellView.class).setValue(walletBankInfo.getCardCode());
                f(R.id.ecv_opening_bank, CommonChoiceCellView.class).updateValue(walletBankInfo.getBankName());
                f(R.id.ecv_region, CommonChoiceCellView.class).updateValue(walletBankInfo.getAreaName());
                // updateSaveStatus reads the four fields, not the cells, so save turns on here
                // only if the cell updates above reached the change listeners.
                updateSaveStatus();
            }
        }
        // Every tag, handled or not, is still passed to the base activity's onBind, and its result
        // is returned.
        return super.onBind(type, bind, netWorkBindInfo, data, response, isSuccess);
    }

    /**
     * 持卡人变化监听
     */
    private OnEditCellTextChangeLitener mUserNameListener = new OnEditCellTextChangeLitener() {

        @Override
        public void onTextChange(String changeString) {
            mUserName = changeString;
            updateSaveStatus();
        }
    };

    /**
     * 银行卡号变化监听
     */
    private OnEditCellTextChangeLitener mCardCodeListener = new OnEditCellTextChangeLitener() {

        @Override
        public void onTextChange(String changeString) {
            mCardCode = changeString;
            updateSaveStatus();
        }
    };

    /**
     * 开户行变化监听
     */
    private OnSelectedChangeLitener mBankNameListener = new OnSelectedChangeLitener() {

        @Override
        public void onSelected(String changeString) {
            mBankName = changeString;
            updateSaveStatus();
        }
    };

    /**
     * 所在区域变化监听
     */
    private OnSelectedChangeLitener mAreaListener = new OnSelectedChangeLitener() {

        @Override
        public void onSelected(String changeString) {
            mArea = changeString;
            updateSaveStatus();
        }
    };

    /**
     * 根据输入的情况执行提交按钮的可触碰逻辑
     */
    private void updateSaveStatus() {
        // For example, with cardholder, bank and card number filled but no region chosen, mArea is
        // null, isUnable is true and save stays disabled.
        boolean isUnable = TextUtils.isNull(mUserName) || TextUtils.isNull(mBankName) || TextUtils.isNull(mCardCode) || TextUtils.isNull(mArea);
        $(R.id.cb_save).isEnabled(!isUnable);
    }
}
