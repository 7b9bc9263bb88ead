/*
 * Keeps vertical drags inside a scrollable EditText that sits in a scrolling parent:
 * onTouchEditText asks canVerticalScroll whether the text overflows its visible height, then
 * blocks parent interception until the finger lifts.
 */
package net.vellarex.club.my.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class MyViewUtils {

    /**
     * Described:EditText 可垂直滚动时，禁止父布局拦截触摸事件，抬起时恢复
     */
    public static void onTouchEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            EditText editText = (EditText) v;
            if (!canVerticalScroll(editText)) {
                return;
            }
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    /**
     * Described:是否可以垂直滚动
     */
    public static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        // With 200 px of overflow, scrollY 0 gives true (0 < 199), and any positive scrollY also
        // gives true.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
