/*
 * Shows the user's interpersonal directory as a two-column grid that is loaded one page at a time.
 * getList asks InterpersonalPresenter for the page in mCurrentPage, and only when a user is logged
 * in. onBind receives each page: page 1 replaces the adapter contents and later pages are
 * appended. The load-more listener moves mCurrentPage forward until it reaches mTotalPages. Login
 * and friend-state events fetch again, and taps on an item or its child views go to encyclopedia
 * details, friend requests, private letters or the recent-applications list, depending on the
 * entry.
 */
package net.vellarex.club.interpersonal.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryarouter.RouteManager;
import net.kd.serviceaccount.AccountManager;
import net.kd.servicebossinbaike.util.BaiKeRouteUtils;
import net.vellarex.club.commonexternal.data.BossinApis;
import net.vellarex.club.commonexternal.presenter.BaikePresenter;
import net.vellarex.club.commonexternal.provider.IBaikeProvider;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalDirectoryInfo;
import net.vellarex.club.commoninterpersonal.event.InterpersonalEvent;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.dialog.InterpersonalDirectoryDialog;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.club.interpersonal.widget.InterpersonalDirectoryView;

import org.greenrobot.eventbus.Subscribe;

public class InterpersonalDirectoryFragment extends BaseFragment<CommonHolder> {
    /**
     * Column count shared by the grid manager and the spacing decoration, so both always agree on
     * how many columns there are.
     */
    private static final int Span_Count = 2;

    private String mUserId;

