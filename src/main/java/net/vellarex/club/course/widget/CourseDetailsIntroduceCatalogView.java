/*
 * Renders one catalogue entry on the course introduction tab. Its background gradient and title
 * colour switch when the item is the one playing. For free-trial lessons it shows the
 * course_can_play text in blue, but only while the user has not started learning. bindTakeData
 * supplies that learning state as a Boolean kept in mIsStartLearning, and bindView combines it
 * with the item's tryForFree flag. The class also carries its own static milliseconds-to-label
 * formatter.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Formatter;
import java.util.Locale;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;
import net.vellarex.club.course.R;

/** 课程详情介绍目录 */
public class CourseDetailsIntroduceCatalogView
        extends FrameLayout
        implements IView<WidgetHolder>, IBindView<CourseCatalogueInfo, CommonHolder>,
        IBindTakeData<CourseDetailsIntroduceCatalogView, Boolean> {

    private final WidgetHolder mHolder;
    /**
     * Starts false. A null from bindTakeData keeps the last value rather than resetting it, so the
     * state persists across rows until a new Boolean arrives.
     */
    private boolean mIsStartLearning;

    public CourseDetailsIntroduceCatalogView(@NonNull Context context) {
        super(context);
        mHolder = getHolder();
        init(null);
    }

    public CourseDetailsIntroduceCatalogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        init(attrs);
    }

    public CourseDetailsIntroduceCatalogView(@NonNull Context context, @Nullable AttributeSet attrs,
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
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.course_widget_details_introduce_catalog, this);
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

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View root, int position,
                         CourseCatalogueInfo item) {
        // Items that are not playing get the first gradient and a black title; isPlay switches to
        // the second gradient and the theme_main title colour.
        boolean isPlay = item.isPlay();
        @DrawableRes int bgId = R.drawable.shape_6_gradient_fffbf8_ffffff; // 背景
        @ColorRes int nameColorId = R.color.black_222222; // 课程名颜色

        if (isPlay) {
            bgId = R.drawable.shape_6_gradient_ffede3_fffdfb;
            nameColorId = R.color.theme_main;
        }

        getHolder().$(R.id.ll).bg(ResUtils.getDrawable(bgId));

        getHolder().$(R.id.tv_name)
                   .text(item.getTitle())
                   .textColor(Integer.valueOf(ResUtils.getColor(nameColorId)));

        // The label stays empty unless tryForFree is "1" and mIsStartLearning is false. Because an
        // empty label hides tv_time, a trial lesson bound after learning has started shows no
        // label at all.
        String isCanPlayText = ""; // 是否可以免费试听课， 用户在未学习显示

        boolean isCanPlay = "1".equals(item.getTryForFree()); // 是否是试听课程
        if (isCanPlay) { // 试听课程
            if (!mIsStartLearning) {
                isCanPlayText = ResUtils.getString(R.string.course_can_play);
            }
        }

        // The label colour is fixed, whatever the trial or learning state.
        @ColorRes int isCanPlayId = R.color.blue_52BBFF; // 是否可以免费试听课， 颜色

        getHolder().$(R.id.tv_time)
                   .visible(Boolean.valueOf(!TextUtils.isEmpty(isCanPlayText)))
                   .text(isCanPlayText)
                   .textColor(Integer.valueOf(ResUtils.getColor(isCanPlayId)));
    }

    /**
     * Zero, negative values and anything from 86,400,000 ms up return "0分0秒". For example, 125,000
     * ms becomes 125 s, that is minute 2, second 5, giving "2分5秒".
     */
    public static String formatTime(int millisecond) {
        String result = "0分0秒";
        if (millisecond > 0 && millisecond < 24 * 60 * 60 * 1000) {
            millisecond /= 1000;
            int second = millisecond % 60;
            int minute = (millisecond / 60) % 60;
            int hour = millisecond / 3600;

            StringBuilder stringBuilder = new StringBuilder();
            Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());

            // Hours need no wrap at 24 because the range check keeps input under one day, so hour
            // is 0 to 23 here.
            if (minute > 0 || hour > 0) {
                if (hour > 0) {
                    result = formatter.format("%d小时%d分%d秒", hour, minute, second).toString();
                } else {
                    result = formatter.format("%d分%d秒", minute, second).toString();
                }
            } else {
                result = formatter.format("%d秒", second).toString();
            }
        }

        return result;
    }

    @Override
    public CourseDetailsIntroduceCatalogView bindTakeData(Boolean data, int position, View root,
                                                          boolean isLastOffset) {
        // Only a non-null Boolean replaces the stored learning state.
        if (data != null) {
            mIsStartLearning = data;
        }
        return this;
    }
}
