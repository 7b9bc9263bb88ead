/*
 * Shows the friend requests the current user sent or received as a paged list grouped under date
 * headers, with two tabs that switch the server filter between untreated and verified. loadData
 * resets the page and the set of shown headers, then asks InterpersonalPresenter for a page. The
 * reply reaches onBind under the tag Get_Recently_Applied_List, which clears the adapter on page 1
 * and hands the rows to setDataTimeSorting. That method picks each row's bucket, and setData puts
 * a header string before the first row of each new bucket, so the adapter mixes header strings and
 * request rows.
 */
package net.vellarex.club.interpersonal.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalGuestInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalNewFriendListInfo;
import net.vellarex.club.commoninterpersonal.event.InterpersonalEvent;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.club.interpersonal.widget.InterpersonalMyGuestDateView;
import net.vellarex.club.interpersonal.widget.InterpersonalNewFriendItemView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 类别：人脉 - 最近申请
 */
public class InterpersonalRecentlyAppliedActivity extends BaseActivity<CommonHolder> {
    /**
     * Bucket boundaries, each read once when the activity is created and never recomputed;
     * setDataTimeSorting tests them newest first, so they are expected to run in descending order.
     */
    private final Long mTodayStartTime = TimeUtils.getTodayStartTime();
    private final Long mYesterdayStartTime = TimeUtils.getYesterdayStartTime();
    private final Long mOneMouthStartTime = TimeUtils.getOneMouthStartTime();
    private final Long mSixMouthStartTime = TimeUtils.getSixMouthStartTime();
    private final Long mOneYearStartTime = TimeUtils.getOneYearStartTime();

    /**
     * Start times of buckets that already have a header in the adapter; loadData replaces it for
     * each page-1 load, while load-more keeps it so a bucket running onto the next page gets no
     * second header.
     */
    private List<Long> mDateList;

    /*** 分页 */
    private final int mPageSize = 10;
    private int mPage = 1;

