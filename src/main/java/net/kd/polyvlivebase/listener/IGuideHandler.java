/*
 * Holds a raw IGuideConfig, and the setter returns T so implementations can chain calls.
 */
package net.kd.polyvlivebase.listener;

public interface IGuideHandler<T> {

    T setGuideConfig(IGuideConfig config);
    IGuideConfig getGuideConfig();
}
