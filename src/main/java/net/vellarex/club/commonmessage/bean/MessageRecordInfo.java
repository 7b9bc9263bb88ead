/*
 * Holds content plus either a background colour, or a time length and a db value, depending on
 * which constructor built it.
 */
package net.vellarex.club.commonmessage.bean;

public class MessageRecordInfo {

    /**
     * Boxed Integers, so a field the chosen constructor doesn't set stays null rather than 0.
     */
    private Integer backgroundColor;
    private Integer db;

    private String content; //发送内容
    private String timeLen; //录音时长

    public MessageRecordInfo(String content, Integer backgroundColor){
        this.content = content;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Leaves backgroundColor null, just as the other constructor leaves timeLen and db null.
     */
    public MessageRecordInfo(String content, String timeLen, Integer db){
        this.content = content;
        this.timeLen = timeLen;
        this.db = db;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(String timeLen) {
        this.timeLen = timeLen;
    }

    public Integer getDb() {
        return db;
    }

    public void setDb(Integer db) {
        this.db = db;
    }
}
