// Stand-in for RadarView (rorbin.q.radarview): one polygon of values on a radar chart.
package rorbin.q.radarview;

import java.util.ArrayList;
import java.util.List;

import rorbin.q.radarview.util.RandomColor;

public class RadarData {

    private static final RandomColor COLORS = new RandomColor();

    private final List<Float> values;
    private int color = COLORS.randomColor();
    private float lineWidth;
    private boolean valueTextEnable = true;

    public RadarData(List<Float> values) {
        this.values = values != null ? values : new ArrayList<>();
    }

    public List<Float> getValue() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public boolean isValueTextEnable() {
        return valueTextEnable;
    }

    public void setValueTextEnable(boolean valueTextEnable) {
        this.valueTextEnable = valueTextEnable;
    }
}
