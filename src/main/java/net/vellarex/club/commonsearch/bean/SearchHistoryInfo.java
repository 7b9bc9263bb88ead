package net.vellarex.club.commonsearch.bean;

public class SearchHistoryInfo {
    private String content;

    public String getContent() {
        return content;
    }
}
