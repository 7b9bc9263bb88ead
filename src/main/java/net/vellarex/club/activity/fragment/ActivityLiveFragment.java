/*
 * Shows live and replay entries in a two-column staggered grid, loaded page by page through
 * load-more. initData requests page 1 and the user's info together. The user-info response stores
 * an open id that is later appended as a token to live room links. The grid uses view type 1 for
 * ActivityLiveItemView and view type 2 for a video item view obtained from a home provider;
 * mOnGetItemViewTypeListener picks the type from each item's live status. onBind replaces or
 * appends items by page number and steps mPage back when a later page returns something other than
 * an ActivityLiveListInfo.
 */
package net.vellarex.club.activity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonDividerItemDecoration;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.utils.ActivitySkinUtils;
import net.vellarex.club.activity.widget.ActivityLiveItemView;
import net.vellarex.club.commonactivity.bean.ActivityLiveListInfo;
import net.vellarex.club.commonactivity.bean.KdUserInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonhome.provider.IHomeVideoItemViewProvider;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.manager.FullyStaggeredGridLayoutManager;
import net.vellarex.club.commonysh.utils.ActivityPolyvLiveUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivityLiveFragment extends BaseFragment<CommonHolder> {
    /**
     * Used as the request size and as the full-page threshold in onBind.
     */
    private final int mPageSize = 10;
    /**
     * Starts at 1; the load-more listener raises it, and onBind lowers it only on an unexpected
     * response type.
     */
    private int mPage = 1;
    /**
     * Null until the Get_User_Info response is bound; it is read only when a live item is tapped.
     */
    private String mKdOpenId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        ActivitySkinUtils.setSKinPattern(this, 0);
        return R.layout.activity_fragment_live;
    }

    @Override
    public void initLayout() {
        $(R.id.arl_root)
                .enableRefresh(false)
                .enableLoadMore(true);
        $(R.id.rv)
                .listener(this)
                .layoutManager(new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL))
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new CommonDividerItemDecoration(10.0F, 2));
        // Type 2 maps to the provider's video item view class, found by its route path, and type 1
        // to ActivityLiveItemView; the listener set here returns one of these two numbers.
        $(CommonAdapter.class).layout($(IHomeVideoItemViewProvider.class, "/net_vellarex_home/provider/HomeVideoItemViewProvider").getHomeVideoItemViewClass(), 2)
                .layout(ActivityLiveItemView.class, 1)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mLoadMoreListener);
    }

    @Override
    public void initData() {
        $(CommonHolderView.class).show(1);
        // The list request and the user-info request are sent one after the other, and their
        // responses are handled separately in onBind in whatever order they arrive.
        $(ActivityPresenter.class).getActivityLiveList(mPage, mPageSize);
        $(ActivityPresenter.class).getUserInfo(UserInfoManager.getToken());
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View viewClick, Object adapter, View listView) {
        super.onClickItemView(position, itemData, viewType, viewClick, adapter, listView);
        if (itemData instanceof ActivityLiveListInfo.ListDTO) {
            ActivityLiveListInfo.ListDTO listDTO = (ActivityLiveListInfo.ListDTO) itemData;
            ActivityLiveListInfo.MlChannelQueryListVODTO mlChannelQueryListVO = listDTO.getMlChannelQueryListVO();
            // The live screen opens only when the item has channel data with a non-empty room
            // link; otherwise a toast says there is no live stream.
            if (mlChannelQueryListVO != null && !TextUtils.isNull(mlChannelQueryListVO.getLiveRoomLink())) {
                // The open id is appended to the link exactly as given, e.g. a link ending "?id=5"
                // becomes "?id=5&token=" followed by mKdOpenId.
                ActivityPolyvLiveUtils.goLiveActivityByAddress((BaseActivity) ActivityUtils.getCurrent(), mlChannelQueryListVO.getLiveRoomLink() + "&token=" + mKdOpenId, "", mlChannelQueryListVO.getName(), listDTO.getId());
            } else {
                ToastUtils.showToast(ResUtils.getString(R.string.activity_no_live_tip));
            }
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> info, Object response, Object statue, boolean success) {
        if ("Get_Activity_Live_List_Info".equals(action)) {
            // Content state 3 is shown first for any list response; the branches below switch to
            // the empty state 2 when page 1 has nothing.
            $(CommonHolderView.class).show(3);
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (response instanceof ActivityLiveListInfo) {
                ActivityLiveListInfo activityLiveListInfo = (ActivityLiveListInfo) response;
                List<ActivityLiveListInfo.ListDTO> list = activityLiveListInfo.getList();
                // A non-empty batch replaces the items on page 1 and is appended on later pages.
                if (list != null && list.size() > 0) {
                    if (mPage == 1) {
                        $(CommonAdapter.class).setItems(list);
                    } else {
                        $(CommonAdapter.class).addItems(list);
                    }
                    // With mPageSize 10, ten items keep load-more on and fewer turn it off.
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(list.size() >= mPageSize);
                } else {
                    // An empty first page shows the empty view and leaves load-more as it was; an
                    // empty later page only stops load-more.
                    if (mPage == 1) {
                        //第一页的第一条数据就是没有,显示空页面
                        $(CommonHolderView.class).show(2);
                    } else {
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                    }
                }
            } else if (mPage == 1) {
                $(CommonHolderView.class).show(2);
            } else {
                mPage--;
            }
        } else if ("Get_User_Info".equals(action) && response instanceof KdUserInfo) {
            // The open id comes from the user-info response and overwrites any earlier value.
            mKdOpenId = ((KdUserInfo) response).getKdOpenId();
        }

        // All actions are still passed to the base class.
        return super.onBind(action, sender, info, response, statue, success);
    }

    private final OnLoadMoreListener mLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page is incremented before the request and is restored if it fails.
            mPage++;
            // The page is rolled back only when the response is not an ActivityLiveListInfo; an
            // empty list keeps the raised page and turns load-more off.
            $(ActivityPresenter.class).getActivityLiveList(mPage, mPageSize);
        }
    };

    /**
     * Returns 2 only for a list item whose channel status is "playback" or "end"; "live" and every
     * other case return 1.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        /**
         * @param position 位置
         * @return 布局类型
         */
        @Override
        public <T> int getItemViewType(int position, Object itemData, CommonAdapter<T> commonAdapter) {
            //直播
            if (itemData instanceof ActivityLiveListInfo.ListDTO) {
                ActivityLiveListInfo.ListDTO listDTO = (ActivityLiveListInfo.ListDTO) itemData;
                ActivityLiveListInfo.MlChannelQueryListVODTO mlChannelQueryListVO = listDTO.getMlChannelQueryListVO();
                if (mlChannelQueryListVO != null) {
                    String liveStatus = mlChannelQueryListVO.getLiveStatus();
                    if (!TextUtils.isNull(liveStatus)) {
                        //直播中
                        if ("live".equals(liveStatus)) {
                            return 1;
                        }
                        //直播回放
                        if ("playback".equals(liveStatus) || "end".equals(liveStatus)) {
                            return 2;
                        }
                    }
                }
            }
            // Non-list items, items without channel data, and empty or unknown statuses all fall
            // back to type 1.
            return 1;
        }
    };
}
