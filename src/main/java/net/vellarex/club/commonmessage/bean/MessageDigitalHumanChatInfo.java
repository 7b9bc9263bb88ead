/*
 * Holds the current user's avatar together with a list of MessageDigitalHumanChatResultInfo
 * entries; both are plain get/set fields that stay null until set.
 */
package net.vellarex.club.commonmessage.bean;

import java.util.List;

/**
 * fromUserAvatar  当前用户头像
 */
public class MessageDigitalHumanChatInfo {

	private String fromUserAvatar;
	private List<MessageDigitalHumanChatResultInfo> list;

	public String getFromUserAvatar() {
		return fromUserAvatar;
	}

	public void setFromUserAvatar(String fromUserAvatar) {
		this.fromUserAvatar = fromUserAvatar;
	}

	public List<MessageDigitalHumanChatResultInfo> getList() {
		return list;
	}

	public void setList(List<MessageDigitalHumanChatResultInfo> list) {
		this.list = list;
	}
}
