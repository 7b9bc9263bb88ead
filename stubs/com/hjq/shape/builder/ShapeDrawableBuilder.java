// Stand-in for ShapeView (com.hjq.shape): builds a view's rounded, filled and stroked background.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class ShapeDrawableBuilder {

    private final View view;
    private int solidColor;
    private int strokeColor;
    private int strokeWidth;
    private float radius;

    /**
     * Reads only solid colour, stroke colour, stroke width and one corner radius; the library's
     * other shape attributes, such as gradients, shadows and pressed-state colours, are ignored
     * here.
     */
    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs != null) {
            Context context = view.getContext();
            solidColor = readColor(context, attrs, "shape_solidColor");
            strokeColor = readColor(context, attrs, "shape_strokeColor");
            strokeWidth = (int) readDimension(context, attrs, "shape_strokeWidth");
            radius = readDimension(context, attrs, "shape_radius");
            if (solidColor != 0 || strokeWidth != 0 || radius != 0) {
                intoBackground();
            }
        }
    }

    /** The app's own attr of that name (declared with the layouts that use it), or none. */
    private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    private static int readColor(Context context, AttributeSet attrs, String name) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return 0;
        }
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    private static float readDimension(Context context, AttributeSet attrs, String name) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return 0;
        }
        try {
            return a.getDimension(0, 0);
        } finally {
            a.recycle();
        }
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeWidth(int width) {
        this.strokeWidth = width;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
