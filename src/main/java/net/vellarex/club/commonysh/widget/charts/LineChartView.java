/*
 * Wraps an MPAndroidChart line chart in a layout that draws one or more dated series and shows a
 * floating tip when a point is tapped. initLayout() styles the chart and finds the tip containers,
 * and setDatas() turns each shown series into a dataset and a tip row, then chooses X-axis label
 * count, formatter and tilt from the first series. onValueSelected() and onNothingSelected() show,
 * move and hide either the single tip or the multi-row tip, based on mLineType. They share
 * mPositions, which maps each tip row back to its series index.
 */
package net.vellarex.club.commonysh.widget.charts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.widget.charts.bean.LineChartViewInfo;
import net.vellarex.club.commonysh.widget.charts.bean.LineDesInfo;
import net.vellarex.club.commonysh.widget.charts.bean.LineNodeInfo;
import net.vellarex.club.commonysh.widget.charts.custom.DateAxisValueFormatter;
import net.vellarex.club.commonysh.widget.charts.item.TipItemView;
import net.vellarex.club.commonysh.widget.charts.markerview.MultipleMarkerView;

public class LineChartView extends RelativeLayout implements IView<WidgetHolder> , OnChartValueSelectedListener {

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so init() runs once per instance. The attrs argument passed
     * to init() is not read.
     */
    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    private final WidgetHolder mHolder = getHolder();
    /**
     * Set by setDatas() from the total series count, hidden series included, and read by both
     * selection callbacks to pick which tip to use.
     */
    private int mLineType = 0;//0代表单个折线图，1代表多个折线图
    private List<LineDesInfo> mLineDesInfos = new ArrayList<>();
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_line_chart, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    private LineChart chart;
    private MultipleMarkerView mv;
    @Override
    public void initLayout() {
        chart = mHolder.f(R.id.chart, LineChart.class);
        mv = new MultipleMarkerView(getContext(), R.layout.widget_multiple_marker_view, chart);
        chart.setMarker(mv);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        Description description = chart.getDescription();
        description.setEnabled(false);
        // With drag and scale turned off, taps only select values, so the tip positions computed
        // from highlight pixels match the unscrolled chart.
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(10f);
        xAxis.setAxisLineColor(Color.parseColor("#999999"));
        // A granularity of 1 keeps X labels on whole entry indices, because setDatas() uses node
        // indices 0..n-1 as X values.
        xAxis.setGranularity(1f);
        YAxis yAxis = chart.getAxisLeft();
        chart.getAxisRight().setEnabled(false);
        yAxis.setEnabled(true);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setTextColor(Color.parseColor("#999999"));
        yAxis.setTextSize(10f);
        yAxis.setGranularity(1f);
        // The Y axis starts at zero, so onValueSelected() can compare a value against half of
        // getAxisMaximum() to tell the upper half of the plot from the lower half.
        yAxis.setAxisMinimum(0);
        mMultiplyView  = mHolder.f(R.id.multiply_ll, LinearLayout.class);
        mSingleView = mHolder.f(R.id.single_ll, LinearLayout.class);
        mTipItemView = mHolder.f(R.id.tiv, TipItemView.class);
    }
    private LineChartViewInfo mLineChartViewInfo;
    /**
     * Expects lineInfoLists to be non-empty, because the axis settings always read series 0 even
     * when that series is hidden. Each shown series adds an index to mPositions and a tip row to
     * mMultiplyView, and refresh() clears both before calling this again.
     */
    public void setDatas(LineChartViewInfo lineChartViewInfo){
        mLineChartViewInfo = lineChartViewInfo;
        if(mLineChartViewInfo.lineInfoLists.size() == 1){//如果折线只有一个，那么显示单个点击查看，否则点击查看多个点的信息
            mLineType = 0;
        }else{
            mLineType = 1;
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for(int i = 0;i < lineChartViewInfo.lineInfoLists.size(); i++) {
            if(lineChartViewInfo.lineInfoLists.get(i).isShow){
                // This records the original series index in the same order as the tip rows added
                // below, so row i later reads series mPositions.get(i).
                mPositions.add(i);
                ArrayList<Entry> values = new ArrayList<Entry>();
                for(int j = 0;j < lineChartViewInfo.lineInfoLists.get(i).lineNodeInfoLists.size();j++){
                    // X is the node's position in the list rather than its date, and
                    // DateAxisValueFormatter turns that index into a label.
                    values.add(new Entry(j, lineChartViewInfo.lineInfoLists.get(i).lineNodeInfoLists.get(j).num));
                }
                LineDataSet d = new LineDataSet(values, "DataSet " + (i + 1));
                d.setLineWidth(1.5f);
                d.setDrawValues(false);//文字
                // A series with one point has no segment to draw, so a circle in the line color is
                // the only thing that makes it visible.
                if(lineChartViewInfo.lineInfoLists.get(i).lineNodeInfoLists.size() == 1){//只有一个点
                    d.setDrawCircles(true);
                    d.setCircleColor(lineChartViewInfo.lineInfoLists.get(i).color);
                }else{//多个点
                    d.setDrawCircles(false);
                }
                // A fully transparent highlight color hides the crosshair, leaving the tip views
                // as the only sign of selection.
                d.setHighLightColor(Color.parseColor("#00000000"));
                d.setColor(lineChartViewInfo.lineInfoLists.get(i).color);//线的颜色
                dataSets.add(d);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TipItemView tipItemView = new TipItemView(getContext());
                tipItemView.setLayoutParams(lp);
                tipItemView.setData(lineChartViewInfo.lineInfoLists.get(i).color, lineChartViewInfo.lineInfoLists.get(i).des);
                LogUtils.d("mMultiplyView", lineChartViewInfo.lineInfoLists.get(i).color + "--->" + lineChartViewInfo.lineInfoLists.get(i).des);
                mMultiplyView.addView(tipItemView);
            }
        }
        LineData data = new LineData(dataSets);
        // Label counts by node count: 2 nodes give exactly 1 forced label step, 1 node gives 3
        // forced labels, and 5 nodes ask for 4 labels without forcing.
        if(lineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.size() == 2){
            chart.getXAxis().setLabelCount(lineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.size() - 1, true);
        }else if(lineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.size() == 1){
            chart.getXAxis().setLabelCount(3, true);
        }else{
            chart.getXAxis().setLabelCount(lineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.size() - 1);
        }
        // A range that spans years gets year-aware labels and is always tilted, and its text drops
        // to 8f from 6 nodes on. Within one year, tilting and smaller text start only at 10 nodes.
        if(isSpanYears(lineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists)){//跨年
            chart.getXAxis().setValueFormatter(new DateAxisValueFormatter(lineChartViewInfo, true));
            if(lineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.size() >= 6){//文字多情况下
                // 320 degrees equals a tilt of 40 degrees the other way, so long date labels fit.
                chart.getXAxis().setLabelRotationAngle(320f);//倾斜度
                chart.getXAxis().setTextSize(8f);
            }else{
                chart.getXAxis().setLabelRotationAngle(320f);//倾斜度
                chart.getXAxis().setTextSize(10f);
            }
        }else{
            chart.getXAxis().setValueFormatter(new DateAxisValueFormatter(lineChartViewInfo, false));
            if(lineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.size() >= 10){//文字多情况下
                chart.getXAxis().setLabelRotationAngle(320f);//倾斜度
                chart.getXAxis().setTextSize(8f);
            }else{
                chart.getXAxis().setLabelRotationAngle(0f);//倾斜度
                chart.getXAxis().setTextSize(10f);
            }
        }

        chart.setData(data);
        chart.invalidate();
    }

    /**
     * 是不是跨年
     */
    private boolean isSpanYears(List<LineNodeInfo> lineNodeInfoLists){
        // Dates must use the yyyy-MM-dd form. A node that fails to parse is logged and skipped, so
        // an empty or fully unparsable list counts as a single year and returns false.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        HashSet<Integer> yearSet = new HashSet<>();
        for(LineNodeInfo lineNodeInfo : lineNodeInfoLists){
            try {
                Date date = f.parse(lineNodeInfo.date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                yearSet.add(calendar.get(Calendar.YEAR));
            } catch (ParseException e) {
                LogUtils.e(this, e);
            }
        }
        if(yearSet.size() > 1){//跨年
            return true;
        }else{
            return false;
        }

    }

    /**
     * 重新刷新view
     */
    public void refresh(LineChartViewInfo lineChartViewInfo){
        // Resets the chart, the row mapping and both tip views, so the next setDatas() starts from
        // empty and does not append duplicate rows or positions.
        if(chart != null){
            chart.clear();
            mPositions.clear();
        }
        if(mSingleView != null){
            mSingleView.setVisibility(GONE);
        }
        if(mMultiplyView != null){
            mMultiplyView.removeAllViews();
            mMultiplyView.setVisibility(GONE);
        }
        setDatas(lineChartViewInfo);
    }
    @Override
    public void initEvent() {
        chart.setOnChartValueSelectedListener(this);
    }

    @Override
    public void initData() {

    }

    private LinearLayout mMultiplyView;
    private LinearLayout mSingleView;
    private List<Integer> mPositions = new ArrayList<>();
    private TipItemView mTipItemView;
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        LogUtils.d("TAG","---->onValueSelected" + h.getXPx() + "--->" + h.getYPx() +"--->" + h.getX() + "--->" + h.getY() + "--->" + chart.getXAxis().getAxisMaximum() + "--->" + chart.getAxisLeft().getAxisMaximum());
        if(mLineType == 0){//显示单个的信息
            if(mSingleView != null){
                mSingleView.setVisibility(VISIBLE);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The tip starts 80dp left of the tap. Example: at 3x density a tap at x=50px
                // gives 50-240=-190, which is clamped to 10dp. The right-side clamp keeps the left
                // edge at no more than screen width minus 170dp.
                int leftmagin = (int) h.getXPx() - (int) ResUtils.dpToPx(80);
                if(leftmagin < 0){
                    leftmagin = (int) ResUtils.dpToPx(10);
                }else if(leftmagin > ResUtils.getScreenWidth() - (int) ResUtils.dpToPx(160)){
                    leftmagin = (ResUtils.getScreenWidth() - (int) ResUtils.dpToPx(160)) - (int) ResUtils.dpToPx(10);
                }
                lp.leftMargin = leftmagin;
                // For a point in the upper half of the Y range the tip goes at the point's height,
                // so it hangs below it. Otherwise it is raised 85dp so it sits above the point.
                if(e.getY() > chart.getAxisLeft().getAxisMaximum()/2){
                    lp.topMargin = (int) h.getYPx();
                }else{
                    lp.topMargin = (int) h.getYPx() - (int) ResUtils.dpToPx(85);
                }
                // Single mode always reads series 0, which is the only series when mLineType is 0.
                mTipItemView.setData(mLineChartViewInfo.lineInfoLists.get(0).color, mLineChartViewInfo.lineInfoLists.get(0).des + mLineChartViewInfo.lineInfoLists.get(0).lineNodeInfoLists.get((int) h.getX()).num);
                mSingleView.setLayoutParams(lp);
            }
        }else{//显示多个的信息
            if(mMultiplyView != null){
                mMultiplyView.setVisibility(VISIBLE);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // For a point past the middle of the X axis, the tip is moved 150dp left of the
                // tap so it stays inside the chart. Otherwise it sits 10dp to the right.
                if(e.getX() > chart.getXAxis().getAxisMaximum()/2){
                    lp.leftMargin = (int)h.getXPx() - (int) ResUtils.dpToPx(150);
                }else{
                    lp.leftMargin = (int)h.getXPx() + (int) ResUtils.dpToPx(10);
                }
                lp.topMargin = (int) ResUtils.dpToPx(5);
                // Child i matches mPositions.get(i), so hidden series are skipped. Example: with
                // series 1 hidden, mPositions is [0,2] and row 1 shows series 2's value at this
                // index.
                for(int i = 0; i < mMultiplyView.getChildCount(); i++){
                    ((TipItemView)mMultiplyView.getChildAt(i)).setData(mLineChartViewInfo.lineInfoLists.get(mPositions.get(i)).color, mLineChartViewInfo.lineInfoLists.get(mPositions.get(i)).des + mLineChartViewInfo.lineInfoLists.get(mPositions.get(i)).lineNodeInfoLists.get((int) h.getX()).num);
                }
                mMultiplyView.setLayoutParams(lp);
                mMultiplyView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onNothingSelected() {
        // Hides only the tip that matches the current mode, the same one onValueSelected() would
        // have shown.
        if(mLineType == 0){//显示单个的信息
            if(mSingleView != null){
                mSingleView.setVisibility(GONE);
            }
        }else{//显示多个的信息
            if(mMultiplyView != null){
                mMultiplyView.setVisibility(GONE);
            }
        }
    }
}
