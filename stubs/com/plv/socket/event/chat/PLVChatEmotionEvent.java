// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: a picture emotion sent to the chat.
package com.plv.socket.event.chat;

public class PLVChatEmotionEvent {

    private final String id;

    public PLVChatEmotionEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
