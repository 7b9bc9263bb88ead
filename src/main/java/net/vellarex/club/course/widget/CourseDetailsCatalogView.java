/*
 * Renders one chapter row of a course catalogue list with a lock, play or now-playing icon, and
 * offers a static helper that turns milliseconds into a Chinese hours/minutes/seconds label. A
 * list adapter drives it through two callbacks. bindTakeData stores the index of the currently
 * playing row in mPosition. bindView reads that field together with the item's lock and free-trial
 * flags to choose the name colour and the icon.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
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

/** 课程详情目录 */
public class CourseDetailsCatalogView
        extends FrameLayout
        implements IView<WidgetHolder>, IBindView<CourseCatalogueInfo, CommonHolder>,
        IBindTakeData<CourseDetailsCatalogView, Integer> {

    private final WidgetHolder mHolder;
    /**
     * Index of the row shown as playing; bindTakeData sets it to -1 when given null, so no row
     * matches.
     */
    private int mPosition;

    /**
     * Every constructor calls getHolder while mHolder is still null, keeps the result, and only
     * then runs init, so later getHolder calls pass that stored holder to WidgetHolder.
     */
    public CourseDetailsCatalogView(@NonNull Context context) {
        super(context);
        mHolder = getHolder();
        init(null);
    }

    public CourseDetailsCatalogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        init(attrs);
    }

    public CourseDetailsCatalogView(@NonNull Context context, @Nullable AttributeSet attrs,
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
        return WidgetHolder.initRootView(R.layout.course_widget_details_catalog, this);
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
        String name = item.getTitle();
        // The play badge depends only on the free-trial flag, regardless of the lock value.
        getHolder().$(R.id.tv_play).visible(Boolean.valueOf("1".equals(item.getTryForFree())));
        @ColorRes int nameColorId = R.color.black_222222_40;
        @DrawableRes int imageId = R.drawable.course_ic_catalog_lock;
        @ColorRes int durationColorId = R.color.gray_999999_40;

        // A row counts as playable when lock is "0" or tryForFree is "1"; any other value, null
        // included, keeps the dimmed 40 colours and the lock icon.
        boolean isCanPlay = "0".equals(item.getLock());
        if (!isCanPlay) {
            isCanPlay = "1".equals(item.getTryForFree()); // 是否是试听课程
        }

        if (isCanPlay) {
            nameColorId = R.color.black_222222;
            imageId = R.drawable.course_ic_catalog_play;
            durationColorId = R.color.gray_999999;
        }

        // The playing icon overrides the lock check: with lock "1", tryForFree "0" and position
        // equal to mPosition, the name stays dimmed but the icon shows playing.
        if (mPosition == position) {
            imageId = R.drawable.course_ic_catalog_playing;
        }

        getHolder().$(R.id.iv_right).visible(Boolean.valueOf(true)).image(imageId);

        getHolder().$(R.id.tv_name)
                   .text(name)
                   .textColor(Integer.valueOf(ResUtils.getColor(nameColorId)));

        // INVISIBLE rather than GONE hides the separator on the item flagged as last while keeping
        // its space.
        getHolder().f(R.id.view_spilt_line).setVisibility(item.isLast() ? INVISIBLE : VISIBLE);
    }

    /**
     * Inputs outside 1 to 86,399,999 ms return "0分0秒"; otherwise leading zero units are dropped.
     * For example, 3,725,000 ms becomes 3725 s, that is hour 1, minute 2, second 5, giving
     * "1小时2分5秒". 65,000 ms gives "1分5秒", and 999 ms truncates to 0 s and gives "0秒".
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
    public CourseDetailsCatalogView bindTakeData(Integer data, int position, View root,
                                                 boolean isLastOffset) {
        mPosition = -1;
        if (data != null) {
            mPosition = data;
        }
        return this;
    }
}
