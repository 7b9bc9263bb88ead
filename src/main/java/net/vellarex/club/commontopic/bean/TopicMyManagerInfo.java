/*
 * Holds one topic entry with id, title and content strings and an int hot value; all fields are
 * read-only here.
 */
package net.vellarex.club.commontopic.bean;

public class TopicMyManagerInfo {
    private String id;
    private String title;
    private int hot;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getHot() {
        return hot;
    }

    public String getContent() {
        return content;
    }
}
