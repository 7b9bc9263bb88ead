/*
 * Empty constant interface that declares no keys.
 */
package net.kd.polyvliveconstant.key;

public interface PolyvLiveKey {

}
