/*
 * Read-only carrier of a channel id, a password and an IViewer for streaming. The constructor
 * fixes all three values, there are no setters, and nothing is checked for null or empty.
 */
package net.kd.polyvlive.bean;

import net.kd.polyvlivebase.listener.IStreamerParams;
import net.kd.polyvlivebase.listener.IViewer;

public class StreamerParams implements IStreamerParams {
    private String channelId;
    private String password;
    private IViewer viewer;

    public StreamerParams(String channelId, String password, IViewer viewer) {
        this.channelId = channelId;
        this.password = password;
        this.viewer = viewer;
    }

    @Override
    public String getChannelId() {
        return this.channelId;
    }

    @Override
    public String getPassword() {
        return this.password;
    }

    @Override
    public IViewer getViewer() {
        return this.viewer;
    }
}
