/*
 * Draws one row of a course classification list from a CourseClassificationKindInfo, and styles
 * top-level kinds and child kinds differently. The view inflates its own layout at construction.
 * The adapter then calls bindView for each position, which writes the name, size, weight and color
 * into tv_name.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.graphics.Typeface;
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
import net.vellarex.club.commoncourse.bean.CourseClassificationKindInfo;
import net.vellarex.club.course.R;

public class CourseClassificationTabView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<CourseClassificationKindInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public CourseClassificationTabView(@NonNull Context context) {
        this(context , null);
    }

    public CourseClassificationTabView(@NonNull Context context,
                                       @Nullable AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public CourseClassificationTabView(@NonNull Context context,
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
        return WidgetHolder.initRootView(R.layout.course_widget_classification_tab , this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Ignores its argument and runs the empty layout, event and data hooks in that order.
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
                         CourseClassificationKindInfo item) {
        boolean isChild = item.isChild();
        boolean isSelect = item.isSelect();
        ((CommonHolder) getHolder()
                .$(R.id.tv_name)
                .text(item.getName())
                .textSize(isChild ? 12 : 14)
                .textStyle(isChild ? Typeface.NORMAL : Typeface.BOLD))
                .textColor(!isChild ? ResUtils.getColor(R.color.black_222222) :
                        isSelect ? ResUtils.getColor(R.color.theme_main) : ResUtils.getColor(R.color.gray_666666));
    }
}
