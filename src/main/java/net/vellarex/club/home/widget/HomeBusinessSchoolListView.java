/*
 * Lists business-school courses in a RecyclerView backed by a CommonAdapter kept in the widget
 * holder, with HomeBusinessSchoolListItemView as the row view. Callers supply the courses through
 * initView. A row tap first goes through LoginUtils.goLoginPage. Its callback then opens the
 * course detail page and sends a click log through a course provider looked up by route path.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commoncourse.provider.ICourseProvider;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.R;

/**
 * 商学院 列表
 */
public class HomeBusinessSchoolListView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    /**
     * Assigned through getHolder before init runs, so the adapter fetched below comes from this
     * holder.
     */
    private final WidgetHolder mHolder = getHolder();

    public HomeBusinessSchoolListView(Context context) {
        this(context, null);
    }

    public HomeBusinessSchoolListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBusinessSchoolListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_business_school_list, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        // 初始化页面
        initLayout();
        // 初始化事件
        initEvent();
        // 初始化数据
        initData();
    }

    @Override
    public void initLayout() {
        // linearManager(true) sets up a linear layout manager, and the CommonAdapter instance kept
        // in the holder is attached here and given its row class on the next line.
        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));

        getHolder().$(CommonAdapter.class).layout(HomeBusinessSchoolListItemView.class);
    }

    @Override
    public void initEvent() {
        // Item listeners are enabled on the shared adapter; this view implements
        // OnAdapterListener, and onClickItemView handles row taps while child-view taps do
        // nothing.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object extra, View extraView) {
        if (item instanceof CommonCourseInfo) {
            // The course is opened from the login callback. The lambda does not read isLogin, and
            // a course with a null or empty id returns before navigation and logging.
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                CommonCourseInfo info = (CommonCourseInfo) item;
                String courseId = info.getCourseId();
                if (TextUtils.isEmpty(courseId)) {
                    return;
                }
                CourseRouteUtil.goCourseDetails(getContext(), courseId);

                //通过路由获取到实现类的对象并上报
                ICourseProvider provide = RouteManager.navigation("/ysh_club_course/activity/CourseProvider", ICourseProvider.class);
                provide.sendT130ClickLog(courseId, GsonUtils.creatJsonString(info));
            });
        }

    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object extra, View extraView) {

    }

    /**
     * Replaces the adapter's items with the given list and returns this for chaining.
     */
    public HomeBusinessSchoolListView initView(List<CommonCourseInfo> list) {
        getHolder().$(CommonAdapter.class).setItems(list);

        return this;
    }
}
