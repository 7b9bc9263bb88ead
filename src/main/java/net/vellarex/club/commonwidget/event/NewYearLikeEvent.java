/*
 * Holds one notify-action key that EventActionFactory builds for likes.
 */
package net.vellarex.club.commonwidget.event;

import net.kd.baseevent.util.EventActionFactory;

public interface NewYearLikeEvent {
    /**
     * 点赞
     */
    String Like_Event = EventActionFactory.createNotify(NewYearLikeEvent.class, "Home_Dynamic_Event");
}
