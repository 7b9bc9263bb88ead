/*
 * Course search screen built on CommonSearchActivity. It supplies the layout, the hint, the result
 * item view and the history key, and requests results through CoursePresenter.getCourseListByName
 * using the inherited keyword and paging fields. onBind then fills the adapter page by page and
 * ends the refresh. Tapping a result opens its course details when it has a course id.
 */
package net.vellarex.club.course.activity;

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
import net.vellarex.club.commoncourse.bean.CourseClassificationInfo;
import net.vellarex.club.commoncourse.bean.CourseClassificationListInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonscommon.key.CourseKeys;
import net.vellarex.club.commonysh.activity.CommonSearchActivity;
import net.vellarex.club.commonysh.widget.search.SearchHistoryView;
import net.vellarex.club.course.R;
import net.vellarex.club.course.widget.CourseOtherListItemView;

/**
 * 课程中心搜索界面
 */
public class CourseSearchActivity extends CommonSearchActivity {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_activity_search;
    }

    @Override
    protected Object getSearchHint() {
        return R.string.course_search_hint;
    }

    @Override
    public void initAdapterLayout() {
        $(CommonAdapter.class).layout(CourseOtherListItemView.class);
    }

    @Override
    protected void updateSearchHistoryData() {
        // The list keeps the order in which the base class stores it, and only its head is shown.
        List<String> list = getSearchHistoryList();

        SearchHistoryView shv = f(R.id.shv, SearchHistoryView.class);

        if (list != null && list.isEmpty() == false) {
            int maxSize = list.size();

            // show at most 15 history entries
            if (maxSize > 15) {
                maxSize = 15;
            }

            // Copies the first maxSize entries: with 20 stored entries, indexes 0 to 14 are shown
            // and the rest are left out.
            List<String> temp = new ArrayList<>();

            for (int i = 0; i < maxSize; i++) {
                temp.add(list.get(i));
            }

            shv.setHistoryData(temp);
        } else {
            // A null or empty history is passed on as null.
            shv.setHistoryData(null);
        }
    }

    @Override
    public String getSearchHistoryKey() {
        return CourseKeys.Course_Search_History;
    }

    @Override
    public void getList() {
        // The results come back in onBind under CourseApis.Get_Course_List_By_Name.
        $(CoursePresenter.class).getCourseListByName(mKeyword, mCurrentPage, mPageSize);
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if(data instanceof CourseClassificationInfo){
            String courseId = ((CourseClassificationInfo) data).getCourseId();
            // Items without a course id do nothing on tap, and items of other types are ignored
            // too.
            if(TextUtils.isEmpty(courseId)){
                return;
            }
            CourseRouteUtil.goCourseDetails(this, courseId);
        }
    }

    @Override
    public boolean onBind(String action, Object request, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if(CourseApis.Get_Course_List_By_Name.equals(action)){
            if(data instanceof CourseClassificationListInfo){
                $(CommonHolderView.class).show(3);
                CourseClassificationListInfo info = (CourseClassificationListInfo) data;
                // The total page count is kept in the inherited field for the base class's paging.
                mTotalPages = info.getTotalPages();
                List<CourseClassificationInfo> rows = info.getList();
                // A missing list is treated as empty, so the size check and putItems still run.
                if(rows == null){
                    rows = new ArrayList<>();
                }
                boolean isFirstPage = mCurrentPage == 1;
                // A short page ends loading: with mPageSize 10, a page of 7 rows gives true, while
                // exactly 10 rows gives false and another page can be requested.
                boolean noMoreData = rows.size() < mPageSize;
                //添加数据
                $(CommonAdapter.class).putItems(isFirstPage, rows);
                //结束刷新
                f(R.id.arl, RefreshLayout2.class).finish(isFirstPage, true, noMoreData);
            }
            // Runs even when the response is not a CourseClassificationListInfo, so a failed first
            // load with no rows shows the empty image, while rows loaded earlier keep the list
            // visible.
            if($(CommonAdapter.class).getItemCount() == 0){
                $(CommonHolderView.class).show(2);
                //显示为空图片
                $(CommonHolderView.class).$(2, R.id.iv_load)
                        .image(R.drawable.common_ic_empty_view);
            }
        }
        return super.onBind(action, request, bindInfo, data, extra, success);
    }
}
