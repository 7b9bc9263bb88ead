/*
 * A View that fills its whole area with a linear gradient. The colors, positions and angle come
 * from XML attributes in initAttr, or later from the two setters. Every onDraw rebuilds the shader
 * from those fields through updateCanvas, so a setter change shows on the next draw. All three
 * constructors go through init, which reads the attributes before it creates the Paint.
 */
package net.kd.librarylogiccanvas.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import net.kd.librarylogiccanvas.R;

public class CanvasView extends View {

    private Paint paint;
    private LinearGradient linearGradient;

    private int gradientAngle = 270;
    /**
     * Holds resolved color ints, not resource ids; it stays empty until the attributes or
     * setGradientColors fill it.
     */
    private int[] gradientColors = new int[0];
    private float[] gradientPositions = new float[0];

    public CanvasView(Context context) {
        super(context);
        init(null);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateCanvas();
        // Covers the full bounds, from 0,0 to width,height, with the gradient paint.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    /**
     * Takes color resource ids and resolves each one to a color int through the context's
     * resources. The result is used at the next onDraw, and this method does not request a redraw.
     */
    public void setGradientColors(int[] gradientColorsResId) {
        gradientColors = new int[gradientColorsResId.length];
        for (int i = 0; i < gradientColorsResId.length; i++) {
            gradientColors[i] = getContext().getResources().getColor(gradientColorsResId[i]);
        }
    }

    /**
     * Stores the array without copying it; null makes the gradient spread its colors evenly.
     */
    public void setGradientPositions(float[] gradientPositions) {
        this.gradientPositions = gradientPositions;
    }

    protected void init(AttributeSet attrs) {
        initAttr(attrs);
        initCanvas();
    }

    protected void initAttr(AttributeSet attrs) {
        // Code-only construction passes null, which keeps the defaults: angle 270 and empty color
        // and position arrays.
        if (attrs == null) return;
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CanvasView);
        gradientAngle = typedArray.getInt(R.styleable.CanvasView_cv_gradient_angle, 270);
        // -1 marks an unset color attribute; Android resource ids are positive, so the checks
        // below test for a value below zero.
        int color1ResId = typedArray.getResourceId(R.styleable.CanvasView_cv_gradient_color1, -1);
        int color2ResId = typedArray.getResourceId(R.styleable.CanvasView_cv_gradient_color2, -1);
        int color3ResId = typedArray.getResourceId(R.styleable.CanvasView_cv_gradient_color3, -1);
        float position_1 = typedArray.getFloat(R.styleable.CanvasView_cv_gradient_position_1, 0);
        float position_2 = typedArray.getFloat(R.styleable.CanvasView_cv_gradient_position_2, 0.5F);
        float position_3 = typedArray.getFloat(R.styleable.CanvasView_cv_gradient_position_3, -1);
        // A third color is used only when its attribute is set; the first two are resolved only when both are set.
        if (color1ResId < 0 || color2ResId < 0) {
            // Colors are left for setGradientColors.
        } else if (color3ResId < 0) {
            gradientColors = new int[]{
                    getContext().getResources().getColor(color1ResId),
                    getContext().getResources().getColor(color2ResId)};
        } else {
            gradientColors = new int[]{
                    getContext().getResources().getColor(color1ResId),
                    getContext().getResources().getColor(color2ResId),
                    getContext().getResources().getColor(color3ResId)};
        }
        // A negative third position, the default, means two stops, for example {0, 0.5};
        // with a third color set it means the colors are spread evenly.
        if (position_3 < 0 && color3ResId >= 0) {
            gradientPositions = null;
        } else if (position_3 < 0) {
            gradientPositions = new float[]{position_1, position_2};
        } else {
            gradientPositions = new float[]{position_1, position_2, position_3};
        }
        // The TypedArray must be recycled once it has been read, so that the shared instance can
        // be reused.
        typedArray.recycle();
    }

    protected void initCanvas() {
        // One Paint is reused across draws, and only its shader changes.
        paint = new Paint();
    }

    protected void updateCanvas() {
        if (gradientAngle == 270) {
            // At angle 270 the gradient runs down the vertical axis, from y=0 to the current
            // height. It is rebuilt on every draw so that it follows size changes, and CLAMP
            // extends the end colors beyond the outer stops.
            linearGradient = new LinearGradient(0, 0, 0, this.getHeight(), gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        }
        paint.setShader(linearGradient);
    }
}
