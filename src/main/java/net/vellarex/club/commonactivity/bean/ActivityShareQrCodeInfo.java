/*
 * Data for sharing an activity: an ActivityRespDTO with the activity's details, a QR code string
 * and the publisher's logo. Every field is read-only. The nested DTO holds names, images, address
 * parts and two time windows, apply and activity, each stored as start and end strings.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityShareQrCodeInfo {
    /**
     * May be null when absent, so check it before reading any activity detail through it.
     */
    private ActivityShareQrCodeInfo.ActivityRespDTO activityResp;
    /**
     * Kept as a plain string; this class neither builds nor checks its content.
     */
    private String qrcodeStr;
    private String publisherLogo;

    public ActivityShareQrCodeInfo.ActivityRespDTO getActivityResp() {
        return activityResp;
    }

    public String getQrcodeStr() {
        return qrcodeStr;
    }

    public String getPublisherLogo() {
        return publisherLogo;
    }

    /**
     * Static nested, so it can be created on its own without an enclosing instance.
     */
    public static class ActivityRespDTO {
        private String ckey;
        private String id;
        private String listImage;
        private String activityName;
        private String activityStartTime;
        private String activityEndTime;
        private String province;
        private String city;
        private String area;
        private String addressInfo;
        private String chamberName;
        private String headImage;
        /**
         * The apply window is separate from activityStartTime and activityEndTime; both pairs are
         * raw strings, and this class does not check that start comes before end.
         */
        private String applyStartTime;
        private String applyEndTime;

        public String getCkey() {
            return ckey;
        }

        public String getId() {
            return id;
        }

        public String getListImage() {
            return listImage;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getChamberName() {
            return chamberName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getApplyStartTime() {
            return applyStartTime;
        }

        public String getApplyEndTime() {
            return applyEndTime;
        }
    }
}
