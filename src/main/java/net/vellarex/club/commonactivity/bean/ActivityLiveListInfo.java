/*
 * Models a list of live channels nested four levels deep. The outer list holds ListDTO items, and
 * each one points to an MlChannelQueryListVODTO with room link, name, live status, splash image
 * and a PvAndLikesDTO that holds the page view count. Any level may be null when absent, so a read
 * like getList().get(0).getMlChannelQueryListVO().getPvAndLikes().getPageView() needs a check at
 * every step.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

public class ActivityLiveListInfo {
    private List<ActivityLiveListInfo.ListDTO> list;

    public List<ActivityLiveListInfo.ListDTO> getList() {
        return list;
    }

    /**
     * Static nested, so instances exist without an enclosing ActivityLiveListInfo.
     */
    public static class ListDTO {
        private ActivityLiveListInfo.MlChannelQueryListVODTO mlChannelQueryListVO;
        private String id;

        public ActivityLiveListInfo.MlChannelQueryListVODTO getMlChannelQueryListVO() {
            return mlChannelQueryListVO;
        }

        public String getId() {
            return id;
        }
    }

    public static class MlChannelQueryListVODTO {
        private String liveRoomLink;
        private String name;
        private String liveStatus;
        private String splashImg;
        private ActivityLiveListInfo.PvAndLikesDTO pvAndLikes;

        public String getLiveRoomLink() {
            return liveRoomLink;
        }

        public String getName() {
            return name;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getSplashImg() {
            return splashImg;
        }

        public ActivityLiveListInfo.PvAndLikesDTO getPvAndLikes() {
            return pvAndLikes;
        }
    }

    public static class PvAndLikesDTO {
        /**
         * Held as a string, not a number; parse it before doing any arithmetic.
         */
        private String pageView;

        public String getPageView() {
            return pageView;
        }
    }
}
