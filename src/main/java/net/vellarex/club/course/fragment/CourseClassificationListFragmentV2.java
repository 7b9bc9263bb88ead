/*
 * Shows one course category's courses as a paged list with pull-to-refresh and load-more. initData
 * reads the category id from the arguments and requests page 1 through CoursePresenter. The
 * refresh listener resets mPage to 1, and load-more raises it; both send the same request with a
 * page size of 10. Replies arrive in onBind, which puts the items into the shared CommonAdapter,
 * closes the refresh or load state, and switches to an empty view when the adapter holds nothing.
 * Tapping a course goes through LoginUtils before its details open.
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
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.vellarex.club.commoncourse.bean.CourseClassificationInfo;
import net.vellarex.club.commoncourse.bean.CourseClassificationListInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.widget.CourseClassificationItemView;

/** 课程列表（v2） */
public class CourseClassificationListFragmentV2 extends BaseFragment<CommonHolder> {

    //分类Id
    private String mCourseKindId;
    //页面Size
    private int Page_Size = 10;
    //页码
    private int mPage = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_fragment_classification_list_v2;
    }

    @Override
    public void initLayout() {
        // Refresh and load-more are both turned on here, but their callbacks only run once
        // initEvent attaches mOnRefreshLoadMoreListener.
        $(R.id.arl_root)
                .enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);
        // The list and the item layout use the same CommonAdapter instance fetched by $, and
        // onBind later fills that instance.
        $(R.id.rv_content)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        $(CommonAdapter.class)
                .layout(CourseClassificationItemView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class)
                .setOnItemListeners();
        f(R.id.arl_root, RefreshLayout2.class).setOnRefreshLoadMoreListener(mOnRefreshLoadMoreListener);
    }

    @Override
    public void initData() {
        final Bundle arguments = getArguments();
        if (null != arguments) {
            // With no arguments or no category id, no first request is sent from here.
            mCourseKindId = arguments.getString(CourseIntent.Course_Label_Id);
        }
        if (!TextUtils.isNull(mCourseKindId)) {
            $(CoursePresenter.class).getClassificationList(mCourseKindId, mPage, Page_Size);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View view, Object adapter, View listView) {
        if (item instanceof CourseClassificationInfo) {
            // The course id is read and the details page opened only inside the callback passed to
            // LoginUtils.goLoginPage; the isLogin value is not checked there.
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                final String courseId = ((CourseClassificationInfo) item).getCourseId();
                if (!TextUtils.isNull(courseId)) {
                    CourseRouteUtil.goCourseDetails(getActivity(), courseId);
                }
            });
        }
    }

    @Override
    public boolean onBind(String url, Object request, NetWorkBindInfo<?> bindInfo, Object baseData, Object data, boolean success) {
        // Replies for other urls skip all list handling and go straight to the superclass.
        final boolean isReturn = CourseApis.Get_Classification_List.equals(url);
        if (isReturn) {
            if (baseData instanceof CourseClassificationListInfo) {
                final List<CourseClassificationInfo> list = ((CourseClassificationListInfo) baseData).getList();
                final boolean isRefresh = mPage == 1;
                // A page smaller than Page_Size marks the end. With Page_Size 10, a page of 7
                // gives noMoreData true, while a page of 10 gives false, so another load-more can
                // run. A null list also counts as the end.
                final boolean noMoreData = null == list || list.size() < Page_Size;
                // A null or empty page adds nothing, so a load-more that returns nothing leaves
                // the earlier rows in place. The first argument to putItems is true only on page
                // 1.
                if (null != list && !list.isEmpty()) {
                    $(CommonAdapter.class).putItems(mPage == 1, list);
                }
                f(R.id.arl_root, RefreshLayout2.class).finish(isRefresh, true, noMoreData);
            }
            // The count check sits outside the type check, so a reply of another type still shows
            // the empty view when the adapter has no rows.
            final int count = $(CommonAdapter.class).getItemCount();
            if (count == 0) {
                setEmpty();
            }
        }
        return super.onBind(url, request, bindInfo, baseData, data, success);
    }

    /** 刷新加载更多监听 */
    private final OnRefreshLoadMoreListener mOnRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // mPage is raised before the request, so onBind sees the requested page number when
            // the reply arrives. It is not lowered again if that reply is empty or fails.
            mPage++;
            $(CoursePresenter.class).getClassificationList(mCourseKindId, mPage, Page_Size);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPage = 1;
            $(CoursePresenter.class).getClassificationList(mCourseKindId, mPage, Page_Size);
        }
    };

    /** 显示空界面 */
    private void setEmpty() {
        // Uses holder state 2 and sets its image, tip text, text colour, text size and background
        // on every call.
        $(CommonHolderView.class)
                .show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load)
                .image(R.drawable.common_ic_list_empty);
        $(CommonHolderView.class)
                .$(2, R.id.tv_tip)
                .textColor(ResUtils.getColor(R.color.black_333333))
                .text(R.string.common_no_content_yet_2)
                .textSize(15);
        $(CommonHolderView.class).$(2, R.id.cl_empty)
                .bgColor(ResUtils.getColor(R.color.black_00000000));
    }
}
