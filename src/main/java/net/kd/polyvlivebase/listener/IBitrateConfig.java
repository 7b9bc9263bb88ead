/*
 * Fluent bitrate settings: an on/off switch and an integer bitrate, with each setter returning the
 * config.
 */
package net.kd.polyvlivebase.listener;

public interface IBitrateConfig {

    IBitrateConfig setOpen(boolean open);
    boolean isOpen();

    IBitrateConfig setBitrate(int bitrate);
    int getBitrate();
}
