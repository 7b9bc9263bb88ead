/*
 * Shows year, month and day pickers that only offer dates from a limit date up to today. Nothing
 * is filled until setLimdat runs: it reads today into the current fields, parses the limit, fills
 * the year picker and then chains updataMonthList into updataDayList. Each of those rebuilds its
 * list and resets its picker to the first entry. The three select listeners update the shared
 * selected and display fields and report the year plus two-digit month and day strings to the
 * OnSelectDateListener. getDayList and updataMonthList clip their lists at both ends by comparing
 * against the limit and current fields.
 */
package net.vellarex.club.commonwidget.pickerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.pickerview.listener.OnSelectDateListener;
import net.vellarex.club.commonwidget.pickerview.listener.OnSelectListener;

/**
 * 日期类型
 */
public class LimitDateView extends FrameLayout implements IWidget<WidgetHolder> {

    private static final String TAG = "PickerDateView";

    /**
     * Assigned by the field initializer, which runs after the FrameLayout constructor and before
     * each constructor body here, so it is set before initLayout uses it.
     */
    private final WidgetHolder mHolder = getHolder();

    private PickerView mPvYear;
    private PickerView mPvMonth;
    private PickerView mPvDay;

    private Calendar mCalendar;

    private List<String> mYearData;
    private List<String> mMonthData;
    private List<String> mDayData;

    // 当前时间，后续所有判断以此为基准
    private int mCurrentYear;
    private int mCurrentMonth;
    //显示的月,日
    private String mDisplayMonth;
    private String mDisplayDay;

    /**
     * Today's day of month, 1 to 31. It caps the day list whenever the current month is shown.
     */
    private int mTodya;

    //选择的时间
    private int mSelectedYear;
    private int mSelectedMonth;
    private int mSelectedDay;

    //限制时间
    private int mLimtYear;
    private int mLimtMonth;
    private int mLimtDay;

    /** 日期选择监听 */
    private OnSelectDateListener onSelectDateListener;


    /**
     * Runs the same setup as init but skips initAttr, since there are no attributes. The pickers
     * stay empty until setLimdat is called.
     */
    public LimitDateView(Context context) {
        super(context);
        initLayout();
        initEvent();
        initData();
    }

