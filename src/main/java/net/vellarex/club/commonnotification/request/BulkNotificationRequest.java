/*
 * Mutable payload that NotificationPresenter sends through both postBulkNotification and
 * putBulkNotification. Fields have plain getters and setters, with no defaults and no validation,
 * so any field left unset stays null.
 */
package net.vellarex.club.commonnotification.request;

import java.util.List;

import net.vellarex.club.commonnotification.bean.ChannelTypeTemplateDTOS;
import net.vellarex.club.commonnotification.bean.ExtendDTO;

public class BulkNotificationRequest {

    /** 消息通知渠道集合 */
    private List<ChannelTypeTemplateDTOS> channelTypeTemplateDTOS;

    private String ckey;

    private ExtendDTO extend;

    /**
     * Nothing here sets or requires id; because the same class serves both the post and the put
     * call, filling it is up to the caller.
     */
    private String id;

    /** 通知类型 */
    private String noticeTypeId;

    /** 接收组 */
    private String receiveTypeId;

    private String receiverRemove;

    /** 发送时间 */
    private String sendTs;

    /** 发送类型  1：立即发送 2：定时发送 */
    private String sendType;

    private String source;

    /**
     * Carries the same kind of value that getNotificationList and getNotificationStatusCount take
     * as a plain wxUserId argument.
     */
    private String wxUserId;

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this request.
     */
    public List<ChannelTypeTemplateDTOS> getChannelTypeTemplateDTOS() {
        return channelTypeTemplateDTOS;
    }

    /**
     * Stores the given reference, so later changes to the caller's list also change what this
     * request sends.
     */
    public void setChannelTypeTemplateDTOS(List<ChannelTypeTemplateDTOS> channelTypeTemplateDTOS) {
        this.channelTypeTemplateDTOS = channelTypeTemplateDTOS;
    }

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public ExtendDTO getExtend() {
        return extend;
    }

    public void setExtend(ExtendDTO extend) {
        this.extend = extend;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNoticeTypeId() {
        return noticeTypeId;
    }

    public void setNoticeTypeId(String noticeTypeId) {
        this.noticeTypeId = noticeTypeId;
    }

    public String getReceiveTypeId() {
        return receiveTypeId;
    }

    public void setReceiveTypeId(String receiveTypeId) {
        this.receiveTypeId = receiveTypeId;
    }

    public String getReceiverRemove() {
        return receiverRemove;
    }

    public void setReceiverRemove(String receiverRemove) {
        this.receiverRemove = receiverRemove;
    }

    public String getSendTs() {
        return sendTs;
    }

    public void setSendTs(String sendTs) {
        this.sendTs = sendTs;
    }

    public String getSendType() {
        return sendType;
    }

    /**
     * sendType and sendTs are independent fields. Nothing here makes a timed send require a
     * non-null sendTs.
     */
    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getWxUserId() {
        return wxUserId;
    }

    public void setWxUserId(String wxUserId) {
        this.wxUserId = wxUserId;
    }
}
