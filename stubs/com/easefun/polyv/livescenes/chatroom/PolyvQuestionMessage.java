// Stand-in for the Polyv live SDK's older names (com.easefun.polyv SDK parts), live video that cannot be had here: a question sent to the teacher.
package com.easefun.polyv.livescenes.chatroom;

public class PolyvQuestionMessage {

    private final String questionMessage;
    private Object[] objects;

    public PolyvQuestionMessage(String questionMessage) {
        this.questionMessage = questionMessage;
    }

    public String getQuestionMessage() {
        return questionMessage;
    }

    public Object[] getObjects() {
        return objects;
    }

    public void setObjects(Object... objects) {
        this.objects = objects;
    }
}
