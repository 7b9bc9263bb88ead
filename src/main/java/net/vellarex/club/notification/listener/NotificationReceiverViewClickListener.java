package net.vellarex.club.notification.listener;

/**
 * Listener slot of the recipient form row; the row handles its clicks itself and calls nothing on
 * it.
 */
public interface NotificationReceiverViewClickListener {
}
