/*
 * Lists the recipients of one notification, identified by mId, a page at a time, and lets the user
 * toggle each row before resending. The first reply seeds mSelectSize from the server's total row
 * count. Each row toggle then adds or removes one, and setSendText mirrors the count on the send
 * button. Pressing send opens a confirm dialog whose right button posts a ResendRequest with the
 * ids of rows whose check flag is false. The Put_Resend_List reply closes the loading view and
 * finishes the screen on success.
 */
package net.vellarex.club.notification.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonnotification.bean.NotificationResendInfo;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.commonnotification.presenter.NotificationPresenter;
import net.vellarex.club.commonnotification.request.ResendRequest;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.widget.NotificationResendView;

public class NotificationResendActivity extends BaseActivity<CommonHolder> {

    private String mId;
    /**
     * The load-more listener increments this before requesting, and onBind steps it back when a
     * later page's reply carries no list data.
     */
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 10;
    private Integer mTotalPages = 1;
    private AppRefreshLayout mAppRefreshLayout;
    /**
     * Count shown on the send button and in the confirm dialog. Page 1 sets it to the total rows,
     * and every row toggle changes it by one.
     */
    private int mSelectSize;
    private NavBarView mNavBarView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.notification_activity_resend;
    }

    @Override
    public void initLayout() {
        $(CommonHolderView.class).show(1);
        mNavBarView = f(R.id.nbv_bar, NavBarView.class);
        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        mAppRefreshLayout.setEnableRefresh(false);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(NotificationResendView.class);
    }

    @Override
    public void initEvent() {
        // Item listeners must be on for onClickItemView to receive row taps.
        $(CommonAdapter.class).setOnItemListeners();
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(R.id.fl_send).listener(this);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Integer.equals compares values; == on boxed Integers can fail above the cached
            // range. A total of zero pages also ends paging.
            if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                mAppRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mCurrentPage++;
                getResendList();
            }
        }
    };

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(NotificationIntent.Id);
        }

        getResendList();
    }

    private void getResendList() {
        $(NotificationPresenter.class).getResendList(mId, mCurrentPage, mPageSize);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int vID = v.getId();
        if (R.id.fl_send == vID) {
            // length is taken from the count's digits before string is replaced by the formatted
            // text. With mSelectSize 25, length is 2 and the colored span runs from index 7 to 11,
            // end exclusive.
            String string = String.valueOf(mSelectSize);
            final int length = string.length();
            string = String.format(ResUtils.getString(R.string.common_confirm_to_send_tips_format), mSelectSize);
            // 数字分割
            SpannableString spannableString = new SpannableString(string);
            spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main)),
                    7, length + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only the right button acts; it runs onRight of mCustomBaseDialogListener.
            DialogUtils.show(this,spannableString, null,
                    mCustomBaseDialogListener, null, R.string.cancel, null);
        }
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        if (any instanceof NotificationResendInfo.ListDTO) {
            NotificationResendInfo.ListDTO dto = (NotificationResendInfo.ListDTO) any;
            // Flips the row's flag. Checking adds one to mSelectSize and unchecking subtracts one,
            // then the button text and the list redraw.
            boolean isCheck = !dto.isCheck();
            if (isCheck) {
                mSelectSize++;
            } else {
                mSelectSize--;
            }
            dto.setCheck(isCheck);
            setSendText();
            $(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object extra) {

        }

        @Override
        public void onRight(Object extra) {
            // The loading view stays open until the Put_Resend_List reply closes it in onBind.
            $(LoadingProxy.class).show(false);
            final ResendRequest resendRequest = new ResendRequest();
            resendRequest.setGsId(mId);
            List<String> ids = new ArrayList<>();
            List<NotificationResendInfo.ListDTO> items =
                    (List<NotificationResendInfo.ListDTO>) (List) $(CommonAdapter.class).getItems();
            for (NotificationResendInfo.ListDTO dto : items) {
                // Only rows whose check flag is false go into the id list passed to setCullRiIds.
                if (!dto.isCheck()) {
                    ids.add(dto.getId());
                }
            }
            resendRequest.setCullRiIds(ids);
            $(NotificationPresenter.class).putResendList(resendRequest);
        }
    };

    @Override
    public boolean onBind(String bid, Object data, NetWorkBindInfo<?> bindInfo, Object data2, Object data3, boolean isSuccess) {
        if ("Get_Resend_List".equals(bid)) {
            if (data2 instanceof NotificationResendInfo) {
                $(CommonHolderView.class).show(3);
                final NotificationResendInfo resendInfo = (NotificationResendInfo) data2;
                // Each page reply overwrites the total pages; only page 1 sets mSelectSize to the
                // server's total row count, so checks toggled earlier stay counted when another
                // page arrives.
                mTotalPages = resendInfo.getTotalPages();
                final Integer totalRows = resendInfo.getTotalRows();
                // A null total row count is treated as 0 for both the title and the seeded count.
                final int size = null != totalRows ? totalRows : 0;
                mNavBarView.setCenterText(String.format(ResUtils.getString(R.string.common_receiver_format), size));
                if (mCurrentPage == 1) {
                    mSelectSize = size;
                }
                setSendText();
                final List<NotificationResendInfo.ListDTO> list = resendInfo.getList();
                // Page 1 replaces the list, so a repeated first load never duplicates rows. Later
                // pages append and close the load-more spinner.
                if (mCurrentPage == 1) {
                    $(CommonAdapter.class).clear();
                } else {
                    mAppRefreshLayout.finishLoadMore();
                }
                $(CommonAdapter.class).addItems(list);
                // An empty page ends paging even if the total page count says more remain.
                if (list.isEmpty()) {
                    mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else if (mCurrentPage > 1) {
                // A later page came back without list data, so the counter is stepped back for a
                // retry. For example, a failed page 3 resets mCurrentPage to 2, and the next
                // load-more asks for 3 again.
                mCurrentPage--;
                mAppRefreshLayout.finishLoadMore();
            }

            // Runs after both outcomes, so an empty adapter always ends in state 2.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
            }
        } else if ("Put_Resend_List".equals(bid)) {
            // Closes the loading view opened in onRight whatever the result. Only success leaves
            // the screen.
            $(LoadingProxy.class).close();
            if (isSuccess) {
                ToastUtils.showToast(R.string.common_send_successfully);
                finish();
            } else {
                ToastUtils.showToast(R.string.common_send_failed);
            }
        }

        return super.onBind(bid, data, bindInfo, data2, data3, isSuccess);
    }

    private void setSendText() {
        // Rewrites the send button from mSelectSize. It is called after page 1 seeds the count and
        // after each row toggle.
        $(R.id.tv_send).text(String.format(ResUtils.getString(R.string.common_confirm_to_send_format), mSelectSize));
    }
}
