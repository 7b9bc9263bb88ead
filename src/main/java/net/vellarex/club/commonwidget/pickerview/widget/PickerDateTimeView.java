/*
 * Shows year, month, day, hour and minute pickers that start at the current date and time and
 * report each change to an OnSelectedDateTimeListener as a year plus two-digit strings. Every
 * constructor runs initLayout to find the pickers, initEvent to attach the listeners and initData
 * to fill each picker and move it to today's entry. A year or month change rebuilds the day list
 * through updataDayList and resets it to the first day, while hour and minute changes only store
 * their text. The listeners, getDefaultTime and the callback all read the same selected and
 * display fields.
 */
package net.vellarex.club.commonwidget.pickerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.pickerview.listener.OnSelectListener;
import net.vellarex.club.commonwidget.pickerview.listener.OnSelectedDateTimeListener;

/**
 * 日期类型视图
 */
public class PickerDateTimeView extends FrameLayout implements IWidget<WidgetHolder> {

    private static final String TAG = "PickerDateView";

    /**
     * Set by the field initializer before any constructor body runs, so initLayout can use it.
     */
    private final WidgetHolder mHolder = getHolder();

    private PickerView mPvYear;
    private PickerView mPvMonth;
    private PickerView mPvDay;
    private PickerView mPvHour;
    private PickerView mPvMinute;

    private Calendar mCalendar;

    private List<String> mYearData;
    private List<String> mMonthData;
    private List<String> mHour;
    private List<String> mMinute;
    private List<String> mDayData;

    private int mCurrentYear;
    private int mCurrentMonth;
    private int mTodya; //当前的天 应当减一
    //当前时间
    private int mCurrentDay;
    private int mCurrentHour;
    private int mCurrentminute;
    //显示的月和天
    private String mDisplayMonth;
    private String mDisplayDay;

    // 选择的时间 年，月，日
    private int mSelectedYear;
    private int mSelectedMonth;
    private int mSelectedDay;
    //选择的时间 时和分
    private String mSelectHour;
    private String mSelectMinute;

    /**
     * 时间回调
     */
    private OnSelectedDateTimeListener onSelectedDateListener;

    /**
     * Skips initAttr, which has nothing to read here. initData still fills every picker with
     * today's values.
     */
    public PickerDateTimeView(Context context) {
        super(context);
        initLayout();
        initEvent();
        initData();
    }

