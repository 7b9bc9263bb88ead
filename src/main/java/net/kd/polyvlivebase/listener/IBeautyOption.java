/*
 * One beauty effect, identified by a type key of T and carrying a float intensity.
 */
package net.kd.polyvlivebase.listener;

public interface IBeautyOption<T> {

    T getType();
    float getIntensity();
}
