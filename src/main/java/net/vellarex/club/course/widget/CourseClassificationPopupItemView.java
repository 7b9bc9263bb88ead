/*
 * Renders one selectable option in the classification popup. On each bindView call, the item's
 * isSelect flag drives the text colour, bold or normal weight, and the root background. All three
 * are set every time, so a recycled view never keeps a previous item's look. As in the other
 * widgets, the three-argument constructor runs init, whose setup hooks are empty, and the holder
 * field is assigned before init runs.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseClassificationKindListInfo;
import net.vellarex.club.course.R;

public class CourseClassificationPopupItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<CourseClassificationKindListInfo, CommonHolder> {
    public CourseClassificationPopupItemView(Context context) {
        this(context, null);
    }

    public CourseClassificationPopupItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseClassificationPopupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup vg) {
        return WidgetHolder.initRootView(R.layout.course_widget_classification_popup_item, this);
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
        // A selected item uses the theme colour in bold; an unselected one uses gray in normal
        // weight.
        getHolder().$(R.id.tv_label)
                .text(data.getName())
                .textColor(ResUtils.getColor(data.isSelect() ? R.color.theme_main : R.color.gray_88979B))
                .textStyle(data.isSelect() ? Typeface.BOLD : Typeface.NORMAL);
        // The background switches between two drawables with the same radius-16 shape, so only the
        // fill changes with selection.
        getHolder().$(R.id.fl_root)
                .bgRes(data.isSelect() ? R.drawable.shape_16_solid_fcecdf_bg : R.drawable.shape_16_solid_f6f8f8_bg);
    }
}
