/*
 * Holds one item's id, title, description, cover, creation time and cover height, plus a nested
 * author whose only field is a nickname.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 首页瀑布流的一条内容
 */
public class HomeBossinInfo {
    private String id;
    private String cover;
    private String description;
    /** 封面高度，px */
    private int mimeHeight;
    private String title;
    private AuthorDTO author;
    /**
     * The creation time is a String, so callers show or parse it as given.
     */
    private String createTime;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the raw int. It is 0 when unset, so a caller that sizes the cover from it gets zero
     * height.
     */
    public int getMimeHeight() {
        return mimeHeight;
    }

    public String getTitle() {
        return title;
    }

    public AuthorDTO getAuthor() {
        return author;
    }

    public String getCreateTime() {
        return createTime;
    }

    public static class AuthorDTO {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
