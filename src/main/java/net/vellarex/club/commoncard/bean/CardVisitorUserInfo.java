/*
 * Holds one page of card visitor records: the list of entries plus the page number, page size,
 * page count and row count. The paging values are all Strings, so code that compares the current
 * page with totalPages has to parse them first. Each entry mixes String fields with int counters;
 * the ints default to 0 when never set, while the Strings default to null.
 */
package net.vellarex.club.commoncard.bean;

import java.util.List;

public class CardVisitorUserInfo {
    /**
     * Null until setList is called, so an empty page and an unset list are two states a caller has
     * to check separately.
     */
    private List<CardVisitorUserInfoList> list;

    /**
     * Stored as a String, so comparing "2" with "10" as text orders them wrongly; parse with
     * Integer.parseInt before ordering or comparing.
     */
    private String page;
    private String pageSize;
    private String totalPages;
    private String totalRows;

    public List<CardVisitorUserInfoList> getList() {
        return list;
    }

    public void setList(List<CardVisitorUserInfoList> list) {
        this.list = list;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    /**
     * Static nested, so entries can be created without an outer page object; passing them to
     * setList on the outer class is what ties them together.
     */
    public static class CardVisitorUserInfoList {

        /**
         * Three int item kinds, 0, 1 and 2; no field of this class records which kind an entry is.
         */
        public static int NoData_Type = 0;
        public static int Item_Type = 1;
        public static int Line_Type = 2;

        /**
         * backCard and backCardId are separate fields with separate accessors, so setting one
         * leaves the other unchanged.
         */
        private String backCard;
        private String cardId;
        private String backCardId;
        private String collectCard;
        private String createdTs;
        private String currVisitsNum;
        private String eventTotal;
        private String link;
        /**
         * talkToYou is a String while talkToYouX below is an int; they are distinct fields, and
         * neither accessor touches the other.
         */
        private String talkToYou;
        private String visitsId;
        /**
         * The int counters from here on read 0 when never set, so a 0 cannot tell an absent value
         * from a real zero.
         */
        private int forwardGetIntoCard;
        private int talkToYouX;
        /**
         * userId is an int here, while cardId and visitsId are Strings.
         */
        private int userId;
        private int visitCardList;
        private int visitCollectCard;
        private int visitHomeSearch;
        private int visitTalk;
        private String cardName;

        public String getBackCard() {
            return backCard;
        }

        public void setBackCard(String backCard) {
            this.backCard = backCard;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCollectCard() {
            return collectCard;
        }

        public void setCollectCard(String collectCard) {
            this.collectCard = collectCard;
        }

        public String getCreatedTs() {
            return createdTs;
        }

        public void setCreatedTs(String createdTs) {
            this.createdTs = createdTs;
        }

        public String getCurrVisitsNum() {
            return currVisitsNum;
        }

        public void setCurrVisitsNum(String currVisitsNum) {
            this.currVisitsNum = currVisitsNum;
        }

        public String getEventTotal() {
            return eventTotal;
        }

        public void setEventTotal(String eventTotal) {
            this.eventTotal = eventTotal;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTalkToYou() {
            return talkToYou;
        }

        public void setTalkToYou(String talkToYou) {
            this.talkToYou = talkToYou;
        }

        public String getVisitsId() {
            return visitsId;
        }

        public void setVisitsId(String visitsId) {
            this.visitsId = visitsId;
        }

        public int getForwardGetIntoCard() {
            return forwardGetIntoCard;
        }

        public void setForwardGetIntoCard(int forwardGetIntoCard) {
            this.forwardGetIntoCard = forwardGetIntoCard;
        }

        /**
         * Returns the int field, not the String behind getTalkToYou().
         */
        public int getTalkToYouX() {
            return talkToYouX;
        }

        public void setTalkToYouX(int talkToYouX) {
            this.talkToYouX = talkToYouX;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getVisitCardList() {
            return visitCardList;
        }

        public void setVisitCardList(int visitCardList) {
            this.visitCardList = visitCardList;
        }

        public int getVisitCollectCard() {
            return visitCollectCard;
        }

        public void setVisitCollectCard(int visitCollectCard) {
            this.visitCollectCard = visitCollectCard;
        }

        public int getVisitHomeSearch() {
            return visitHomeSearch;
        }

        public void setVisitHomeSearch(int visitHomeSearch) {
            this.visitHomeSearch = visitHomeSearch;
        }

        public int getVisitTalk() {
            return visitTalk;
        }

        public void setVisitTalk(int visitTalk) {
            this.visitTalk = visitTalk;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        /**
         * Reads only backCardId; the related backCard value comes from getBackCard().
         */
        public String getBackCardId() {
            return backCardId;
        }

        public void setBackCardId(String backCardId) {
            this.backCardId = backCardId;
        }
    }
}
