/*
 * Shows a paged, staggered list of courses for one course kind and opens a course's detail page on
 * tap. initData reads the kind id from the arguments, wires the presenter's course-list request to
 * the adapter, refresh layout and holder view, then asks for the first page. Every later refresh
 * or load-more goes through mRefreshListener, which records in mReload whether the request starts
 * over. onBind reads that flag when the response arrives to choose between the content and
 * no-content views.
 */
package net.kd.businessbossincourse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonDividerItemDecoration;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.businessbossincourse.R;
import net.kd.businessbossincourse.adapter.CourseRecommendAdapter;
import net.kd.constantbean.PageDataInfo;
import net.kd.modelbossincourse.CourseListInfo;
import net.kd.servicebossincourse.data.CourseApis;
import net.kd.servicebossincourse.intent.CourseIntent;
import net.kd.servicebossincourse.presenter.CoursePresenter;
import net.kd.servicebossincourse.util.CourseRouteUtils;

public class CourseListFragment extends BaseFragment<CommonHolder> {
    //课程分类id
    private int mCourseKindId;
    /**
     * True when the latest request was a fresh load rather than a next page; set before each
     * request and read in onBind.
     */
    private boolean mReload;
    private int mCurrPosition;
    private CourseListInfo mItemInfo;

    /**
     * Single entry point for loading, called by the refresh layout, by initData for the first page
     * and by a click on the no-content view, each time with the current kind id.
     */
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override public void refresh(boolean isLoadNew) {
            mReload = isLoadNew;
            $(CoursePresenter.class).getCourseList(isLoadNew,mCourseKindId);
        }
    };

    @Override public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.business_bossincourse_fragment_home;
    }

    @Override public void initLayout() {
        $(R.id.arl_content).enableRefresh(true).enableLoadMore(true).loadState(true);
        $(R.id.rv_content).staggeredManager(true,2,2).adapter($(CourseRecommendAdapter.class));
        //添加让间距等分N份且重新分配条目的样式
        f(R.id.rv_content, RecyclerView.class)
                .addItemDecoration(new CommonDividerItemDecoration(8f, 2));
    }

    @Override public void initEvent() {
        $(CourseRecommendAdapter.class).setOnItemListeners();
        $(R.id.arl_content).listener(mRefreshListener);
        setOnClickListener(R.id.rl_no_content);
    }

    @Override public void initData() {
        Bundle arguments=getArguments();
        if (arguments!=null){
            // Without arguments the kind id keeps its default of 0.
            mCourseKindId=arguments.getInt(CourseIntent.Course_Kind_Id);
        }

        $(CoursePresenter.class)
                .get(CourseApis.Get_Course_List)
                .bind(CourseRecommendAdapter.class)
                .refresh(R.id.arl_content)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);

        // Runs after the presenter chain above is configured; true asks for the first page.
        mRefreshListener.refresh(true);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // Only CourseListInfo items react; the item and its position are kept in fields before the
        // detail page opens with its courseId.
        if (item instanceof CourseListInfo){
            mItemInfo=(CourseListInfo)item;
            mCurrPosition=position;
            LogUtils.d(this, "hashcode->"+this.hashCode());
            //跳到课程详情
            CourseRouteUtils.goToCourseDetailsActivity(getActivity(),mItemInfo.courseId);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
    }


    @Override
    public boolean onBind(String url, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object originalData, boolean isSuccess) {
        // The else branch also runs for any other url, so both failed responses and responses from
        // other urls show the no-content view.
        if (url.equals(CourseApis.Get_Course_List)&&isSuccess){
            PageDataInfo<CourseListInfo> pageData=(PageDataInfo<CourseListInfo>)data;

            // Null records count as an empty page. On a fresh load an empty page shows the
            // no-content view and a non-empty one shows the list; an empty next page instead sets
            // the refresh layout's load state.
            List<CourseListInfo> list = pageData.getRecords() != null ? pageData.getRecords() : new ArrayList<>();
            if (mReload){
                $(R.id.rl_no_content).visible(list.size()==0);
                $(R.id.rl_content).visible(list.size()>0);
            }

            if (list.size()==0&&!mReload){
                $(R.id.arl_content).loadState(true);
            }
        }else{
            $(R.id.rl_no_content).visible(true);
            $(R.id.rl_content).visible(false);
        }

        return super.onBind(url, bind, bindInfo, data, originalData, isSuccess);
    }

    @Override
    public void onClick(View view) {
        // Tapping the no-content view retries from the first page.
        if (view.getId()==R.id.rl_no_content){
            mRefreshListener.refresh(true);
        }

    }

    public void showCommonHolderView(int resultCode){
        $(CommonHolderView.class).show(resultCode);
    }



}
