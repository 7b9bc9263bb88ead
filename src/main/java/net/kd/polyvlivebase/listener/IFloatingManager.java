/*
 * Controls a floating element, and hide and clear both return the manager so calls can be chained.
 */
package net.kd.polyvlivebase.listener;

public interface IFloatingManager {

    IFloatingManager hide();
    IFloatingManager clear();
}
