/*
 * Single icon-and-label cell of the four-slot entry row. It inflates its own layout and exposes
 * chained setters that put an image and a name onto its iv and tv children.
 * CourseBusinessSchoolKingKongView fills these cells through its setView helper.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.course.R;

/**
 * 商学院课程首页金刚区域item
 */
public class CourseBusinessSchoolKingKongItemView extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Created during field initialization, before init(attrs) runs in the constructor.
     */
    private final WidgetHolder mHolder = getHolder();

    public CourseBusinessSchoolKingKongItemView(@NonNull Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolKingKongItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseBusinessSchoolKingKongItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_king_kong_item, this);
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

    /**
     * Takes Object so callers can pass either an item's image value or a drawable resource id, as
     * setView does for the fourth slot; returns this for chaining.
     */
    public CourseBusinessSchoolKingKongItemView setImage(Object icon){
        getHolder().$(R.id.iv)
                .image(icon);
        return this;
    }

    /**
     * setView passes either an item's name or a string resource id here; returning this lets
     * setVisibility follow in the same chain.
     */
    public CourseBusinessSchoolKingKongItemView setName(Object name){
        getHolder().$(R.id.tv)
                .text(name);
        return this;
    }
}
