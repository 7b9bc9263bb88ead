/*
 * Switch whose touch handling can be turned off at run time. While the flag is false, each touch
 * event is consumed before the Switch sees it, so the user can neither tap nor drag it.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Switch;

/**
 * 自定义Switch
 */
public class CommonSwitchView extends Switch {
    /**
     * Starts true, so a new switch acts like a plain Switch until setUserCanSwitch(false) is
     * called.
     */
    private boolean mUserCanSwitch = true;

    public CommonSwitchView(Context context) {
        super(context);
    }

    public CommonSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 当前没有点击权限
        if (!mUserCanSwitch) {
            // Returning true marks the event as handled without calling super, so the switch does
            // not toggle and the touch is not passed on to parent views.
            return true;
        }
        return super.onTouchEvent(event);
    }


    /**
     * 设置用户是否能点击
     */
    public void setUserCanSwitch(boolean userCanSwitch) {
        this.mUserCanSwitch = userCanSwitch;
    }
}
