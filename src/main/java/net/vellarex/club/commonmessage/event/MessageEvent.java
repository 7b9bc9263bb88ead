/*
 * Notification action strings for refreshing message counts and data, asking for audio-recording
 * permission and dismissing the text-selection helper. Each is built by
 * EventActionFactory.createNotify from this interface's class and a name equal to the field name.
 */
package net.vellarex.club.commonmessage.event;

import net.kd.baseevent.util.EventActionFactory;

public interface MessageEvent {
	/*刷新消息数量*/
	String Refresh_Message_Num = EventActionFactory.createNotify(MessageEvent.class, "Refresh_Message_Num");
	/*刷新商务名片数量*/
	String Refresh_Business_Card_Message_Num = EventActionFactory.createNotify(MessageEvent.class, "Refresh_Business_Card_Message_Num");
	/*点击全部已读商务名片的操作*/
	String Refresh_Read_All_Business_Card_Message = EventActionFactory.createNotify(MessageEvent.class, "Refresh_Read_All_Business_Card_Message");
	/**获取录制音频的权限*/
	String Request_Record_Audio_Permission = EventActionFactory.createNotify(MessageEvent.class, "Request_Record_Audio_Permission");
	/*刷新消息数据*/
	String Refresh_Message_Data = EventActionFactory.createNotify(MessageEvent.class, "Refresh_Message_Data");
	/*刷新消息数据是否关注*/
	String Refresh_Message_Data_Is_Follow = EventActionFactory.createNotify(MessageEvent.class, "Refresh_Message_Data_Is_Follow");

	/**
	 * As with the constants above, pass this field rather than rebuilding the string, because its
	 * value comes from createNotify and is not the bare name.
	 */
	String Refresh_Read_All_System_Settings_Message = EventActionFactory.createNotify(MessageEvent.class, "Refresh_Read_All_System_Settings_Message");

	String Dismiss_Select_Text_Helper = EventActionFactory.createNotify(MessageEvent.class, "Dismiss_Select_Text_Helper");
}
