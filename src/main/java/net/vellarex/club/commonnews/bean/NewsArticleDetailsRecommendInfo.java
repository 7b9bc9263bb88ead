/*
 * Groups the types for one recommended-article entry. ListDTO holds a title, an id, a ChamberDTO
 * with a name, and a list of ArticleCoverImgsDTO, each holding one cover image string. The outer
 * class itself has no fields.
 */
package net.vellarex.club.commonnews.bean;

import java.util.List;

public class NewsArticleDetailsRecommendInfo {
    public static class ArticleCoverImgsDTO {
        private String coverImg;

        public String getCoverImg() {
            return coverImg;
        }
    }

    public static class ChamberDTO {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Inside this class the simple name ListDTO means this nested type, not the package-level
     * ListDTO; the qualified field types make the nested references explicit.
     */
    public static class ListDTO {
        private String title;
        private NewsArticleDetailsRecommendInfo.ChamberDTO chamber;
        /**
         * May be null or empty, so check both before reading the first cover.
         */
        private List<NewsArticleDetailsRecommendInfo.ArticleCoverImgsDTO> articleCoverImgs;
        private String id;

        public String getTitle() {
            return title;
        }

        public NewsArticleDetailsRecommendInfo.ChamberDTO getChamber() {
            return chamber;
        }

        public List<NewsArticleDetailsRecommendInfo.ArticleCoverImgsDTO> getArticleCoverImgs() {
            return articleCoverImgs;
        }

        public String getId() {
            return id;
        }
    }
}
