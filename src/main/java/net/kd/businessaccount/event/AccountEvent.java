package net.kd.businessaccount.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * 账号组件内部事件
 */
public interface AccountEvent {
    /**
     * 选择了手机区号，data 为区号，如 +86
     */
    String Phone_Area_Code_Selected = EventActionFactory.createNotify(AccountEvent.class, "Phone_Area_Code_Selected");
}
