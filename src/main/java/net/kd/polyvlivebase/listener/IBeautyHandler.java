/*
 * Holds an IBeautyConfig, and the setter returns T so implementations can chain calls.
 */
package net.kd.polyvlivebase.listener;

public interface IBeautyHandler<T> {

    T setBeautyConfig(IBeautyConfig config);
    IBeautyConfig getBeautyConfig();
}
