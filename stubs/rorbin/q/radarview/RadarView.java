// Stand-in for RadarView (rorbin.q.radarview): a radar (web) chart: polygon layers and spokes, a text and an icon at
// each vertex, and one filled polygon per data set, scaled against the maximum value.
package rorbin.q.radarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends View {

    private final List<RadarData> dataList = new ArrayList<>();
    private List<String> vertexText = new ArrayList<>();
    private List<Integer> vertexIconResid = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int layerCount = 5;
    private int layerLineColor = Color.LTGRAY;
    private float layerLineWidth = 1f;
    private int vertexLineColor = Color.LTGRAY;
    private int vertexTextColor = Color.DKGRAY;
    private float vertexTextSize;
    private float vertexIconSize;
    private float maxValue;
    private boolean rotationEnable = true;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        vertexTextSize = 12 * density;
        vertexIconSize = 16 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadarView);
            layerCount = a.getInt(R.styleable.RadarView_radar_layer, layerCount);
            layerLineColor = a.getColor(R.styleable.RadarView_layer_line_color, layerLineColor);
            layerLineWidth = a.getDimension(R.styleable.RadarView_layer_line_width, layerLineWidth);
            vertexLineColor = a.getColor(R.styleable.RadarView_vertex_line_color, vertexLineColor);
            vertexTextColor = a.getColor(R.styleable.RadarView_vertex_text_color, vertexTextColor);
            vertexTextSize = a.getDimension(R.styleable.RadarView_vertex_text_size, vertexTextSize);
            vertexIconSize = a.getDimension(R.styleable.RadarView_vertex_icon_size, vertexIconSize);
            maxValue = a.getFloat(R.styleable.RadarView_max_value, 0);
            rotationEnable = a.getBoolean(R.styleable.RadarView_rotation_enable, true);
            a.recycle();
        }
    }

    /**
     * This stub stores the flag but never reads it, so its chart cannot be turned by touch. The
     * library's view rotates on a drag when rotation is enabled.
     */
    public void setRotationEnable(boolean enable) {
        rotationEnable = enable;
    }

    public void setVertexText(List<String> texts) {
        vertexText = texts != null ? texts : new ArrayList<>();
        invalidate();
    }

    public void setVertexIconResid(List<Integer> resIds) {
        vertexIconResid = resIds != null ? resIds : new ArrayList<>();
        invalidate();
    }

    public void addData(RadarData data) {
        dataList.add(data);
        invalidate();
    }

    public void setLayerLineColor(int color) {
        layerLineColor = color;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    private int vertexCount() {
        int count = vertexText.size();
        for (RadarData data : dataList) {
            count = Math.max(count, data.getValue().size());
        }
        return count;
    }

    private float max() {
        if (maxValue > 0) {
            return maxValue;
        }
        float max = 0;
        for (RadarData data : dataList) {
            for (Float v : data.getValue()) {
                max = Math.max(max, v);
            }
        }
        return max > 0 ? max : 1;
    }

    private float angle(int i, int count) {
        return (float) (-Math.PI / 2 + 2 * Math.PI * i / count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = vertexCount();
        if (count < 3) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - vertexTextSize * 2 - vertexIconSize;
        if (radius <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(layerLineWidth);
        paint.setColor(layerLineColor);
        for (int layer = 1; layer <= layerCount; layer++) {
            float r = radius * layer / layerCount;
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                float x = cx + (float) Math.cos(angle(i, count)) * r;
                float y = cy + (float) Math.sin(angle(i, count)) * r;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
        paint.setColor(vertexLineColor);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, cx + (float) Math.cos(angle(i, count)) * radius,
                    cy + (float) Math.sin(angle(i, count)) * radius, paint);
        }
        float max = max();
        // Each data set is drawn only as a filled polygon with an optional outline. This stub
        // never reads the set's value-text flag and draws no value labels, which the library's
        // view writes beside the points when that flag is on.
        for (RadarData data : dataList) {
            Path path = new Path();
            for (int i = 0; i < count; i++) {
                float v = i < data.getValue().size() ? Math.min(data.getValue().get(i), max) : 0;
                float r = radius * v / max;
                float x = cx + (float) Math.cos(angle(i, count)) * r;
                float y = cy + (float) Math.sin(angle(i, count)) * r;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(data.getColor());
            canvas.drawPath(path, paint);
            if (data.getLineWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(data.getLineWidth());
                paint.setColor(data.getColor() | 0xFF000000);
                canvas.drawPath(path, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(vertexTextSize);
        paint.setColor(vertexTextColor);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float r = radius + vertexIconSize / 2 + vertexTextSize / 2;
            float x = cx + (float) Math.cos(angle(i, count)) * r;
            float y = cy + (float) Math.sin(angle(i, count)) * r;
            if (i < vertexIconResid.size()) {
                Drawable icon = getContext().getDrawable(vertexIconResid.get(i));
                if (icon != null) {
                    int half = (int) (vertexIconSize / 2);
                    icon.setBounds((int) x - half, (int) y - half - (int) vertexTextSize / 2,
                            (int) x + half, (int) y + half - (int) vertexTextSize / 2);
                    icon.draw(canvas);
                }
            }
            if (i < vertexText.size()) {
                canvas.drawText(vertexText.get(i), x, y + vertexIconSize / 2 + vertexTextSize / 2, paint);
            }
        }
    }
}
