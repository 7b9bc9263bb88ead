package net.vellarex.club.notification.listener;

/**
 * Listener slot of the synchronous channels form row; the row handles its clicks itself and calls
 * nothing on it.
 */
public interface SynchronousChannelsClickListener {
}
