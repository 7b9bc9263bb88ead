/*
 * Serializable model of one bulk notification record. It holds send statistics, creator and
 * updater info, permission flags, a customised notice and channel templates as private fields with
 * plain getters and setters. The int constants No_More through Sending_Method are codes from -1 to
 * 7. No field in this class is tied to them, and none of the accessors reads them. No accessor
 * copies, checks or converts anything, so each getter returns exactly what the matching setter
 * last stored.
 */
package net.vellarex.club.commonnotification.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 批量通知信息
 */
public class BulkNotificationInfo implements Serializable {

    //无更多内容
    public final static int No_More = -1;
    //分割线
    public final static int Split_Line = 1;
    //文本
    public final static int Text = 2;
    //消息内容
    public final static int Message_Content = 3;
    //接收人数
    public final static int Receiver = 4;
    //有效活动及概率
    public final static int Activity = 5;
    //同步渠道
    public final static int Sync_Channel = 6;
    //发送方式
    public final static int Sending_Method = 7;
    /**
     * No field has an initializer, so each object field is null and identifier is 0 until its
     * setter runs.
     */
    private String id;
    private String chamberName;
    private String ckey;
    private String noticeTypeId;

    /**
     * Per-channel send statistics list; it is null until setGroupSendStatVOS is called.
     */
    private List<GroupSendStatVO> groupSendStatVOS;
    private String receiveTypeId;
    /**
     * The counts and the rate are strings, so any arithmetic or comparison needs parsing first,
     * and Integer.parseInt throws on null or non-numeric text.
     */
    private String receiverNum;
    private String readNum;
    private String readRate;
    private String sendType;
    /**
     * The send time is kept as a string, and no format is enforced here.
     */
    private String sendTs;
    /**
     * createInfo and updateInfo share the OperatorVO type and are set independently of each other.
     */
    private OperatorVO createInfo;
    private OperatorVO updateInfo;
    /**
     * The permission flags are strings, not booleans, so checks must compare string values, and a
     * null flag matches no value.
     */
    private String editAuth;
    private String delAuth;
    private String resendAuth;
    private String statAuth;
    private String wxUserId;
    private String receiverRemove;
    private ExtendDTO extend;
    private String sendStatus;
    private String deleteStatus;
    private String source;
    /**
     * identifier is the only primitive field, so it defaults to 0 rather than null, and 0 is none
     * of the constants above (-1 and 1 to 7).
     */
    private int identifier;
    private CustomizeNoticeVO customizeNoticeVO;
    /**
     * This list of channel template entries is stored by reference, like groupSendStatVOS.
     */
    private List<ChannelTypeTemplateDTOS> channelTypeTemplateDTOS;

    /**
     * Returns 0 when setIdentifier was never called.
     */
    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChamberName() {
        return chamberName;
    }

    public void setChamberName(String chamberName) {
        this.chamberName = chamberName;
    }

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getNoticeTypeId() {
        return noticeTypeId;
    }

    public void setNoticeTypeId(String noticeTypeId) {
        this.noticeTypeId = noticeTypeId;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it changes this object.
     */
    public List<GroupSendStatVO> getGroupSendStatVOS() {
        return groupSendStatVOS;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes to that list
     * show up here.
     */
    public void setGroupSendStatVOS(List<GroupSendStatVO> groupSendStatVOS) {
        this.groupSendStatVOS = groupSendStatVOS;
    }

    public String getReceiveTypeId() {
        return receiveTypeId;
    }

    public void setReceiveTypeId(String receiveTypeId) {
        this.receiveTypeId = receiveTypeId;
    }

    public String getReceiverNum() {
        return receiverNum;
    }

    public void setReceiverNum(String receiverNum) {
        this.receiverNum = receiverNum;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getReadRate() {
        return readRate;
    }

    public void setReadRate(String readRate) {
        this.readRate = readRate;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getSendTs() {
        return sendTs;
    }

    public void setSendTs(String sendTs) {
        this.sendTs = sendTs;
    }

    public OperatorVO getCreateInfo() {
        return createInfo;
    }

    public void setCreateInfo(OperatorVO createInfo) {
        this.createInfo = createInfo;
    }

    public OperatorVO getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(OperatorVO updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getEditAuth() {
        return editAuth;
    }

    public void setEditAuth(String editAuth) {
        this.editAuth = editAuth;
    }

    public String getDelAuth() {
        return delAuth;
    }

    public void setDelAuth(String delAuth) {
        this.delAuth = delAuth;
    }

    public String getResendAuth() {
        return resendAuth;
    }

    public void setResendAuth(String resendAuth) {
        this.resendAuth = resendAuth;
    }

    public String getStatAuth() {
        return statAuth;
    }

    public void setStatAuth(String statAuth) {
        this.statAuth = statAuth;
    }

    public String getWxUserId() {
        return wxUserId;
    }

    public void setWxUserId(String wxUserId) {
        this.wxUserId = wxUserId;
    }

    public String getReceiverRemove() {
        return receiverRemove;
    }

    public void setReceiverRemove(String receiverRemove) {
        this.receiverRemove = receiverRemove;
    }

    public ExtendDTO getExtend() {
        return extend;
    }

    public void setExtend(ExtendDTO extend) {
        this.extend = extend;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public CustomizeNoticeVO getCustomizeNoticeVO() {
        return customizeNoticeVO;
    }

    public void setCustomizeNoticeVO(CustomizeNoticeVO customizeNoticeVO) {
        this.customizeNoticeVO = customizeNoticeVO;
    }

    /**
     * Returns the same list reference that setChannelTypeTemplateDTOS stored.
     */
    public List<ChannelTypeTemplateDTOS> getChannelTypeTemplateDTOS() {
        return channelTypeTemplateDTOS;
    }

    public void setChannelTypeTemplateDTOS(List<ChannelTypeTemplateDTOS> channelTypeTemplateDTOS) {
        this.channelTypeTemplateDTOS = channelTypeTemplateDTOS;
    }
}