    /*** 是否未处理（用于筛选） */
    private boolean isUntreated = true;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup vg) {
        return R.layout.interpersonal_activity_recently_applied;
    }

    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        // Request rows use Item_Type and header strings use Date_Type, chosen per item by
        // mOnGetItemViewTypeListener.
        $(CommonAdapter.class).layout(InterpersonalNewFriendItemView.class, InterpersonalNewFriendListInfo.Item_Type)
                .layout(InterpersonalMyGuestDateView.class, InterpersonalGuestInfo.Date_Type)
                // 设置数据类型监听
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_untreated).listener(this);
        $(R.id.tv_verified).listener(this);
        $(CommonAdapter.class).setOnItemListeners();

        AppRefreshLayout appRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        appRefreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    }

    /**
     * Shows the loading state before the first request; onBind later ends it with show(3) or
     * switches to the empty state with show(2).
     */
    @Override
    public void initData() {
        // 设置进行中UI
        ($(CommonHolderView.class)).show(1);
        // 获取列表数据
        loadData();
        //进入页面统计
        InterpersonalLogUtils.sendInterpersonalRecentlyAppliedActivityEnterPageLog(this);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
        // A change of friend state reloads from page 1 under the current tab, which also resets
        // the date headers.
        if (iEvent.isIt(InterpersonalEvent.Update_Friend_States)) {
            mPage = 1;
            // 接受/同意好友后更新列表状态
            loadData();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();

        // Either tab, even the one already selected, sets the filter and reloads through
        // setTextStatus.
        if (R.id.tv_untreated == viewId) {
            isUntreated = true;
            // 设置已筛选数据列表状态
            setTextStatus();
        } else if (R.id.tv_verified == viewId) {
            isUntreated = false;
            // 设置已筛选数据列表状态
            setTextStatus();
        }
    }

    @Override
    public void onClickItemView(int type, Object data, int viewType, View itemView, Object source, View resource) {
        super.onClickItemView(type, data, viewType, itemView, source, resource);
        if (data instanceof InterpersonalNewFriendListInfo.ListInfo) {
            InterpersonalNewFriendListInfo.ListInfo info = (InterpersonalNewFriendListInfo.ListInfo) data;

            // 获取申请人id
            String fromUserId = info.getFromUserId();

            // 判断当前用户是否为申请人，如是，则跳转至被申请人名片，否则跳转申请人名片
            if (UserInfoManager.getId().equals(fromUserId)) {
                // For a request the current user sent, the profile to open is the recipient's;
                // otherwise it stays the sender's.
                fromUserId = info.getToUserId();
            }

            if (!TextUtils.isNull(fromUserId)) {
                // 上传点击名片行为
                $(IInterpersonalProvider.class,
                        new Object[]{"/ysh_club_interpersonal/provider/InterpersonalProvider"})
                        .sendT187ClickLog(16, "");
                MyRouteUtils.goMy(this, fromUserId);
            }
        }
    }

    /**
     * Both refresh animations and the loading state are ended before the data is checked, so a
     * reply that is not InterpersonalNewFriendListInfo still stops them.
     */
    @Override
    public boolean onBind(String bindTag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuc) {
        // 该接口是获取最近申请好友数据列表的后台接口返回
        if ("Get_Recently_Applied_List".equals(bindTag)) {
            // 隐藏进行中UI
            ($(CommonHolderView.class)).show(3);
            // 结束刷新加载
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            if (data instanceof InterpersonalNewFriendListInfo) {
                InterpersonalNewFriendListInfo info = (InterpersonalNewFriendListInfo) data;
                // A full page keeps load-more on and a short one is taken as the last: with
                // mPageSize 10, 10 rows enable it and 7 disable it.
                List<InterpersonalNewFriendListInfo.ListInfo> list = info.getList();

                // 设置空数据处理
                if (list == null || list.isEmpty()) {
                    // An empty first page shows the empty state and turns off load-more; an empty
                    // later page changes nothing.
                    if (mPage == 1) {
                        // 显示空数据UI
                        ($(CommonHolderView.class)).show(2);
                        // 禁止加载更多
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                    }
                } else {
                    if (mPage == 1) {
                        // 清空数据列表
                        $(CommonAdapter.class).clear();
                    }
                    // 设置按照发送时间排序
                    setDataTimeSorting(list);
                    // 判断是否能加载更多
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(list.size() >= mPageSize);
                }
            }
        }

        return super.onBind(bindTag, sender, bindInfo, data, extra, isSuc);
    }

    /**
     * 判断列表类型
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            // Only request rows are ListInfo; anything else is a header string added by setData,
            // so it gets the date layout.
            if (data instanceof InterpersonalNewFriendListInfo.ListInfo) {
                // 列表Item
                return InterpersonalNewFriendListInfo.Item_Type;
            } else {
                // 标题Item
                return InterpersonalGuestInfo.Date_Type;
            }
        }
    };

    /**
     * 下拉刷新 上拉加载更多
     */
    private final OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Only the page number moves here; mDateList is kept so shown headers are not
            // repeated, and since mPage is above 1 onBind appends instead of clearing. The filter
            // argument is 1 for untreated and 2 for verified.
            mPage++;
            // 获取列表数据
            $(InterpersonalPresenter.class).getRecentlyAppliedList(isUntreated ? "1" : "2", mPage, mPageSize);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // 获取列表数据
            loadData();
        }
    };

    /**
     * 处理数据按照当前时间一天以内为今天，一天为昨天，一个月内为30天，六个月内为180天，一年内为近一年来排序
     *
     * @param list 获取的集合
     */
    private void setDataTimeSorting(List<InterpersonalNewFriendListInfo.ListInfo> list) {
        // Example with today starting at T: rows at T+5, T+9 and one from yesterday give the today
        // header, row one, row two with its line shown, the yesterday header and row three. Rows
        // with an empty createTime or older than the one-year start are not added.
        for (InterpersonalNewFriendListInfo.ListInfo info : list) {
            String createTime = info.getCreateTime();
            if (!TextUtils.isNull(createTime)) {
                long time = Long.parseLong(createTime);

                // Testing from newest to oldest puts each row in the most recent bucket whose
                // start it has reached.
                if (time >= mTodayStartTime) {
                    // 今天
                    setData(mDateList, mTodayStartTime, info);
                } else if (time >= mYesterdayStartTime) {
                    // 昨天
                    setData(mDateList, mYesterdayStartTime, info);
                } else if (time >= mOneMouthStartTime) {
                    // 30天前
                    setData(mDateList, mOneMouthStartTime, info);
                } else if (time >= mSixMouthStartTime) {
                    // 180天前
                    setData(mDateList, mSixMouthStartTime, info);
                } else if (time >= mOneYearStartTime) {
                    // 一年内
                    setData(mDateList, mOneYearStartTime, info);
                }
            }
        }
    }

    /**
     * 设置不同时间分组数据
     *
     * @param list   时间分类集合
     * @param time   判断列表时间
     * @param friend 数据
     */
    private void setData(List<Long> list, long time, InterpersonalNewFriendListInfo.ListInfo friend) {
        // A bucket already present only gets the row, marked to show its line; the first row under
        // a header keeps its own showLine value.
        if (list.contains(time)) {
            friend.setShowLine(true);
            $(CommonAdapter.class).addItem(friend);
        } else {
            // The boundary passed in is one of the five fields, so one header string is added,
            // matched by value after the Long field is unboxed.
            if (time == mTodayStartTime) {
                //今天
                $(CommonAdapter.class).addItem(ResUtils.getString(R.string.common_today));
            } else if (time == mYesterdayStartTime) {
                //昨天
                $(CommonAdapter.class).addItem(ResUtils.getString(R.string.common_yesterday));
            } else if (time == mOneMouthStartTime) {
                //近一个月
                $(CommonAdapter.class).addItem(ResUtils.getString(R.string.common_one_mouth));
            } else if (time == mSixMouthStartTime) {
                //近半年
                $(CommonAdapter.class).addItem(ResUtils.getString(R.string.common_six_mouth));
            } else if (time == mOneYearStartTime) {
                //近一年
                $(CommonAdapter.class).addItem(ResUtils.getString(R.string.common_one_year));
            }
            $(CommonAdapter.class).addItem(friend);
            // Recording the bucket after adding makes later rows of it skip the header, on this
            // page and on load-more pages.
            list.add(time);
        }
    }

    /**
     * 设置按钮点击状态UI
     */
    private void setTextStatus() {
        // The selected tab gets the main background and white text, the other a white background
        // and normal text; the list then reloads under the new filter.
        $(R.id.tv_untreated)
                .bgRes(isUntreated ? R.drawable.shape_4_solid_main : R.drawable.shape_4_solid_ffffff)
                .textColor(ResUtils.getColor(isUntreated ? R.color.white_FFFFFF : R.color.text_1));
        $(R.id.tv_verified)
                .bgRes(!isUntreated ? R.drawable.shape_4_solid_main : R.drawable.shape_4_solid_ffffff)
                .textColor(ResUtils.getColor(!isUntreated ? R.color.white_FFFFFF : R.color.text_1));

        // 获取列表数据
        loadData();
    }

    /**
     * 获取列表数据
     */
    private void loadData() {
        // The adapter is cleared only when the page-1 reply reaches onBind, so old rows stay
        // visible until then.
        mPage = 1;
        mDateList = new ArrayList<>();

        // 获取列表数据
        $(InterpersonalPresenter.class).getRecentlyAppliedList(isUntreated ? "1" : "2", mPage, mPageSize);
    }
}
