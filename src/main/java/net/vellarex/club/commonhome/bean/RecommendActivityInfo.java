/*
 * Holds one recommendation slot of activities: the slot settings, such as the carousel flag and
 * speed, plus a list of activity summaries.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

public class RecommendActivityInfo {
    /**
     * The two type codes are Strings, so comparisons need equals rather than ==.
     */
    public static final String Normal_Activity = "1";
    public static final String Investment_Activity = "2";
    public String updateTime;
    /**
     * Kept as a String, while shufflingSpeed beside it is an int.
     */
    public String shuffling;
    public int shufflingSpeed;
    public int contentType;
    public int contentId;
    public String contentStr;
    public String cover;
    /**
     * 推荐位id
     */
    public int id;
    public String optionalType;

    /**
     * Null until set; each element is one activity, with its schedule times kept as Strings.
     */
    public List<ActivityVOList> activityVOList;

    public static class ActivityVOList {
        public String chamberName;
        /**
         * 标题
         */
        public String activityName;
        /**
         * 商会招商投资活动logo
         */
        public String headImage;
        /**
         * 日期
         */
        public String activityEndTime;
        public String activityStartTime;
        public String activityType;
        public String applyEndTime;
        public String applyStartTime;
        /**
         * 活动id
         */
        public String id;
        /**
         * 商会缓存Key
         */
        public String ckey;
        public int status;
        /**
         * 活动报名的状态
         */
        public String type;
    }
}
