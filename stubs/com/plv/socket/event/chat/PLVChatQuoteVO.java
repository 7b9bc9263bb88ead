// Stand-in for the Polyv live SDK (com.plv), live video that cannot be had here: the message a chat message quotes.
package com.plv.socket.event.chat;

public class PLVChatQuoteVO {

    private String nick;
    private String content;
    private ImageBean image;
    private Object[] objects;

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }

    public ImageBean getImage() {
        return image;
    }

    public Object[] getObjects() {
        return objects;
    }

    public void setObjects(Object... objects) {
        this.objects = objects;
    }

    public static class ImageBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
