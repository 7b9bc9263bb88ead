/*
 * Describes one recommendation position and the content shown in it. contentType picks the kind of
 * content, using the five constants declared at the top. The content data arrives in the articles,
 * invesInfos or demands lists, or as plain text in contentStr. RecommendInfo is a flat item built
 * through one of three constructors, each of which fills only the fields of one content kind.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

public class RecommendPosContentInfo {
    /**
     * 商会合作（商会活动）
     */
    public static final int Activity = 1;
    /**
     * 招商合作（商会招商投资）
     */
    public static final int Investment_Activity = 2;
    /**
     * 供需
     */
    public static final int Demand = 3;
    /**
     * 平台活动推荐
     */
    public static final int Platform_Content = 4;
    /**
     * 商会招商推荐
     */
    public static final int Investment_Content = 5;

    public static class RecommendInfo {
        public int contentType;
        public String id;
        public String title;
        //最新供需
        public String readPeopleNum;
        //1普通（默认）商会供需
        public int tarType;
        //商会活动
        public String publishTs;
        //商会招商
        public String publicEndTs;
        public String publicStartTs;

        /**
         * Fills the supply-and-demand fields readPeopleNum and tarType; publishTs and both public
         * times stay null.
         */
        public RecommendInfo(String id, int contentType, String title, String readPeopleNum, int tarType) {
            this.id = id;
            this.contentType = contentType;
            this.title = title;
            this.readPeopleNum = readPeopleNum;
            this.tarType = tarType;
        }

        /**
         * Fills publishTs only, leaving readPeopleNum null and tarType at 0.
         */
        public RecommendInfo(String id, int contentType, String title, String publishTs) {
            this.id = id;
            this.contentType = contentType;
            this.title = title;
            this.publishTs = publishTs;
        }

        /**
         * Takes the end time before the start time, so swapping the two arguments stores each time
         * in the other field.
         */
        public RecommendInfo(String id, int contentType, String title, String publicEndTs, String publicStartTs) {
            this.id = id;
            this.contentType = contentType;
            this.title = title;
            this.publicEndTs = publicEndTs;
            this.publicStartTs = publicStartTs;
        }
    }
    /**
     * 1. 商会合作（商会活动） 左滑
     * 2. 商会合作（商会招商投资） 左滑
     * 3. 商会合作（商会供需） 左滑
     * 4. 平台推荐（平台文章） 无
     * 5. 招商合作（商会招商） 右滑
     */
    public int contentType;
    /**
     * 内容id
     * .   多个内容以逗号隔开，和内容类型对应。
     */
    public String contentId;
    /**
     * 推荐位id
     */
    public String id;
    public int page;
    /**
     * 操作端
     */
    public int platform;
    /**
     * 推荐位
     * 10 精选推荐，
     * 11 为你推荐，
     * 20 地区推荐，
     * 30 活动推荐，
     * 40 招商推荐，
     * 50 供需推荐
     */
    public int position;
    /**
     * 是否轮播
     * 1是， 0不是
     */
    public int shuffling;
    /**
     * 轮播后，此页面停留时长
     */
    public int shufflingSpeed;
    /**
     * 0未启用，
     * 1启用，
     * 2排期中
     */
    public int status;
    /**
     * 推荐位置名称
     */
    public String title;
    //可选择供需
    public String optionalType;
    /**
     * All three lists start null; this class never creates them.
     */
    public List<ArticleInfo> articles;
    public List<InvestmentInfo> invesInfos;
    public List<DemandInfo> demands;
    public String contentStr;

    public RecommendPosContentInfo() {
    }

}
