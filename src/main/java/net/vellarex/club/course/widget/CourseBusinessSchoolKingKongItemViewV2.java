/*
 * Grid cell for a single entry-area item, which bindView fills with the icon image and name from a
 * CourseBusinessSchoolKingKongInfo. CourseBusinessSchoolKingKongPageView registers this class as
 * its adapter item layout.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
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
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolKingKongInfo;
import net.vellarex.club.course.R;

/**
 * Unlike the first item view, this one is adapter-driven and has no setters; its clicks are
 * handled in the page view's onClickItemView.
 */
public class CourseBusinessSchoolKingKongItemViewV2 extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<CourseBusinessSchoolKingKongInfo, CommonHolder> {

    /**
     * Created during field initialization, before the constructor calls init(attrs).
     */
    private final WidgetHolder mHolder = getHolder();

    public CourseBusinessSchoolKingKongItemViewV2(@NonNull Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolKingKongItemViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseBusinessSchoolKingKongItemViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores attrs and runs the three empty setup steps.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_king_kong_item_v2, this);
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
            CourseBusinessSchoolKingKongInfo data
    ) {
        // Binding uses this view's own holder, not the CommonHolder argument, and writes img to
        // iv_icon and name to tv_name.
        getHolder().$(R.id.iv_icon)
                .image(data.getImg());
        getHolder().$(R.id.tv_name)
                .text(data.getName());
    }
}
