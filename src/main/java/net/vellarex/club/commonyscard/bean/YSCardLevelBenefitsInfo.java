/*
 * Models one benefit entry: id, card id, int type, status, content, privilege and detail strings,
 * plus a nested detail object. The detail object groups a coupon list, an activity list, two
 * links, a link type, three counts and a toast picture. Coupon and activity entries are read-only
 * except customPosition, and customName on coupons, which callers may overwrite after filling. A
 * fourth nested type holds an icon, title, subtitle and coupon instructions.
 */
package net.vellarex.club.commonyscard.bean;

import java.util.List;

public class YSCardLevelBenefitsInfo {
    /**
     * Null when absent, so callers must check it before reaching into its lists or links.
     */
    private YSCardLevelBenefitsInfo.DetailVODTO detailVO;
    private String content;
    private String privilege;
    private int type;
    private String id;
    private String status;
    private String detail;
    private String cardId;

    public YSCardLevelBenefitsInfo.DetailVODTO getDetailVO() {
        return detailVO;
    }

    public String getContent() {
        return content;
    }

    public String getPrivilege() {
        return privilege;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }

    public String getCardId() {
        return cardId;
    }

    public static class ActivityListDTO {
        private String id;
        private String activityType;
        private boolean applyStatus;
        private String activityStatus;
        /**
         * The only writable field of an activity entry; it defaults to 0 when unset.
         */
        private int customPosition;
        private String activityName;

        public String getId() {
            return id;
        }

        public String getActivityType() {
            return activityType;
        }

        public boolean isApplyStatus() {
            return applyStatus;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public int getCustomPosition() {
            return customPosition;
        }

        /**
         * Stores any int with no range check, negative values included.
         */
        public void setCustomPosition(int customPosition) {
            this.customPosition = customPosition;
        }

        public String getActivityName() {
            return activityName;
        }
    }

    /**
     * A coupon entry whose status, expiry, amount and id are strings, so callers must parse expiry
     * and amount before comparing them or doing arithmetic.
     */
    public static class BenefitCouponInfoListDTO {
        private String status;
        private String expireTs;
        private String amount;
        private String id;
        private String customName;
        /**
         * Writable int position that defaults to 0, set through its own setter just like the
         * activity entry's position.
         */
        private int customPosition;

        public String getStatus() {
            return status;
        }

        public String getExpireTs() {
            return expireTs;
        }

        public String getAmount() {
            return amount;
        }

        public String getId() {
            return id;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public int getCustomPosition() {
            return customPosition;
        }

        public void setCustomPosition(int customPosition) {
            this.customPosition = customPosition;
        }
    }

    /**
     * Groups coupon and activity lists with two links, a link type and three counts; the counts
     * are strings, so an absent count is null, not 0.
     */
    public static class DetailVODTO {
        /**
         * Returns the stored list itself; it is null when absent, so check it before iterating.
         */
        private List<YSCardLevelBenefitsInfo.BenefitCouponInfoListDTO> benefitCouponInfoList;
        private String toastPicture;
        private List<YSCardLevelBenefitsInfo.ActivityListDTO> activityList;
        private String wxLink;
        private String appLink;
        /**
         * Held as plain text; this class neither checks its value nor picks between wxLink and
         * appLink.
         */
        private String linkedType;
        /**
         * The three counts are text, so parse them before summing: "3" and "2" joined as strings
         * give "32", not 5.
         */
        private String exchangeCount;
        private String activityCount;
        private String couponCount;

        public List<YSCardLevelBenefitsInfo.BenefitCouponInfoListDTO> getBenefitCouponInfoList() {
            return benefitCouponInfoList;
        }

        public String getToastPicture() {
            return toastPicture;
        }

        public List<YSCardLevelBenefitsInfo.ActivityListDTO> getActivityList() {
            return activityList;
        }

        public String getWxLink() {
            return wxLink;
        }

        public String getAppLink() {
            return appLink;
        }

        public String getLinkedType() {
            return linkedType;
        }

        public String getExchangeCount() {
            return exchangeCount;
        }

        public String getActivityCount() {
            return activityCount;
        }

        public String getCouponCount() {
            return couponCount;
        }
    }

    /**
     * Read-only icon, title, subtitle and coupon instructions, with no reference to the other
     * nested types.
     */
    public static class PrivilegeInfoDTO {
        private String couponInstructions;
        private String icon;
        private String title;
        private String subtitle;

        public String getCouponInstructions() {
            return couponInstructions;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }
}
