/*
 * Response shape with a state code, a message and data. The data holds a skip platform, page and
 * path, plus an extend block of ids such as ckey, chamber, activity, invest-activity and
 * customised-notice ids.
 */
package net.vellarex.club.commonnotification.bean;

/**
 * 通知渠道状态码信息
 * */
public class NotificationChannelCodeInfo {

    /**
     * 状态码
     * */
    public String state;

    /**
     * 消息
     * */
    public String msg;

    /**
     * 数据
     * */
    public NotificationChannelDataInfo data;

    /**
     * Every field here is a string or the extend object, and none has a default, so each may be
     * null.
     */
    public static class NotificationChannelDataInfo{

        /**
         * 跳转平台
         * */
        public String skipPlatform;

        /**
         * 跳转页面
         * */
        public String skipPage;

        /**
         * 跳转路径
         * */
        public String skipPath;

        /**
         * 扩展信息
         * */
        public NotificationChannelExtendInfo extend;
    }

    /**
     * None of these ids is checked or defaulted here, so each stays null unless it is filled.
     */
    public static class NotificationChannelExtendInfo{

        /**
         * 客户key
         * */
        public String ckey;

        /**
         * 商会id
         * */
        public String chamberId;

        /**
         * 商会名称
         * */
        public String chamberName;

        /**
         * 活动id
         * */
        public String activityId;

        /**
         * 招商id
         * */
        public String investActivityId;

        /**
         * 自定义通知id
         * */
        public String customizeNoticeId;
    }
}
