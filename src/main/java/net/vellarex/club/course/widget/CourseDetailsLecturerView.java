/*
 * Shows the lecturer card on a course details page with an avatar, a name and an introduction run
 * through RichTextUtils, and reports taps on the whole card to an OnCourseDetailsLecturerListener.
 * initView fills the views and keeps the item, and setListener attaches the callback. The click
 * handler registered in initEvent reads both fields at tap time, so the two setters can be chained
 * in either order after construction.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonysh.utils.RichTextUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.listener.OnCourseDetailsLecturerListener;

/** 课程详情主讲老师 */
public class CourseDetailsLecturerView
        extends FrameLayout
        implements IView<WidgetHolder> {

    private final WidgetHolder mHolder;
    /**
     * This item is handed to the listener on each tap. It is null until initView runs, so a tap
     * before then reports null.
     */
    private CommonCourseInfo.CourseLecturerInfo  mItem; // item值
    private OnCourseDetailsLecturerListener mListener;

    public CourseDetailsLecturerView(@NonNull Context context) {
        super(context);
        mHolder = getHolder();
        init(null);
    }

    public CourseDetailsLecturerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        init(attrs);
    }

    public CourseDetailsLecturerView(@NonNull Context context, @Nullable AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // The listener field is read when the tap happens, so setListener can come after this
        // handler is registered; with no listener a tap does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onLecturer(mItem);
                }
            }
        });
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.course_widget_details_lecturer, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    /**
     * item must be non-null, since its getters are called directly. An empty avatar URL falls back
     * to the default head drawable. The method returns this so setListener can be chained.
     */
    public CourseDetailsLecturerView initView(CommonCourseInfo.CourseLecturerInfo item) {
        mItem = item;
        // 图片
        Object image = R.drawable.common_ic_new_default_head;
        String imageStr = item.getLecturerAvatar();
        if (!TextUtils.isEmpty(imageStr)) {
            image = imageStr;
        }

        getHolder().$(R.id.iv_lecturer).image(image);
        // 主讲人
        getHolder().$(R.id.tv_lecturer_name).text(item.getLecturerName());
        // 简介
        String profileStr = null;
        String introductionStr = item.getLecturerIntroduction();
        // The profile view is hidden when the introduction is empty or null, or when
        // returnAllContentFromHtml yields empty text.
        if (!TextUtils.isEmpty(introductionStr)) {
            profileStr = RichTextUtils.returnAllContentFromHtml(introductionStr);
        }
        getHolder().$(R.id.tv_lecturer_profile).text(profileStr).visible(Boolean.valueOf(!TextUtils.isEmpty(profileStr)));

        return this;
    }

    public CourseDetailsLecturerView setListener(OnCourseDetailsLecturerListener l){
        mListener = l;
        return this;
    }
}
