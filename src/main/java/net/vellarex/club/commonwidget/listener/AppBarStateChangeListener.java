/*
 * Maps app bar offsets to expanded, collapsed or in-between, and calls onStateChanged only when
 * that state differs from the last one reported.
 */
package net.vellarex.club.commonwidget.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 展开、折叠状态的监听：只在状态改变时回调一次
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,   // 展开
        COLLAPSED,  // 折叠
        IDLE        // 中间
    }

    /**
     * Starts at IDLE, so a first offset that is in between reports nothing.
     */
    private State mCurrentState = State.IDLE;

    /**
     * 子类覆写时调用 super 才会收到 onStateChanged
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // Offset 0 is expanded; for example, -300 with a scroll range of 300 is collapsed.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    /**
     * 状态改变时调用
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
