/*
 * Frame whose children are clipped to a rounded rectangle the size of the view, with an 8 dp
 * corner radius.
 */
package com.easefun.polyv.livecommon.ui.widget.roundview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * 圆角布局，内容按圆角裁剪
 */
public class PLVRoundRectLayout extends FrameLayout {
    private float radius;

    public PLVRoundRectLayout(Context context) {
        this(context, null);
    }

    public PLVRoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted to pixels by screen density, so at density 3 the radius is 24 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the current width and height each time the outline is computed, so the
                // rounding follows size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
