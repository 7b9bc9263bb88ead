/*
 * Holds an IBitrateConfig, and the setter returns T so the owning type can chain calls.
 */
package net.kd.polyvlivebase.listener;

public interface IBitrateHandler<T> {


    T setBitrateConfig(IBitrateConfig config);
    IBitrateConfig getBitrateConfig();
}
