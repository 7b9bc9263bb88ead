/*
 * Holds one page of HomePopularRecommendationList entries together with a primitive page count.
 * Each entry exposes an article and a demand record as two separate fields. ArticlesDTO describes
 * an article through its column, chamber, ckey, vid, image list, id, title, source, publish time
 * and column name, and HomePlatformConsultingInfo also uses it.
 */
package net.vellarex.club.commonhome.bean;

import net.vellarex.club.commonscommon.bean.SupplyDemandRecommendListInfo;

import java.util.List;

/**
 * 热门推荐分页列表：每项是一篇资讯或一条供需
 */
public class HomePopularRecommendationDataInfo {
    private List<HomePopularRecommendationList> list;
    private int totalPages;

    public List<HomePopularRecommendationList> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public static class ArticlesDTO {
        private String contentColumnId;
        private String chamberId;
        private String chamberName;
        private String ckey;
        private String vid;
        /**
         * The image list is returned by reference and may be null when absent.
         */
        private List<String> imgLst;
        private String id;
        private String title;
        private String source;
        /**
         * A boxed Long, so it returns null when unset and must be checked before unboxing to long,
         * unlike the primitive publishTs in ContentListInfo.
         */
        private Long publishTs;
        private String contentColumnName;

        public String getContentColumnId() {
            return contentColumnId;
        }

        public String getChamberId() {
            return chamberId;
        }

        public String getChamberName() {
            return chamberName;
        }

        public String getCkey() {
            return ckey;
        }

        public String getVid() {
            return vid;
        }

        public List<String> getImgLst() {
            return imgLst;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public Long getPublishTs() {
            return publishTs;
        }

        public String getContentColumnName() {
            return contentColumnName;
        }
    }

    /**
     * Declares no members, so an instance carries no data.
     */
    public static class InvesInfosDTO {
    }

    /**
     * Nothing here requires exactly one of articleVO and demands to be set, so callers check each
     * for null.
     */
    public static class HomePopularRecommendationList {
        private ArticlesDTO articleVO;
        private SupplyDemandRecommendListInfo demands;

        public ArticlesDTO getArticleVO() {
            return articleVO;
        }

        public SupplyDemandRecommendListInfo getDemands() {
            return demands;
        }
    }
}
