package net.vellarex.club.commonsearch.bean;

public class SearchHistoryInfo {
    private String content;

    public String getContent() {
        return content;
    }

    /** History rows show the entry through its text (SearchHistoryItemView writes the item into its text view). */
    @Override
    public String toString() {
        return content;
    }
}
