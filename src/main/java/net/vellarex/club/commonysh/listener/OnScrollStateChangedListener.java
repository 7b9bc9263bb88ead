/*
 * Passes a RecyclerView scroll state on as a plain int.
 */
package net.vellarex.club.commonysh.listener;

/**
 * @Note RecyclerView监听滑动状态
 */
public interface OnScrollStateChangedListener {

    void onScrollStateChangedListener(int state);
}
