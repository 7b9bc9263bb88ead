/*
 * Single callback for marking all messages as read.
 */
package net.vellarex.club.appmessage.listener;

public interface OnReadAllMessageListener {
    void onReadAllMessageListener();
}
