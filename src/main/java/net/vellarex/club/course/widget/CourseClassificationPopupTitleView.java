/*
 * Renders a section heading in the classification popup, binding only the item's name into the
 * title view. It uses the same CourseClassificationKindListInfo type as the popup option rows, so
 * one list can mix headings and options. Construction ends in the three-argument constructor,
 * which runs init, and init calls the empty layout, event and data hooks in that order.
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
import net.vellarex.club.commoncourse.bean.CourseClassificationKindListInfo;
import net.vellarex.club.course.R;

public class CourseClassificationPopupTitleView extends FrameLayout implements IView<WidgetHolder>, IBindView<CourseClassificationKindListInfo, CommonHolder> {
    public CourseClassificationPopupTitleView(Context context) {
        this(context, null);
    }

    public CourseClassificationPopupTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseClassificationPopupTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Java assigns this after the superclass constructor and before init(attrs) runs, so the
     * holder is ready before any hook can use it.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup vg) {
        return WidgetHolder.initRootView(R.layout.course_widget_classification_popup_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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
    public void bindView(CommonHolder holder, int viewType, View root, int position, CourseClassificationKindListInfo data) {
        // Only the name is read; selection state has no effect on headings.
        getHolder().$(R.id.tv_title).text(data.getName());
    }
}
