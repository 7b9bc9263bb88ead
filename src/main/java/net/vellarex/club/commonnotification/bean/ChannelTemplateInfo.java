/*
 * Holds channel templates grouped under two levels of string keys, each of which leads to a list
 * of TemplateInfo entries.
 */
package net.vellarex.club.commonnotification.bean;

import java.util.List;
import java.util.Map;

/**
 * 渠道模版信息
 * */
public class ChannelTemplateInfo {

    /**
     * The outer key selects an inner map, and the inner key selects a template list, so a lookup
     * has to check both levels for null.
     */
    public Map<String, Map<String, List<TemplateInfo>>> tdsMap;

    @Override
    public String toString() {
        return "ChannelTemplateInfo{" +
                "tdsMap=" + tdsMap +
                '}';
    }

    public static class TemplateInfo {

        public String id;
        public String name;
        public String channelTypeId;
        public String noticeTypeId;
        public String remainSum;
        /**
         * isSelect starts false and is the only field that toString leaves out.
         */
        public boolean isSelect = false;

        @Override
        public String toString() {
            return "TemplateInfo{" +
                    "channelTypeId='" + channelTypeId + '\'' +
                    ", id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", noticeTypeId='" + noticeTypeId + '\'' +
                    ", remainSum='" + remainSum + '\'' +
                    '}';
        }
    }
}
