/*
 * Defines notification action strings for the "my" module. Each is produced once at class load by
 * EventActionFactory.createNotify from this interface's class and a name, and senders and
 * listeners compare against these constants.
 */
package net.vellarex.club.commonmy.event;

import net.kd.baseevent.util.EventActionFactory;

public interface MyEvent {
    /**
     * Interface fields are implicitly public static final, so each value is computed once and
     * shared by every reader.
     */
    String Update_Person_Info = EventActionFactory.createNotify(MyEvent.class, "Update_Person_Info");
    String Invite_Friends = EventActionFactory.createNotify(MyEvent.class, "Invite_Friends");
    String Follow = EventActionFactory.createNotify(MyEvent.class, "Follow");

    String Change_Account = EventActionFactory.createNotify(MyEvent.class, "Change_Account");
    /**
     * 更新身份信息
     */
    String Update_Identity_Info = EventActionFactory.createNotify(MyEvent.class, "Update_Identity_Info");
    /**
     * 更新云商名片id
     */
    String Update_Ys_Card_Info = EventActionFactory.createNotify(MyEvent.class, "Update_Ys_Card_Info");
    /**
     * 点赞状态改变
     */
    String Like_Status_Change = EventActionFactory.createNotify(MyEvent.class, "Like_Status_Change");

    /**
     * 更新达人身份信息
     */
    String Update_Expert_Identity_Info = EventActionFactory.createNotify(MyEvent.class, "Update_Expert_Identity_Info");


}
