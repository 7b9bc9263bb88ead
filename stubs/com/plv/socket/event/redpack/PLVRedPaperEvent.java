// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: a red packet sent in the chat.
package com.plv.socket.event.redpack;

public class PLVRedPaperEvent {

    private String redpackId;
    private String content;

    public String getRedpackId() {
        return redpackId;
    }

    public String getContent() {
        return content;
    }
}
