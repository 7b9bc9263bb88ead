/*
 * Shows a single course label as a hashtag in the label list of CourseDetailLabelView, which
 * registers this class as its adapter row layout. Binding writes the label name, prefixed with
 * '#', into tv.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.course.R;

public class CourseDetailLabelItemView extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<CommonCourseInfo.CourseLabelInfo , CommonHolder> {

    /**
     * Created by a field initializer before init runs in the constructor, so the holder exists for
     * every later lookup.
     */
    private final WidgetHolder mHolder = getHolder();

    public CourseDetailLabelItemView(@NonNull Context context) {
        this(context , null);
    }

    public CourseDetailLabelItemView(@NonNull Context context,
                                     @Nullable AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public CourseDetailLabelItemView(@NonNull Context context,
                                     @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder ,this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.course_widget_detail_label_item , this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Ignores the attrs it is passed and calls the three empty hooks in order.
     */
    @Override
    public void init(Object data) {
        this.initLayout();
        this.initEvent();
        this.initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder,
                         int viewType,
                         View itemView,
                         int position,
                         CommonCourseInfo.CourseLabelInfo item) {
        ((CommonHolder) getHolder()
                .$(R.id.tv))
                .text("#" + item.getLabelName());
    }
}
