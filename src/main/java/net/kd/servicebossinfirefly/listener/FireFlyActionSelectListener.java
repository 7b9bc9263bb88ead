/*
 * Callback for a chosen action, passing its type and content id.
 */
package net.kd.servicebossinfirefly.listener;

public interface FireFlyActionSelectListener {
    void onClick(String type,String contentId);
}
