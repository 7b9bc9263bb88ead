/*
 * Lists the receivers of one notification sending on one channel in one state, taking the id,
 * channel, state and nav title from the intent. Pages are fetched through NotificationPresenter
 * with a 1-based page number and a page size of ten. Each page arrives in onBind and is appended
 * to the adapter. Load-more is the only trigger for further pages, since pull-to-refresh is off.
 * Tapping a receiver opens that user's page when the receiver carries a user id.
 */
package net.vellarex.club.notification.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnotification.bean.NotificationReceptionInfo;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.commonnotification.presenter.NotificationPresenter;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.adapter.NotificationReceptionAdapter;
import net.vellarex.club.notification.widget.NotificationReceptionListView;

/**
 * 通知接收情况列表：the receivers of one sending ({@link NotificationIntent#Id}) on one channel
 * ({@link NotificationIntent#Type_Id}) in one state ({@link NotificationIntent#Status}), ten a page;
 * a receiver opens that user's page.
 */
public class NotificationReceptionListActivity extends BaseActivity<CommonHolder> {
    /**
     * Both the request size and the full-page test in onBind: a page with fewer rows ends loading.
     */
    private final int mPageSize = 10;
    /**
     * Page numbers start at 1; load-more raises the number before each request, and a failed
     * response lowers it again.
     */
    private int mCurrentPage = 1;
    private String mId;
    private String mTypeId;
    private String mStatus;
    private AppRefreshLayout mAppRefreshLayout;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.notification_activity_reception_list;
    }

    @Override
    public void initLayout() {
        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off, so the first page is fetched only once from initData.
        mAppRefreshLayout.setEnableRefresh(false);
        $(R.id.rv).linearManager(true).adapter($(NotificationReceptionAdapter.class));
        $(NotificationReceptionAdapter.class).layout(NotificationReceptionListView.class);
    }

    @Override
    public void initEvent() {
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(NotificationReceptionAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The nav title comes from the intent as passed; the three filters below are sent
            // unchanged to every page request.
            f(R.id.nbv_bar, NavBarView.class).setCenterText(intent.getStringExtra(NotificationIntent.Title));
            mId = intent.getStringExtra(NotificationIntent.Id);
            mTypeId = intent.getStringExtra(NotificationIntent.Type_Id);
            mStatus = intent.getStringExtra(NotificationIntent.Status);
        }
        getReceptionList();
    }

    private void getReceptionList() {
        $(NotificationPresenter.class).getReceptionDataDetailsList(mId, mTypeId, mStatus, mCurrentPage, mPageSize);
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
        // Only rows of the receiver type react, and each step of receiver info, extend and user id
        // must be present before navigation.
        if (!(data instanceof NotificationReceptionInfo.ListDTO)) return;
        NotificationReceptionInfo.ListDTO.ReceiverInfoVODTO receiverInfoVO = ((NotificationReceptionInfo.ListDTO) data).getReceiverInfoVO();
        if (receiverInfoVO == null || receiverInfoVO.getExtend() == null) return;
        String wxUserId = receiverInfoVO.getExtend().getWxUserId();
        if (!TextUtils.isEmpty(wxUserId)) {
            MyRouteUtils.goMy(this, wxUserId);
        }
    }

    @Override
    public boolean onBind(String type, Object values, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object message, boolean isSuccess) {
        if ("Get_Reception_Data_Details_List".equals(type)) {
            // Ends the load-more spinner for each response, failed ones included.
            mAppRefreshLayout.finishLoadMore();
            // On failure the page number is stepped back, so the next load-more asks for the same
            // page again; for example a failed page 3 returns to 2, and the next pull requests 3.
            // Page 1 is never lowered.
            if (!isSuccess && mCurrentPage > 1) mCurrentPage--;
            if (data instanceof NotificationReceptionInfo) {
                List<NotificationReceptionInfo.ListDTO> list = ((NotificationReceptionInfo) data).getList();
                if (list != null) $(NotificationReceptionAdapter.class).addItems(list);
                // A short page ends paging; for example seven rows against a size of ten. When the
                // last page holds exactly ten rows, one more request is needed, and the empty or
                // null list it returns ends paging.
                if (list == null || list.size() < mPageSize) {
                    mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            // Rechecked after each response, so the empty view shows only while the adapter holds
            // no rows.
            $(R.id.tv_empty).visible($(NotificationReceptionAdapter.class).getItemCount() == 0);
        }
        return super.onBind(type, values, netWorkBindInfo, data, message, isSuccess);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Raised before the request so it asks for the next page; onBind undoes this if the
            // request fails.
            mCurrentPage++;
            getReceptionList();
        }
    };
}
