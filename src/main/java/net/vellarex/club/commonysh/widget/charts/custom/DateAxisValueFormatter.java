/*
 * Turns an x-axis value from the MPAndroidChart library into a date label. The value is treated as
 * an index into the points of the first line, so every label comes from that line's dates alone.
 * When the flag given to the constructor is set, the stored date string is returned unchanged.
 * Otherwise the date is passed through TimeUtils.getDateAxisValue. A chart whose first line has a
 * single point labels only position 0.
 */
package net.vellarex.club.commonysh.widget.charts.custom;

import com.github.mikephil.charting.formatter.ValueFormatter;

import net.kd.baselog.LogUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.charts.bean.LineChartViewInfo;

public class DateAxisValueFormatter extends ValueFormatter {
    private LineChartViewInfo mLineChartViewInfo;
    /**
     * When true, dates are returned exactly as stored instead of being reformatted.
     */
    private boolean mIsExitSpanYear;

    public DateAxisValueFormatter(LineChartViewInfo lineChartViewInfo, boolean isExitSpanYear) {
        this.mLineChartViewInfo = lineChartViewInfo;
        this.mIsExitSpanYear = isExitSpanYear;
    }

    @Override
    public String getFormattedValue(float value) {
        LogUtils.d("DateAxisValueFormatter", value + "--->" + mLineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.size());

        // With one point the axis can still draw ticks at other values. Only a value of exactly 0
        // gets a label, so 0.5 or 1 return an empty string.
        if (mLineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.size() == 1) {
            if (value == 0) {
                if (mIsExitSpanYear) {
                    return mLineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.get(0).date;
                }
                return TimeUtils.getDateAxisValue(mLineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.get(0).date);
            }
            return "";
        }

        // The cast truncates toward zero. For example, 2.7 becomes index 2 and -0.5 becomes 0,
        // while -1.5 becomes -1 and is clamped to 0 below.
        int index = (int) value;

        LogUtils.d("DateAxisValueFormatter", index + "--->");
        if (index < 0) {
            index = 0;
        }
        //防止越界
        if (index > mLineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.size()) {
            return "";
        }

        try {
            if (mIsExitSpanYear) {
                return mLineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.get(index).date;
            }
            return TimeUtils.getDateAxisValue(mLineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.get(index).date);
        } catch (Exception e) {
            if (mIsExitSpanYear) {
                return mLineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.get(0).date;
            }
            return TimeUtils.getDateAxisValue(mLineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.get(0).date);
        }
    }
}
