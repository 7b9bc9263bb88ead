/*
 * ViewPager whose onTouchEvent can be set to run its normal paging but report that it did not
 * consume the event. The flag is on by default; onSuperTouchEvent lets an outer view feed events
 * straight to the paging logic.
 */
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可设置为不处理触摸事件的 ViewPager，未处理的事件可由外层转交 onSuperTouchEvent 处理翻页
 */
public class PLVNoInterceptTouchViewPager extends ViewPager {
    private boolean onTouchEventAlwaysReturnFalse = true;

    public PLVNoInterceptTouchViewPager(Context context) {
        super(context);
    }

    public PLVNoInterceptTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchEventAlwaysReturnFalse(boolean onTouchEventAlwaysReturnFalse) {
        this.onTouchEventAlwaysReturnFalse = onTouchEventAlwaysReturnFalse;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (onTouchEventAlwaysReturnFalse) {
            // super still runs, so paging keeps tracking the touch. Returning false on a down
            // event means the rest of that gesture is not delivered here, which is why
            // onSuperTouchEvent lets an outer view forward it.
            super.onTouchEvent(ev);
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public boolean onSuperTouchEvent(MotionEvent ev) {
        // Ignores the flag and returns ViewPager's own result.
        return super.onTouchEvent(ev);
    }
}
