/*
 * Renders one row of a course catalogue as a list item. The adapter calls bindView, which fills in
 * a two-digit serial number and the chapter title. The title is coloured by whether the chapter is
 * playing, the duration is produced by formatTime, and a lock icon or trial label is shown
 * depending on the pricing fields. Every constructor ends in the three-argument one, which
 * inflates nothing itself but runs init, and init calls the three empty setup hooks in order.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Formatter;
import java.util.Locale;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;

public class CourseCatalogueItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CourseCatalogueInfo, CommonHolder> {
    public CourseCatalogueItemView(Context context) {
        this(context, null);
    }

    public CourseCatalogueItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseCatalogueItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Java runs this initializer after the superclass constructor returns and before init(attrs)
     * in the body, so the holder exists by the time the init hooks run.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup vg) {
        return WidgetHolder.initRootView(R.layout.course_widget_catalogue_item, this);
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
    public void bindView(CommonHolder holder, int viewType, View root, int position, CourseCatalogueInfo data) {
        // Shows a one-based index padded to at least two digits: position 0 gives "01", position 9
        // gives "10" and position 99 gives "100". Locale.US keeps the digits ASCII whatever the
        // device locale is.
        getHolder().$(R.id.tv_serial_number).text(String.format(Locale.US, "%02d", position + 1));
        getHolder().$(R.id.tv_chapter_title)
                .text(data.getTitle())
                .textColorRes(data.isPlay() ? R.color.orange_F7321C : R.color.text_1);

        // The times field is an integer count of seconds; for example "95" becomes 95000 ms and
        // formats as "01分35秒". When it is null the duration text is left as it was.
        String timeStr = data.getTimes();
        if (!TextUtils.isNull(timeStr)) {
            getHolder().$(R.id.tv_type).
                    text(ResUtils.getString(R.string.course_video_duration, formatTime(Integer.parseInt(timeStr) * 1000)));
        }
        String priceType = data.getDetailFree();
        // Only free type "3" can show the lock or the trial label; every other value, including
        // null, hides both.
        if (!TextUtils.isNull(priceType) && "3".equals(priceType)) {
            if (data.isIncludesMemberLevel()){
                //包含在会员等级中，不显示锁和试学
                getHolder().$(R.id.iv_lock).visible(false);
                getHolder().$(R.id.tv_trial_study).visible(false);
            }else if (data.isConfigTry()) {
                // Under a configured trial, tryForFree "1" shows the trial label and hides the
                // lock; any other value shows the lock instead.
                String tryStr = data.getTryForFree();
                /**
                 * 是否配置试学
                 */
                boolean isConfigTry = !TextUtils.isNull(tryStr) && "1".equals(tryStr);
                getHolder().$(R.id.iv_lock).visible(!isConfigTry);
                getHolder().$(R.id.tv_trial_study).visible(isConfigTry);
            }else {
                getHolder().$(R.id.iv_lock).visible(false);
                getHolder().$(R.id.tv_trial_study).visible(false);
            }
        } else {
            getHolder().$(R.id.iv_lock).visible(false);
            getHolder().$(R.id.tv_trial_study).visible(false);
        }
    }

    /**
     * 时间格式化
     */
    public static String formatTime(int timeMs) {
        // Only values strictly between 0 and 24 hours are formatted; zero, negative values and
        // values of a day or more all give the zero string.
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00分00秒";
        }
        // Worked example: 3725000 ms gives 3725 s, so seconds = 5, minutes = 3725/60%60 = 2 and
        // hours = 1, producing "01小时02分05秒". The modulo keeps minutes below 60 because whole hours
        // are counted separately.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;

        StringBuilder stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
        // Leading zero units are dropped: 45000 ms yields "45秒" and 95000 ms yields "01分35秒".
        if (hours <= 0 && minutes <= 0) {
            return mFormatter.format("%02d秒", seconds).toString();
        }
        if (hours <= 0) {
            return mFormatter.format("%02d分%02d秒", minutes, seconds).toString();
        }
        return mFormatter.format("%02d小时%02d分%02d秒", hours, minutes, seconds).toString();
    }
}
