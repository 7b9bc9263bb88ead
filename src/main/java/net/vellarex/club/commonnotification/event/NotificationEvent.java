/*
 * Declares the event action names used by the notification screens. Each one is built once, when
 * the interface is initialized, by EventActionFactory.createNotify from this class and a short
 * name.
 */
package net.vellarex.club.commonnotification.event;

import net.kd.baseevent.util.EventActionFactory;

public interface NotificationEvent {

    /**
     * Like every field here, it comes from a method call and is not a constant expression. It
     * cannot be a switch case label, so compare it with equals.
     */
    String Recipient_Group = EventActionFactory.createNotify(NotificationEvent.class, "Recipient_Group");

    String Image_List_Change = EventActionFactory.createNotify(NotificationEvent.class, "Image_List_Change");

    String Notification_Activity_Click = EventActionFactory.createNotify(
            NotificationEvent.class, "Notification_Activity_Click");

    String Notification_Choose_Template = EventActionFactory.createNotify(
            NotificationEvent.class, "Notification_Choose_Template");

    String Notification_Choose_Channel = EventActionFactory.createNotify(
            NotificationEvent.class, "Notification_Choose_Channel");

    String Notification_Read = EventActionFactory.createNotify(
            NotificationEvent.class, "Notification_Read");

}
