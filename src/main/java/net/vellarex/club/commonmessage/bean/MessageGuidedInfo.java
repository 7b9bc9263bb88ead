/*
 * Serializable holder for a guide message text and its read flag, which starts false.
 */
package net.vellarex.club.commonmessage.bean;

import java.io.Serializable;

public class MessageGuidedInfo implements Serializable {

	private String guideMsg;
	private boolean read;

	public String getGuideMsg() {
		return guideMsg;
	}

	public void setGuideMsg(String guideMsg) {
		this.guideMsg = guideMsg;
	}

	public boolean isRead() {
		return read;
	}

	public void setRead(boolean read) {
		this.read = read;
	}
}
