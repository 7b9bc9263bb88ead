/*
 * Holds one notify-action key that EventActionFactory builds for picker selection.
 */
package net.vellarex.club.commonwidget.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * 通用选择按钮
 */
public interface CommonPickerEvent {
    /**
     * The key is built from FormEvent.class and the given name.
     */
    String On_Picker_Select_Event = EventActionFactory.createNotify(FormEvent.class, "On_Picker_Select_Event");
}