    /**
     * One-based page that the next request fetches. onBind reads it to choose between clearing and
     * appending, so it must be set before getList is called.
     */
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 10;
    /**
     * Total page count from the most recent response. The load-more listener compares it with
     * mCurrentPage.
     */
    private Integer mTotalPages = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.interpersonal_fragment_directory;
    }

    @Override
    public void initLayout() {
        // Holder state 1 is shown until the first response arrives. onBind then switches to state
        // 3 when data arrives, or to state 2 when the adapter stays empty.
        $(CommonHolderView.class).show(1);
        // 关闭刷新
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
        // 配置RV
        $(R.id.rv)
                .gridManager(true, Span_Count)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(Span_Count, (int) ResUtils.dpToPx(16), true));
        // 配置Adapter
        $(CommonAdapter.class).layout(InterpersonalDirectoryView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_selected).listener(this);
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        // Delivers whole-item taps to onClickItemView and child-view taps to onClickItemChildView.
        // The child ids registered next are the only ones onClickItemChildView handles.
        $(CommonAdapter.class).setOnItemListeners();
        // 添加子视图点击事件监听器
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv, R.id.tv);
    }

    @Override
    public void initData() {
        // mCurrentPage is still 1 here, so the first response replaces any adapter contents.
        getList();
        InterpersonalLogUtils.sendInterpersonalDirectoryFragmentEnterPageLog();
    }

    private void getList() {
        // When no one is logged in, no request is sent and the placeholder stays visible until a
        // token-success event calls getList again.
        if (UserInfoManager.isLogin()) {
            $(InterpersonalPresenter.class).getInterpersonalDirectoryList(mCurrentPage, mPageSize);
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // After a login succeeds, the list is fetched again on the UI thread after a 500 ms delay.
        // The fetch uses whatever page mCurrentPage currently holds.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getList();
                }
            }, 500);
        } else if (event.isIt(InterpersonalEvent.Update_Friend_States)) {
            // 还原页码
            mCurrentPage = 1;
            // The no-more-data flag is cleared so that load-more works again. With mCurrentPage
            // back at 1, onBind replaces the list instead of appending to it.
            f(R.id.arl_root, AppRefreshLayout.class).setNoMoreData(false);
            // 获取人脉通讯录详情的数据
            getList();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_selected) {
            // 显示人脉通讯录弹窗
            $(InterpersonalDirectoryDialog.class).show();
            InterpersonalLogUtils.sendT043ClickLog();
        }
    }

    @Override
    public void onClickItemView(int position, Object object, int viewId, View view, Object parent, View parentView) {
        // A whole-item tap opens details straight from the entry's bossin code, without the
        // user-id lookup that goBaiKe performs.
        if (object instanceof InterpersonalDirectoryInfo) {
            InterpersonalDirectoryInfo info = (InterpersonalDirectoryInfo) object;
            // 跳转百科详情页面
            goToBaiKeDetails(info.getBossinCode());
            InterpersonalLogUtils.sendT044ClickLog(info.getUname());
        }
    }

    private void goBaiKe(InterpersonalDirectoryInfo info) {
        // The code comes back through onBind under Get_Code_By_User_Id, and that branch opens the
        // details page.
        $(BaikePresenter.class).getCodeByUserId(info.getUserId());
    }

    @Override
    public void onClickItemChildView(int position, Object object, int viewId, View view, Object parent, View parentView) {
        int id = view.getId();
        if (id == R.id.iv) {
            if (object instanceof InterpersonalDirectoryInfo) {
                InterpersonalDirectoryInfo info = (InterpersonalDirectoryInfo) object;
                // An entry without a user id ends the tap here, because both destinations need the
                // id.
                mUserId = info.getUserId();
                if (TextUtils.isEmpty(mUserId)) {
                    return;
                }
                // 根据好友状态处理点击
                String friendStatus = info.getFriendStatus();
                // Each literal is compared with equals(), so a null friendStatus matches nothing
                // and the tap does nothing. Statuses "0", "2" and "3" lead to the apply page, "1"
                // leads to the chat, and any other value is ignored.
                if ("0".equals(friendStatus) || "2".equals(friendStatus) || "3".equals(friendStatus)) {
                    // 跳转申请加入联系人页面
                    ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2(((BaseActivity) getActivity()), mUserId);
                    InterpersonalLogUtils.sendT046ClickLog(11, 8);
                } else if ("1".equals(friendStatus)) {
                    // 跳转私信聊天页面
                    MessageRouteUtil.goPrivateLetterActivity(getActivity(), info.getUname(), mUserId);
                    InterpersonalLogUtils.sendT041ClickLog(12, 8);
                }
            }
        } else if (id == R.id.tv) {
            if (object instanceof InterpersonalDirectoryInfo) {
                InterpersonalDirectoryInfo info = (InterpersonalDirectoryInfo) object;
                // A tap on the text view only acts on entries whose status is "4". Every other
                // status is ignored.
                if ("4".equals(info.getFriendStatus())) {
                    // 跳转人脉最近申请列表页面
                    InterpersonalRouteUtil.goInterpersonalRecentlyAppliedActivity(getActivity());
                }
            }
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> requestInfo, Object data, Object response, boolean success) {
        // Handles directory-list responses and user-code lookups. Every other type goes only to
        // the superclass.
        if ("Get_Interpersonal_Directory_List".equals(type)) {
            if (data instanceof InterpersonalDirectoryInfo) {
                $(CommonHolderView.class).show(3);
                InterpersonalDirectoryInfo info = (InterpersonalDirectoryInfo) data;
                // Updated on every page so that the load-more listener sees the latest total.
                mTotalPages = info.getTotalPages();
                List<InterpersonalDirectoryInfo> list = info.getList();
                // 如果是第一次加载
                if (mCurrentPage == 1) {
                    $(CommonAdapter.class).clear();
                } else {
                    // 结束加载更多
                    f(R.id.arl_root, AppRefreshLayout.class)
                            .finishLoadMore();
                }
                $(CommonAdapter.class).addItems(list);
                // An empty page ends paging right away, even when mTotalPages says more pages are
                // left.
                if (list.isEmpty()) {
                    // 结束加载更多并显示没有更多数据
                    f(R.id.arl_root, AppRefreshLayout.class)
                            .finishLoadMoreWithNoMoreData();
                }
            }
            // 如果没有数据
            if ($(CommonAdapter.class).getItemCount() == 0) {
                // This check runs even when data is not a directory info, for example after a
                // failed request. An adapter left with no items shows holder state 2.
                $(CommonHolderView.class).show(2);
            }
        } else if (BossinApis.Get_Code_By_User_Id.equals(type)) {
            // The bossin code returned by getCodeByUserId.
            if (data instanceof String) {
                // 跳转百科详情页面
                goToBaiKeDetails((String) data);
            }
        }
        // 父类处理
        return super.onBind(type, bind, requestInfo, data, response, success);
    }

    private void goToBaiKeDetails(String code) {
        // Navigation happens first. The enter-page log is then sent through the IBaikeProvider
        // that RouteManager looks up by route path.
        BaiKeRouteUtils.goToBaikeDetailsActivity(getActivity(), code);
        // 发送百科详情页进入埋点
        RouteManager.navigation("/net_vellarex_club_commonexternal/provider/BaikeProvider", IBaikeProvider.class).sendBaikeChamberEntryDetailsActivityEnterPageLog();
    }

    /**
     * Trace with mTotalPages = 3: the page goes 1 → 2 → 3, and on the next call mCurrentPage
     * equals mTotalPages, so the listener finishes with no more data. A total of 0 stops paging
     * right away.
     */
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // 如果还没有到最后一页 并且返回的总页数还有内容
            if (!mCurrentPage.equals(mTotalPages) &&
                    mTotalPages != 0) {
                // The page is advanced before the request, so onBind sees a page other than 1 and
                // appends the results.
                ++mCurrentPage;
                getList();
            } else {
                // 结束加载更多并显示没有更多数据
                f(R.id.arl_root, AppRefreshLayout.class)
                        .finishLoadMoreWithNoMoreData();
            }
        }
    };
}
