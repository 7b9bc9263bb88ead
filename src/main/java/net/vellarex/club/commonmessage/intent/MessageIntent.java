/*
 * Keys for extras passed between message screens, such as the other user's id and name, the unread
 * count, the chamber key and the demand id. All but one are produced by IntentKeyFactory.create
 * from this class and the field name.
 */
package net.vellarex.club.commonmessage.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface MessageIntent {
	/**
	 * This is a bare literal that is not passed through IntentKeyFactory, so its value is exactly
	 * the text Pre_Send_Message.
	 */
	String Pre_Send_Message = "Pre_Send_Message";
	String Other_User_Id = IntentKeyFactory.create(MessageIntent.class, "Other_User_Id");
	String Other_User_Name = IntentKeyFactory.create(MessageIntent.class, "Other_User_Name");
	String Pre_Message_Type = IntentKeyFactory.create(MessageIntent.class, "Pre_Message_Type");
	String Other_No_Read_Message_Num = IntentKeyFactory.create(MessageIntent.class, "Other_No_Read_Message_Num");
	//私信界面进入消息助手供需界面用于设置选中商会的Tab
	String Message_Little_Assistant_Tab = IntentKeyFactory.create(MessageIntent.class, "Message_Little_Assistant_Tab");
	String Choose_Recommend_Friend = IntentKeyFactory.create(MessageIntent.class, "Choose_Recommend_Friend");

	String Choose_Message_Generate_Poster = IntentKeyFactory.create(MessageIntent.class, "Choose_Message_Generate_Poster");

	/** 是否是动态 */
	String Is_Dynamic = IntentKeyFactory.create(MessageIntent.class, "Is_Dynamic");
	/** 商会标识*/
	String Chamber_Ckey = IntentKeyFactory.create(MessageIntent.class, "Chamber_Ckey");
	/** 需求id*/
	String Supply_Demand_Id = IntentKeyFactory.create(MessageIntent.class, "Supply_Demand_Id");

}
