/*
 * Lists the receivers of one notification page by page, with an optional read-state filter taken
 * from the arguments. initData maps the identifier to a read status and requests page 1 through
 * NotificationPresenter. onBind handles Get_Reception_List by replacing or appending rows in
 * NotificationReceptionAdapter and recording the page count from the server. The load-more
 * listener compares that count against mCurrentPage. Tapping a receiver's child view calls
 * MyRouteUtils.goMy with that receiver's wxUserId.
 */
package net.vellarex.club.notification.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnotification.bean.NotificationReceptionInfo;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.commonnotification.presenter.NotificationPresenter;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.adapter.NotificationReceptionAdapter;
import net.vellarex.club.notification.widget.NotificationReceptionView;

public class NotificationReceptionFragment extends BaseFragment<CommonHolder> {
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 10;
    private String mId;
    private String mReadStatus;
    /**
     * Page count from the last response. It starts at 1, so a load-more on page 1 before any
     * response arrives stops at once.
     */
    private Integer mTotalPages = 1;
    private String mIdentifier;

    private AppRefreshLayout mAppRefreshLayout;
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Stops when the last page is reached or the server reported 0 pages. With mTotalPages
            // 3, load-more fetches pages 2 and 3 and then ends. Both values are Integer, so equals
            // compares values rather than references.
            if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                mAppRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // The page number is advanced before the request is sent, and it is rolled back
                // if the request fails.
                mCurrentPage++;
                getReceptionList();
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.include_app_refresh_layout;
    }

    @Override
    public void initLayout() {
        // The holder starts in state 1 until the first response switches it.
        $(CommonHolderView.class).show(1);
        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off; the list only grows through load-more.
        mAppRefreshLayout.setEnableRefresh(false);
        $(R.id.rv).linearManager(Boolean.TRUE).adapter($(NotificationReceptionAdapter.class));
        $(NotificationReceptionAdapter.class).layout(NotificationReceptionView.class);
    }

    @Override
    public void initEvent() {
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(NotificationReceptionAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mIdentifier = arguments.getString(NotificationIntent.Identifier);
            mId = arguments.getString(NotificationIntent.Id);
        }

        // "Read" maps to "1" and "Unread" to "2"; any other identifier, including a missing one,
        // leaves the status null for the request.
        if ("Read".equals(mIdentifier)) {
            mReadStatus = "1";
        } else if ("Unread".equals(mIdentifier)) {
            mReadStatus = "2";
        } else {
            mReadStatus = null;
        }

        getReceptionList();
    }

    private void getReceptionList() {
        NotificationPresenter presenter = $(NotificationPresenter.class);
        presenter.getReceptionList(mId, mReadStatus, mCurrentPage, mPageSize);
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        // Walks from the row to its receiver info, then its extend data, then wxUserId, and
        // returns quietly if any step is null or the id is empty.
        if (data instanceof NotificationReceptionInfo.ListDTO) {
            NotificationReceptionInfo.ListDTO receiverInfoVO = (NotificationReceptionInfo.ListDTO) data;
            NotificationReceptionInfo.ListDTO.ReceiverInfoVODTO receiverInfoVODTO = receiverInfoVO.getReceiverInfoVO();
            if (receiverInfoVODTO == null) {
                return;
            }

            NotificationReceptionInfo.ListDTO.ExtendDTO extendDTO = receiverInfoVODTO.getExtend();
            if (extendDTO == null) {
                return;
            }

            String wxUserId = extendDTO.getWxUserId();
            if (TextUtils.isEmpty(wxUserId)) {
                return;
            }

            MyRouteUtils.goMy(getActivity(), wxUserId);
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        // Only a NotificationReceptionInfo counts as a result. Anything else on a later page
        // undoes the increment made by the load-more listener, so the same page is requested next
        // time.
        if ("Get_Reception_List".equals(tag)) {
            if (data instanceof NotificationReceptionInfo) {
                $(CommonHolderView.class).show(3);
                NotificationReceptionInfo receptionInfo = (NotificationReceptionInfo) data;
                mTotalPages = receptionInfo.getTotalPages();
                List<NotificationReceptionInfo.ListDTO> list = receptionInfo.getList();
                // Page 1 replaces the rows; later pages append and close the load-more indicator.
                if (mCurrentPage == 1) {
                    $(NotificationReceptionAdapter.class).clear();
                } else {
                    mAppRefreshLayout.finishLoadMore();
                }
                $(NotificationReceptionAdapter.class).addItems(list);
                // An empty page ends paging even if mTotalPages suggests more pages remain.
                if (list.isEmpty()) {
                    mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else if (mCurrentPage > 1) {
                mCurrentPage--;
                mAppRefreshLayout.finishLoadMore();
            }

            // Whatever the outcome, an empty adapter switches the holder to state 2, overriding
            // the show(3) set above.
            if ($(NotificationReceptionAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
            }
        }

        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }
}
