/*
 * Declares notification action names for the home module, each built by
 * EventActionFactory.createNotify from this interface's class and a key. Senders and listeners
 * share one string by referring to the same constant. The comments give the payload each action
 * carries, such as a Boolean or a MessageCountBean. A listener must cast to that type, so changing
 * what a sender posts means updating every receiver.
 */
package net.vellarex.club.commonhome.event;

import net.kd.baseevent.util.EventActionFactory;

public interface HomeEvent {

    /**
     * 刷新-状态-消息标记 t: Boolean
     */
    String refresh_message_status = EventActionFactory.createNotify(HomeEvent.class, "refresh_join_chamber_status");
    /**
     * 刷新右上角信息，例如小铃铛-消息标记 t: MessageCountBean
     */
    String refresh_message_num = EventActionFactory.createNotify(HomeEvent.class, "refresh_message_num");
    /**
     * From here on, each key string follows its field name; refresh_message_status above is the
     * exception, since its key is refresh_join_chamber_status.
     */
    String Select_Label_Tab = EventActionFactory.createNotify(HomeEvent.class, "select_label_tab");
    String Chamber_Share = EventActionFactory.createNotify(HomeEvent.class, "Chamber_Share");
    /**
     * 修改首页是否显示人脉红点Boolean
     */
    String Is_Show_Interpersonal_Badge = EventActionFactory.createNotify(HomeEvent.class, "Is_Show_Interpersonal_Badge");
    String Update_King_Kong = EventActionFactory.createNotify(HomeEvent.class, "Update_King_Kong");
    String Hide_My_Joined_Chamber_View = EventActionFactory.createNotify(HomeEvent.class, "Hide_My_Joined_Chamber_View");
    /**
     * Boolean true 新版首页 false 旧版首页
     */
    String Switch_Home = EventActionFactory.createNotify(HomeEvent.class, "Switch_Home");
    /**
     * 滚动回首页顶部,对视频有效
     */
    String Scroll_To_Top = EventActionFactory.createNotify(HomeEvent.class, "Scroll_To_Top");
    /**
     * Distinct from Scroll_To_Top, which its comment limits to video; because the keys differ,
     * listeners of one do not receive the other.
     */
    String Home_To_Top = EventActionFactory.createNotify(HomeEvent.class, "Home_To_Top");
    String Home_Video_Show_Comment_Dialog = EventActionFactory.createNotify(HomeEvent.class, "Home_Video_Show_Comment_Dialog");
    String Home_Video_Share = EventActionFactory.createNotify(HomeEvent.class, "Home_Video_Share");
    String Home_Video_Like = EventActionFactory.createNotify(HomeEvent.class, "Home_Video_Like");

    /**
     * The key keeps the lowercase h of the field name, and keys are matched as exact strings.
     */
    String Choose_Search_history = EventActionFactory.createNotify(HomeEvent.class, "Choose_Search_history");

    String Search_Content = EventActionFactory.createNotify(HomeEvent.class, "Search_Content");
    String Select_Home_Search_Tab_Event = EventActionFactory.createNotify(HomeEvent.class, "Select_Home_Search_Tab_Event");

    /**
     * Boolean false->关闭 true->开启
     */
    String Ai_Typing_Finish_Event = EventActionFactory.createNotify(HomeEvent.class, "Ai_Typing_Finish_Event");
    /**
     * Boolean true->在首页界面
     */
    String Is_In_Home_Fragment_Event = EventActionFactory.createNotify(HomeEvent.class, "Is_In_Home_Fragment_Event");
    /**
     * 动画播放完毕
     */
    String Ai_View_On_Close_Event = EventActionFactory.createNotify(HomeEvent.class, "Ai_View_On_Close_Event");
}
