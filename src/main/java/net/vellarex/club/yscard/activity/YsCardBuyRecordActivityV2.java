/*
 * Lists card purchase records page by page, ten per page, with mPage as the only paging state.
 * initData and every refresh or load-more call getOrderRecordListV2, which asks YSCardPresenter
 * for page mPage. A successful reply goes to updateViewOfBuyRecords, which closes the refresh
 * layout and flags the end of data. It then either shows the empty state or puts the page's items
 * into the adapter.
 */
package net.vellarex.club.yscard.activity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.Response;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.vellarex.club.commonyscard.bean.YSCardOrderListInfoV2;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YsCardLogUtils;
import net.vellarex.club.yscard.widget.YsCardPayCompleteViewV2;

public class YsCardBuyRecordActivityV2 extends BaseActivity<CommonHolder> {

    private int mPage = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.yscard_activity_buy_record_v2;
    }


    @Override
    public void initLayout() {
        $(R.id.rl_buy_record)
                .enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);

        $(R.id.rv_buy_record)
                .listener(this)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        $(CommonAdapter.class).layout(YsCardPayCompleteViewV2.class);

        $(CommonHolderView.class).show(1);
    }


    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.rl_buy_record).listener(new SimpleRefreshListener() {
            @Override
            public void refresh(boolean isRefresh) {
                // A refresh resets to page 1, and a load-more advances the page before the
                // request, for example from 2 to 3.
                mPage = isRefresh ? 1 : mPage + 1;
                getOrderRecordListV2();
            }
        });
    }

    @Override
    public void initData() {
        getOrderRecordListV2();
        YsCardLogUtils.sendYSCardBuyRecordEnterPageLog(this);
    }

    private void getOrderRecordListV2() {
        // The page size of 10 here must match the 10 that updateViewOfBuyRecords uses to detect
        // the last page.
        $(YSCardPresenter.class).getOrderRecordListV2(mPage, 10, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String api, Object data, Response<?> response) {
                updateViewOfBuyRecords(data);
            }
        });
    }

    private void updateViewOfBuyRecords(Object data) {
        // Any payload that is not a YSCardOrderListInfoV2 is treated as an empty list.
        YSCardOrderListInfoV2 ysCardOrderListInfoV2 = data instanceof YSCardOrderListInfoV2 ? (YSCardOrderListInfoV2) data : null;

        List<YSCardOrderListInfoV2.YSCardOrderInfoV2> orderInfoV2List = ysCardOrderListInfoV2 == null ? new ArrayList<>() : ysCardOrderListInfoV2.getList();
        boolean isFirstPage = 1 == mPage;
        // Emptiness counts only on page 1, while an empty later page instead ends paging through
        // noMoreData.
        boolean dataEmpty = isFirstPage && orderInfoV2List.isEmpty();
        // A later page shorter than 10 means no more data, as with page 3 returning 4 items. On
        // page 1 this stays false even with fewer than 10 items.
        boolean noMoreData = !isFirstPage && 10 > orderInfoV2List.size();

        f(R.id.rl_buy_record, RefreshLayout2.class).finish(isFirstPage,true, noMoreData);

        if (dataEmpty) {
            $(CommonHolderView.class).show(2);
            $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.yscard_ic_order_record_empty);
            $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.yscard_contacts_empty);
            // The adapter is cleared so rows from an earlier load do not stay behind the empty
            // state.
            $(CommonAdapter.class).clear();
        } else {
            // State 3 is shown for every result that is not an empty first page, including an
            // empty later page.
            $(CommonHolderView.class).show(3);
            $(CommonAdapter.class).putItems(isFirstPage, orderInfoV2List);
        }
    }
}
