/*
 * Shows the signed-in user's interactive messages as a paged list. initData asks MessagePresenter
 * for page 1, but only when the user is logged in. Results come back through onBind with the
 * "Get_Interactive_Message_List" tag: they replace the list on page 1 and are appended on later
 * pages. After a short delay, setEnableMore then decides whether load-more stays on, whether the
 * footer shows, or whether an end-marker row is appended. The refresh listener, onBind and
 * setEnableMore all share mPage, so it must be set before each request is sent.
 */
package net.vellarex.club.appmessage.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.adapter.MessageNewInteractiveMessageAdapter;
import net.vellarex.club.appmessage.utils.MessageLogUtils;
import net.vellarex.club.appmessage.widget.MessageNewInteractiveMessageView;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmessage.bean.MessageInteractiveMessageInfo;
import net.vellarex.club.commonmessage.bean.WxUserVODTO;
import net.vellarex.club.commonmessage.intent.MessageIntent;
import net.vellarex.club.commonmessage.presenter.MessagePresenter;
import net.vellarex.club.commonmy.intent.MyIntent;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.NoLoadMoreView;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * Description ：交互消息列表
 */
public class MessageNewInteractiveMessageActivity extends BaseActivity<CommonHolder> {
    /**
     * setEnableMore compares each response's size to this: a page with fewer than 10 items means
     * no further pages are requested.
     */
    private final int mPageSize = 10;
    /**
     * The page index starts at 1. onBind reads it to choose between replacing and appending, so
     * the listener changes it before it sends a request.
     */
    private int mPage = 1;

    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The index is incremented before the request so that onBind appends the result. If
            // the response is not list data, onBind steps it back.
            mPage++;
            $(MessagePresenter.class).getInteractiveMessageList(mPage, mPageSize);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resetting to 1 makes onBind replace the whole list, or show the empty view if
            // nothing comes back.
            mPage = 1;
            $(MessagePresenter.class).getInteractiveMessageList(mPage, mPageSize);
        }

        @Override
        public void refresh(boolean isRefresh) {

        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.message_activity_interactive_message;
    }

    @Override
    public void initLayout() {

        // Message rows use view type 1 and the end marker uses type 2. mOnGetItemViewTypeListener
        // returns exactly these two values.
        $(R.id.rv).linearManager(true).adapter(
                        $(MessageNewInteractiveMessageAdapter.class));
        $(MessageNewInteractiveMessageAdapter.class)
                .layout(MessageNewInteractiveMessageView.class, 1)
                .layout(NoLoadMoreView.class, 2)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);

        AppRefreshLayout arlRoot = f(R.id.arl_root, AppRefreshLayout.class);
        // Load-more stays off until the first response arrives. setEnableMore is the only place
        // that turns it back on.
        arlRoot.setEnableLoadMore(false);
        $(R.id.arl_root).listener(mRefreshListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // With the default of 0, or any non-positive count, the nav bar keeps its layout
            // title.
            int unreadNum = intent.getIntExtra(MessageIntent.Other_No_Read_Message_Num, 0);
            if (unreadNum > 0) {
                NavBarView nbvBar = f(R.id.nbv_bar, NavBarView.class);
                nbvBar.setCenterText(ResUtils.getString(R.string.message_interactive_message_num,
                        unreadNum));
            }
        }

        // Without a login no request is sent, so onBind never runs and the empty view is shown
        // directly.
        if (UserInfoManager.isLogin()) {
            $(MessagePresenter.class).getInteractiveMessageList(mPage, mPageSize);
        } else {
            showEmptyView();
        }

        MessageLogUtils.sendMessageNewInteractiveMessageActivityEnterPageLog(this);
    }

    private void showEmptyView() {
        // Holder state 2 serves as the empty state, filled with the common empty image and text.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_empty);
    }

    @Override
    public void initEvent() {
        $(MessageNewInteractiveMessageAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View
            itemView, Object adapter, View listView) {
        // Non-message rows, such as the "" end marker, skip all routing and only reach super.
        if (item instanceof MessageInteractiveMessageInfo.ListDTO) {
            MessageInteractiveMessageInfo.ListDTO data =
                    (MessageInteractiveMessageInfo.ListDTO) item;
            String operationType = data.getOperationType();
            if (!TextUtils.isNull(operationType)) {
                // Routing by operation type. Type 3 opens the sender's page. Types 4 and 5 open
                // FollowAndFansActivity. Types 1, 2 and 6 open dynamic details. Types 7 and 8 open
                // card details. A missing id, or any other type, does nothing.
                if ("3".equals(operationType)) {
                    WxUserVODTO wxUserVO = data.getWxUserVO();
                    if (wxUserVO != null) {
                        String userId = wxUserVO.getUserId();
                        if (!TextUtils.isNull(userId)) {
                            MyRouteUtils.goMy(this, userId);
                        }
                    }
                } else if ("4".equals(operationType) || "5".equals(operationType)) {
                    HashMap<String, Object> routeMap = new HashMap<>(2);
                    routeMap.put(MyIntent.FriendAndFansTab, 2);
                    // This passes the logged-in user's id, not the message sender's, so the screen
                    // always opens for the current user.
                    routeMap.put(MyIntent.UserId, UserInfoManager.getId());
                    RouteManager.start("/net_vellarex_my/activity/FollowAndFansActivity", routeMap, this);

                } else if ("1".equals(operationType) || "2".equals(operationType)
                        || "6".equals(operationType)) {
                    String contentId = data.getContentId();
                    if (!TextUtils.isNull(contentId)) {
                        // The third argument is true only for type "1"; types 2 and 6 pass false.
                        DynamicRouteUtil.goDynamicDetails(this, contentId, "1".equals(operationType));
                    }
                } else if ("7".equals(operationType) || "8".equals(operationType)) {
                    String contentId = data.getContentId();
                    WxUserVODTO wxUserVO = data.getWxUserVO();
                    if (wxUserVO != null) {
                        String userId = wxUserVO.getUserId();
                        // Card details need both the sender id and the content id; if either is
                        // empty, the tap is ignored.
                        if (!TextUtils.isNull(userId) && !TextUtils.isNull(contentId)) {
                            CardRouteUtil.goCardDetailsActivity(this, userId, contentId);
                        }
                    }

                }
            }
        }
        super.onClickItemView(position, item, viewType, itemView,
                adapter, listView);
    }

    @Override
    public void onClickItemChildView(int position, Object item,
                                        int viewType, View view,
                                        Object adapter, View
                                                listView) {
        if (item instanceof MessageInteractiveMessageInfo.ListDTO) {
            MessageInteractiveMessageInfo.ListDTO data =
                    (MessageInteractiveMessageInfo.ListDTO) item;
            int id = view.getId();
            // Only the avatar child view is handled. It sends click log 19 through the
            // interpersonal provider before it opens the user's page.
            if (R.id.iv_avatar == id) {
                WxUserVODTO wxUserVO = data.getWxUserVO();
                if (wxUserVO != null) {
                    String userId = wxUserVO.getUserId();
                    if (!TextUtils.isNull(userId)) {
                        IInterpersonalProvider provider = $(IInterpersonalProvider.class,
                                "/ysh_club_interpersonal/provider/InterpersonalProvider");
                        provider.sendT187ClickLog(19, "");
                        MyRouteUtils.goMy(this, userId);
                    }
                }
            }
        }
        super.onClickItemChildView(position, item, viewType,
                view, adapter, listView);
    }

    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> bindInfo,
                          Object data, Object result, boolean isSuccess) {
        if ("Get_Interactive_Message_List".equals(tag)) {
            AppRefreshLayout arlRoot = f(R.id.arl_root, AppRefreshLayout.class);
            // Both indicators are stopped on every response, whether it succeeds or fails, because
            // the response does not tell whether a refresh or a load-more started it.
            arlRoot.finishRefresh();
            arlRoot.finishLoadMore();
            if (data instanceof MessageInteractiveMessageInfo) {
                MessageInteractiveMessageInfo messageInteractiveMessageInfo =
                        (MessageInteractiveMessageInfo) data;
                List<MessageInteractiveMessageInfo.ListDTO> list =
                        messageInteractiveMessageInfo.getList();
                // An empty list on a later page leaves the rows, mPage and the load-more state
                // unchanged.
                if (list != null && !list.isEmpty()) {
                    if (mPage == 1) {
                        $(MessageNewInteractiveMessageAdapter.class).setItems(list);
                    } else {
                        $(MessageNewInteractiveMessageAdapter.class).addItems(list);
                    }
                    int size = list.size();
                    // The 200 ms delay lets the list lay out the new rows before isLastVisible
                    // reads positions from the layout manager.
                    getHandler().postDelayed(() -> setEnableMore(size), 200);
                } else {
                    if (mPage == 1) {
                        showEmptyView();
                    }
                }
            } else {
                // A response that is not list data, such as a failure, shows the empty view on the
                // first page. On a later page the index steps back so that page is requested again.
                if (mPage == 1) {
                    showEmptyView();
                } else {
                    mPage--;
                }
            }
        }
        return super.onBind(tag, request, bindInfo, data, result, isSuccess);
    }

    /**
     * 返回最底部是否可见
     */
    private boolean isLastVisible() {
        // The cast relies on the linear manager that initLayout set on this RecyclerView.
        LinearLayoutManager linearLayoutManager =
                (LinearLayoutManager) f(R.id.rv, RecyclerView.class).getLayoutManager();
        int lastVisibleItemPosition =
                linearLayoutManager.findLastCompletelyVisibleItemPosition();
        // Returns true when the last item is fully on screen. For example, with 10 items and
        // position 9 fully visible, 9 >= 9 gives true. With no items, NO_POSITION (-1) >= -1 also
        // gives true.
        return lastVisibleItemPosition >=
                $(MessageNewInteractiveMessageAdapter.class).getItemCount() - 1;
    }

    /**
     * Worked cases: page 1 returns 4 rows that all fit, so the footer shows and load-more turns
     * off. Page 1 returns 10 rows that overflow the screen, so the footer hides and load-more
     * stays on. Page 3 returns 6 rows, so the footer hides, an end-marker row is appended and
     * load-more turns off.
     */
    public void setEnableMore(int size) {
        boolean enableMore = true;
        if (size < mPageSize) {
            enableMore = false;
        }
        if (mPage == 1 && isLastVisible()) {
            $(R.id.foot).visible(true);
        } else {
            $(R.id.foot).visible(false);
            if (!enableMore) {
                // The appended "" is not a message row, so the view-type listener maps it to type
                // 2, which is NoLoadMoreView.
                $(MessageNewInteractiveMessageAdapter.class).addItem("");
            }
        }
        AppRefreshLayout arlRoot = f(R.id.arl_root, AppRefreshLayout.class);
        arlRoot.setEnableLoadMore(enableMore);
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener =
            new OnGetItemViewTypeListener() {
                @Override
                public <T> int getItemViewType(int position, Object item,
                                               CommonAdapter<T> commonAdapter) {
                    // Every non-message item, including the "" marker, falls back to type 2.
                    if (item instanceof MessageInteractiveMessageInfo.ListDTO) {
                        return 1;
                    }
                    return 2;
                }
            };
}
