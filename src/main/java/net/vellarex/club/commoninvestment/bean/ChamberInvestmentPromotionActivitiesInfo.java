/*
 * One page of investment promotion activities: totalPages and a list of ListDTO records. ListDTO
 * is Serializable and mixes public fields, read directly, with private ones read through getters.
 * A few setters let code fill in or adjust an item locally. Times, counts, coordinates and most
 * statuses are Strings returned as stored, while labels and an info card come through two nested
 * Serializable types.
 */
package net.vellarex.club.commoninvestment.bean;

import java.io.Serializable;
import java.util.List;

public class ChamberInvestmentPromotionActivitiesInfo {
    /**
     * A boxed Integer, so it is null when absent, and unboxing null throws.
     */
    private Integer totalPages;
    private List<ChamberInvestmentPromotionActivitiesInfo.ListDTO> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<ChamberInvestmentPromotionActivitiesInfo.ListDTO> getList() {
        return list;
    }

    public static class ListDTO implements Serializable {
        /**
         * A public field, so it can be read or written directly as well as through getCkeyName.
         */
        public String ckeyName;
        public String activityName;
        public YshAddressVODTOInfo yshAddressVO;
        public String province;
        public String city;
        /**
         * The activity times and the apply start and end times are Strings, and no date parsing
         * happens here.
         */
        public String activityStartTime;
        public String listImage;
        /**
         * arriveType has a setter but no getter, so it is read through the public field.
         */
        public String arriveType;
        public String attendance;
        /**
         * signKeyVOS and vos share the element type SignKeyVOSDTOInfo but are separate lists with
         * no getters. Only signKeyVOS has a setter.
         */
        public List<SignKeyVOSDTOInfo> signKeyVOS;
        public String signType;
        public List<SignKeyVOSDTOInfo> vos;
        public String applyTime;
        public String signNeedCard;
        public String ipCardId;
        public String albumId;
        public String applyStatus;
        /**
         * A private boolean read through getCodeState rather than an is-prefixed getter, false
         * when absent.
         */
        private boolean codeState;
        private String guestsAmount;
        private String participantShow;
        private String ckey;
        public String extraSeat;
        /**
         * The coordinates are Strings and must be parsed before they can be used as numbers.
         */
        public String latitude;
        public String longitude;
        public String headImage;
        /**
         * area and addressInfo are private text read through getters, separate from the public
         * yshAddressVO, province and city.
         */
        private String area;
        private String addressInfo;
        public String applyStartTime;
        public String applyEndTime;
        public String activityEndTime;
        public String id;
        public String status;
        public String applyTimeStatus;
        public String inOverlapTime;
        /**
         * The apply counts and the limit flag are text, returned as stored.
         */
        private String applyCountShow;
        private String applyCount;
        private String successApplyCount;
        private String isLimit;
        /**
         * A public boolean, also exposed through isCanReplaceApply, false when absent.
         */
        public boolean canReplaceApply;
        private String channelLiveStatusType;
        public String applyObject;
        public String introduce;
        private String systemLogo;
        private String chamberId;
        /**
         * There are two attachment lists. This public one has no getter, while yshAttachmentVOList
         * is private and read through getYshAttachmentVOList, so the two are reached in different
         * ways.
         */
        public List<ChamberInvestmentPromotionAttachmentInfo> yshInvesActivityAttachmentVOList;
        private List<ChamberInvestmentPromotionAttachmentInfo> yshAttachmentVOList;
        /**
         * Read through getFollowChamber rather than an is-prefixed getter.
         */
        private boolean followChamber;
        private String chamberNum;
        private String zhiboAddressType;
        private String zhiboAddress;
        /**
         * The only boxed numeric field in ListDTO. It is null when absent and settable through
         * setIdentifier.
         */
        private Integer identifier;
        private List<ChamberInvestmentPromotionActivitiesInfo.ListDTO.InvesLabelVOListDTO> invesLabelVOList;
        private ChamberInvestmentPromotionActivitiesInfo.ListDTO.YshInvestmentInfoCardVODTO yshInvestmentInfoCardVO;

        public String getCkeyName() {
            return ckeyName;
        }

        public String getActivityName() {
            return activityName;
        }

        public YshAddressVODTOInfo getYshAddressVO() {
            return yshAddressVO;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public String getApplyStartTime() {
            return applyStartTime;
        }

        public String getApplyEndTime() {
            return applyEndTime;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getId() {
            return id;
        }

        public String getListImage() {
            return listImage;
        }

        public boolean getCodeState() {
            return codeState;
        }

        public String getGuestsAmount() {
            return guestsAmount;
        }

        public String getParticipantShow() {
            return participantShow;
        }

        public String getCkey() {
            return ckey;
        }

        public String getArea() {
            return area;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getApplyCountShow() {
            return applyCountShow;
        }

        public String getApplyCount() {
            return applyCount;
        }

        public String getSuccessApplyCount() {
            return successApplyCount;
        }

        public String getIsLimit() {
            return isLimit;
        }

        public String getChannelLiveStatusType() {
            return channelLiveStatusType;
        }

        public String getSystemLogo() {
            return systemLogo;
        }

        public String getChamberId() {
            return chamberId;
        }

        public List<ChamberInvestmentPromotionAttachmentInfo> getYshAttachmentVOList() {
            return yshAttachmentVOList;
        }

        public boolean getFollowChamber() {
            return followChamber;
        }

        public String getChamberNum() {
            return chamberNum;
        }

        public String getZhiboAddressType() {
            return zhiboAddressType;
        }

        public String getZhiboAddress() {
            return zhiboAddress;
        }

        public Integer getIdentifier() {
            return identifier;
        }

        public void setIdentifier(Integer identifier) {
            this.identifier = identifier;
        }

        public List<ChamberInvestmentPromotionActivitiesInfo.ListDTO.InvesLabelVOListDTO> getInvesLabelVOList() {
            return invesLabelVOList;
        }

        public ChamberInvestmentPromotionActivitiesInfo.ListDTO.YshInvestmentInfoCardVODTO getYshInvestmentInfoCardVO() {
            return yshInvestmentInfoCardVO;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getProvince() {
            return province;
        }

        /**
         * Province and city have both getters and setters, so the location text can be replaced on
         * an item.
         */
        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getStatus() {
            return status;
        }

        public String getApplyTimeStatus() {
            return applyTimeStatus;
        }

        public String getInOverlapTime() {
            return inOverlapTime;
        }

        public boolean isCanReplaceApply() {
            return canReplaceApply;
        }

        /**
         * arriveType, signKeyVOS, listImage, activityStartTime and activityName have setters, so
         * code can set them on an item.
         */
        public void setArriveType(String arriveType) {
            this.arriveType = arriveType;
        }

        public void setSignKeyVOS(List<SignKeyVOSDTOInfo> signKeyVOS) {
            this.signKeyVOS = signKeyVOS;
        }

        public void setListImage(String listImage) {
            this.listImage = listImage;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        /**
         * One label of the activity, a single text value.
         */
        public static class InvesLabelVOListDTO implements Serializable {
            private String label;

            public String getLabel() {
                return label;
            }
        }

        /**
         * Info card with a logo url, a name and an auth status.
         */
        public static class YshInvestmentInfoCardVODTO implements Serializable {
            private String logoUrl;
            private String name;
            /**
             * A boxed Integer, so it is null when absent.
             */
            private Integer authStatus;

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getName() {
                return name;
            }

            public Integer getAuthStatus() {
                return authStatus;
            }
        }
    }
}
