/*
 * Holds one page of theme activities as a list of SDEPThemeActivityListInfo with totalPages,
 * together with the nested types those entries use. Each entry carries its name, intro, start and
 * end time strings, liveType, channelId and appointmentFlag, and links to an
 * ActivityForOtherListVO, an MlChannelQueryListVO and a list of EcologicalGuestPoolListVO guests.
 * ActivityForOtherListVO is also reused by SDEPLiveListInfo.ListDTO. Only appointmentFlag can be
 * changed after population.
 */
package net.vellarex.club.commonsdep.bean;

import java.util.List;

public class SDEPThemeActivityInfo {
    private List<SDEPThemeActivityInfo.SDEPThemeActivityListInfo> list;
    /**
     * A boxed Integer, so it is null rather than 0 when absent and must be checked before
     * unboxing.
     */
    private Integer totalPages;

    public List<SDEPThemeActivityInfo.SDEPThemeActivityListInfo> getList() {
        return list;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public static class ActivityForOtherListVO {
        private String id;
        private String activityType;
        private String status;

        public String getId() {
            return id;
        }

        public String getActivityType() {
            return activityType;
        }

        public String getStatus() {
            return status;
        }
    }

    public static class EcologicalGuestPoolListVO {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A smaller channel type than SDEPLiveListInfo's, holding only a splash image and a playback
     * video that carries a channelId.
     */
    public static class MlChannelQueryListVO {
        private SDEPThemeActivityInfo.MlChannelQueryListVO.PlaybackVideoVO playbackVideoVO;
        private String splashImg;

        public SDEPThemeActivityInfo.MlChannelQueryListVO.PlaybackVideoVO getPlaybackVideoVO() {
            return playbackVideoVO;
        }

        public String getSplashImg() {
            return splashImg;
        }

        public static class PlaybackVideoVO {
            private String channelId;

            public String getChannelId() {
                return channelId;
            }
        }
    }

    public static class SDEPThemeActivityListInfo {
        private String id;
        private SDEPThemeActivityInfo.ActivityForOtherListVO activityForOtherListVO;
        private String liveType;
        /**
         * An entry keeps its own channelId in addition to the one inside mlChannelQueryListVO's
         * playback video; the two are separate fields.
         */
        private String channelId;
        private boolean appointmentFlag;
        private SDEPThemeActivityInfo.MlChannelQueryListVO mlChannelQueryListVO;
        private String name;
        private String intro;
        private List<SDEPThemeActivityInfo.EcologicalGuestPoolListVO> ecologicalGuestPoolListVOList;
        private String themeStartTime;
        private String themeEndTime;

        public String getId() {
            return id;
        }

        public SDEPThemeActivityInfo.ActivityForOtherListVO getActivityForOtherListVO() {
            return activityForOtherListVO;
        }

        public String getLiveType() {
            return liveType;
        }

        public String getChannelId() {
            return channelId;
        }

        /**
         * Read through getAppointmentFlag rather than an is-prefixed getter; the setter changes
         * the flag in place.
         */
        public boolean getAppointmentFlag() {
            return appointmentFlag;
        }

        public void setAppointmentFlag(boolean appointmentFlag) {
            this.appointmentFlag = appointmentFlag;
        }

        public SDEPThemeActivityInfo.MlChannelQueryListVO getMlChannelQueryListVO() {
            return mlChannelQueryListVO;
        }

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }

        public List<SDEPThemeActivityInfo.EcologicalGuestPoolListVO> getEcologicalGuestPoolListVOList() {
            return ecologicalGuestPoolListVOList;
        }

        public String getThemeStartTime() {
            return themeStartTime;
        }

        public String getThemeEndTime() {
            return themeEndTime;
        }
    }
}
