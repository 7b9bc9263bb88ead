package net.vellarex.club.commonmessage.data;

/**
 * Values here are compared as wire codes, so changing a literal changes what the client sends or
 * recognises.
 */
public interface Messages {

	interface OperationType {
		// 评论消息
		String Comment = "1";
		// 点赞消息
		String Like = "2";
		// 主页消息
		String Homepage = "3";
		// 关注消息
		String Follow = "4";

		// 合伙消息
		String Rounds = "5";

		// 提及好友
		String AitFriend = "6";
		// 提交名片
		String Submit_BusinessCard = "7";
		// 接收名片
		String Received_BusinessCard = "8";
	}


	/**
	 * Codes are not in declaration order: Say_Hello_Type is "8" while "7" and "9" are unused here.
	 */
	interface SendType {
		// 未知类型
		String UnKonw_Type = "0";
		// 文字类型
		String Text_Type = "1";
		// 名片类型
		String Card_Type = "2";
		// 供需类型
		String Supply_Demand_Type = "3";
		// 工商名片
		String Business_Card_Type = "4";
		// 打招呼类型
		String Say_Hello_Type = "8";
		// 分享友友
		String Share_Friend_Type = "5";
		// 语音类型
		String Voice_Type = "6";

		// 关注聊天类型
		String Fallow_Type ="10";

		// 成为友友
		String Friend_Type = "11";

	}

	/**
	 * Read states start at 1, so 0 is not a valid read state.
	 */
	interface ReadType {
		// 已开启未读
		int ReadType = 1;
		// 取消未读
		int unReadType = 2;
	}

	/**
	 * Selected is 4 rather than 3, so the values may be combined or tested as bit flags alongside
	 * 1 and 2.
	 */
	interface SelectType {
		// 不可选
		int NotOptional = 0;
		// 可选，未被选中
		int Optional = 1;
		// 已选中，不可选
		int Disable_Option = 2;
		// 已被选择
		int Selected = 4;
	}
	interface LittleAssistantType {
		// 添加身份
		int Add_Identity = 1;
		// 供需通知（聊天）
		int Supply_Demand_Chat = 2;
		// 供需通知（进度）
		int Supply_Demand_Progress = 3;
	}
	/**
	 * Sender direction codes are strings, so compare with equals, not ==.
	 */
	interface DigitalHumanSender {
		// 数字人接收
		String Receive = "1";
		// 数字人发送
		String Sender = "2";
	}
	interface DigitalHumanMsgType {
		// 咨询问答消息
		String Text_Content = "0";
		// 发送名片
		String Business_Card = "1";
		// 发送商会入会类型
		String Jion_Chamber = "2";
		// 文字类
		String Send_Content = "3";
	}

	/**
	 * Values are the exact page identifiers matched when deciding where to jump, so case matters.
	 */
	interface SkipPageType {
		// 表示 跳转到活动页面
		String Activity = "activity";
		String ActivityV1 = "activityV1";
		// 表示 跳转到定制消息通知
		String CustomizeNotice = "customizeNotice";
		// 邀请入会类型
		String InviteJoin = "inviteJoin";
		// 招投标费用政策类型
		String PayFee = "payFee";
		/** 投资 */
		String InvestActivity = "investActivity";
	}
}
