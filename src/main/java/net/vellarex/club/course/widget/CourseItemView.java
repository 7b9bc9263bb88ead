/*
 * Renders one course row for an adapter: bindView copies the course's cover, name, courseware
 * count and level tag into the course_widget_item layout via the widget holder. Every constructor
 * chains to the three-argument one, so construction always ends in init, which runs initLayout,
 * initEvent and initData in order before any bind.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;

/**
 * 描述：课程列表项
 */
public class CourseItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CommonCourseInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public CourseItemView(Context context) {
        this(context, null);
    }
    public CourseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.course_widget_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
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
    public void bindView(CommonHolder holder, int viewType, View view, int position, CommonCourseInfo bean) {
        getHolder().$(R.id.iv_cover).image(bean.getCoverUrl());
        getHolder().$(R.id.tv_course_name).text(bean.getName());
        // getTotalCourseware() is formatted into the course_total_chapter string resource as its
        // argument rather than shown raw.
        getHolder().$(R.id.tv_total_chapter).text(ResUtils.getString(R.string.course_total_chapter, bean.getTotalCourseware()));
        String levelFlag = bean.getLevelFlag();
        // The level tag's text is set before its visibility. The tag is hidden whenever
        // TextUtils.isNull(levelFlag) is true, and a hidden tag still holds the current bean's
        // value rather than an older row's.
        getHolder().$(R.id.tv_level).text(levelFlag).visible(!TextUtils.isNull(levelFlag));
    }
}
