/*
 * Mutable bean describing an AI member: group name, nickname, avatar, identifiers, type, role
 * settings, position and timestamps. Every field is a String exposed through a getter and setter
 * pair and left null until set, so callers must handle missing values themselves.
 */
package net.vellarex.club.commonmessage.bean;

/**
 *  chamberName  --群名
 *  aiName  --AI昵称
 *  ckey  --AI标识Id
 *  clonesType  --分身类型（aiChatType）
 *  createdTs  --入群时间
 *  identityProfile  --角色设定
 *  postName  --AI 职位
 */
public class MessageDigitalHumanInfo {

	private String chamberName;
	private String aiName;
	/**
	 * ckey and id are stored independently; nothing in this class links or checks one against the
	 * other.
	 */
	private String ckey;
	/**
	 * clonesType is kept as a String rather than an enum or int, so any value is accepted without
	 * validation.
	 */
	private String clonesType;
	/**
	 * Timestamps such as createdTs and updateTs stay as strings, so no parsing or time-zone
	 * handling happens in this class.
	 */
	private String createdTs;
	private String id;
	private String identityProfile;
	private String popupConfigId;
	private String postName;
	private String prototypeId;
	private String prototypePhone;
	private String uid;
	private String updateTs;

	public String getChamberName() {
		return chamberName;
	}

	public void setChamberName(String chamberName) {
		this.chamberName = chamberName;
	}

	public String getAiName() {
		return aiName;
	}

	public void setAiName(String aiName) {
		this.aiName = aiName;
	}

	/**
	 * avatarUrl is declared further down, after its accessors; Java resolves the field wherever in
	 * the class it appears.
	 */
	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	private String avatarUrl;  //头像

	public String getCkey() {
		return ckey;
	}

	public void setCkey(String ckey) {
		this.ckey = ckey;
	}

	public String getClonesType() {
		return clonesType;
	}

	public void setClonesType(String clonesType) {
		this.clonesType = clonesType;
	}

	public String getCreatedTs() {
		return createdTs;
	}

	public void setCreatedTs(String createdTs) {
		this.createdTs = createdTs;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIdentityProfile() {
		return identityProfile;
	}

	public void setIdentityProfile(String identityProfile) {
		this.identityProfile = identityProfile;
	}

	public String getPopupConfigId() {
		return popupConfigId;
	}

	public void setPopupConfigId(String popupConfigId) {
		this.popupConfigId = popupConfigId;
	}

	public String getPostName() {
		return postName;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	public String getPrototypeId() {
		return prototypeId;
	}

	public void setPrototypeId(String prototypeId) {
		this.prototypeId = prototypeId;
	}

	public String getPrototypePhone() {
		return prototypePhone;
	}

	public void setPrototypePhone(String prototypePhone) {
		this.prototypePhone = prototypePhone;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUpdateTs() {
		return updateTs;
	}

	public void setUpdateTs(String updateTs) {
		this.updateTs = updateTs;
	}
}
