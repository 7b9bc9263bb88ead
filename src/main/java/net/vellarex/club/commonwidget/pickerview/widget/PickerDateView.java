/*
 * A FrameLayout with three linked wheels for year, month and day that reports each change to an
 * OnSelectDateListener as an int year plus zero-padded month and day strings. Construction looks
 * up the wheels from the widget_picker_date layout, attaches their listeners, then fills them from
 * today's date, in that order, because the later steps use the wheels found first. Picking a year
 * or a month always rebuilds the day wheel and moves it to the first day. When a minimum year and
 * a minimum month are both set, picking a year also rebuilds the month wheel. setMinYear and
 * setMinMonth narrow the ranges and refill the wheels at once, because construction has already
 * marked the data as loaded.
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
import net.vellarex.club.commonwidget.pickerview.listener.OnSelectDateListener;
import net.vellarex.club.commonwidget.pickerview.listener.OnSelectListener;

/**
 * 日期选择器
 * 可以选择 年 月 日
 */
public class PickerDateView extends FrameLayout implements IWidget<WidgetHolder> {

    private final static String TAG = "PickerDateView";
    /**
     * Assigned after the FrameLayout constructor returns and before initLayout runs, so the holder
     * exists when the wheels are looked up; mHolder itself is still null when passed to getHolder
     * here.
     */
    private final WidgetHolder mHolder = getHolder();
    //当前的年、月、日
    private int mCurrentYear;
    private int mCurrentMonth;
    //选择的年、月、日（就是显示在前面的三个选择框的数值）
    private int mSelectedYear;
    private int mSelectedMonth;
    private int mSelectedDay;
    //是否有日
    private boolean mHasDay = true;
    //年、月、日的集合，即界面上滚动选择部分
    private List<String> mYearData;
    private List<String> mMonthData;
    private List<String> mDayData;
    //当前的时间
    private Calendar mCalendar;
    // 定义三个PickerView，即年、月、日的选择部分
    private PickerView mPvYear;
    private PickerView mPvMonth;
    private PickerView mPvDay;
    //最小年份、月份
    private int mMinYear = 0;
    private int mMinMonth = 0;
    //今天的日号码减一
    private int mTodya;
    //月、日选择后显示在外层的字符串
    private String mDisplayMonth;
    private String mDisplayDay;
    //年、月、日选择后的监听事件
    private OnSelectDateListener onSelectDateListener;
    //是否初始化数据
    private boolean mIsInitData ;

    public PickerDateView(Context context) {
        super(context);
        // Same steps as init but without initAttr, since there are no attributes to read.
        initLayout();
        initEvent();
        initData();
    }

