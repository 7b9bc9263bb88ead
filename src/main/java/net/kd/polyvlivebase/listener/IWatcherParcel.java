/*
 * Holds a single interface constant for the channel id, set to null.
 */
package net.kd.polyvlivebase.listener;

public interface IWatcherParcel {
    String channelId = null; //频道号

}
