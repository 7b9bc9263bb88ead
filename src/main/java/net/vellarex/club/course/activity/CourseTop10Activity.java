/*
 * Shows up to ten courses of one module. initData reads the title and module id from the launching
 * intent, sets the nav bar title and asks CoursePresenter for page 1 with 10 items. onBind takes
 * the matching response and fills the adapter that initLayout attached to the list. Tapping a
 * course row opens its details by id.
 */
package net.vellarex.club.course.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolModuleInfo;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolModuleListInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.course.R;
import net.vellarex.club.course.widget.CourseTop10ItemView;

public class CourseTop10Activity extends BaseActivity<CommonHolder> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.course_activity_top_10;
    }

    @Override
    public void initLayout() {
        // The list and the later calls all reach the adapter through $(CommonAdapter.class), and
        // each row is drawn by CourseTop10ItemView.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(CourseTop10ItemView.class);
    }

    @Override
    public void initEvent() {
        // Turns on item callbacks for the adapter; onClickItemView below handles the taps.
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // Without an intent nothing is requested and the title stays unset. Missing extras pass
        // null on as the title and the module id.
        if (getIntent() != null) {
            String title = getIntent().getStringExtra(CourseIntent.Course_Other_List_Name);
            String moduleID = getIntent().getStringExtra(CourseIntent.Course_Module_Id);
            f(R.id.nbv_bar, NavBarView.class).setCenterText(title);
            // Page 1 with a page size of 10 gives the top-ten list in a single request.
            $(CoursePresenter.class).getBusinessSchoolModuleListDetail(moduleID, 1, 10);
        }
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, itemData, viewType, view, adapter, listView);
        // The base handling always runs first. Only CourseBusinessSchoolModuleInfo rows navigate,
        // using their id; any other item is ignored here.
        if (itemData instanceof CourseBusinessSchoolModuleInfo) {
            CourseRouteUtil.goCourseDetails(this, ((CourseBusinessSchoolModuleInfo) itemData).getId());
        }
    }

    @Override
    public boolean onBind(String url, Object params, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        // Responses for other urls go straight to the base class. A null or empty list leaves the
        // adapter unchanged. For every url the base onBind result is returned.
        if (CourseApis.Get_Business_School_Module_List_Detail.equals(url)) {
            if (data instanceof CourseBusinessSchoolModuleListInfo) {
                List<CourseBusinessSchoolModuleInfo> list = ((CourseBusinessSchoolModuleListInfo) data).getList();
                if (list != null && !list.isEmpty()) {
                    $(CommonAdapter.class).setItems(list);
                }
            }
        }
        return super.onBind(url, params, netWorkBindInfo, data, extra, success);
    }
}
