/*
 * A course-item widget for uploads: a FrameLayout that gets a WidgetHolder during construction and
 * exposes one setter for the cover image.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.my.R;

public class UploadCourseItemView extends FrameLayout implements IView<WidgetHolder> {
    private WidgetHolder mHolder;

    public UploadCourseItemView(Context context) {
        super(context);
        // mHolder is still null when getHolder runs here, so WidgetHolder.getHolder receives null,
        // and its result is stored before init runs.
        mHolder = getHolder();
        init(null);
    }
    public UploadCourseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        init(attrs);
    }
    public UploadCourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_upload_course_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        // Passes the stored holder and this view, so calls after construction hand back the field
        // set in the constructor.
        return WidgetHolder.getHolder(mHolder, this);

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
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    /**
     * The id is passed to image on the iv_cover view of the holder.
     */
    public void setCourseCover(int id) {
        getHolder().$(R.id.iv_cover).image(id);
    }
}
