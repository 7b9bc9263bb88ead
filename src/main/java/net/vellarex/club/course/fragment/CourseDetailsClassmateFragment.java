/*
 * Lists the classmates of one course, with paging driven by CommonListFragment. initData reads the
 * course id from the arguments before calling super.initData. getList sends the current page, the
 * page size and that id through CoursePresenter. onBind fills the adapter from the reply, finishes
 * the refresh or load state, and shows an empty view when no rows remain. Tapping a classmate
 * opens that user's page.
 */
package net.vellarex.club.course.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonscommon.bean.CourseClassmateInfo;
import net.vellarex.club.commonysh.fragment.CommonListFragment;
import net.vellarex.club.course.R;
import net.vellarex.club.course.widget.CourseDetailsClassmateView;

/** 课堂同学 */
public class CourseDetailsClassmateFragment extends CommonListFragment {

    /**
     * Set only in initData from the CourseIntent.Id argument; it stays null when no arguments are
     * given.
     */
    private String mCourseId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_fragment_details_classmate;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        f(R.id.arl, RefreshLayout2.class).setEnableLoadMore(true);
    }

    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class).layout(CourseDetailsClassmateView.class);
    }

    @Override
    public void initData() {
        final Bundle arguments = getArguments();
        if (null != arguments) {
            mCourseId = arguments.getString(CourseIntent.Id);
        }
        // The id is read before super.initData, so any request started from there already carries
        // it.
        super.initData();
    }

    @Override
    public void getList() {
        $(CoursePresenter.class)
                .getCourseClassmateList(mCurrentPage, mPageSize, mCourseId);
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View view, Object adapter, View listView) {
        if (item instanceof CourseClassmateInfo) {
            final String userId = ((CourseClassmateInfo) item).getUserId();
            // Rows without a user id ignore the tap.
            if (TextUtils.isEmpty(userId)) return;
            MyRouteUtils.goMy(getActivity(), userId);
        }
    }

    @Override
    public boolean onBind(String url, Object request, NetWorkBindInfo<?> bindInfo, Object baseData, Object data, boolean success) {
        final boolean isBind = CourseApis.Get_Course_Classmate_List.equals(url);
        if (isBind) {
            if (baseData instanceof CourseClassmateInfo) {
                $(CommonHolderView.class).show(3);
                final CourseClassmateInfo info = (CourseClassmateInfo) baseData;
                // mTotalPages is taken from each reply and kept in the inherited field.
                mTotalPages = info.getTotalPages();
                List<CourseClassmateInfo> datas = info.getList();
                // A null list becomes an empty one, so putItems and the size check always get a
                // list.
                if (null == datas) {
                    datas = new ArrayList<>();
                }
                final boolean isFirst = mCurrentPage == 1;
                // enable is true when the page has fewer rows than mPageSize; for example, 4 rows
                // with a page size of 10 gives true and 10 rows gives false. It is passed as the
                // last argument to finish.
                final boolean enable = datas.size() < mPageSize;
                $(CommonAdapter.class).putItems(isFirst, datas);
                f(R.id.arl, RefreshLayout2.class).finish(isFirst, true, enable);
            }

            final int count = $(CommonAdapter.class).getItemCount();
            if (count == 0) {
                // The empty state replaces the state 3 shown above only after the rows are
                // counted, and it also applies after replies of another type.
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
            }
            // takeData receives the final row count after every classmate-list reply, whether or
            // not it is empty.
            $(CommonAdapter.class).takeData($(CommonAdapter.class).getItemCount());
        }
        return super.onBind(url, request, bindInfo, baseData, data, success);
    }
}
