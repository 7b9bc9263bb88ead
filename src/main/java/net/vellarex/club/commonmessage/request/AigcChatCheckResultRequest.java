/*
 * Request body that carries the text sent for the AI content check.
 */
package net.vellarex.club.commonmessage.request;

public class AigcChatCheckResultRequest {
    public String text;

    public AigcChatCheckResultRequest(String text) {
        this.text = text;
    }
}
