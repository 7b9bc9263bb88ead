/*
 * Registry of watcher video views: views register and unregister, scroll states of a ViewGroup are
 * forwarded to them, and one view can prompt the others to update.
 */
package net.kd.polyvlivebase.listener;

import android.view.ViewGroup;

public interface IWatcherVideoViewHandler {
    void registerView(IWatcherVideoView videoView);
    void unRegisterView(IWatcherVideoView videoView);

    void notifyOtherViewStatus(IWatcherVideoView videoView);
    void notifyScrollStateChanged(ViewGroup rv, int newState);


}
