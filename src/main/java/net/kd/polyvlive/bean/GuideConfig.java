/*
 * Mutable on/off flag for the guide, typed to CLLiveDetailInfo. build(open) sets the flag at
 * creation, and setOpen changes it later, returning the same instance for chaining.
 */
package net.kd.polyvlive.bean;

import net.kd.polyvlivebase.listener.IGuideConfig;
import net.kd.polyvlivemodel.bean.CLLiveDetailInfo;

public class GuideConfig implements IGuideConfig<CLLiveDetailInfo> {
    /**
     * Stays true for instances made with new instead of build.
     */
    private boolean open = true;

    public static GuideConfig build(boolean open) {
        GuideConfig config = new GuideConfig();
        config.open = open;
        return config;
    }

    @Override
    public GuideConfig setOpen(boolean open) {
        this.open = open;
        return this;
    }

    @Override
    public boolean isOpen() {
        return open;
    }
}
