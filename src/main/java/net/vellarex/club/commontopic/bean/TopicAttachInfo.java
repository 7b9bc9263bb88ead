/*
 * Describes a topic's attachments: a type string and two lists, pics holding image strings and
 * vods holding source, size and cover strings. Every field is read-only here.
 */
package net.vellarex.club.commontopic.bean;

import java.util.List;

public class TopicAttachInfo {
    private String type;
    private List<TopicAttachInfo.PicsInfo> pics;
    /**
     * Either list is null if it was never filled, so readers should check both before iterating.
     */
    private List<TopicAttachInfo.VodsInfo> vods;

    public String getType() {
        return type;
    }

    public List<TopicAttachInfo.PicsInfo> getPics() {
        return pics;
    }

    public List<TopicAttachInfo.VodsInfo> getVods() {
        return vods;
    }

    public static class PicsInfo {
        private String img;

        public String getImg() {
            return img;
        }
    }

    public static class VodsInfo {
        private String sourceAddr;
        /**
         * Width and height arrive as strings, so they have to be parsed before they are used as
         * numbers.
         */
        private String width;
        private String height;
        private String coverUrl;

        public String getSourceAddr() {
            return sourceAddr;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
