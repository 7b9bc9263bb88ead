/*
 * Single callback through which a listener receives each dispatched IEvent.
 */
package net.kd.baseevent.listener;

import net.kd.baseevent.IEvent;

/**
 * 事件监听
 */
public interface OnEventListener {

    void onEvent(IEvent event);
}
