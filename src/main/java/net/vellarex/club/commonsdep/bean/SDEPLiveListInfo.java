/*
 * Holds a list of live entries and an int type with a setter. Each ListDTO links to a
 * MlChannelQueryListVODTO with channel name, status, splash image, start time, playback video and
 * counters, to an ActivityForOtherListVO from SDEPThemeActivityInfo, and to a list of
 * SDEPGuestInfo guests. The outer object and each ListDTO have their own type int, each defaulting
 * to 0. Setters on ListDTO and MlChannelQueryListVODTO allow entries to be adjusted locally, while
 * playback and counter data are read-only.
 */
package net.vellarex.club.commonsdep.bean;

import java.util.List;

public class SDEPLiveListInfo {
    private List<SDEPLiveListInfo.ListDTO> list;
    /**
     * Has a setter while the list does not, so the whole response can be given a type after
     * population.
     */
    private int type;

    public List<SDEPLiveListInfo.ListDTO> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class ListDTO {
        /**
         * A primitive boolean defaulting to false, with a setter for changing it in place.
         */
        private boolean appoStringmentFlag;
        private String channelId;
        private String id;
        /**
         * Null when the entry has no channel object; the setter lets a caller attach or replace
         * it.
         */
        private SDEPLiveListInfo.MlChannelQueryListVODTO mlChannelQueryListVO;
        private int type;
        /**
         * Reuses the type nested in SDEPThemeActivityInfo, so live entries and theme activities
         * share the same id, activityType and status shape.
         */
        private SDEPThemeActivityInfo.ActivityForOtherListVO activityForOtherListVO;
        private String name;
        private String liveType;
        /**
         * Elements are SDEPGuestInfo, so each guest may itself carry list and totalPages fields.
         */
        private List<SDEPGuestInfo> ecologicalGuestPoolListVOList;

        public boolean isAppoStringmentFlag() {
            return appoStringmentFlag;
        }

        public void setAppoStringmentFlag(boolean appoStringmentFlag) {
            this.appoStringmentFlag = appoStringmentFlag;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getId() {
            return id;
        }

        public SDEPLiveListInfo.MlChannelQueryListVODTO getMlChannelQueryListVO() {
            return mlChannelQueryListVO;
        }

        public void setMlChannelQueryListVO(SDEPLiveListInfo.MlChannelQueryListVODTO mlChannelQueryListVO) {
            this.mlChannelQueryListVO = mlChannelQueryListVO;
        }

        public int getType() {
            return type;
        }

        public SDEPThemeActivityInfo.ActivityForOtherListVO getActivityForOtherListVO() {
            return activityForOtherListVO;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }

        public List<SDEPGuestInfo> getEcologicalGuestPoolListVOList() {
            return ecologicalGuestPoolListVOList;
        }
    }

    /**
     * liveStatus and splashImg are text with setters; name, start time, playback video and
     * counters can only be read.
     */
    public static class MlChannelQueryListVODTO {
        private String liveStatus;
        private String name;
        private SDEPLiveListInfo.MlChannelQueryListVODTO.PlaybackVideoVODTO playbackVideoVO;
        private String splashImg;
        /**
         * Its likes and pageView are ints, so they read 0 rather than null when missing and need
         * no parsing, unlike most counters in these classes.
         */
        private SDEPLiveListInfo.MlChannelQueryListVODTO.PvAndLikesDTO pvAndLikes;
        private String liveStartTime;

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getName() {
            return name;
        }

        public SDEPLiveListInfo.MlChannelQueryListVODTO.PlaybackVideoVODTO getPlaybackVideoVO() {
            return playbackVideoVO;
        }

        public String getSplashImg() {
            return splashImg;
        }

        public void setSplashImg(String splashImg) {
            this.splashImg = splashImg;
        }

        public SDEPLiveListInfo.MlChannelQueryListVODTO.PvAndLikesDTO getPvAndLikes() {
            return pvAndLikes;
        }

        public String getLiveStartTime() {
            return liveStartTime;
        }

        /**
         * duration, url and videoId are all text, so a duration must be parsed before arithmetic.
         */
        public static class PlaybackVideoVODTO {
            private String duration;
            private String url;
            private String videoId;

            public String getDuration() {
                return duration;
            }

            public String getUrl() {
                return url;
            }

            public String getVideoId() {
                return videoId;
            }
        }

        public static class PvAndLikesDTO {
            private int likes;
            private int pageView;

            public int getLikes() {
                return likes;
            }

            public int getPageView() {
                return pageView;
            }
        }
    }
}
