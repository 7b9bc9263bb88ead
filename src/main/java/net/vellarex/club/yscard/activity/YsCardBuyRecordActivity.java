/*
 * Lists the user's card purchase records with pull-to-refresh and paged load-more. The first load
 * in initData and every refresh or load-more gesture go through mRefreshListener. That listener
 * records in mReload whether the request starts over, then calls
 * YSCardPresenter.getOrderRecordList. The "Get_Order_Record_List" reply comes back in onBind,
 * which ends the refresh indicators and switches the holder view between content and empty states.
 * The adapter holds record items drawn by YsCardPayCompleteView, plus a plain String end marker
 * drawn by YSCardNoMoreView, which onBind appends once a load-more returns nothing. Tapping a
 * record opens its order detail.
 */
package net.vellarex.club.yscard.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonyscard.bean.YSCardOrderRecordInfo;
import net.vellarex.club.commonyscard.bean.YSCardOrderRecordList;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.commonysh.utils.QiYuServiceUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YsCardLogUtils;
import net.vellarex.club.yscard.widget.YSCardNoMoreView;
import net.vellarex.club.yscard.widget.YsCardPayCompleteView;

public class YsCardBuyRecordActivity extends BaseActivity<CommonHolder> {

    /**
     * These view-type keys are shared by the adapter layouts registered in initLayout and by
     * mOnGetItemViewTypeListener.
     */
    private static final int Record = 1;
    private static final int No_More = 2;
    /**
     * True while the pending request is a refresh rather than a load-more. onBind reads it to
     * choose between setting the content or empty state and adding the end marker.
     */
    private boolean mReload;
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            mReload = isRefresh;

            // Drop the trailing "no more" marker before reloading
            if (mReload && $(CommonAdapter.class).getItemCount() > 0 && $(CommonAdapter.class).getItem($(CommonAdapter.class).getItemCount() - 1) instanceof String) {
                // Only a String in last place is removed. A record in last place is left alone,
                // and an empty adapter skips the check.
                $(CommonAdapter.class).removeItem($(CommonAdapter.class).getItem($(CommonAdapter.class).getItemCount() - 1));
            }
            if (mReload) {
                // Load more is re-enabled because onBind turns it off at the end of the list.
                // Without this, a refresh after reaching the end could never page again.
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);
            }
            // The reply to this request arrives in onBind under the "Get_Order_Record_List" tag.
            $(YSCardPresenter.class).getOrderRecordList(isRefresh);
        }
    };

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            // Anything that is not a record maps to No_More, which in this class is the String end
            // marker.
            if (item instanceof YSCardOrderRecordInfo) {
                return Record;
            }
            else {
                return No_More;
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.yscard_activity_buy_record;
    }


    @Override
    public void initLayout() {
        $(R.id.arl_root)
                .enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);

        $(R.id.rv)
                .listener(this)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        $(CommonAdapter.class).layout(YsCardPayCompleteView.class, Record)
                .layout(YSCardNoMoreView.class, No_More)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);

        // Holder state 1 is shown before any data is requested, and onBind later replaces it with
        // state 3 or the empty state.
        updateLoading(1);

    }


    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl_root).listener(mRefreshListener);
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(mOnNavBarItemClickListener);
    }

    /**
     * Every handler returns false, and only onRight1Click acts, opening the online service through
     * QiYuServiceUtils.
     */
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo info) {
            QiYuServiceUtils.goOnLineService(YsCardBuyRecordActivity.this);
            return false;
        }

        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo info) {
            return false;
        }
    };

    @Override
    public void initData() {
        // Binds the "Get_Order_Record_List" request to the adapter, the refresh layout and the
        // holder view, and turns on retry. This is done before the first refresh call below, so
        // that request already runs with this setup.
        $(YSCardPresenter.class).get("Get_Order_Record_List")
                .bind(CommonAdapter.class)
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);
        // The first load goes through the same listener a pull uses, so mReload starts out true.
        mRefreshListener.refresh(true);

        YsCardLogUtils.sendYSCardBuyRecordEnterPageLog(YsCardBuyRecordActivity.this);
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        // Only record items open the detail page, and taps on the String end marker do nothing.
        if (any instanceof YSCardOrderRecordInfo) {
            YSCardRouteUtils.goYSCardOrderDetailActivity(((YSCardOrderRecordInfo) any).platformOrderId, this);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, any, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object result, Object extra, boolean success) {
        LogUtils.d("onBind type" , "  " + tag);
        // Both indicators are finished whichever gesture started the request.
        if (tag.equals("Get_Order_Record_List")) {
            $(R.id.arl_root).finishLoadMore();
            $(R.id.arl_root).finishRefresh();
            // A reply that is not a record list shows the empty state, whether it came from a
            // refresh or a load-more.
            if (result instanceof YSCardOrderRecordList) {
                List<YSCardOrderRecordInfo> records = ((YSCardOrderRecordList) result).list;

                // On a refresh, the state follows the record count: any records show state 3, and
                // none shows the empty state. This method adds no records itself, because the
                // binding set up in initData targets the adapter.
                if (mReload) {
                    if (records.size() > 0) {
                        updateLoading(3);
                    }
                    else {
                        setEmpty();
                    }
                }

                // A load-more that returns nothing ends paging. Load more is turned off and an
                // empty String is added, which the view-type listener maps to No_More. A refresh
                // that returns nothing gets no marker.
                if (records.size() == 0 && !mReload) {
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                    $(CommonAdapter.class).addItem(new String());
                }
            }
            else {
                setEmpty();
            }
        }
        return super.onBind(tag, sender, info, result, extra, success);
    }

    public void updateLoading(int loadState) {

        $(CommonHolderView.class).show(loadState);
    }

    /**
     * State 2 serves as the empty state, and its image and tip are replaced with the order-record
     * empty image and text.
     */
    private void setEmpty() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.yscard_ic_order_record_empty);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.yscard_contacts_empty);
    }
}
