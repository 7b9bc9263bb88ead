/*
 * A highlight marker for an MPAndroidChart chart whose ring takes the color of the line being
 * touched. The chart passed to the constructor is kept so that refreshContent can use the
 * highlight's data set index to find the touched line in the chart's LineData. It then builds a
 * stroked background in that line's color before letting the library refresh the marker. getOffset
 * centers the marker on the touched point.
 */
package net.vellarex.club.commonysh.widget.charts.markerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonysh.R;

public class MultipleMarkerView extends MarkerView {
    private View marker_view;
    private BarLineChartBase mChart;

    public MultipleMarkerView(Context context) {
        // Uses layout resource 0 and passes no chart.
        this(context, 0, null);
    }

    public MultipleMarkerView(Context context, int layoutResource, BarLineChartBase lineChart) {
        super(context, layoutResource);
        // refreshContent sets this child's background on every highlight, so the layout must
        // contain marker_view.
        this.marker_view = findViewById(R.id.marker_view);
        this.mChart = lineChart;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = highlight.getDataSetIndex();
        // The cast means the chart must hold LineData, as a LineChart does.
        LineData lineData = (LineData) mChart.getData();

        //根据索引获取对应的线条
        List<ILineDataSet> iLineDataSetLists = lineData.getDataSets();
        ILineDataSet iLineDataSet = iLineDataSetLists.get(index);

        int iLineDataSetColor = iLineDataSet.getColor();
        GradientDrawable gradientDrawable = (GradientDrawable) ResUtils.getDrawable(R.drawable.shape_multiple_marker_view);
        // The stroke is 2 dp converted to pixels and uses the line's color. The fill stays as the
        // shape resource defines it.
        gradientDrawable.setStroke((int) ResUtils.dpToPx(2), iLineDataSetColor);
        marker_view.setBackground(gradientDrawable);

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        LogUtils.d("TAG", "---->MPPointF");
        // The negative half width and height place the marker's center, not its top-left corner,
        // on the point. For example, a 40 by 40 view is shifted by (-20, -20).
        return new MPPointF(-(getWidth() / 2), -(getHeight() / 2));
    }

}
