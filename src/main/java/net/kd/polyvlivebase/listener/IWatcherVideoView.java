/*
 * A video view that reacts to list scroll state, can restore its view status and can be destroyed.
 */
package net.kd.polyvlivebase.listener;

public interface IWatcherVideoView {

    void onScrollStateChanged(int newState);
    void recoverViewStatus();
    void destroy();
}
