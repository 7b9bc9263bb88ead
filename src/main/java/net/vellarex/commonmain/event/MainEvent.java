package net.vellarex.commonmain.event;

import net.kd.baseevent.util.EventActionFactory;

/**
 * Event action names, each built by EventActionFactory.createNotify from this class and the given
 * name; the payload type is noted per constant.
 */
public interface MainEvent {
    /** 更新动作 String extra */
    String Update_Event = EventActionFactory.createNotify(MainEvent.class, "Update_Event");
    /** 选中某个底部Tab，或者角标改变等导致的界面上的改变等 String extra [首页索引 如 Mains.IndexType.Activity]*/
    String Select_Tab_Event = EventActionFactory.createNotify(MainEvent.class, "Select_Tab_Event");
    /** 选中人脉页面的某个Tab，或者角标改变等导致的界面上的改变等 String extra [推荐某个人脉索引 如 Mains.IndexType.Interpersonal_Recommend_Member]*/
    String Select_Recommend_Tab = EventActionFactory.createNotify(MainEvent.class, "Select_Recommend_Tab");
    /** 选中人脉页面-推荐人脉下的动态tab，或者角标改变等导致的界面上的改变等 String extra [动态 如 Mains.IndexType.Interpersonal_Dynamic]*/
    String Select_Recommend_Dynamic_Tab = EventActionFactory.createNotify(MainEvent.class, "Select_Recommend_Dynamic_Tab");
    /** AIGC改变 */
    String Aigc_Switch = EventActionFactory.createNotify(MainEvent.class, "Aigc_Switch");
    /** 助理AIGC改变 */
    String Aigc_Assistant_Switch = EventActionFactory.createNotify(MainEvent.class, "Aigc_Assistant_Switch");
    /** 切换首页底部Icon样式 */
    String Switch_Home_Bottom_Icon = EventActionFactory.createNotify(MainEvent.class, "Switch_Home_Bottom_Icon");
}
