/*
 * Turns AppBarLayout offset updates into three states and calls onStateChanged only when the state
 * differs from the last one seen. The state is kept per listener and starts as IDLE, so a first
 * partial-scroll offset raises nothing.
 */
package net.vellarex.club.commonysh.listener;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,   // 展开
        COLLAPSED,  // 折叠
        IDLE        // 中间
    }

    private State mCurrentState = State.IDLE;

    /**
     * Final, so subclasses see only state changes through onStateChanged and never the raw offset
     * stream.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout offsets are zero or negative, so Math.abs is compared with the scroll
        // range. For example, with a range of 300, an offset of 0 is expanded, -300 is collapsed
        // and -120 is idle.
        if (verticalOffset == 0) {
            // 完全展开
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // 完全收缩
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            // 中间状态
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * 状态改变时调用
     *
     * @param appBarLayout  AppBarLayout 对象
     * @param state         当前状态
     * @param verticalOffset 垂直偏移
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
