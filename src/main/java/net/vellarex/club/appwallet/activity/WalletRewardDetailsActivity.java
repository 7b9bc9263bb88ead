/*
 * Shows one month's wallet flow: income and expenditure totals, plus a paged list of flow records
 * that the user can pull to refresh, scroll to load more, or switch to another month with a
 * year-month picker. WalletPresenter sends each request, and the replies come back into onBind
 * under their bind names. mCurrTime and mCurrPage are shared by initData, the refresh listener,
 * the picker handler and onBind. onBind relies on mCurrPage still holding the page that was
 * requested, so it can choose between replacing the rows and appending to them.
 */
package net.vellarex.club.appwallet.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import net.vellarex.club.appwallet.R;
import net.vellarex.club.appwallet.dialog.WalletRewardDetailsDialog;
import net.vellarex.club.appwallet.widget.WalletRewardDetailsItemView;
import net.vellarex.club.commonwallet.bean.WalletFlowingWaterBean;
import net.vellarex.club.commonwallet.bean.WalletMonthStatisticsBean;
import net.vellarex.club.commonwallet.intent.WalletIntent;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;
import net.vellarex.club.commonwidget.dialog.PickerDateDialog;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class WalletRewardDetailsActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.wallet_activity_reward_detail;
    }

    @Override
    public void initLayout() {
        // The list is a linear RecyclerView whose rows are WalletRewardDetailsItemView cells built
        // by the shared CommonAdapter.
        $(R.id.rv_list)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout(WalletRewardDetailsItemView.class);

        ((PickerDateDialog) $(PickerDateDialog.class)).setHasDay(false);
    }

    /**
     * mCurrPage counts from 1 within the selected month. mCurrTime is the year-month string sent
     * with every request. mMinMonth holds the Min_Month extra as milliseconds.
     */
    private int mCurrPage = 1;
    private String mCurrTime;
    private long mMinMonth;
    @Override
    public void initData() {
        String minMonth = getIntent().getStringExtra(WalletIntent.Min_Month);
        if(!TextUtils.isNull(minMonth)) {
            // Long.valueOf throws NumberFormatException if the extra is not numeric, so the caller
            // must pass the earliest month as a millisecond value in string form.
            mMinMonth = Long.valueOf(minMonth);
            String lastYM = TimeUtils.getYm(mMinMonth);
            // getYm gives a dash-separated year-month. Its first two parts become the picker's
            // lowest selectable year and month, so the user cannot pick a month earlier than the
            // earliest recorded one.
            String[] split = lastYM.split("-");

            ((PickerDateDialog) $(PickerDateDialog.class))
                    .setMinYear(Integer.valueOf(split[0]))
                    .setMinMonth(Integer.valueOf(split[1]));
            LogUtils.d(this, "mMinMonth->" + mMinMonth + ", " +split[0] + ", " + split[1]);
        }

        // Requests use the getYm form of the current month, while tv_time shows the getYm2 form.
        // After a pick, both use the same string.
        mCurrTime = TimeUtils.getYm(System.currentTimeMillis());
        $(R.id.tv_time).text(TimeUtils.getYm2(System.currentTimeMillis()));
        // Both requests start on the current month and page 1. Their replies are handled in onBind
        // under Wallet_Month_Statistics and Wallet_Flowing_Water.
        $(WalletPresenter.class).walletMonthStatistics(mCurrTime);
        $(WalletPresenter.class).walletFlowingWater(mCurrTime, mCurrPage, 10);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_time)
                .listener(this);

        $(R.id.rl2_root)
                .listener(mRefreshListener);

        $(CommonAdapter.class).setOnItemListeners();
    }

    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {

        @Override
        public void refresh(boolean b) {
            // When b is true it is a full refresh: the page goes back to 1 and loading more is
            // enabled again. When b is false the listener moves on one page, and onBind appends
            // that page.
            mCurrPage = b ? 1 : mCurrPage + 1;
            if(b) {
                $(R.id.rl2_root)
                        .enableLoadMore(true);
                // Only a full refresh also asks for rewardRecordInfo for the selected month.
                $(WalletPresenter.class).rewardRecordInfo(mCurrTime);
            }

            $(WalletPresenter.class).walletFlowingWater(mCurrTime, mCurrPage, 10);
        }
    };

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int i = view.getId();
        if(R.id.tv_time == i) {
            $(PickerDateDialog.class).show();
        }
    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        super.onDialog(event, view, dialog);
        if(event.isIt(CommonTipEvent.Right_Button)
                && event.isSender($(PickerDateDialog.class))) {
            // The picker's view tag holds a dash-separated date. Only its first two parts are kept
            // as the year-month, and any day part is dropped.
            String tag = (String) view.getTag();
            String[] split = tag.split("-");
            String str = split[0]
                    +"-"+
                    split[1];
            mCurrTime = str;
            mCurrPage = 1;

            $(R.id.tv_time).text(str);

            // The old month's rows are cleared and loading more is turned back on before the first
            // page of the new month is requested. This way the new rows are not appended to the
            // old ones, and a month that ended paging does not block the next.
            $(CommonAdapter.class).clear();
            $(R.id.rl2_root)
                    .enableLoadMore(true);
            $(WalletPresenter.class).walletMonthStatistics(str);
            $(WalletPresenter.class).walletFlowingWater(str, mCurrPage, 10);
            // Holder state 1 is shown while the new month loads, and the flow reply switches it to
            // 3 or 2.
            $(CommonHolderView.class).show(1);

            LogUtils.d("onDialog", " " + tag);
        }
    }

    @Override
    public boolean onBind(String bindName, Object bind, NetWorkBindInfo<?> bindInfo, Object result, Object response, boolean success) {
        if("Wallet_Month_Statistics".equals(bindName)) {
            // If the reply is not a statistics bean, or a field fails TextUtils.isNull, the text
            // shows "0.00".
            String income = "0.00";
            String expenditure = "0.00";
            if(result instanceof WalletMonthStatisticsBean) {
                WalletMonthStatisticsBean data = (WalletMonthStatisticsBean) result;

                income = TextUtils.isNull(((WalletMonthStatisticsBean) result).getIncome())
                        ? income
                        : data.getIncome();
                expenditure =TextUtils.isNull(((WalletMonthStatisticsBean) result).getExpenditure())
                        ? expenditure
                        : data.getExpenditure();
            }

            $(R.id.tv_income)
                    .text(String.format(ResUtils.getString(R.string.wallet_statistics_income), income));
            $(R.id.tv_expenditure)
                    .text(String.format(ResUtils.getString(R.string.wallet_statistics_expenditure), expenditure));
        } else if("Wallet_Flowing_Water".equals(bindName)) {
            // Both the refresh and the load-more indicators are stopped, because this reply can
            // answer either gesture.
            $(R.id.rl2_root).finishRefresh();
            $(R.id.rl2_root).finishLoadMore();
            if(result instanceof WalletFlowingWaterBean) {
                WalletFlowingWaterBean data = (WalletFlowingWaterBean) result;
                if(null != data.getList() && !data.getList().isEmpty()) {
                    // Page 1 replaces the rows and any later page appends to them. This is why
                    // every path that resets the month also sets mCurrPage to 1.
                    if(1 == mCurrPage) {
                        $(CommonAdapter.class).setItems(data.getList());
                    } else {
                        $(CommonAdapter.class).addItems(data.getList());
                    }
                    $(CommonHolderView.class).show(3);
                } else {
                    // An empty later page leaves the rows already shown. Only an empty first page
                    // shows the empty view.
                    if (1 == mCurrPage) {
                        setEmpty();
                    }
                }

                // The adapter count is compared after this page is added. For example, 20 rows
                // already shown plus 6 new ones with totalRows 26 gives 26 == 26, so loading more
                // is turned off. An empty first month with totalRows 0 turns it off too.
                if($(CommonAdapter.class).getItemCount() == data.getTotalRows()) {
                    $(R.id.rl2_root)
                            .enableLoadMore(false);
                }
            } else {
                // A reply that is not a flow bean, such as a failed request, shows the empty view
                // only when no rows are on screen.
                if ($(CommonAdapter.class).getItemCount() == 0) {
                    setEmpty();
                }
            }
        }
        // The base class always gets the reply as well, whichever bind name matched.
        return super.onBind(bindName, bind, bindInfo, result, response, success);
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        // Only FlowingWaterDetail rows open the details dialog. A click on any other item type
        // does nothing.
        if(itemData instanceof WalletFlowingWaterBean.FlowingWaterDetail) {
            $(WalletRewardDetailsDialog.class)
                    .setData(((WalletFlowingWaterBean.FlowingWaterDetail) itemData))
                    .show();
        }
    }

    /**
     * Puts the empty layout into holder slot 2 and shows it, then sets that layout's image, its
     * top margin in dp and its "no data" text.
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
    }
}
