/*
 * Describes one visitor of a card: who they are, how they relate to the viewer, and counts of what
 * they did. It is Serializable, with a serializable nested CardList, so an instance can be passed
 * whole together with its card list. Apart from flag and the CardList setters, every field is
 * read-only.
 */
package net.vellarex.club.commoncard.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一位访客；列表项类型见下列常量
 */
public class CardVisitorAnalysisListInfo implements Serializable {
    /**
     * Four distinct row codes. The object holds no field for them, so the kind of row is tracked
     * by whatever holds the object.
     */
    public static final int NoMore_Type = 1;
    public static final int Item_Type = 2;
    public static final int NoData_Type = 3;
    public static final int Specify_Type = 4;

    private String userId;
    private boolean beFriend;
    private boolean beSameChamber;
    private boolean beSameCompany;
    private String userName;
    private String avatar;
    private String post;
    private String unit;
    /**
     * Counts such as eventTotal, collectCard, backCard and visitsNum are Strings kept beside the
     * booleans beCollect and beBackCard. A count and its flag come from separate fields and are
     * not kept in agreement by this class.
     */
    private String eventTotal;
    private String collectCard;
    private boolean beCollect;
    private String backCard;
    private boolean beBackCard;
    private boolean beFriendApply;
    private boolean beChat;
    /**
     * The only top-level field with a setter, so it can be updated in place when a visitor's state
     * changes.
     */
    private String flag;
    private String visitsNum;
    private String cardId;
    private List<CardList> cardList;

    public String getUserId() {
        return userId;
    }

    public boolean isBeFriend() {
        return beFriend;
    }

    public boolean isBeSameChamber() {
        return beSameChamber;
    }

    public boolean isBeSameCompany() {
        return beSameCompany;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPost() {
        return post;
    }

    public String getUnit() {
        return unit;
    }

    public String getEventTotal() {
        return eventTotal;
    }

    public String getCollectCard() {
        return collectCard;
    }

    public boolean isBeCollect() {
        return beCollect;
    }

    public String getBackCard() {
        return backCard;
    }

    public boolean isBeBackCard() {
        return beBackCard;
    }

    public boolean isBeFriendApply() {
        return beFriendApply;
    }

    public boolean isBeChat() {
        return beChat;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getVisitsNum() {
        return visitsNum;
    }

    public String getCardId() {
        return cardId;
    }

    public List<CardList> getCardList() {
        return cardList;
    }

    /**
     * One card in the visitor's cardList, with its own visit count; visitsNum and cardId can be
     * set, cardName cannot.
     */
    public static class CardList implements Serializable {
        private String visitsNum;
        private String cardName;
        private String cardId;

        public String getVisitsNum() {
            return visitsNum;
        }

        public void setVisitsNum(String visitsNum) {
            this.visitsNum = visitsNum;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }
    }
}
