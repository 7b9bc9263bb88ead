/*
 * Profile of one participant in an activity: user and card ids, name, post, unit, phone, address,
 * email, portrait and an optional card skin. ifDelivery is the only field with a setter, so it is
 * the one value callers can change after the object is filled. The skin sits two levels down, at
 * getCardSkinVO().getSkinConfig(), and either level may be null.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityParticipantsInfo {
    /**
     * An int flag that is 0 when unset; no constants in this class name its values.
     */
    private int ifDelivery;
    private String userId;
    private String cardIpId;
    private String activityId;
    private String userName;
    private String post;
    private String unit;
    private String cardPhone;
    private String address;
    private String cardEmail;
    private String portrait;
    private ActivityParticipantsInfo.CardSkinVO cardSkinVO;

    public int getIfDelivery() {
        return ifDelivery;
    }

    public void setIfDelivery(int ifDelivery) {
        this.ifDelivery = ifDelivery;
    }

    public String getUserId() {
        return userId;
    }

    public String getCardIpId() {
        return cardIpId;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }

    public String getCardPhone() {
        return cardPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getCardEmail() {
        return cardEmail;
    }

    public String getPortrait() {
        return portrait;
    }

    public ActivityParticipantsInfo.CardSkinVO getCardSkinVO() {
        return cardSkinVO;
    }

    public static class CardSkinVO {
        private ActivityParticipantsInfo.CardSkinVO.SkinConfig skinConfig;

        public ActivityParticipantsInfo.CardSkinVO.SkinConfig getSkinConfig() {
            return skinConfig;
        }

        public static class SkinConfig {
            private String backgroundImage;
            /**
             * A colour kept as a string; it is not parsed or validated here.
             */
            private String nickNameColor;

            public String getBackgroundImage() {
                return backgroundImage;
            }

            public String getNickNameColor() {
                return nickNameColor;
            }
        }
    }
}
