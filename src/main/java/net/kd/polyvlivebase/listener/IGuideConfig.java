/*
 * Guide settings with a single on/off switch whose setter returns the config for chaining.
 */
package net.kd.polyvlivebase.listener;

public interface IGuideConfig<T> {

    IGuideConfig<T> setOpen(boolean open);
    boolean isOpen();
}
