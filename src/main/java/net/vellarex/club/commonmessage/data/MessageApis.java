/*
 * String tags that the two message presenters pass to get() to label each network request, one per
 * MessageApi call. Every value equals its constant's own name, so a tag string and its field name
 * can be matched by eye.
 */
package net.vellarex.club.commonmessage.data;

public interface MessageApis {

	/**
	 * Get用于查询
	 * Post用于添加
	 * Put用于修改
	 * Delete用于删除
	 */

	String Get_Notice_Nums = "Get_Notice_Nums";
	String Get_Message_List = "Get_Message_List";
	String Get_Interactive_Message_List = "Get_Interactive_Message_List";
	String Get_LittleAssistant_List = "Get_LittleAssistant_List";
	String Put_Read_All_Assistant_Message = "Put_Read_All_Assistant_Message";
	String Put_Read_All_Message = "Put_Read_All_Message";
	String Send_Letter = "Send_Letter";
	/**
	 * Named and valued with an uppercase GET prefix; PrivateLetterPresenter.getMessage passes it.
	 */
	String GET_Letter = "GET_Letter";
	String Post_Voice_File = "Post_Voice_File";
	String Get_Friends_Blacklist_Status = "Get_Friends_Blacklist_Status";
	String Post_Add_BlackList           = "Post_Add_BlackList";
	String Delete_BlackList             = "Delete_BlackList";
	String Post_Clear_Chat_Record       = "Post_Clear_Chat_Record";
	String Get_Follow_Other             = "Get_Follow_Other";
	String Get_Message_Card             = "Get_Message_Card";
	String Put_Read_Business_Card_Message = "Put_Read_Business_Card_Message";
	String Get_Guided_Message = "Get_Guided_Message";
	String Get_Ai_History_Chat = "Get_Ai_History_Chat";
	String Get_Answer_Stream = "Get_Answer_Stream";
	String Post_Send_Ai_Chat_Message = "Post_Send_Ai_Chat_Message";
	String Get_Ai_Marquee_List = "Get_Ai_Marquee_List";
	/**
	 * Name and value both start with a lowercase post; MessagePresenter.postAiMarqueeOff passes
	 * it.
	 */
	String post_Ai_Marquee_Off = "post_Ai_Marquee_Off";
	String Get_Index_Qrcode= "Get_Index_Qrcode";
	String Get_Ai_Clones = "Get_Ai_Clones";
	String Get_Message_Roll_Up = "Get_Message_Roll_Up";
	/**
	 * There is no Get, Post, Put or Delete prefix here, so the verb convention above does not show
	 * what kind of call this is.
	 */
	String Ai_Clones_Send = "Ai_Clones_Send";
	String Ai_Digital_Tips = "Ai_Digital_Tips";
	String Close_Ai_Digital_Tips = "Close_Ai_Digital_Tips";
	String Share_Ai_Digital = "Share_Ai_Digital";
	String Aigc_Chat_Check_Result = "Aigc_Chat_Check_Result";
}
