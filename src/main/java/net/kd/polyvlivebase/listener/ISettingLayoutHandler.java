/*
 * Holds an ISettingLayoutConfig, and the setter returns T so the owning type can chain calls.
 */
package net.kd.polyvlivebase.listener;

public interface ISettingLayoutHandler<T> {

    T setSettingLayoutConfig(ISettingLayoutConfig config);
    ISettingLayoutConfig getSettingLayoutConfig();
}
