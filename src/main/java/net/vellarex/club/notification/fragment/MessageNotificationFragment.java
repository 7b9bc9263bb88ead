package net.vellarex.club.notification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonnotification.bean.ChamberNotificationInfo;
import net.vellarex.club.commonnotification.bean.MessageNoticeNumInfo;
import net.vellarex.club.commonnotification.event.NotificationEvent;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.commonnotification.presenter.NotificationPresenter;
import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.widget.NotificationMessageItemView;

/**
 * Paged list of message notifications with an "all" and an "unread" tab; the tab labels show
 * counts kept locally, adjusted on delete and read rather than fetched again.
 */
public class MessageNotificationFragment extends BaseFragment<CommonHolder> {
    private AppRefreshLayout mRefreshLayout;
    private String mCkey = "";
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    private String mReadStatus = "";
    private int mCurrentTotalCount = 0;
    private int mPosition;
    /**
     * Boxed so a null count from the server is carried through; updateMsgCount treats null like
     * zero and shows no count.
     */
    private Integer mAllCount = 0;
    private Integer mUnreadCount = 0;
    private boolean mIsAllLabel = true;
    private String mAllText = ResUtils.getString(R.string.notification_all);
    private String mUnreadText = ResUtils.getString(R.string.notification_unread);
    private ChamberNotificationInfo.ChamberNotificationListInfo mCurrentItem;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.notification_fragment_messge_notification;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCkey = bundle.getString(NotificationIntent.CKey);
        }
        if (UserInfoManager.isLogin()) {
            getNotificationList();
            $(NotificationPresenter.class).getNoticeNum(mCkey);
        } else {
            setEmptyUI();
        }
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        mRefreshLayout.setOnLoadMoreListener(onLoadMoreListener);
        $(R.id.tv_all).listener(this);
        $(R.id.tv_unread).listener(this);
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, itemData, viewType, view, adapter, listView);
        mPosition = position;
        ChamberNotificationInfo.ChamberNotificationListInfo listInfo = (ChamberNotificationInfo.ChamberNotificationListInfo) itemData;
        // Only items with status "2" are sent as read; "2" is also the filter used for the unread
        // tab, and the read handler later sets "1".
        if (listInfo.readStatus.equals("2")) {
            $(NotificationPresenter.class).readNotificationMsg(listInfo.id);
        }
        NotificationRouteUtil.goNotificationDetailsActivity(getActivity(), listInfo.id, null);
    }

    @Override
    public boolean onLongClickItemView(int position, Object itemData, int index, View view, Object indexData, View indexView) {
        mPosition = position;
        DialogUtils.show(getActivity(), R.string.common_del_msg_tip_title, R.string.common_del_notification_tip_content, mCustomBaseDialogListener,null, R.string.cancel,null);
        return true;
    }

    @Override
    public void initLayout() {
        CommonHolder rv = $(R.id.rv);
        rv.linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(NotificationMessageItemView.class);
        mRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public boolean onBind(String url, Object sender, NetWorkBindInfo<?> info, Object result, Object extra, boolean success) {
        if (url.equals("Get_Message_Notification")) {
            if (result instanceof ChamberNotificationInfo) {
                ChamberNotificationInfo chamberNotificationInfo = (ChamberNotificationInfo) result;
                if (chamberNotificationInfo.list != null) {
                    // A page shorter than 10 items is taken as the last page, so load more is
                    // turned off; this literal must track mPageSize.
                    if (chamberNotificationInfo.list.size() < 10) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    // Page 1 replaces the list, so switching tabs drops the old tab's rows; later
                    // pages are appended.
                    if (mCurrentPage == 1) {
                        $(CommonAdapter.class).getItems().clear();
                    }
                    $(CommonAdapter.class).getItems().addAll(chamberNotificationInfo.list);
                    $(CommonAdapter.class).notifyDataSetChanged();
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                // The empty view is only checked on the first page; later pages just end the
                // load-more spinner.
                if (mCurrentPage != 1) {
                    mRefreshLayout.finishLoadMore(true);
                } else {
                    setEmptyUI();
                }
                // Advanced even when the list is null, so the next request asks for the following
                // page.
                mCurrentPage++;
            }
        } else if (url.equals("Del_Notification_Message")) {
            // The local list and counts are only changed when success is true; other callbacks for
            // this url leave them as they are.
            if (success) {
                // Read before removeItem, since mPosition points at a different row afterwards.
                String readStatus = ((ChamberNotificationInfo.ChamberNotificationListInfo) $(CommonAdapter.class).getItem(mPosition)).readStatus;
                $(CommonAdapter.class).removeItem(mPosition);
                if (mIsAllLabel) {
                    mAllCount--;
                    if (readStatus.equals("2")) {
                        mUnreadCount--;
                        EventManager.send(NotificationEvent.Notification_Read);
                    }
                } else {
                    mUnreadCount--;
                    mAllCount--;
                    EventManager.send(NotificationEvent.Notification_Read);
                }
                updateMsgCount();
                setEmptyUI();
            }
        } else if (url.equals("Read_Notification_Msg")) {
            if (success) {
                if (mIsAllLabel) {
                    ChamberNotificationInfo.ChamberNotificationListInfo listInfo = ((ChamberNotificationInfo.ChamberNotificationListInfo) $(CommonAdapter.class).getItem(mPosition));
                    if (listInfo.readStatus.equals("2")) {
                        mUnreadCount--;
                        EventManager.send(NotificationEvent.Notification_Read);
                    }
                    updateMsgCount();
                    // Status is changed after the unread check above, so the count falls only once
                    // for the same item.
                    listInfo.readStatus = "1";
                    $(CommonAdapter.class).notifyItemChanged(mPosition);
                } else {
                    // On the unread tab a read item no longer matches the filter, so it is removed
                    // instead of redrawn.
                    $(CommonAdapter.class).removeItem(mPosition);
                    mUnreadCount--;
                    EventManager.send(NotificationEvent.Notification_Read);
                    updateMsgCount();
                    setEmptyUI();
                }
            }
        } else if (url.equals("Get_Notice_Num")) {
            if (result instanceof MessageNoticeNumInfo) {
                MessageNoticeNumInfo messageNoticeNumInfo = (MessageNoticeNumInfo) result;
                mUnreadCount = messageNoticeNumInfo.unreadNum;
                mAllCount = messageNoticeNumInfo.allNum;
                updateMsgCount();
            }
        }

        return super.onBind(url, sender, info, result, extra, success);
    }

    private void updateMsgCount() {
        String unreadCount = "";
        // A zero or null count shows the bare label, with no number after it.
        if (mUnreadCount != null && mUnreadCount != 0) {
            unreadCount = ResUtils.getString(R.string.notification_msg_count, mUnreadCount);
        }
        String allCount = "";
        if (mAllCount != null && mAllCount != 0) {
            allCount = ResUtils.getString(R.string.notification_msg_count, mAllCount);
        }
        $(R.id.tv_unread).text(mUnreadText + unreadCount);
        $(R.id.tv_all).text(mAllText + allCount);
    }

    private void setEmptyUI() {
        if ($(CommonAdapter.class).getItemCount() == 0) {
            $(CommonHolderView.class).show(2).$(2, R.id.iv_load).image(ResUtils.getDrawable(R.drawable.notification_ic_empty));
            $(CommonHolderView.class).show(2).$(2, R.id.tv_tip).text(ResUtils.getString(R.string.notification_msg_empty));
        } else {
            $(CommonHolderView.class).show(3);
        }
    }

    /**
     * Copies the current item count into mCurrentTotalCount, which getNotificationList sends with
     * each request.
     */
    private void setTotal() {
        mCurrentTotalCount = $(CommonAdapter.class).getItemCount();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_all) {
            mIsAllLabel = true;
            changeLabelStatus();
            // An empty status asks for all items; "2" below asks for unread ones only.
            mReadStatus = "";
            mCurrentTotalCount = 0;
            resetPage();
            getNotificationList();
        } else if (view.getId() == R.id.tv_unread) {
            mIsAllLabel = false;
            changeLabelStatus();
            mCurrentTotalCount = 0;
            mReadStatus = "2";
            resetPage();
            getNotificationList();
        }
    }

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getNotificationList();
        }
    };

    private void resetPage() {
        mCurrentPage = 1;
        mCurrentTotalCount = 0;
        // Load more is turned back on because a short page on the previous tab may have turned it
        // off.
        mRefreshLayout.setEnableLoadMore(true);
    }

    private void getNotificationList() {
        $(NotificationPresenter.class).getMessageNotification(mCkey, mCurrentPage, mPageSize, mReadStatus, mCurrentTotalCount);
    }

    private void changeLabelStatus() {
        $(R.id.tv_unread).textColor(ResUtils.getColor(mIsAllLabel ? R.color.black_333333 : R.color.white))
                .bg(ResUtils.getDrawable(mIsAllLabel ? R.drawable.shape_4_solid_e8e8e8 : R.drawable.shape_4_solid_main));
        $(R.id.tv_all).textColor(ResUtils.getColor(mIsAllLabel ? R.color.white : R.color.black_333333))
                .bg(ResUtils.getDrawable(mIsAllLabel ? R.drawable.shape_4_solid_main : R.drawable.shape_4_solid_e8e8e8));
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object result) {
        }

        @Override
        public void onRight(Object result) {
            // Uses the position saved by the long click that opened this dialog.
            ChamberNotificationInfo.ChamberNotificationListInfo listInfo = (ChamberNotificationInfo.ChamberNotificationListInfo) $(CommonAdapter.class).getItem(mPosition);
            $(NotificationPresenter.class).delNotificationMessageById(listInfo.id);
        }
    };
}
