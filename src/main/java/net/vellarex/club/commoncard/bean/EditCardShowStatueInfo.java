/*
 * Builds a request that changes how a card is shown, turning String inputs into Integers. Every
 * conversion goes through isNull, so null, an empty string or the text "null" becomes a null
 * Integer rather than an error.
 */
package net.vellarex.club.commoncard.bean;

import android.text.TextUtils;

/**
 * to : 修改名片公开情况的
 */

public class EditCardShowStatueInfo {
    private Integer cardId;
    private UpdateCardShowTypeVO updateCardShowTypeVO;

    public static class UpdateCardShowTypeVO{
        public UpdateCardShowTypeVO(String cardId, String cardSkinType, String showCompany, String showDemand, String showDynamic, String userId) {
            // "12" gives 12 and "null" gives null, but "abc" or " " makes Integer.valueOf throw
            // NumberFormatException out of the constructor.
            this.cardId = isNull(cardId)?null:Integer.valueOf(cardId);
            this.cardSkinType = isNull(cardSkinType)?null:Integer.valueOf(cardSkinType);
            this.showCompany = isNull(showCompany)?null:Integer.valueOf(showCompany);
            this.showDemand = isNull(showDemand)?null:Integer.valueOf(showDemand);
            this.showDynamic = isNull(showDynamic)?null:Integer.valueOf(showDynamic);
            this.userId = isNull(userId)?null:Integer.valueOf(userId);
        }

        private Integer cardId;
        private Integer cardSkinType;
        private Integer showCompany;
        private Integer showDemand;
        private Integer showDynamic;
        private Integer userId;

    }

    /**
     * TextUtils.isEmpty covers null and "", and the equals check covers the literal "null"; a
     * blank " " still counts as present.
     */
    private static boolean isNull(String str){
        if(TextUtils.isEmpty(str)) return true;
        return str.equals("null");

    }
    public EditCardShowStatueInfo(String cardId, UpdateCardShowTypeVO updateCardShowTypeVO) {
        this.cardId = isNull(cardId)?null:Integer.valueOf(cardId);
        this.updateCardShowTypeVO = updateCardShowTypeVO;
    }
}
