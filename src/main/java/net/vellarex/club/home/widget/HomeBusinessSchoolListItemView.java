/*
 * Draws one course row of the business-school list from a CommonCourseInfo: a cover image, a
 * course kind tag, the course name and an optional lecturer introduction with its icon.
 * HomeBusinessSchoolListView's adapter registers this class as its row layout, and every bind
 * overwrites all four parts.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.home.R;

/**
 * 商学院列表ItemView
 */
public class HomeBusinessSchoolListItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<CommonCourseInfo, CommonHolder> {
    /**
     * Assigned through getHolder before init runs, so all lookups below share one holder.
     */
    private final WidgetHolder mHolder = getHolder();

    public HomeBusinessSchoolListItemView(Context context) {
        this(context, null);
    }

    public HomeBusinessSchoolListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBusinessSchoolListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_business_school_list_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        // 初始化页面
        initLayout();
        // 初始化事件
        initEvent();
        // 初始化数据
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
     * The course is dereferenced with no null check, so the adapter must pass a non-null item.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, CommonCourseInfo t) {
        // 图片
        getHolder().$(R.id.iv).image(t.getCoverUrl());
        // 标签
        getHolder().<CommonHolder>$(R.id.tv_type).text(t.getCourseKindName());
        // 标题
        getHolder().<CommonHolder>$(R.id.tv_name).text(t.getCourseName());
        // 内容
        String content = t.getLecturerIntroduction();
        // The icon and the text share one flag; both show only when the introduction is non-null
        // and non-empty, and either an empty string or null hides both.
        boolean contentVisible = !TextUtils.isEmpty(content);
        getHolder().<CommonHolder>$(R.id.iv_content).visible(contentVisible);
        getHolder().<CommonHolder>$(R.id.tv_content).visible(contentVisible).text(content);
    }
}