    public PickerDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PickerDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object attrObj) {
        // initAttr is empty, so only the three later steps have an effect.
        initAttr((AttributeSet) attrObj);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {

    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_picker_date,this);
    }

    @Override
    public void initLayout() {
        mPvYear = (PickerView) mHolder.$(R.id.pv_year).getView(R.id.pv_year);
        mPvYear.setCanShowAnim(true);
        mPvMonth = (PickerView) mHolder.$(R.id.pv_month).getView(R.id.pv_month);
        mPvMonth.setCanShowAnim(true);
        mPvDay = (PickerView) mHolder.$(R.id.pv_day).getView(R.id.pv_day);
        mPvDay.setCanShowAnim(true);
    }

    @Override
    public void initEvent() {
        // 添加选择监听
        mPvYear.setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelected(View view, String text) {
                mSelectedYear = Integer.parseInt(text);
                // The month wheel is rebuilt only when both limits are set, and its selection
                // jumps to the first entry. Example: with limits year M and month 5, picking M
                // gives 05..12 with 05 chosen, and picking M+1 gives 01..12 with 01 chosen.
                if(mMinYear!=0 && mMinMonth!=0 ){
                    updateMonthList(mSelectedYear);
                }
                //根据年份和月份刷新天
                updataDayList(mSelectedYear, mSelectedMonth);
                //回调监听
                if (onSelectDateListener != null) {
                    // By now mDisplayDay is the first entry of the rebuilt list, so the listener
                    // sees the day reset to 01.
                    onSelectDateListener.onSelectedDate(mSelectedYear,mDisplayMonth,mDisplayDay);
                }
            }
        });

        mPvMonth.setOnSelectListener(new OnSelectListener() {

            @Override
            public void onSelected(View view, String text) {
                // The text is a padded entry such as "07": it parses to 7 and is kept unchanged
                // for display.
                mSelectedMonth = Integer.parseInt(text);
                mDisplayMonth = text;
                //根据年份和月份刷新天
                updataDayList(mSelectedYear, mSelectedMonth);
                //回调监听
                if (onSelectDateListener != null) {
                    onSelectDateListener.onSelectedDate(mSelectedYear,mDisplayMonth,mDisplayDay);
                }
            }
        });

        mPvDay.setOnSelectListener(new OnSelectListener() {

            @Override
            public void onSelected(View view, String text) {
                mSelectedDay = Integer.parseInt(text);
                mDisplayDay = text;
                //回调监听
                if (onSelectDateListener != null) {
                    onSelectDateListener.onSelectedDate(mSelectedYear,mDisplayMonth,mDisplayDay);
                }
            }
        });
    }

    /**
     * 设置是否有日这个选项
     */
    public PickerDateView setHasDay(boolean hasDay) {
        mHasDay = hasDay;
        // Passing true only stores the flag; this method never makes a hidden day column visible
        // again.
        if (!hasDay) {
            mPvDay.setVisibility(GONE);
            getHolder().$(R.id.tv_day).visible(false);
        }
        return this;
    }

    @Override
    public void initData() {
        //初始化年月日
        initCalender();
        //设置年份范围
        mYearData = getYearList();
        mPvYear.setDataList(mYearData);
        // Without a minimum the list runs from the current year minus 100 to plus 100, so index
        // 100 is the current year. With a minimum the list starts at mMinYear, so mCurrentYear -
        // mMinYear points at the current year.
        mPvYear.setSelected(mMinYear!=0?mCurrentYear-mMinYear:100);
        //设置月份范围
        mMonthData = getMonthList(mCurrentYear);
        mPvMonth.setDataList(mMonthData);
        // Example: minimum year equal to the current year, minimum month 3, current month 7: the
        // list is 03..12 and index 4 selects "07". Otherwise the list is 01..12 and index 6
        // selects "07".
        mPvMonth.setSelected(mMinYear!=0 && mMinYear==mCurrentYear && mMinMonth!=0 ? mCurrentMonth-mMinMonth: mCurrentMonth-1);
        // Padded like the wheel entries, so the listener and getDefaultTime see values such as
        // "03".
        mDisplayMonth = mCurrentMonth < 10 ? "0" + mCurrentMonth : "" + mCurrentMonth;
        //设置日
        updataDayList(mCurrentYear, mCurrentMonth);

        // From here on, setMinYear and setMinMonth refill the wheels immediately.
        mIsInitData = true;
    }

    private void updataDayList(int year, int month) {
        //根据年份和月份来决定天数
        if (mDayData != null) {
            // Empties the list the day wheel was showing before a new list replaces it.
            mDayData.clear();
        }
        mDayData = getDayList(year, month);
        mPvDay.setDataList(mDayData);
        // The day always resets to the first entry, so a new year or month never leaves a day past
        // the new month's end.
        mPvDay.setSelected(0);
        mDisplayDay = mDayData.get(0);
    }

    private void updateMonthList(int currentYear) {
        //根据年来决定月
        if (mMonthData!= null) {
            mMonthData.clear();
        }
        mMonthData = getMonthList(currentYear);
        mPvMonth.setDataList(mMonthData);
        mPvMonth.setSelected(0);
        mDisplayMonth = mMonthData.get(0);
        // Kept in step with the first entry, so the day list built next uses the new month.
        mSelectedMonth = Integer.parseInt(mDisplayMonth);
    }

    private void initCalender() {
        mCalendar = Calendar.getInstance();
        mCurrentYear = mCalendar.get(Calendar.YEAR);
        mCurrentMonth = mCalendar.get(Calendar.MONTH) + 1;
        mTodya = mCalendar.get(Calendar.DATE) - 1;

        mSelectedYear = mCurrentYear;
        mSelectedMonth = mCurrentMonth;
        mSelectedDay = mTodya;

    }

    /**
     * 获取年份列表
     *
     */
    private List<String> getYearList() {
        int minYear = mMinYear;
        int maxYear;
        if (mMinYear == 0) {
            // Shifting by -100 and then +200 leaves mCalendar 100 years ahead, giving 201 years in
            // all. initData later calls getDayList, which replaces mCalendar with a fresh
            // instance.
            mCalendar.add(Calendar.YEAR, -100);
            minYear = mCalendar.get(Calendar.YEAR);
            mCalendar.add(Calendar.YEAR, 100+100);
            maxYear = mCalendar.get(Calendar.YEAR);
        } else {
            // The last year is whatever year mCalendar holds now. During initData that is the
            // current year from initCalender; after that it is the year last passed to getDayList.
            maxYear = mCalendar.get(Calendar.YEAR);
        }
        List<String> yearData = new ArrayList<>();
        for (int i = minYear; i <= maxYear; i++) {
            yearData.add(i + "");
        }

        return yearData;
    }

    /**
     * 获取月份列表
     */
    private List<String> getMonthList(int currentYear) {
        LogUtils.d(this,"mMinYear->"+mMinYear+", year->"+currentYear+", mMinMonth->"+mMinMonth);
        int minMonth = 1;
        // The month list is shortened only for the minimum year itself, and only when both limits
        // are set.
        if (mMinYear!=0 && mMinYear==currentYear && mMinMonth!=0) {
            minMonth = mMinMonth;
        }
        LogUtils.d(this,"minMonth->"+minMonth);
        List<String> monthData = new ArrayList<>();
        // Months run to 12 inclusive with two digits; for example, minMonth 10 gives "10", "11",
        // "12".
        for (int i = minMonth; i < 13; i++) {
            if (i < 10) {
                monthData.add("0" + i);
            } else {
                monthData.add("" + i);
            }
        }
        LogUtils.d(this,"monthList->"+monthData.size());
        return monthData;
    }

    /**
     * 获取天列表
     */
    public List<String> getDayList(int year, int month) {
        mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.YEAR, year);
        // Calendar.MONTH is zero-based, so a one-based month lands on the following month. For 12,
        // lenient mode rolls the date into January of the next year.
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DATE, 1);
        // 回到所选月份（month从1开始）的倒数第二天，再加一得到该月天数
        mCalendar.set(Calendar.DATE, -1);
        // Example: for February in a non-leap year the calendar settles on the 27th, giving 28; in
        // a leap year it settles on the 28th, giving 29. For December it settles on the 30th,
        // giving 31.
        int maxDate = mCalendar.get(Calendar.DATE) + 1;
        List<String> dayData = new ArrayList<>();
        for (int i = 1; i < maxDate + 1; i++) {
            if (i < 10) {
                dayData.add("0" + i);
            } else {
                dayData.add("" + i);
            }
        }
        return dayData;
    }

    public List<String> getHourList() {
        List<String>  hourData = new ArrayList<>();
        // Hours run from "01" to "24" rather than "00" to "23".
        for (int i = 1; i < 24+1; i++) {
            if (i < 10) {
                hourData.add("0" + i);
            } else {
                hourData.add("" + i);
            }
        }
        return hourData;
    }

    public List<String> getMinuteList() {
        List<String> minuteData = new ArrayList<>();
        // Minutes run from "00" to "59".
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteData.add("0" + i);
            } else {
                minuteData.add("" + i);
            }
        }
        return minuteData;
    }

    /**
     * Month and day are zero-padded but the year is an unpadded int, giving year-MM-DD.
     */
    public String getDefaultTime() {
        // Built from the display strings, which follow what the wheels show from the start.
        return mSelectedYear+"-"+mDisplayMonth+"-"+mDisplayDay;
    }

    public void setOnSelectDateListener(OnSelectDateListener listener) {
        // Only one listener is kept; a later call replaces it, and null stops the callbacks
        // because every listener call is null-checked.
        this.onSelectDateListener = listener;
    }

    public PickerDateView setMinYear(int minYear){
        this.mMinYear = minYear;
        // Every constructor runs initData, so on a built view this branch always runs, and the
        // year wheel is refilled and pointed back at the current year.
        if(mIsInitData){
            //设置年份范围
            mYearData = getYearList();
            mPvYear.setDataList(mYearData);
            mPvYear.setSelected(mMinYear!=0?mCurrentYear-mMinYear:100);
        }
        return this;
    }

    public PickerDateView setMinMonth(int minMonth){
        this.mMinMonth = minMonth;
        // The month wheel is shortened only if mMinYear already equals the current year, so call
        // setMinYear before this.
        if(mIsInitData){
            //设置月份范围
            mMonthData = getMonthList(mCurrentYear);
            mPvMonth.setDataList(mMonthData);
            mPvMonth.setSelected(mMinYear!=0 && mMinYear==mCurrentYear &&  mMinMonth!=0 ? mCurrentMonth-mMinMonth: mCurrentMonth-1);
        }
        return this;
    }

    public void onDestroy() {
        // Nothing in this class calls onDestroy, so the owner must call it to release the three
        // wheels.
        if(mPvYear!=null){
            mPvYear.onDestroy();
        }
        if(mPvMonth!=null){
            mPvMonth.onDestroy();
        }
        if(mPvDay!=null){
            mPvDay.onDestroy();
        }
    }
}
