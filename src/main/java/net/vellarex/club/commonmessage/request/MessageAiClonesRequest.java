/*
 * Request body for sending a user's message to a digital human and continuing that conversation.
 * The fields are private and are set only through the constructor, since this class has no
 * setters.
 */
package net.vellarex.club.commonmessage.request;

public class MessageAiClonesRequest {
    /**
     * 在从扫描域名提取客户信息时，需输入一个ckey来代表客户实例。该ckey将用于与后台系统进行交互，以获取与该客户相关的其他详细信息
     */
    private String ckey;
    /**
     * 消息内容
     */
    private String msg;
    /**
     * 数字人ID
     */
    private String toAiClonesId;
    /**
     * 接收方用户ID
     */
    private String toUserId;

    public MessageAiClonesRequest(String ckey, String msg, String toAiClonesId, String toUserId) {
        this.ckey = ckey;
        this.msg = msg;
        this.toAiClonesId = toAiClonesId;
        this.toUserId = toUserId;
    }
}
