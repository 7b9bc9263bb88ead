/*
 * Makes a floating window view draggable. setView installs a touch listener that records the
 * window position and finger position on touch down. On each move it offsets the window's
 * LayoutParams by the finger's raw screen delta and pushes them to the WindowManager. Until both
 * the window manager and the params are set, or while dragging is off, touches are passed on to
 * the view.
 */
package net.kd.appinspector.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class DragHelper {
    protected boolean enableDrag = true;
    protected WindowManager.LayoutParams params;
    protected WindowManager windowManager;
    protected View view;
    protected float initialTouchX, initialTouchY;
    protected int initialX, initialY;


    public void setView(View view) {
        this.view = view;
        // The listener is installed here, so setting a new view replaces the drag handling; the
        // window manager and params may be set before or after.
        setDrag();
    }

    public void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public void setLayoutParams(WindowManager.LayoutParams params) {
        this.params = params;
    }

    public void setEnableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    protected void setDrag() {
        if (view == null) return;
        view.setOnTouchListener((v, event) -> {
            // Returning false lets the view handle the touch as usual instead of consuming it.
            if (!enableDrag || params == null || windowManager == null) return false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录初始位置
                    initialX = params.x;
                    initialY = params.y;

                    // 记录初始触摸的位置
                    initialTouchX = event.getRawX();
                    initialTouchY = event.getRawY();
                    // Consuming ACTION_DOWN is needed to keep receiving the MOVE events of the
                    // same gesture.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // 计算位置的变化量
                    int deltaX = (int) (event.getRawX() - initialTouchX);
                    int deltaY = (int) (event.getRawY() - initialTouchY);

                    // 更新悬浮窗的新位置
                    params.x = initialX + deltaX;
                    params.y = initialY + deltaY;

                    // 应用新的位置
                    windowManager.updateViewLayout(view, params);
                    return true;
                case MotionEvent.ACTION_UP:
                    return true;
            }
            return false;
        });
    }
}
