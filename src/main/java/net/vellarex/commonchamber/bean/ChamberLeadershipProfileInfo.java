/*
 * A leader's profile: photo, name, other identities and introduction, plus related articles. Each
 * article gives an id, title, source, publish time and a list of image addresses, all read-only.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * 领导简介
 */
public class ChamberLeadershipProfileInfo {
    private String leaderImg;
    private String leaderName;
    private String otherIdentities;
    private String leaderIntroduce;
    private List<ArticleDTO> articleList;

    public String getLeaderImg() {
        return leaderImg;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getOtherIdentities() {
        return otherIdentities;
    }

    public String getLeaderIntroduce() {
        return leaderIntroduce;
    }

    public List<ArticleDTO> getArticleList() {
        return articleList;
    }

    public static class ArticleDTO {
        private String id;
        private String title;
        private String source;
        /**
         * The publish time is kept as the text received.
         */
        private String publishTs;
        /**
         * An article can carry several images, each given as an address string.
         */
        private List<String> imgList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getPublishTs() {
            return publishTs;
        }

        public List<String> getImgList() {
            return imgList;
        }
    }
}
