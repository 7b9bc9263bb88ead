/*
 * Chainable holder of an on/off flag, which defaults to on, and an integer bitrate. The setters
 * return the instance typed as IBitrateConfig.
 */
package net.kd.polyvlive.bean;

import net.kd.polyvlivebase.listener.IBitrateConfig;

public class PolyvDefinitionConfig implements IBitrateConfig {
    private boolean open = true;
    /**
     * Stays 0 until setBitrate is called, and no range is checked.
     */
    private int bitrate;

    public static PolyvDefinitionConfig build() {
        return new PolyvDefinitionConfig();
    }
    @Override
    public IBitrateConfig setOpen(boolean open) {
        this.open = open;
        return this;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public IBitrateConfig setBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    @Override
    public int getBitrate() {
        return bitrate;
    }
}
