// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: a card pushed to viewers.
package com.plv.socket.event.interact;

public class PLVShowPushCardEvent {

    private String id;
    private String title;
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
