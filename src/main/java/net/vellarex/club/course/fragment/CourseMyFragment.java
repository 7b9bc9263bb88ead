/*
 * Shows a paged list of the user's courses for the category passed in the arguments, on top of a
 * list fragment base that provides mCurrentPage, mPageSize and mTotalPages. initData stores the
 * category and then delegates to the base. getList asks CoursePresenter for one page, and the
 * reply comes back through onBind. onBind fills the adapter, finishes the refresh layout, and
 * switches to an empty view linking to the business school when the adapter holds no items.
 */
package net.vellarex.club.course.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonscommon.bean.CourseMyInfo;
import net.vellarex.club.commonysh.fragment.CommonListFragment;
import net.vellarex.club.course.R;
import net.vellarex.club.course.activity.CourseMyActivity;
import net.vellarex.club.course.widget.CourseMyView;

public class CourseMyFragment extends CommonListFragment {
    /** 类别 */
    private String mType;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_fragment_my;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Turns on load-more so later pages can be requested; the refresh layout is found by the
        // arl id as a RefreshLayout2.
        f(R.id.arl, RefreshLayout2.class).setEnableLoadMore(true);
    }

    @Override
    public void initAdapterLayout() {
        // Each list item is rendered with CourseMyView.
        $(CommonAdapter.class).layout(CourseMyView.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // getArguments can be null for a fragment created without a bundle, in which case mType
        // keeps its previous value.
        if (null != bundle){
            mType = bundle.getString(CourseIntent.Type);
        }
        // The type is assigned before delegating, so any list request made from the base's
        // initData already carries it.
        super.initData();
    }

    @Override
    public void getList() {
        // The page number and size come from the base; the reply is handled in onBind under
        // Get_Course_My_List.
        $(CoursePresenter.class).getCourseMyList(mType, mCurrentPage, mPageSize);
    }

    @Override
    public void onClick(View widget) {
        super.onClick(widget);
        int id = widget.getId();
        // Only the empty-state image is handled here; it gets this listener in onBind, and every
        // other id is left to super.
        if (R.id.iv_empty == id){
            CourseRouteUtil.goCourseBusinessSchoolV2(getActivity());
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof CommonCourseInfo){
            String courseId = ((CommonCourseInfo) item).getCourseId();
            // Items without a course id do nothing when tapped.
            if (TextUtils.isEmpty(courseId)){
                return;
            }
            CourseRouteUtil.goCourseDetails(getContext(),courseId);
        }
    }

    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSucceed) {
        // Replies for any other api go straight to super.
        if (CourseApis.Get_Course_My_List.equals(api)){
            if (data instanceof CourseMyInfo){
                // The holder is put in state 3 before the list is filled; state 2 is the empty
                // view set up below.
                $(CommonHolderView.class).show(3);
                CourseMyInfo courseMyInfo = (CourseMyInfo) data;
                mTotalPages = courseMyInfo.getTotalPages();
                List<CommonCourseInfo> list = courseMyInfo.getList();
                // A null list is treated as empty, so the end-of-list test and the adapter update
                // still run.
                if (null == list){
                    list = new ArrayList<>();
                }
                boolean isRefresh = mCurrentPage == 1;
                // A short page marks the end: with mPageSize 10, a page of 7 items gives isEnd
                // true, but a page of exactly 10 gives false and needs one more request.
                boolean isEnd = list.size() < mPageSize;
                $(CommonAdapter.class).putItems(isRefresh,list);
                f(R.id.arl, RefreshLayout2.class).finish(isRefresh,true,isEnd);
            }

            // This also runs when data is not a CourseMyInfo, so a failed first load with nothing
            // in the adapter shows the empty view too.
            if ($(CommonAdapter.class).getItemCount() == 0){
                $(CommonHolderView.class).setLayout(2,R.layout.course_widget_my_empty);
                // For type "1", a hosting CourseMyActivity is also told to go to all courses; the
                // empty view is still shown.
                if ("1".equals(mType)){
                    // 全部课程
                    FragmentActivity activity = getActivity();
                    if (activity instanceof CourseMyActivity){
                        ((CourseMyActivity) activity).goAll();
                    }
                }
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2,R.id.iv_load).image(R.drawable.common_ic_empty_course);
                $(CommonHolderView.class).$(2,R.id.tv_tip).text(R.string.course_empty_tips);
                // A tap on the empty image comes back to onClick, which opens the business school.
                $(CommonHolderView.class).$(2,R.id.iv_empty).listener(this);
            }
        }
        return super.onBind(api, sender, bindInfo, data, extra, isSucceed);
    }
}
