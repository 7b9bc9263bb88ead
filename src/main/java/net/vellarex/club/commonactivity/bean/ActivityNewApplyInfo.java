/*
 * Pairs an activity with an application to it; the outer class offers getters only, while the two
 * nested classes expose public fields.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityNewApplyInfo {

    private ActivityInfo activityInfo;
    private ApplyInfo applyInfo;

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public ApplyInfo getApplyInfo() {
        return applyInfo;
    }

    public static class ActivityInfo {

        /**
         * Activity-level audit status, kept apart from the application's own auditStatus in
         * ApplyInfo.
         */
        public int auditStatus;
        public String id;
        public String ckey;
        public String activityName;
        public String listImage;
        public String headImage;
        //活动开始时间
        public String activityStartTime;
        //活动结束时间
        public String activityEndTime;
        //报名开始时间
        public String applyStartTime;
        //报名结束时间
        public String applyEndTime;
        //2：电子;1:纸质
        public int ticketType;
    }

    /**
     * ApplyInfo's id and activityId are longs while ActivityInfo.id is a String, so matching them
     * requires converting one side.
     */
    public static class ApplyInfo {
        public long id;
        public long replaceUserId;
        public long wxUserId;
        //报名姓名
        public String name;
        //用户报名手机号
        public String subUserPhone;
        //活动ID
        public long activityId;
        //审核状态 0为社秘书审核中，1为社管理员审核中，2表示审核通过，3表示审核不通过 0为审核中/待审核，1为正常展示/审核通过，2为已取消，3表示审核未通过
        public int auditStatus;
        //审核不通过理由
        public String auditReason;
    }

}
