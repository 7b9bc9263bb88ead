/*
 * Shows the courses of one category, whose id is read from the Course_Label_Id argument, as a
 * two-column staggered grid with pull-to-refresh and load-more. Requests go through
 * CoursePresenter with mPage and a page size of 10, and replies return in onBind, where page 1
 * replaces the items and later pages append. mPage is shared: the refresh listener resets or
 * advances it before each request, and onBind reads it to choose between replace and append and
 * steps it back when a later page fails. Tapping a course opens its detail screen and sends a
 * click log.
 */
package net.vellarex.club.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonDividerItemDecoration;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commoncourse.bean.CourseListInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.utils.CourseLogUtils;
import net.vellarex.club.course.widget.CourseItemView;

/**
 * Description: 课程列表
 */

public class CourseClassificationListFragment extends BaseFragment<CommonHolder> {
    private String mCourseKindId;
    private int mCurrPosition;
    private CommonCourseInfo mItemInfo;

    /**
     * Also the load-more threshold: a page shorter than this turns load-more off.
     */
    private final int mPageSize = 10;
    private int mPage = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_fragment_list;
    }

    @Override
    public void initLayout() {
        $(R.id.arl_root).enableRefresh(true).enableLoadMore(true).loadState(true);
        // Two-column staggered grid in which each item is drawn by a CourseItemView.
        $(R.id.rv_content).staggeredManager(true, 2, 2).adapter($(CommonAdapter.class)).addItemDecoration(new CommonDividerItemDecoration(8.0F, 2));
        $(CommonAdapter.class).layout(CourseItemView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);

        // The empty view is clickable and starts a refresh through onClick.
        setOnClickListener(R.id.rl_no_content);
    }

    @Override
    public void initData() {
        Bundle data = getArguments();
        if (null != data) {
            mCourseKindId = data.getString(CourseIntent.Course_Label_Id);
        }
        // Without a category id no first request is sent, and the list stays in its initial state.
        if (!TextUtils.isNull(mCourseKindId)) {
            $(CoursePresenter.class).getCourseList(mCourseKindId, mPage, mPageSize);
        }
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        if (itemData instanceof CommonCourseInfo) {
            mItemInfo = (CommonCourseInfo) itemData;
            String courseId = mItemInfo.getCourseId();
            // Items without a course id are ignored: no navigation, no log and no position update.
            if (!TextUtils.isNull(courseId)) {
                mCurrPosition = position;
                CourseRouteUtil.goCourseDetails(getActivity(), courseId);
                CourseLogUtils.sendT130ClickLog(courseId, GsonUtils.creatJsonString(mItemInfo));
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, itemData, viewType, itemView, adapter, listView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.rl_no_content == id) {
            // autoRefresh shows the refresh header and calls onRefresh, which restarts from page
            // 1.
            f(R.id.arl_root, AppRefreshLayout.class).autoRefresh();
        }
    }

    @Override
    public boolean onBind(String event, Object source, NetWorkBindInfo<?> info, Object data, Object extra, boolean isSuccess) {
        if (CourseApis.Get_Course_List.equals(event)) {
            // Both indicators are stopped on every reply, because the same event answers both
            // refresh and load-more.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();

            List<CommonCourseInfo> list = null;
            if (data instanceof CourseListInfo) {
                list = ((CourseListInfo) data).getList();
                if (null != list && !list.isEmpty()) {
                    // Page 1 comes from initData or a refresh and replaces the rows; later pages
                    // are appended.
                    if (mPage == 1) {
                        $(CommonAdapter.class).setItems(list);
                    } else {
                        $(CommonAdapter.class).addItems(list);
                    }
                    $(R.id.rl_no_content).visible(false);
                    $(R.id.rl_content).visible(true);
                    // E.g. a page of 10 items keeps load-more on, and a page of 7 turns it off.
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(list.size() >= mPageSize);
                } else {
                    // An empty later page leaves the rows, mPage and the load-more setting
                    // unchanged.
                    if (mPage == 1) {
                        //显示空页面
                        $(R.id.rl_no_content).visible(true);
                        $(R.id.rl_content).visible(false);
                    }
                }
            } else {
                // A result that is not a CourseListInfo, such as a failure, shows the empty view
                // only for the first page; on a later page the loaded items stay and the page
                // counter steps back.
                if (mPage == 1) {
                    $(R.id.rl_no_content).visible(true);
                    $(R.id.rl_content).visible(false);
                } else {
                    mPage--;
                }
            }
        }
        return super.onBind(event, source, info, data, extra, isSuccess);
    }

    /*
     * describe：下拉刷新与加载更多时请求课程列表
     */
    private final OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page advances before the response arrives; onBind steps it back on failure.
            mPage += 1;
            $(CoursePresenter.class).getCourseList(mCourseKindId, mPage, mPageSize);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resetting to 1 makes onBind replace the rows instead of appending.
            mPage = 1;
            $(CoursePresenter.class).getCourseList(mCourseKindId, mPage, mPageSize);
        }
    };
}