    public PickerDateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PickerDateTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initAttr((AttributeSet) object);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_picker_date_time, this);
    }

    @Override
    public void initLayout() {
        // Looks up the five pickers by id in the widget_picker_date_time layout. The listeners and
        // initData call into each of them.
        mPvYear = (PickerView) mHolder.$(R.id.pv_year).getView(R.id.pv_year);// 年
        mPvYear.setCanShowAnim(true);
        mPvMonth = (PickerView) mHolder.$(R.id.pv_month).getView(R.id.pv_month);// 月
        mPvMonth.setCanShowAnim(true);
        mPvDay = (PickerView) mHolder.$(R.id.pv_day).getView(R.id.pv_day); // 日
        mPvDay.setCanShowAnim(true);
        mPvHour = (PickerView) mHolder.$(R.id.pv_hour).getView(R.id.pv_hour);// 时
        mPvHour.setCanShowAnim(true);
        mPvMinute = (PickerView) mHolder.$(R.id.pv_minute).getView(R.id.pv_minute); // 分
        mPvMinute.setCanShowAnim(true);
    }

    @Override
    public void initEvent() {
        mPvYear.setOnSelectListener(new OnSelectListener() {

            @Override
            public void onSelected(View pickerView, String text) {
                // Only the day list depends on the year, since the month list is always 01 to 12.
                // mSelectedMonth keeps its value, so a year change can alter the day count:
                // February 2024 has 29 days and February 2023 has 28.
                mSelectedYear = Integer.parseInt(text);
                updataDayList(mSelectedYear, mSelectedMonth, 0);
                if (onSelectedDateListener != null) {
                    onSelectedDateListener.onSelectedDate(mSelectedYear, mDisplayMonth, mDisplayDay, mSelectHour, mSelectMinute);
                }
            }
        });

        // A month change resets the day picker, and mDisplayDay with it, to its first entry.
        mPvMonth.setOnSelectListener(new OnSelectListener() {

            @Override
            public void onSelected(View pickerView, String text) {
                mSelectedMonth = Integer.parseInt(text);
                mDisplayMonth = text;
                updataDayList(mSelectedYear, mSelectedMonth, 0);
                if (onSelectedDateListener != null) {
                    onSelectedDateListener.onSelectedDate(mSelectedYear, mDisplayMonth, mDisplayDay, mSelectHour, mSelectMinute);
                }
            }
        });

        mPvDay.setOnSelectListener(new OnSelectListener() {


            @Override
            public void onSelected(View pickerView, String text) {
                // mSelectedDay is stored but not sent. The callback and getDefaultTime use
                // mDisplayDay.
                mSelectedDay = Integer.parseInt(text);
                mDisplayDay = text;
                if (onSelectedDateListener != null) {
                    onSelectedDateListener.onSelectedDate(mSelectedYear, mDisplayMonth, mDisplayDay, mSelectHour, mSelectMinute);
                }
            }
        });

        mPvHour.setOnSelectListener(new OnSelectListener() {

            @Override
            public void onSelected(View pickerView, String text) {
                // Hour and minute changes touch no other picker.
                mSelectHour = text;
                if (onSelectedDateListener != null) {
                    onSelectedDateListener.onSelectedDate(mSelectedYear, mDisplayMonth, mDisplayDay, mSelectHour, mSelectMinute);
                }
            }
        });


        mPvMinute.setOnSelectListener(new OnSelectListener() {

            @Override
            public void onSelected(View pickerView, String text) {
                mSelectMinute = text;
                if (onSelectedDateListener != null) {
                    onSelectedDateListener.onSelectedDate(mSelectedYear, mDisplayMonth, mDisplayDay, mSelectHour, mSelectMinute);
                }
            }
        });
    }

    public String getDefaultTime() {
        // Builds year-MM-dd HH:mm from the shared fields, e.g. 2024-03-07 09:05. initData sets
        // every part, so it can be called right after construction.
        return mSelectedYear + "-" + mDisplayMonth + "-" + mDisplayDay + " " + mSelectHour + ":" + mSelectMinute;
    }

    /**
     * Forwards onDestroy to each of the five pickers, skipping any that is null.
     */
    public void onDestroy() {
        if (mPvYear != null) {
            mPvYear.onDestroy();
        }
        if (mPvMonth != null) {
            mPvMonth.onDestroy();
        }
        if (mPvDay != null) {
            mPvDay.onDestroy();
        }
        if (mPvHour != null) {
            mPvHour.onDestroy();
        }
        if (mPvMinute != null) {
            mPvMinute.onDestroy();
        }
    }

    @Override
    public void initData() {
        // initCalender must run first: getYearList moves mCalendar away from today's year, and the
        // month index below reads mCurrentMonth.
        initCalender();
        // 年
        mYearData = getYearList();
        mPvYear.setDataList(mYearData);

        // Index 100 is the current year because getYearList starts 100 years earlier. For 2024 the
        // list runs from 1924 to 2124.
        mPvYear.setSelected(100);// 默认显示当前时间

        // 月
        mMonthData = getMonthList();
        mPvMonth.setDataList(mMonthData);
        // The month list is 01 to 12, so the current month sits at index mCurrentMonth - 1, e.g.
        // index 2 for March.
        mPvMonth.setSelected(mCurrentMonth - 1);
        mDisplayMonth = mMonthData.get(mCurrentMonth - 1);

        // 日
        mCalendar = Calendar.getInstance();
        mCurrentDay = mCalendar.get(Calendar.DAY_OF_MONTH);  //需要减一
        //获得当前小时
        mCurrentHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        mCurrentminute = mCalendar.get(Calendar.MINUTE);
        LogUtils.d(this, "选择时间" + mCurrentDay + " " + mCurrentHour + "  " + mCurrentminute);
        // The day list starts at 01, so today sits at index mCurrentDay - 1, e.g. index 6 for the
        // 7th.
        updataDayList(mCurrentYear, mCurrentMonth, mCurrentDay - 1);
        //小时
        mHour = getHourList();
        mPvHour.setDataList(mHour);
        // Hour and minute lists start at 00, so the current values are their own indexes: 09:05
        // selects hour index 9 and minute index 5.
        mPvHour.setSelected(mCurrentHour);
        mSelectHour = mHour.get(mCurrentHour);
        //分钟
        mMinute = getMinuteList();
        mPvMinute.setDataList(mMinute);
        mPvMinute.setSelected(mCurrentminute);
        mSelectMinute = mMinute.get(mCurrentminute);
    }

    public void setOnSelectedDateListener(OnSelectedDateTimeListener onSelectedDateListener) {
        this.onSelectedDateListener = onSelectedDateListener;
    }

    /**
     * Rebuilds the day list for one month and shows the entry at position, which must be below
     * that month's day count or get throws. Only mDisplayDay follows; mSelectedDay keeps its old
     * value.
     */
    private void updataDayList(int year, int month, int position) {
        LogUtils.d(this, "updataDayList " + year + " " + month);
        if (mDayData != null) {
            mDayData.clear();
        }
        mDayData = getDayList(year, month);
        mPvDay.setDataList(mDayData);
        mPvDay.setSelected(position);
        mDisplayDay = mDayData.get(position);
    }

    /**
     * mTodya and mSelectedDay hold today minus one, the zero-based index of today in a day list.
     * initData takes its day index from mCurrentDay instead.
     */
    private void initCalender() {
        mCalendar = Calendar.getInstance();
        mCurrentYear = mCalendar.get(Calendar.YEAR);
        mCurrentMonth = mCalendar.get(Calendar.MONTH) + 1;
        mTodya = mCalendar.get(Calendar.DAY_OF_MONTH) - 1;
        mSelectedYear = mCurrentYear;
        mSelectedMonth = mCurrentMonth;
        mSelectedDay = mTodya;
    }

    /**
     * Moves mCalendar back 100 years and then forward 200, so it ends 100 years ahead of today.
     * The list holds 201 years, oldest first.
     */
    private List<String> getYearList() {
        mCalendar.add(Calendar.YEAR, -100);
        int minYear = mCalendar.get(Calendar.YEAR);
        mCalendar.add(Calendar.YEAR, 200);
        int maxYear = mCalendar.get(Calendar.YEAR);
        List<String> data = new ArrayList<>();
        for (int i = minYear; i <= maxYear; i++) {
            // 年份范围，当年前后100个
            data.add("" + i);
        }
        return data;
    }

    private List<String> getMonthList() {
        List<String> data = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                data.add("0" + i);
            } else {
                data.add("" + i);
            }
        }
        return data;
    }

    /**
     * Lists every day of the month, 01 through its last day, with no clipping, and replaces
     * mCalendar. For month 2 of 2023, DATE -1 resolves to 27 February, so maxDate is 28. For month
     * 12 the MONTH index rolls into the next January, and the result is 31.
     */
    public List<String> getDayList(int year, int month) {
        mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month); //当前的月
        mCalendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
        // month 从 1 开始，这里落到所选月份的倒数第二天，加一即为该月天数
        mCalendar.set(Calendar.DATE, -1);
        int maxDate = mCalendar.get(Calendar.DATE) + 1;
        List<String> data = new ArrayList<>();
        LogUtils.d(this, "getDayList" + maxDate + " " + month);

        for (int i = 1; i < maxDate + 1; i++) {
            if (i < 10) {
                data.add("0" + i);
            } else {
                data.add("" + i);
            }
        }
        return data;
    }

    /**
     * Hours 00 to 23, so each index equals its hour.
     */
    public List<String> getHourList() {
        List<String> data = new ArrayList<>();

        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                data.add("0" + i);
            } else {
                data.add("" + i);
            }
        }
        return data;
    }

    /**
     * Minutes 00 to 59, so each index equals its minute.
     */
    public List<String> getMinuteList() {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                data.add("0" + i);
            } else {
                data.add("" + i);
            }
        }
        return data;
    }

}
