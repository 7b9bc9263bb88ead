/*
 * A FrameLayout the user drags with a finger: each move adds the raw screen delta since the last
 * event to its X and Y. Per-orientation positions place it when it is set up. By default it
 * intercepts every touch, so child views receive none until setIsInterceptTouchEvent(false) is
 * called.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 可拖动的连麦悬浮窗，竖屏和横屏各有一个初始位置
 */
public class PLVLinkTouchFloatingView extends FrameLayout {
    private int portraitLeft;
    private int portraitTop;
    private int landscapeLeft;
    private int landscapeTop;
    /**
     * When true, onInterceptTouchEvent takes every gesture for dragging; when false, FrameLayout's
     * own interception decides.
     */
    private boolean isInterceptTouchEvent = true;
    private float lastX;
    private float lastY;

    public PLVLinkTouchFloatingView(Context context) {
        super(context);
    }

    public PLVLinkTouchFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 竖屏、横屏的初始位置（左上角，像素），按当前屏幕方向立即放置
     */
    public void setInitLocation(int portraitLeft, int portraitTop, int landscapeLeft, int landscapeTop) {
        this.portraitLeft = portraitLeft;
        this.portraitTop = portraitTop;
        this.landscapeLeft = landscapeLeft;
        this.landscapeTop = landscapeTop;
        // Only the current orientation decides this immediate move; this class does not reapply
        // the other stored pair when the screen rotates.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            moveTo(landscapeLeft, landscapeTop);
        } else {
            moveTo(portraitLeft, portraitTop);
        }
    }

    /**
     * 横屏时的位置
     */
    public void setLandScapeLocation(int top, int left) {
        // The parameter order is top then left, the reverse of setInitLocation. The view moves at
        // once, whatever the current orientation.
        this.landscapeTop = top;
        this.landscapeLeft = left;
        moveTo(left, top);
    }

    public void setIsInterceptTouchEvent(boolean isInterceptTouchEvent) {
        this.isInterceptTouchEvent = isInterceptTouchEvent;
    }

    /**
     * Positions the view with setX and setY, which change its translation rather than its layout
     * params.
     */
    private void moveTo(int left, int top) {
        setX(left);
        setY(top);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isInterceptTouchEvent || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Returning true on the down event keeps the rest of the gesture coming to this view.
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view moves under the finger, which
                // would shift view-relative coordinates. A finger moving from rawX 300 to 310
                // moves the view 10 px right.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
