/*
 * A single theme Update notification action, created through EventActionFactory.createNotify.
 */
package net.kd.constantevent.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * 主题的事件
 */
public interface CommonThemeEvent {

    String Update = EventActionFactory.createNotify(CommonThemeEvent.class, "Update");
}
