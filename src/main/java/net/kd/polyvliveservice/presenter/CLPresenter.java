/*
 * Entry point to the CL sub-presenters. Each accessor returns the presenter for the requested
 * class through the $ lookup inherited from CommonPresenter. Callers can therefore chain calls
 * such as report() or playback() without creating the presenters themselves.
 */
package net.kd.polyvliveservice.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;

public class CLPresenter extends CommonPresenter<CommonBindInfo> {
    public CLReportPresenter report() {
        return $(CLReportPresenter.class);
    }

    public CLAccountPresenter account() {
        return $(CLAccountPresenter.class);
    }

    public CLLiveRoomPresenter liveRoom() {
        return $(CLLiveRoomPresenter.class);
    }

    public CLPlaybackPresenter playback() {
        return $(CLPlaybackPresenter.class);
    }

    public CLProductPresenter product() {
        return $(CLProductPresenter.class);
    }
}
