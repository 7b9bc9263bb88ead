/*
 * A NestedScrollView that never intercepts touch events, so its children always see a gesture
 * first.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class NewNestedScrollView extends NestedScrollView {
    public NewNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public NewNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false for every event means a child that handles a touch keeps the whole
        // gesture, and this view never takes it over mid-drag.
        return false;
    }
}
