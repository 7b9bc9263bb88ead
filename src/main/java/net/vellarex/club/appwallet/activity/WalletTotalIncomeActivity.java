/*
 * Shows the user's accumulated reward total and a paged, month-filtered list of reward records,
 * and lets the user start a withdrawal. Starting a withdrawal is gated first by joint-venture
 * authorization and then by having a bank card. Replies from WalletPresenter and ChamberPresenter
 * come back into onBind by bind name and fill the shared fields mMyWalletInfo and
 * mChamberJointVentureInfo. Those fields then decide what the apply button and the withdrawal
 * route do. Screens started with request codes report back through onActivityResult, which reloads
 * the wallet info or marks authorization done.
 */
package net.vellarex.club.appwallet.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.appwallet.widget.WalletIncomeItemView;
import net.vellarex.club.commonwallet.bean.WalletInfo;
import net.vellarex.club.commonwallet.bean.WalletRewardRecordListInfo;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;
import net.vellarex.club.commonwallet.util.WalletRouteUtil;
import net.vellarex.club.commonwidget.dialog.PickerDateDialog;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.commonchamber.bean.ChamberJointVentureInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

public class WalletTotalIncomeActivity extends BaseActivity<CommonHolder> {

    @Override
    public void initData() {
        // Wallet info fills the total and supplies the balance for withdrawal, and joint-venture
        // info decides what the apply button does. The list starts on the current month at page 1.
        $(WalletPresenter.class).withdrawalRecordWallet();
        $(ChamberPresenter.class).jointVentureInfo();

        mCurrTime = TimeUtils.getYm(System.currentTimeMillis());
        $(R.id.tv_time).text(TimeUtils.getYm2(System.currentTimeMillis()));
        $(WalletPresenter.class).rewardRecordList(mCurrTime, mCurrPage, 10);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_time).listener(this);
        $(R.id.rl2).listener(mRefreshListener);
        $(R.id.tv_go_apply).listener(this);
    }

    @Override
    public void initLayout() {
        $(R.id.rv_list)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout(WalletIncomeItemView.class);

        $(PickerDateDialog.class).setHasDay(false);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.wallet_activity_total_income;
    }

    @Override
    public boolean onBind(String bindName, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        if("Withdrawal_Record_Wallet".equals(bindName)) {
            if(data instanceof  WalletInfo) {
                mMyWalletInfo = (WalletInfo) data;
                // An empty accumulated amount leaves the total text as the layout set it.
                if(!TextUtils.isEmpty(mMyWalletInfo.getAccumulateAmount())) {
                    $(R.id.tv_reward_total)
                            .text(mMyWalletInfo.getAccumulateAmount());
                }
            }
        } else if("Bank_Card_List".equals(bindName)) {
            // Any non-empty card list opens withdrawal with the current balance, or with none when
            // the wallet info has not arrived, so the withdrawal screen fetches it; if there is no
            // card, the user is asked to add a card first.
            if (data instanceof List && !((List) data).isEmpty()) {
                //去提现
                WalletRouteUtil.goWalletWithdrawCashActivity(this,
                        mMyWalletInfo != null ? mMyWalletInfo.getBalance() : null,
                        2087);
            } else {
                // With no card, the user is asked to fill one in, and the dialog's right button
                // opens the add-card screen.
                showFillBankCardDialog();
            }
        } else if("Joint_Venture_Info".equals(bindName)) {
            // A reply of any other type leaves the previous value, which may still be null.
            if(data instanceof ChamberJointVentureInfo){
                mChamberJointVentureInfo = (ChamberJointVentureInfo) data;
            }
        } else if("Reward_Record_List".equals(bindName)) {
            // Page 1 means the adapter's rows will be replaced rather than added to.
            boolean isClear = 1 == mCurrPage;
            // isNoData covers a reply that is not a list bean, such as a failed request, arriving
            // while the list is empty.
            boolean isNoData = !(data instanceof WalletRewardRecordListInfo)
                    && $(CommonAdapter.class).getItemCount() == 0;
            boolean noMore = false;

            List<WalletRewardRecordListInfo.RewardRecordInfo> list = new ArrayList<>();
            if(data instanceof WalletRewardRecordListInfo){
                WalletRewardRecordListInfo rewardRecordListInfo = (WalletRewardRecordListInfo) data;
                // The count includes this page, so noMore compares the rows shown once it is
                // added with totalRows.
                noMore = (isClear ? 0 : $(CommonAdapter.class).getItemCount())
                        + (rewardRecordListInfo.getList() == null ? 0 : rewardRecordListInfo.getList().size())
                        == rewardRecordListInfo.getTotalRows();
                if(rewardRecordListInfo.getList() != null && !rewardRecordListInfo.getList().isEmpty()){
                    list = rewardRecordListInfo.getList();
                }
            }

            // A first page with no rows shows the empty view. A later empty page leaves the rows
            // already shown.
            boolean isShowEmpty = isClear && list.size() <= 0;

            if(list.size() > 0) {
                $(CommonHolderView.class).show(3);
                if(isClear){
                    $(CommonAdapter.class).setItems(list);
                } else {
                    $(CommonAdapter.class).addItems(list);
                }
            }

            if(isNoData || isShowEmpty){
                setEmpty();
            }

            // Worked example: 10 rows on screen plus a second page of 10 with totalRows 20 gives
            // noMore true, so loading more stops. Any reply that is not a list bean leaves noMore
            // false.
            $(R.id.rl2)
                    .enableLoadMore(!noMore);

            // isClear and noMore are passed to the refresh layout's finish along with the fixed
            // true argument.
            f(R.id.rl2, RefreshLayout2.class)
                    .finish(isClear, true, noMore);
        }

        return super.onBind(bindName, bind, bindInfo, data, response, success);
    }

    /**
     * Besides filling holder slot 2 with the empty layout, image, margin and text, this gives the
     * empty area the light F6F6F6 background colour.
     */
    private void setEmpty() {
        this.$(CommonHolderView.class)
                .setLayout(2, R.layout.widget_holder_empty_mf)
                .show(2);

        this.$(CommonHolderView.class)
                .$(2, R.id.iv_load)
                .image(Integer.valueOf(R.drawable.common_ic_list_empty))
                .marginTopDp(Integer.valueOf(56));
        this.$(CommonHolderView.class)
                .$(2, R.id.tv_tip)
                .text(Integer.valueOf(R.string.common_no_data));
        $(CommonHolderView.class)
                .getView(2)
                .findViewById(R.id.cl_empty)
                .setBackgroundColor(ResUtils.getColor(R.color.black_F6F6F6));
    }

    /**
     * mCurrPage counts from 1 within mCurrTime, the year-month string sent with every list
     * request. Both are reset by the picker and by a full refresh.
     */
    private int mCurrPage = 1;
    private String mCurrTime;
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {

        @Override
        public void refresh(boolean b) {
            // b true restarts at page 1, re-enables loading more and also requests
            // rewardRecordInfo. b false moves on one page, which onBind appends.
            mCurrPage = b ? 1 : mCurrPage + 1;
            if(b) {
                $(R.id.rl2)
                        .enableLoadMore(true);
                $(WalletPresenter.class).rewardRecordInfo(mCurrTime);
            }

            $(WalletPresenter.class)
                    .rewardRecordList(mCurrTime, mCurrPage, 10);
        }
    };

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int i = view.getId();
        if(R.id.tv_time == i) {
            $(PickerDateDialog.class).show();
        }
        // The apply button either asks the user to finish authorization or requests the bank card
        // list, whose reply goes to the Bank_Card_List branch of onBind.
        if(R.id.tv_go_apply == i) {
            // A null joint-venture info (not arrived yet or failed) counts as authorized, the same
            // as on the wallet and reward screens.
            if(mChamberJointVentureInfo != null && !mChamberJointVentureInfo.isAuth()){
                DialogUtils.show(this, R.string.wallet_no_complete_auth_tip,
                        mNoCompleteAuthTip, null, R.string.cancel, R.string.wallet_go_auth);
            } else {
                $(WalletPresenter.class).bankCardList();
            }
        }
    }

    private ChamberJointVentureInfo mChamberJointVentureInfo;
    /**
     * The right button opens the authorization web screen with request code 2085, which
     * onActivityResult handles. The left button only dismisses.
     */
    private final CustomBaseDialogListener mNoCompleteAuthTip = new CustomBaseDialogListener() {

        @Override
        public void onRight(Object obj) {
            WalletRouteUtil.goWalletUkeAuthWebViewActivity(WalletTotalIncomeActivity.this,
                    2085);
        }

        @Override
        public void onLeft(Object obj) {
        }
    };

    private WalletInfo mMyWalletInfo;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing.
        if(RESULT_OK == resultCode){
            if(2087 == requestCode){
                // After a withdrawal completes, the wallet info is fetched again so the total and
                // the balance passed next time are current.
                $(WalletPresenter.class).withdrawalRecordWallet();
            } else if(2085 == requestCode){
                // A finished authorization marks the cached info as authorized, so the next tap on
                // the apply button goes on to the bank card check.
                mChamberJointVentureInfo.setAuth(true);
            }
        }
    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        super.onDialog(event, view, dialog);

        if(event.isIt(CommonTipEvent.Right_Button)
                && event.isSender($(PickerDateDialog.class))) {

            // Only the first two dash-separated parts of the picked tag are kept as the
            // year-month.
            String tag = (String) view.getTag();
            String[] split = tag.split("-");
            String str = split[0]
                    +"-"+
                    split[1];
            mCurrTime = str;
            mCurrPage = 1;

            $(R.id.tv_time).text(str);

            // Rows, page and load-more are all reset before the new month's first page is
            // requested, so onBind replaces the list instead of appending to the old month.
            $(CommonAdapter.class).clear();
            $(R.id.rl2)
                    .enableLoadMore(true);
            $(WalletPresenter.class).rewardRecordList(str, mCurrPage, 10);
            // Holder state 1 is shown until the list reply switches it to 3 or 2.
            $(CommonHolderView.class).show(1);

            LogUtils.d("onDialog", " " + tag);
        }
    }

    /**
     * 去完善银行卡信息提示
     */
    private void showFillBankCardDialog() {
        DialogUtils.show(this, R.string.wallet_withdrawal_need_bank_card_info,
                mInputBankCardListener, null, R.string.cancel,
                R.string.common_to_fill_in);
    }

    private final CustomBaseDialogListener mInputBankCardListener
            = new CustomBaseDialogListener() {

        @Override
        public void onRight(Object obj) {
            // Opens the add-card screen with request code 2086.
            WalletRouteUtil.goWalletAddBankCardActivity(WalletTotalIncomeActivity.this, 2086);
        }

        @Override
        public void onLeft(Object obj) {
        }
    };
}
