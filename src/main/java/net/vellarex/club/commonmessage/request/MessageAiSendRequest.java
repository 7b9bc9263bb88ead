/*
 * Request body holding the question text sent to the AI assistant.
 */
package net.vellarex.club.commonmessage.request;

/**
 * 向AI助手发送的问题
 */
public class MessageAiSendRequest {
    private String content;

    public MessageAiSendRequest(String content) {
        this.content = content;
    }
}
