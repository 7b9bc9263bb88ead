/*
 * Entry point to the Polyv sub-presenters. Each accessor hands back the presenter of the requested
 * class through the $ lookup inherited from CommonPresenter. Callers reach channel, playback, page
 * decoration, chat or live room work through one object.
 */
package net.kd.polyvliveservice.presenter;

import net.kd.appcommon.bean.CommonBindInfo;
import net.kd.appcommon.presenter.CommonPresenter;

public class PolyvPresenter extends CommonPresenter<CommonBindInfo> {
    public PolyvChannelPresenter channel() {
        return $(PolyvChannelPresenter.class);
    }

    public PolyvPlaybackPresenter playback() {
        return $(PolyvPlaybackPresenter.class);
    }

    public PolyvPageDecorationPresenter pageDecoration() {
        return $(PolyvPageDecorationPresenter.class);
    }

    public PolyvChatPresenter chat() {
        return $(PolyvChatPresenter.class);
    }

    public PolyvLiveRoomPresenter liveRoom() {
        return $(PolyvLiveRoomPresenter.class);
    }
}
