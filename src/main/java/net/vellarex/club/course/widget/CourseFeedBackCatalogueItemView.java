/*
 * Renders one course-content row of a feedback list. When an adapter calls bindView, the row
 * writes the catalogue entry's title, spacing and selection icon into the
 * course_widget_feedback_catalogue_item layout through the widget holder. The three-argument
 * constructor runs init, which calls initLayout, initEvent and initData in that order.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;
import net.vellarex.club.course.R;

/**
 * 描述：课程反馈课程内容列表项
 */
public class CourseFeedBackCatalogueItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CourseCatalogueInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public CourseFeedBackCatalogueItemView(Context context) {
        this(context, null);
    }
    public CourseFeedBackCatalogueItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public CourseFeedBackCatalogueItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.course_widget_feedback_catalogue_item, this);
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
    public void bindView(CommonHolder holder, int viewType, View view, int position, CourseCatalogueInfo bean) {
        String name = bean.getTitle();
        // An empty or null title is set as an empty string and the name view is hidden, so a
        // recycled row never keeps an earlier row's title.
        getHolder().$(R.id.tv_chapter_name).text(TextUtils.isEmpty(name) ? "" : name).visible(!TextUtils.isEmpty(name));
        // Only the first row gets a 20dp top margin. Every other position resets it to 0, so a
        // reused view loses the gap.
        getHolder().$(R.id.ll_feedback_item).marginTopDp(position == 0 ? 20f : 0f);
        getHolder().$(R.id.ll_feedback_item).marginBottomDp(20);
        // The icon switches between the selected and normal mipmaps on isSelect, so the bean's
        // flag alone decides the checked look.
        getHolder().$(R.id.iv_select_state).image(bean.isSelect() ? R.mipmap.business_bossin_ic_feedback_select : R.mipmap.business_bossin_ic_feedback_normal);
    }
}
