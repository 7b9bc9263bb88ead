/*
 * Holds the keys for passing values between notification screens through intents. Each key is made
 * by IntentKeyFactory.create from this class and a short name, the same pattern NotificationEvent
 * uses.
 */
package net.vellarex.club.commonnotification.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface NotificationIntent {

    /**
     * Each key is computed when the interface is initialized, not at compile time. These keys
     * therefore cannot appear as switch case labels and must be compared with equals.
     */
    String Identifier = IntentKeyFactory.create(NotificationIntent.class, "Identifier");

    String Item = IntentKeyFactory.create(NotificationIntent.class, "Item");

    String Id = IntentKeyFactory.create(NotificationIntent.class, "Id");

    String Is_Edit = IntentKeyFactory.create(NotificationIntent.class, "Is_Edit");

    /**
     * This key is separate from Id and Type_Id, so a value stored under one is not found under
     * another.
     */
    String CKey = IntentKeyFactory.create(NotificationIntent.class, "CKey");

    String Name = IntentKeyFactory.create(NotificationIntent.class, "Name");

    String Logo = IntentKeyFactory.create(NotificationIntent.class, "Logo");

    String Notification_Send_Status = IntentKeyFactory.create(NotificationIntent.class, "Notification_Send_Status");

    String Notification_Sender = IntentKeyFactory.create(NotificationIntent.class, "Notification_Sender");

    String Type_Id = IntentKeyFactory.create(NotificationIntent.class, "Type_Id");

    String Status = IntentKeyFactory.create(NotificationIntent.class, "Status");

    String Title = IntentKeyFactory.create(NotificationIntent.class, "Title");

    /**
     * Type and Type_Id are distinct keys even though their names overlap. Reading with the wrong
     * one gives nothing back.
     */
    String Type = IntentKeyFactory.create(NotificationIntent.class, "Type");

    String Department = IntentKeyFactory.create(NotificationIntent.class, "Department");

    String UserId = IntentKeyFactory.create(NotificationIntent.class, "UserId");

    String Post = IntentKeyFactory.create(NotificationIntent.class, "Post");

}
