/*
 * Holds two notify-action keys from EventActionFactory, sent when an identity or school search
 * result is committed.
 */
package net.vellarex.club.commonwidget.event;

import net.kd.baseevent.util.EventActionFactory;

public interface SearchIdentityEvent {
    /**
     * 搜索身份
     */
    String User_Identity_Search_Result_Commit = EventActionFactory.createNotify(SearchIdentityEvent.class, "User_Identity_Search_Result_Commit");

    /**
     * 搜索学校
     */
    String User_School_Search_Result_Commit = EventActionFactory.createNotify(SearchIdentityEvent.class, "User_School_Search_Result_Commit");
}
