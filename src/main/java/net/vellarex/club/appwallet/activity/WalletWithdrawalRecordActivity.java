/*
 * Paged list of withdrawal records, loaded 10 per page through WalletPresenter and shown by
 * CommonAdapter with WalletWithdrawaRecordView rows. initData loads page 1. The refresh listener
 * resets mCurrPage to 1 on pull-to-refresh or advances it on load-more. onBind, under
 * "Withdrawal_Record_List", replaces or appends items, rolls the page back after an empty reply,
 * and turns load-more off once every row is shown. Tapping the status of a record with status "3"
 * shows its reject reason, and the statement button opens an introduction dialog that any of its
 * close controls dismiss.
 */
package net.vellarex.club.appwallet.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.dialog.CommonDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.appwallet.widget.WalletWithdrawaRecordView;
import net.vellarex.club.commonwallet.bean.WithdrawalRecordListInfo;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;
import net.vellarex.club.commonysh.utils.DialogUtils;

/**
 * 提现记录
 */
public class WalletWithdrawalRecordActivity extends BaseActivity<CommonHolder> {

    /** 第几页，默认第一页 */
    private int mCurrPage = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.wallet_activity_withdrawal_record;
    }

    @Override
    public void initLayout() {
        // 列表
        $(R.id.rv_list)
                    .linearManager(true)
                    .adapter($(CommonAdapter.class));
        // Each row is bound by WalletWithdrawaRecordView.
        $(CommonAdapter.class).layout(WalletWithdrawaRecordView.class);
        // 提现声明Dialog
        $(CommonDialog.class).setLayout(R.layout.wallet_dialog_withdrawal_introduction)
                    .setClicks(CommonTipEvent.Confirm, R.id.iv_close, R.id.tv_i_know, R.id.fl_root);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.tv_withdrawal_statement);
        $(R.id.arl_root).listener(mRefreshListener);
        // 列表点击事件
        $(CommonAdapter.class)
                    .setOnItemListeners()
                    .addChildClickViewIds(R.id.tv_status, R.id.iv_status);
    }

    @Override
    public void initData() {
        $(WalletPresenter.class).withdrawalRecordList(mCurrPage, 10);
    }

    @Override
    public void onDialog(IEvent event, View tag, Dialog dialog) {
        super.onDialog(event, tag, dialog);
        if (event.isIt(CommonTipEvent.Confirm)) {
            $(CommonDialog.class).dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (R.id.tv_withdrawal_statement == vId) {
            $(CommonDialog.class).show();
        }
    }

    @Override
    public void onClickItemChildView(int position,
                         Object itemData, int type, View itemView,
                         Object adapter, View listView) {
        super.onClickItemChildView(position, itemData, type, itemView, adapter, listView);
        // The adapter passes the tapped child (tv_status or iv_status) as itemView; listView is
        // the list itself.
        int vId = itemView.getId();

        if (itemData instanceof WithdrawalRecordListInfo.RecordInfo) {
            WithdrawalRecordListInfo.RecordInfo info = (WithdrawalRecordListInfo.RecordInfo) itemData;
            // Only status "3" records react; the dialog text is filled with
            // getOperationRejectReason.
            if ((R.id.tv_status == vId || R.id.iv_status == vId)
                        && "3".equals(info.getStatus())) {
                DialogUtils.show(this,
                                 ResUtils.getString(R.string.wallet_apply_failed_reason, info.getOperationRejectReason()),
                                 null,
                                 null,
                                 null,
                                 R.string.confirm);
            }
        }
    }

    @Override
    public boolean onBind(String bindKey, Object bind, NetWorkBindInfo<?> info, Object data,
                             Object response, boolean success) {

        if ("Withdrawal_Record_List".equals(bindKey)) {
            // Stops both the refresh and the load-more spinner whatever the reply, including
            // failures.
            $(R.id.arl_root).finishRefresh();
            $(R.id.arl_root).finishLoadMore();
            boolean hasList = data instanceof WithdrawalRecordListInfo
                        && ((WithdrawalRecordListInfo) data).getList() != null
                        && !((WithdrawalRecordListInfo) data).getList().isEmpty();
            // An empty load-more reply undoes the increment made in refresh(), so the next
            // load-more asks for the same page. For example, an empty page 2 sets mCurrPage back
            // to 1.
            if (!hasList && mCurrPage > 1) {
                mCurrPage--;
            }
            if (data instanceof WithdrawalRecordListInfo) {
                WithdrawalRecordListInfo info1 = (WithdrawalRecordListInfo) data;
                if (info1.getList() != null && !info1.getList().isEmpty()) {
                    // Page 1 replaces the list, so a pull-to-refresh drops older rows; later pages
                    // are appended.
                    if (mCurrPage == 1) {
                        $(CommonAdapter.class).setItems(info1.getList());
                    } else {
                        $(CommonAdapter.class).addItems(info1.getList());
                    }
                }
                // Shows the empty state only when the adapter holds nothing after merging.
                if ($(CommonAdapter.class).getItemCount() == 0) {
                    setEmpty();
                }
                // Compares the rows shown with the server's total. With totalRows 23, pages of 10,
                // 10 and 3 bring the count to 23 and load-more stops. The test needs an exact
                // match.
                if ($(CommonAdapter.class).getItemCount() == info1.getTotalRows()) {
                    $(R.id.arl_root).enableLoadMore(false);
                }
            }
        }
        return super.onBind(bindKey, bind, info, data, response, success);
    }

    private void setEmpty() {
        // Hides the statement entry and shows holder layout 2 with the empty image and the no-data
        // text.
        $(R.id.tv_withdrawal_statement).visible(false);
        $(CommonHolderView.class)
                    .setLayout(2, R.layout.widget_holder_empty_mf)
                    .show(2);
        $(CommonHolderView.class)
                    .$(2, R.id.iv_load)
                    .image(R.drawable.common_ic_list_empty)
                    .marginTopDp(56);
        $(CommonHolderView.class)
                    .$(2, R.id.tv_tip)
                    .text(R.string.common_no_data);
    }

    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            if (isRefresh) {
                // A refresh turns load-more back on, since onBind may have turned it off at the
                // end of the list.
                $(R.id.arl_root).enableLoadMore(true);
            }
            // Load-more raises the page before the request is made; onBind lowers it again if the
            // reply is empty.
            mCurrPage = isRefresh ? 1 : mCurrPage + 1;
            $(WalletPresenter.class).withdrawalRecordList(mCurrPage, 10);
        }
    };

}
