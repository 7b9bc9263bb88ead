/*
 * Single callback that reports whether touch interception changed.
 */
package net.vellarex.club.live.listener;

public interface OnLiveRecyclerViewIntercepteListener {
    public void onInterceptChange (boolean isIntercepte);
}
