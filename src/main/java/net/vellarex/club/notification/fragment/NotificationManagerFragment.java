/*
 * Shows a paged list of notifications and lets the user open, edit, delete or create them, using
 * the key, name and logo passed in the fragment arguments. initData reads the arguments and
 * requests the first page through NotificationPresenter. onBind receives each page under the tag
 * Get_Notification, fills NotificationAdapter and advances mCurrentPage, and each load-more
 * gesture repeats the request with the updated paging fields. Deleting goes from a child click to
 * a confirmation dialog, then a presenter call, then removal of the row in onBind. Returning from
 * the bulk notification screen opened with Intent_Code resets paging and reloads from page one.
 */
package net.vellarex.club.notification.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonnotification.bean.NotificationDataInfo;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.commonnotification.presenter.NotificationPresenter;
import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.adapter.NotificationAdapter;
import net.vellarex.club.notification.widget.NoticeManagerView;

//管理通知
public class NotificationManagerFragment extends BaseFragment<CommonHolder> implements View.OnClickListener {
    private AppRefreshLayout mRefreshLayout;
    private ArrayList<NotificationDataInfo.NotificationListInfo> test;
    /**
     * Page size sent with each request and also the threshold that ends paging: a page with fewer
     * rows than this turns load-more off.
     */
    private int mPageSize = 10;
    /**
     * Next page to request, starting at 1; it is incremented only after a page arrives with a
     * non-null list, and it is reset to 1 in onActivityResult so that the next response clears the
     * adapter.
     */
    private int mCurrentPage = 1;
    /**
     * Row total from the last response (totalRows), sent back with every list request; it starts
     * at 0 and is set back to 0 when the list is reloaded.
     */
    private int mCurrentTotal = 0;
    /**
     * Adapter position of the row whose delete button was last tapped; onBind removes this
     * position once the delete request succeeds.
     */
    private int mDelNotificationPos;
    private String mSendStatus = "";
    /**
     * Stays empty unless the sender argument is "1", in which case it holds the current user's id
     * and is passed to the list request.
     */
    private String mUserId = "";
    private String mCkey = "";
    private String mLogo;
    private String mChamberName;
    /**
     * When true, every loaded item is marked isMyNotification before it is added to the adapter.
     */
    private boolean isMyNotification = false;
    /**
     * Row last acted on through a child view; the dialog's confirm handler reads its id to delete
     * it.
     */
    private NotificationDataInfo.NotificationListInfo mCurrentItem;
    private final OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getNotificationList();
        }
    };
    /**
     * Confirmation dialog callbacks: the left button does nothing, and the right one sends the
     * delete request for mCurrentItem, whose result arrives in onBind under
     * Del_Notification_By_Id.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object text) {

        }

        @Override
        public void onRight(Object text) {
            //删除
            if (mCurrentItem != null) {
                $(NotificationPresenter.class).delNotificationById(mCurrentItem.id);
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.notification_fragment_notice_manager;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(NotificationAdapter.class));
        $(NotificationAdapter.class).layout(NoticeManagerView.class);
        mRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off, so the list only grows through load-more or is rebuilt through
        // onActivityResult.
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initEvent() {
        //设置点击监听
        $(NotificationAdapter.class).setOnItemListeners();
        mRefreshLayout.setOnLoadMoreListener(onLoadMoreListener);

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSendStatus = bundle.getString(NotificationIntent.Notification_Send_Status);
            mCkey = bundle.getString(NotificationIntent.CKey);
            mLogo = bundle.getString(NotificationIntent.Logo);
            mChamberName = bundle.getString(NotificationIntent.Name);
            String sender = bundle.getString(NotificationIntent.Notification_Sender);
            LogUtils.d("initData", "   " + sender);

            // With sender "1", the current user's id is sent with each list request and every
            // loaded row is flagged as the user's own.
            if (sender.equals("1")) {
                mUserId = UserInfoManager.getId();
                isMyNotification = true;
            }
        }
        // mCurrentPage is still 1 here, so the response replaces whatever the adapter holds.
        getNotificationList();
        //先显示加载中
        $(CommonHolderView.class).show(1);


    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // For this callback the parsed response arrives in data, so the type check on it
        // is what tells a usable result apart.
        if (tag.equals("Get_Notification")) {
            if (data instanceof NotificationDataInfo) {
                NotificationDataInfo result = (NotificationDataInfo) data;
                mCurrentTotal = result.totalRows;
                if (result.list != null) {
                    mRefreshLayout.finishLoadMore(true);

                    // A short page ends paging. With mPageSize 10, a page of 7 rows disables
                    // load-more, while a full page of 10 keeps it on, so one more request may come
                    // back empty.
                    if (result.list.size() < mPageSize) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    // Page 1 replaces existing rows, which is what a reload after onActivityResult
                    // relies on; later pages append.
                    if (mCurrentPage == 1) {
                        $(NotificationAdapter.class).getItems().clear();
                    }
                    // Incremented before the rows are added, so the next load-more asks for the
                    // following page.
                    mCurrentPage++;
                    if (isMyNotification) {
                        for (int i = 0; i < result.list.size(); i++) {
                            result.list.get(i).isMyNotification = true;
                        }
                    }
                    $(NotificationAdapter.class).getItems().addAll(result.list);
                    $(NotificationAdapter.class).notifyDataSetChanged();


                    // Chooses between the empty view and the list after every change to the items.
                    updateEmptyUI();


                }
            }

        } else if (tag.equals("Del_Notification_By_Id")) {
            // The row is removed only when isSuccess reports success; otherwise the list stays as it
            // was.
            if (isSuccess) {
                $(NotificationAdapter.class).removeItem(mDelNotificationPos);
                updateEmptyUI();
            }
        }

        return super.onBind(tag, sender, bindInfo, data, extra, isSuccess);
    }

    /**
     * When the adapter has no items, shows state 2 filled with the empty image, a tip text and a
     * create button wired to onClick; otherwise shows state 3.
     */
    private void updateEmptyUI() {
        if ($(NotificationAdapter.class).getItemCount() == 0) {
            $(CommonHolderView.class).show(2).$(2, R.id.iv_load).image(ResUtils.getDrawable(R.drawable.notification_ic_empty));
            $(CommonHolderView.class).show(2).$(2, R.id.tv_tip).text(ResUtils.getString(R.string.notification_to_send_notifications)).textColor(ResUtils.getColor(R.color.black_333333));
            $(CommonHolderView.class).show(2).$(2, R.id.tv_operate).text(ResUtils.getString(R.string.notification_to_create_notifications)).visible(true).listener(this);
        } else {
            $(CommonHolderView.class).show(3);

        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        // Tapping a row opens the notification with false and request code -1, which
        // onActivityResult ignores, so no reload follows; rows without an id are ignored.
        if (data instanceof NotificationDataInfo.NotificationListInfo) {
            String notificationId = ((NotificationDataInfo.NotificationListInfo) data).id;
            if (!TextUtils.isEmpty(notificationId)) {

                NotificationRouteUtil.goBulkNotificationActivity(getActivity(), mCkey, mChamberName, mLogo, notificationId, false, -1);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
        mCurrentItem = (NotificationDataInfo.NotificationListInfo) data;

        // Rows whose sendStatus is "3" allow none of the child actions; a toast is shown instead.
        if (mCurrentItem.sendStatus.equals("3")) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_notification_manage_tip));
            return;
        }
        String notificationId = mCurrentItem.id;

        // tv_left asks for delete confirmation, tv_right opens the bulk notification screen with
        // true and Intent_Code so that its return reloads the list, and tv_go_detail opens the
        // reception list for this notification.
        if (itemView.getId() == R.id.tv_left) {
            mDelNotificationPos = position;
            DialogUtils.show(getActivity(), R.string.common_del_notification_tip_title,
                    R.string.common_del_notification_tip_content, mCustomBaseDialogListener, null, R.string.cancel, null);

        } else if (itemView.getId() == R.id.tv_right) {
            NotificationRouteUtil.goBulkNotificationActivity(getActivity(), mCkey, mChamberName, mLogo, notificationId, true, Intent_Code);
        } else if (itemView.getId() == R.id.tv_go_detail) {
            NotificationRouteUtil.goNotificationReceptionActivity(getActivity(), notificationId );

        }


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The create button in the empty view opens the bulk notification screen with no id and
        // Intent_Code, so returning reloads the list.
        if (v.getId() == R.id.tv_operate) {
            NotificationRouteUtil.goBulkNotificationActivity(getActivity(), mCkey, mChamberName, mLogo, null, true, Intent_Code);

        }

    }

    private void getNotificationList() {
        // Sends the current paging state; the result comes back through onBind under
        // Get_Notification.
        $(NotificationPresenter.class).getNotificationList(mSendStatus, mCurrentTotal, mUserId, mCkey, mCurrentPage, mPageSize);

    }

    /**
     * Request code used when opening the bulk notification screen; onActivityResult reloads only
     * for this code.
     */
    private static final int Intent_Code = 0x7ff;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the resultCode: paging is reset and load-more is re-enabled, because an
        // earlier short page may have turned it off.
        if (requestCode == Intent_Code) {
            //编辑或新建返回
            mCurrentPage = 1;
            mCurrentTotal = 0;
            mRefreshLayout.setEnableLoadMore(true);
            getNotificationList();
        }
    }
}
