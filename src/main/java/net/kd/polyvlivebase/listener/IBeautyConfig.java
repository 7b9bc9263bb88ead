/*
 * Fluent beauty-effect settings: an on/off switch plus intensity options, each added and looked up
 * by its type key.
 */
package net.kd.polyvlivebase.listener;

import java.util.Map;

public interface IBeautyConfig {

    IBeautyConfig setOpen(boolean open);
    boolean isOpen();

    <T> IBeautyConfig putOption(IBeautyOption<T> option);

    <T> IBeautyOption<T> getOption(T type);

    <T> Map<T, ? extends IBeautyOption> getOptions(T type);

}
