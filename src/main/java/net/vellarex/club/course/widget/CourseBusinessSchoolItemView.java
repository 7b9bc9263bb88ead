/*
 * Item view for one course in a list, which inflates its card layout into itself. When the adapter
 * calls bindView, it fills the cover image, course name, an optional courseware count and a level
 * flag from a CourseBusinessSchoolInfo. All binding goes through this view's own WidgetHolder
 * rather than the CommonHolder argument.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolInfo;
import net.vellarex.club.course.R;

/**
 * 商学院课程item
 */
public class CourseBusinessSchoolItemView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<CourseBusinessSchoolInfo, CommonHolder> {

    /**
     * Runs after the FrameLayout constructor and before init(attrs), calling getHolder while
     * mHolder is still null; later getHolder calls pass this stored holder back in.
     */
    private final WidgetHolder mHolder = getHolder();

    public CourseBusinessSchoolItemView(@NonNull Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseBusinessSchoolItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs reach init as its value, but init ignores it and just runs the three empty setup
        // steps in order.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object value) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(
            CommonHolder holder,
            int viewType,
            View itemView,
            int position,
            CourseBusinessSchoolInfo data
    ) {
        getHolder().$(R.id.iv)
                .image(data.getCoverUrl());
        getHolder().$(R.id.tv_name)
                .text(data.getCourseName());
        //学习资源数量
        String totalCourseware = data.getTotalCourseware();
        // An empty or null count gives a null label: "12" is formatted with
        // common_classes_total_format, while "" yields null.
        String tvLeftStr = !TextUtils.isEmpty(totalCourseware) ?
                ResUtils.getString(R.string.common_classes_total_format, totalCourseware) : null;
        // tv_left is shown only when the label is non-empty.
        getHolder().$(R.id.tv_left)
                .text(tvLeftStr)
                .visible(!TextUtils.isEmpty(tvLeftStr));
        getHolder().$(R.id.tv_right)
                .text(data.getLevelFlag());
    }
}
