/*
 * Item view for a list row that shows a CourseBusinessSchoolInfo's course kind name. The adapter
 * calls bindView for each position, and it writes getCourseKindName into tv_name. Its layout,
 * event and data hooks are empty, so the row has no listeners or state of its own. All three
 * constructors end in the three-argument one, which runs init while the view is built.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolInfo;
import net.vellarex.club.course.R;

public class CourseBusinessSchoolTitleView extends FrameLayout implements IView<WidgetHolder>, IBindView<CourseBusinessSchoolInfo, CommonHolder> {
    /**
     * Built during field initialization through getHolder; bindView reaches tv_name through it.
     */
    private final WidgetHolder mHolder = getHolder();

    public CourseBusinessSchoolTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CourseBusinessSchoolTitleView(Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        //初始化布局等-定
        initLayout();
        //初始化监听事件
        initEvent();
        //初始化数据
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CourseBusinessSchoolInfo data) {
        // Only the data argument is read; the holder, view type, item view and position are
        // ignored, so the row shows the same name wherever it sits.
        getHolder().$(R.id.tv_name).text(data.getCourseKindName());
    }
}