    public LimitDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LimitDateView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        return WidgetHolder.initRootView(R.layout.widget_picker_date, this);
    }

    @Override
    public void initLayout() {

        // Each picker is looked up by id in the widget_picker_date layout, and initEvent and
        // setLimdat then call into all three.
        mPvYear = (PickerView) mHolder.$(R.id.pv_year).getView(R.id.pv_year);// 年
        mPvYear.setCanShowAnim(true);
        mPvMonth = (PickerView) mHolder.$(R.id.pv_month).getView(R.id.pv_month);// 月
        mPvMonth.setCanShowAnim(true);
        mPvDay = (PickerView) mHolder.$(R.id.pv_day).getView(R.id.pv_day); // 日
        mPvDay.setCanShowAnim(true);

    }

    @Override
    public void initEvent() {

        // Changing the year rebuilds the month list and then the day list. Both pickers move to
        // their first entries and the selected month and day follow them, so the callback reports
        // what is shown.
        mPvYear.setOnSelectListener(new OnSelectListener() {

            @Override
            public void onSelected(View pickerView, String text) {
                // mSelectedYear must be set first, because updataMonthList picks its month range
                // from it and then rebuilds the days with the selected year.
                mSelectedYear = Integer.parseInt(text);
                //拿到当前的年 更新月
                updataMonthList(mSelectedYear);
                //更新日
                updataDayList(mSelectedYear, mSelectedMonth);
                LogUtils.d("ssss", "mSelectedYear " + text);
                if (onSelectDateListener != null) {
                    onSelectDateListener.onSelectedDate(mSelectedYear, mDisplayMonth, mDisplayDay);
                }
            }
        });

        // A month change rebuilds only the day list. The day picker is reset to index 0, and
        // mDisplayDay follows it.
        mPvMonth.setOnSelectListener(new OnSelectListener() {

            @Override
            public void onSelected(View pickerView, String text) {
                // mSelectedMonth drives getDayList's limit-month and current-month checks, so it
                // is set before the rebuild.
                mSelectedMonth = Integer.parseInt(text);
                mDisplayMonth = text;
                //更新天
                updataDayList(mSelectedYear, mSelectedMonth);
                LogUtils.d("ssss", "mSelectedMonth " + text);
                if (onSelectDateListener != null) {
                    onSelectDateListener.onSelectedDate(mSelectedYear, mDisplayMonth, mDisplayDay);
                }

            }
        });

        mPvDay.setOnSelectListener(new OnSelectListener() {


            @Override
            public void onSelected(View pickerView, String text) {
                // A day change rebuilds no list. Only the day fields change before the callback
                // fires.
                mSelectedDay = Integer.parseInt(text);
                mDisplayDay = text;
                LogUtils.d("ssss", "mSelectedDay " + text);
                if (onSelectDateListener != null) {
                    onSelectDateListener.onSelectedDate(mSelectedYear, mDisplayMonth, mDisplayDay);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Joins the selection as year-month-day, e.g. 2023-05-14. The month and day are the two-digit
     * display strings, which stay null until setLimdat or a listener fills them, so call this
     * after setLimdat.
     */
    public String getDefaultTime() {
        return mSelectedYear + "-" + mDisplayMonth + "-" + mDisplayDay;
    }

    /**
     * Forwards onDestroy to each of the three pickers, skipping any that is null.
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

    }

    /**
     * Replaces the day list for the given year and month and moves the day picker to index 0. When
     * the list is empty, as when the limit day falls after today in the current month,
     * mSelectedDay and mDisplayDay keep their earlier values.
     */
    private void updataDayList(int year, int month) {
        if (mDayData != null) {
            mDayData.clear();
        }
        mDayData = getDayList(year, month);
        mPvDay.setDataList(mDayData);
        mPvDay.setSelected(0);
        if (!mDayData.isEmpty()) {
            mSelectedDay = Integer.parseInt(mDayData.get(0));
            mDisplayDay = mDayData.get(0);
        }
    }

    /**
     * Reads today from a fresh Calendar into the current fields and starts the selection there.
     * setLimdat then overrides the selection with the limit date when parsing succeeds.
     */
    private void initCalender() {
        mCalendar = Calendar.getInstance();
        mCurrentYear = mCalendar.get(Calendar.YEAR);
        mCurrentMonth = mCalendar.get(Calendar.MONTH) + 1;
        mTodya = mCalendar.get(Calendar.DAY_OF_MONTH);
        mSelectedYear = mCurrentYear;
        mSelectedMonth = mCurrentMonth;
        mSelectedDay = mTodya;
    }

    /**
     * Builds the two-digit day strings for one month, clipped by the limit and current fields that
     * setLimdat sets. It also replaces mCalendar.
     */
    public List<String> getDayList(int year, int month) {
        mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
        // month 从 1 开始，这里落到所选月份的倒数第二天，加一即为该月天数
        mCalendar.set(Calendar.DATE, -1);
        // For 2024 and month 2, MONTH index 2 is March and DATE -1 resolves to 28 February, so
        // maxDate is 29. For month 12 the MONTH index rolls into January of the next year, DATE -1
        // lands on 30 December, and the result is 31.
        int maxDate = mCalendar.get(Calendar.DATE) + 1;
        List<String> data = new ArrayList<>();
        // Limit month: start at the limit day and end at the month's last day, or at today when it
        // is also the current month. With limit 2023-05-14 and today 2023-05-20 this gives 14 to
        // 20; with today in a later month it gives 14 to 31.
        if (month == mLimtMonth && year == mLimtYear) {
            int mindata = mLimtDay;
            int maxdata = maxDate;
            if (month == mCurrentMonth && year == mCurrentYear) {
                maxdata = mTodya;
            }
            for (int i = mindata; i < maxdata + 1; i++) {
                if (i < 10) {
                    data.add("0" + i);
                } else {
                    data.add("" + i);
                }
            }
        } else if (month == mCurrentMonth && year == mCurrentYear) {

            // Current month that is not the limit month: 1 through today.
            for (int i = 1; i <= mTodya; i++) {
                if (i < 10) {
                    data.add("0" + i);
                } else {
                    data.add("" + i);
                }
            }
        } else {
            // Any other month lists every day, 1 through maxDate.
            for (int i = 1; i < maxDate + 1; i++) {
                if (i < 10) {
                    data.add("0" + i);
                } else {
                    data.add("" + i);
                }
            }
        }
        return data;
    }


    public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
        this.onSelectDateListener = onSelectDateListener;
    }

    /**
     * Expects text in yyyy-MM-dd form, such as 2021-05-14, as the earliest selectable date. If
     * parsing fails, the error is logged, the limit fields keep their earlier values and the
     * selection stays at today. Calling it again rebuilds all three pickers.
     */
    public void setLimdat(String date) {
        initCalender();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = sf.parse(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            mLimtYear = calendar.get(Calendar.YEAR);
            mLimtMonth = calendar.get(Calendar.MONTH) + 1;
            mLimtDay = calendar.get(Calendar.DAY_OF_MONTH);
            //系统判断开始的时间
            mSelectedYear = mLimtYear;
            mSelectedMonth = mLimtMonth;
            mSelectedDay = mLimtDay;
            //显示判断的时间
            mDisplayMonth = String.format("%02d", mSelectedMonth);
            mDisplayDay = String.format("%02d", mSelectedDay);
        } catch (Exception e) {
            LogUtils.e("setLimdat", e.getMessage());
        }

        // 年
        List<String> yearData = new ArrayList<>();
        // Years run from the limit year up to the current year, e.g. 2021 to 2023. The list is
        // empty when the limit year lies after the current year.
        for (int i = mLimtYear; i <= mCurrentYear; i++) {
            yearData.add("" + i);
        }

        mPvYear.setDataList(yearData);
        // The month list is built for mSelectedYear, which is the limit year after a successful
        // parse, and the day list follows from that month list.
        updataMonthList(mSelectedYear);

    }

    /**
     * In the limit year, months run from the limit month through December, or through the current
     * month when the limit year is also the current year. In the current year
     * they run from January through the current month. If both are the same year, the limit-year
     * branch wins. Any other year lists all twelve months.
     */
    private void updataMonthList(int year) {
        List<String> monthData = new ArrayList<>();
        if (year == mLimtYear) {//选择的是限制年份
            // With limit 2021-05 and today in 2023-08, year 2021 gives 05 to 12. With limit
            // 2023-05 and the same today, the upper bound is the current month, giving 05 to 08.
            for (int i = mLimtMonth; i <= (year == mCurrentYear ? mCurrentMonth : 12); i++) {
                if (i < 10) {
                    monthData.add("0" + i);
                } else {
                    monthData.add("" + i);
                }
            }
        } else if (year == mCurrentYear) {
            // For example, in August this gives 01 to 08.
            for (int i = 1; i <= mCurrentMonth; i++) {
                if (i < 10) {
                    monthData.add("0" + i);
                } else {
                    monthData.add("" + i);
                }
            }
        } else {
            // All other years list 01 to 12.
            for (int i = 1; i < 13; i++) {
                if (i < 10) {
                    monthData.add("0" + i);
                } else {
                    monthData.add("" + i);
                }
            }
        }
        mPvMonth.setDataList(monthData);
        // The month picker shows its first entry, and the selected month follows it. The day
        // list below uses that month.
        mPvMonth.setSelected(0);
        if (!monthData.isEmpty()) {
            mSelectedMonth = Integer.parseInt(monthData.get(0));
            mDisplayMonth = monthData.get(0);
        }

        //拿到当前的月 更新日
        updataDayList(mSelectedYear, mSelectedMonth);
    }
}
