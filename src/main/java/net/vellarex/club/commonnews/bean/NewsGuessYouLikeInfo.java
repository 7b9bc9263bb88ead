/*
 * Holds one page of recommended articles with its paging counters, and offers null-safe checks on
 * the list and on each article's cover images.
 */
package net.vellarex.club.commonnews.bean;

import java.util.List;

/**
 * 猜你喜欢
 */
public class NewsGuessYouLikeInfo {
    public boolean hasNextPage;
    public int page;
    public int pageSize;
    public String query;
    public int totalPages;
    public int totalRows;
    public List<Article> list;

    /**
     * True for both a null and an empty list, so callers need no separate null check.
     */
    public boolean isEmptyList() {
        return list == null || list.isEmpty();
    }

    @Override
    public String toString() {
        // Quotes query but not the list; each Article prints through its own toString.
        return "NewsGuessYouLikeInfo{" +
                "hasNextPage=" + hasNextPage +
                ", list=" + list +
                ", page=" + page +
                ", pageSize=" + pageSize +
                ", query='" + query + '\'' +
                ", totalPages=" + totalPages +
                ", totalRows=" + totalRows +
                '}';
    }

    public static class Article {
        public int contentColumnId;
        public String contentColumnName;
        public List<String> coverImages;
        public int coverType;
        public String id;
        public String title;

        /**
         * Returns the first cover URL, or null when coverImages is null or empty; for ["a.jpg",
         * "b.jpg"] it gives "a.jpg".
         */
        public String getFirstCoverImage() {
            if (coverImages != null && !coverImages.isEmpty()) {
                return coverImages.get(0);
            }
            return null;
        }

        @Override
        public String toString() {
            // id is a String yet is printed unquoted, unlike title and contentColumnName.
            return "Article{" +
                    "contentColumnId=" + contentColumnId +
                    ", contentColumnName='" + contentColumnName + '\'' +
                    ", coverImages=" + coverImages +
                    ", coverType=" + coverType +
                    ", id=" + id +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
