/*
 * Five button notification actions built with EventActionFactory.createNotify and this class,
 * covering cancel, confirm, left, right and single buttons.
 */
package net.kd.constantevent.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * 提示弹窗按钮的事件
 */
public interface CommonTipEvent {

    String Cancel = EventActionFactory.createNotify(CommonTipEvent.class, "Cancel");

    String Confirm = EventActionFactory.createNotify(CommonTipEvent.class, "Confirm");

    String Left_Button = EventActionFactory.createNotify(CommonTipEvent.class, "Left_Button");

    String Right_Button = EventActionFactory.createNotify(CommonTipEvent.class, "Right_Button");

    String Single_Button = EventActionFactory.createNotify(CommonTipEvent.class, "Single_Button");
}
