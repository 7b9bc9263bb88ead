/*
 * Page of chamber notification entries. The outer object carries paging counters and a list of
 * entries, and each entry has a title, content, send time, read status and an image list in which
 * each image carries a jump target id and type.
 */
package net.vellarex.club.commonnotification.bean;

import java.util.ArrayList;

/**
 * 商会通知信息
 * */
public class ChamberNotificationInfo {

    /**
     * The paging fields are primitive ints, so an unset one reads as 0, and list stays null until
     * it is assigned.
     */
    public int page;
    public int pageSize;
    public int totalPages;
    public int totalRows;
    public ArrayList<ChamberNotificationListInfo> list;

    /**
     * 列表信息
     * */
    public static class ChamberNotificationListInfo{

        /**
         * 商会名称
         * */
        public String chamberName;

        /**
         * 商会头像
         * */
        public String chamberLogo;

        /**
         * 文章id
         * */
        public String id;

        /**
         * 文章标题
         * */
        public String title;

        /**
         * 文章内容
         * */
        public String content;

        /**
         * 发送时间
         * */
        public String sendTs;

        /**
         * 配图数组
         * */
        public ArrayList<YshImgVOSInfo> yshImgVOS;

        /**
         * 阅读状态 0:未阅读 1:已阅读
         * */
        public String readStatus;
    }

    /**
     * 配图信息
     * */
    public static class YshImgVOSInfo{

        /**
         * 地址
         * */
        public String img;

        /**
         * 跳转id
         * */
        public String tarId;

        /**
         * 跳转类型
         * */
        public String type;
    }
}
