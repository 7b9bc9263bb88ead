/*
 * Paged list of the courses of one label, whose id and name come from the intent. getCourseList
 * asks CoursePresenter for page mPage. onBind puts page 1 in place of the list and appends later
 * pages. The refresh layout's pull and load-more callbacks set mPage before they ask again.
 * Tapping a course opens its details.
 */
package net.vellarex.club.course.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonDividerItemDecoration;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commoncourse.bean.CourseListInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.widget.CourseItemView;

/**
 * 商学院金刚位课程列表：the courses tagged with the entry label, two to a row, paged.
 */
public class CourseKingKongListActivity extends BaseActivity<CommonHolder> {
    /**
     * Items per request; it is also the threshold for whether another page may exist.
     */
    private final int mPageSize = 10;
    /**
     * 1-based page number of the latest request.
     */
    private int mPage = 1;
    private String mLabelId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.course_activity_king_kong_list;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_content).staggeredManager(true, 2, 2).adapter($(CommonAdapter.class)).addItemDecoration(new CommonDividerItemDecoration(8.0F, 2));
        $(CommonAdapter.class).layout(CourseItemView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        f(R.id.arl_root, AppRefreshLayout.class).setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The title is the label name passed in, and mLabelId chooses the courses.
            f(R.id.nbv_bar, NavBarView.class).setCenterText(intent.getStringExtra(CourseIntent.Course_Label_Name));
            mLabelId = intent.getStringExtra(CourseIntent.Course_Label_Id);
        }
        getCourseList();
    }

    private void getCourseList() {
        // Without a label id no request is made.
        if (TextUtils.isNull(mLabelId)) return;
        $(CoursePresenter.class).getTaggedCourseList(mLabelId, mPage, mPageSize);
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, itemData, viewType, itemView, adapter, listView);
        if (itemData instanceof CommonCourseInfo) {
            String courseId = ((CommonCourseInfo) itemData).getCourseId();
            // A course without an id opens nothing.
            if (!TextUtils.isNull(courseId)) {
                CourseRouteUtil.goCourseDetails(this, courseId);
            }
        }
    }

    @Override
    public boolean onBind(String event, Object source, NetWorkBindInfo<?> info, Object data, Object extra, boolean isSuccess) {
        if (CourseApis.Get_Tagged_Course_List.equals(event)) {
            // Both states are ended because the answer may follow either a pull to refresh or a
            // load more.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            // A result that is not a CourseListInfo counts as no list.
            List<CommonCourseInfo> list = data instanceof CourseListInfo ? ((CourseListInfo) data).getList() : null;
            if (list != null && !list.isEmpty()) {
                // Page 1 comes from the first load or from a pull to refresh and replaces the
                // list; later pages are added to it.
                if (mPage == 1) {
                    $(CommonAdapter.class).setItems(list);
                } else {
                    $(CommonAdapter.class).addItems(list);
                }
                // A full page may have more behind it: 10 items keep load more on, 7 turn it off.
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(list.size() >= mPageSize);
            }
            // The empty view is set from the adapter's count after every answer of this api,
            // failed ones included.
            $(R.id.rl_no_content).visible($(CommonAdapter.class).getItemCount() == 0);
        }
        return super.onBind(event, source, info, data, extra, isSuccess);
    }

    /*
     * describe：下拉刷新与加载更多时请求课程列表
     */
    private final OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page moves on before the request, so onBind sees the page it is answering.
            mPage += 1;
            getCourseList();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Going back to page 1 makes onBind replace the list.
            mPage = 1;
            getCourseList();
        }
    };
}
