/*
 * Lists the courses of one classification label, paging with its own mPage counter. initData reads
 * the label id from the arguments and requests the first page. The refresh listener resets or
 * advances mPage before each new request. onBind stops both refresh indicators, adds the items,
 * enables load-more only after a full page, and shows an empty state when page 1 has nothing.
 * Without a label id no request is sent.
 */
package net.vellarex.club.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commoncourse.bean.CourseClassificationInfo;
import net.vellarex.club.commoncourse.bean.CourseClassificationListInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.widget.CourseOtherListItemView;

/**
 * 其他课程列表
 */
public class CourseOtherListFragment extends BaseFragment<CommonHolder> {
    /** 标签id */
    private String mCourseKindId;
    /** 加载条数 */
    private int
            Page_Size = 10;
    /** 页数 */
    private int mPage = 1;

    /** 刷新事件 */
    private final SimpleRefreshListener mSimpleRefreshListener = new SimpleRefreshListener(){
        @Override
        public void refresh(boolean isRefresh) {
            // A refresh resets the counter to 1, and load-more moves it on, for example from 2 to
            // 3; onBind moves it back if that later page fails.
            mPage = isRefresh ? 1 : mPage + 1;
            // With no label id nothing is requested, although mPage has already been changed
            // above.
            if (!TextUtils.isNull(mCourseKindId)){
                $(CoursePresenter.class).getClassificationList(mCourseKindId,mPage,Page_Size);
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_fragment_other_list;
    }

    @Override
    public void initLayout() {
        // Pull-to-refresh is off, so paging depends on load-more, which onBind enables only after
        // a full page.
        $(R.id.arl).enableRefresh(false);
        // The list gets a linear layout manager and the shared adapter, whose items are drawn with
        // CourseOtherListItemView.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(CourseOtherListItemView.class);
    }

    @Override
    public void initEvent() {
        f(R.id.arl, AppRefreshLayout.class).setRefeshListener(mSimpleRefreshListener);
        // Registers the adapter's item listeners, whose taps are handled in onClickItemView below.
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (null != arguments){
            // A missing bundle or key leaves the label id null, which blocks every request.
            mCourseKindId = arguments.getString(CourseIntent.Course_Label_Id);
        }
        LogUtils.d(this,"mCourseKindId->"+mCourseKindId);
        if (!TextUtils.isNull(mCourseKindId)){
            // The first load uses mPage, which starts at 1.
            $(CoursePresenter.class).getClassificationList(mCourseKindId,mPage,Page_Size);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        // Items of any other type are ignored.
        if (item instanceof CourseClassificationInfo){
            CourseClassificationInfo courseClassificationInfo = (CourseClassificationInfo) item;
            CourseRouteUtil.goCourseDetails(getContext(),courseClassificationInfo.getCourseId());
        }
    }

    @Override
    public boolean onBind(String api, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSucceed) {
        if (CourseApis.Get_Classification_List.equals(api)){
            // Both indicators are stopped for every reply to this api, whether or not it carries
            // usable data.
            f(R.id.arl, AppRefreshLayout.class).finishLoadMore();
            f(R.id.arl, AppRefreshLayout.class).finishRefresh();
            if (data instanceof CourseClassificationListInfo){
                CourseClassificationListInfo courseClassificationListInfo = (CourseClassificationListInfo) data;
                List<CourseClassificationInfo> list = courseClassificationListInfo.getList();
                // An empty or null list shows the empty view only on page 1; on a later page the
                // loaded items, mPage and the load-more setting all stay as they were.
                if (null == list || list.isEmpty()){
                    if (mPage == 1){
                        setEmpty();
                    }
                }else {
                    $(CommonAdapter.class).putItems(mPage == 1,list);
                    // Load-more stays on only for a full page: with Page_Size 10, 10 items keep it
                    // on and 9 turn it off.
                    f(R.id.arl, AppRefreshLayout.class).setEnableLoadMore(list.size() >= Page_Size);
                }
            }else {
                // Any response that is not a CourseClassificationListInfo shows the empty state on
                // page 1; on a later page the loaded items stay and the page counter steps back.
                if (mPage == 1){
                    setEmpty();
                }else {
                    mPage--;
                }
            }
        }
        return super.onBind(api, sender, bindInfo, data, extra, isSucceed);
    }

    /**
     * Puts the holder in state 2 and restyles its icon, its tip text (dark, size 15, no-content
     * message) and its container background.
     */
    private void setEmpty(){
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2,R.id.iv_load).image(R.drawable.common_ic_list_empty);
        $(CommonHolderView.class).$(2,R.id.tv_tip).textColor(ResUtils.getColor(R.color.black_333333))
                .text(R.string.common_no_content_yet_2).textSize(Integer.valueOf(15));
        $(CommonHolderView.class).$(2,R.id.cl_empty).bgColor(ResUtils.getColor(R.color.black_00000000));
    }
}
