/*
 * Lists a course's evaluations, with paging from CommonListFragment, and lets the user delete an
 * entry. initData reads the course id before super.initData, and getList requests the current page
 * only when that id is set. List replies in onBind fill the adapter and finish the refresh layout,
 * falling back to an empty view with its own image and tip. Tapping the avatar or name opens the
 * writer's page. The delete icon asks for confirmation, sends the delete, and removes that entry
 * from the adapter once the reply succeeds.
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
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.vellarex.club.commoncourse.bean.CourseEvaluateInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.fragment.CommonListFragment;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.widget.CourseDetailsEvaluateView;

/** 课堂评价 */
public class CourseDetailsEvaluateFragment extends CommonListFragment {

    /**
     * Filled from the CourseIntent.Id argument in initData; while it is empty, getList sends
     * nothing.
     */
    private String mCourseId;
    //课程评论
    private CourseEvaluateInfo mCourseEvaluateInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_fragment_details_evaluate;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        f(R.id.arl, RefreshLayout2.class).setEnableLoadMore(true);
    }

    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class).layout(CourseDetailsEvaluateView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // Only these three child ids reach onClickItemChildView.
        $(CommonAdapter.class)
                .addChildClickViewIds(R.id.iv, R.id.tv_name, R.id.iv_delete);
    }

    @Override
    public void initData() {
        final Bundle arguments = getArguments();
        if (null != arguments) {
            mCourseId = arguments.getString(CourseIntent.Id);
        }
        super.initData();
    }

    @Override
    public void getList() {
        if (TextUtils.isEmpty(mCourseId)) return;
        $(CoursePresenter.class).getCourseEvaluateList(mCourseId, mCurrentPage, mPageSize);
    }

    @Override
    public void onClickItemChildView(int position, Object item, int type, View view, Object adapter, View listView) {
        final int viewId = view.getId();
        final CourseEvaluateInfo info = item instanceof CourseEvaluateInfo ? (CourseEvaluateInfo) item : null;
        if (null == info) return;
        // The clicked entry is kept in a field because the delete reply in onBind needs it to
        // remove the row. Any child click replaces it, so it always holds the most recently
        // clicked entry.
        mCourseEvaluateInfo = info;
        if (R.id.iv == viewId || R.id.tv_name == viewId) {
            // The writer's page is opened with the from wx id; an empty value leaves the tap
            // without effect.
            final String wxId = info.getFromWxId();
            if (TextUtils.isEmpty(wxId)) return;
            MyRouteUtils.goMy(getActivity(), wxId);
        } else if (R.id.iv_delete == viewId) {
            DialogUtils.show(getActivity(), R.string.common_delete_tips, new CustomBaseDialogListener() {
                @Override
                public void onRight(Object data) {
                    // The loading view opened here is closed in onBind when the delete reply
                    // arrives, whether or not the delete succeeded.
                    $(LoadingProxy.class).show(false);
                    $(CoursePresenter.class).deleteCourseDetailsEvaluate(mCourseEvaluateInfo.getId());
                }

                // Cancel does nothing, so the entry and the list stay as they were.
                @Override
                public void onLeft(Object data) {

                }
            }, null, R.string.cancel, R.string.common_delete);
        }
    }

    @Override
    public boolean onBind(String url, Object request, NetWorkBindInfo<?> bindInfo, Object baseData, Object data, boolean success) {
        final boolean isBind = CourseApis.Get_Course_Evaluate_List.equals(url);
        if (isBind) {
            if (baseData instanceof CourseEvaluateInfo) {
                $(CommonHolderView.class).show(3);
                final CourseEvaluateInfo info = (CourseEvaluateInfo) baseData;
                mTotalPages = info.getTotalPages();
                List<CourseEvaluateInfo> datas = info.getList();
                if (null == datas) {
                    datas = new ArrayList<>();
                }
                // The first argument to putItems is true only on page 1.
                final boolean isFirst = mCurrentPage == 1;
                // Same end-of-data test as for classmates: 3 entries against a page size of 10
                // gives true, while 10 entries gives false.
                final boolean enable = datas.size() < mPageSize;
                $(CommonAdapter.class).putItems(isFirst, datas);
                f(R.id.arl, RefreshLayout2.class).finish(isFirst, true, enable);
            }

            // The rows are counted after the type check, so a reply of another type with no rows
            // also shows the empty view.
            final int count = $(CommonAdapter.class).getItemCount();
            if (count == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_evaluate);
                $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.course_evaluate_empty_tips);
            }
            $(CommonAdapter.class).takeData($(CommonAdapter.class).getItemCount());
        } else if (CourseApis.Delete_Course_Details_Evaluate.equals(url)) {
            $(LoadingProxy.class).close();
            if (success) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_delete_successful));
                $(CommonAdapter.class).removeItem(mCourseEvaluateInfo);
            }
        }
        return super.onBind(url, request, bindInfo, baseData, data, success);
    }

}
