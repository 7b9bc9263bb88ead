/*
 * One callback that takes an int index when an item changes.
 */
package net.vellarex.club.commonysh.listener;

public interface CommonNavigatorOnItemChangeListener {
    void onChange(int index);
}
