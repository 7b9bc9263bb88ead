/*
 * One notification action for choosing another way, built with EventActionFactory.createNotify.
 */
package net.kd.constantevent.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * 一键登录的事件
 */
public interface CommonMobEvent {

    String Other_Way = EventActionFactory.createNotify(CommonMobEvent.class, "Other_Way");
}
