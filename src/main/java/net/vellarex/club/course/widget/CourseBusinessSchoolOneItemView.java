/*
 * Fills one module card for an adapter with cover, name, course count, an optional view count and
 * an optional go-study button. A hot module shows the view count and trims the name to one line.
 * Other modules get two name lines and no view count. The go-study button appears only for modules
 * of type "1", and the constructor's init steps are empty.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolModuleInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;

public class CourseBusinessSchoolOneItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<CourseBusinessSchoolModuleInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public CourseBusinessSchoolOneItemView(Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolOneItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseBusinessSchoolOneItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_one_item, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CourseBusinessSchoolModuleInfo data) {
        // Both flags need the exact string "1". Null or any other value counts as false.
        boolean isOne = "1".equals(data.getModuleType());
        boolean isHot = "1".equals(data.getHot());
        getHolder().$(R.id.iv_cover).image(data.getCoverUrl());
        // A hot value of "1" gives maxLines 1. A hot value of null or "0" gives 2.
        getHolder().<CommonHolder>$(R.id.tv_name).text(data.getName()).maxLines(isHot ? 1 : 2);
        getHolder().<CommonHolder>$(R.id.tv_views)
                .text(ResUtils.getString(R.string.course_views, TextUtils.numberToStrWithDecimalPoint(data.getVisitNum())))
                .visible(isHot);
        getHolder().<CommonHolder>$(R.id.tv_course_count)
                .text(ResUtils.getString(R.string.course_total_count, data.getTotalCourseware()));
        // Unlike the one-and-three card, this card keeps its layout width whatever the module
        // type.
        getHolder().<CommonHolder>$(R.id.tv_bottom_go_study).visible(isOne);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
}
