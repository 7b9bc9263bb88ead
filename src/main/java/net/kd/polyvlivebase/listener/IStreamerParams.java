/*
 * Inputs for starting a stream: channel id, password and the viewer identity.
 */
package net.kd.polyvlivebase.listener;

public interface IStreamerParams {

    String getChannelId();
    String getPassword();

    IViewer getViewer();

}
