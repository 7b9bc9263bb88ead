/*
 * Models one page of product results: four int paging counters and a list of ListDTO items. Each
 * item describes a goods entry with its SKU, prices, sales volumes, time limits, commission
 * amounts and team-related values. Nothing is computed here: totalPages is stored as given, not
 * derived from totalRows and pageSize, so the counters agree only if whoever fills them keeps them
 * in step. Every ListDTO value is a String, so prices, counts, flags and timestamps must all be
 * parsed by the reader.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

public class ChamberProductInfo {
    /**
     * All four counters are primitive ints, so an absent value reads as 0. A page value of 0
     * therefore cannot be told apart from one that was never set.
     */
    private int page;
    private int pageSize;
    private int totalRows;
    private int totalPages;
    /**
     * Null until setList is called; treat null and an empty list alike before iterating.
     */
    private List<ListDTO> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    /**
     * A static nested class, so items can be created without an outer ChamberProductInfo instance.
     * It holds only state and accessor pairs, and the accessors come in a different order from the
     * field declarations.
     */
    public static class ListDTO {
        private String goodsId;
        private String skuId;
        private String skuName;
        private String descript;
        private String goodsName;
        /**
         * The three sales figures are stored separately. Nothing here makes totalSalesVolume equal
         * salesVolume plus virtualSalesVolume, so read each one as given.
         */
        private String salesVolume;
        private String virtualSalesVolume;
        private String totalSalesVolume;
        /**
         * The prices are Strings, so comparing them as text puts "10" before "9". Parse them
         * before comparing or summing.
         */
        private String price;
        /**
         * Start and end of a limited-time window, kept as text; no format is enforced here.
         */
        private String limitTimeStart;
        private String limitTimeEnd;
        private String goodsType;
        private String endTime;
        private String marketingPrice;
        private String proCommissionAmount;
        private String fightProCommissionAmount;
        private String fightPrice;
        /**
         * A flag held as a String rather than a boolean, so any check depends on the exact text
         * stored. A null value matches no text at all.
         */
        private String isBooking;
        /**
         * The start and end timestamps are held as Strings. Long.parseLong throws
         * NumberFormatException when the value is null or not a whole number, so guard before
         * converting.
         */
        private String stratTsLong;
        private String endTsLong;
        private String store;
        /**
         * A single String, not a collection, so any structure it carries must be parsed by the
         * reader.
         */
        private String teamVoList;
        private String goodsIdStr;
        /**
         * This field, teamGoodsId, teamNum and teamStatus make up the team-related group. All four
         * are Strings, and nothing here ties their values to one another.
         */
        private String isTeam;
        private String teamGoodsId;
        private String teamNum;
        private String teamStatus;
        /**
         * The last field declared; its accessors sit among the team accessors rather than at the
         * end of the class.
         */
        private String cashBack;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(String salesVolume) {
            this.salesVolume = salesVolume;
        }

        public String getVirtualSalesVolume() {
            return virtualSalesVolume;
        }

        public void setVirtualSalesVolume(String virtualSalesVolume) {
            this.virtualSalesVolume = virtualSalesVolume;
        }

        public String getTotalSalesVolume() {
            return totalSalesVolume;
        }

        public void setTotalSalesVolume(String totalSalesVolume) {
            this.totalSalesVolume = totalSalesVolume;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLimitTimeStart() {
            return limitTimeStart;
        }

        public void setLimitTimeStart(String limitTimeStart) {
            this.limitTimeStart = limitTimeStart;
        }

        public String getLimitTimeEnd() {
            return limitTimeEnd;
        }

        public void setLimitTimeEnd(String limitTimeEnd) {
            this.limitTimeEnd = limitTimeEnd;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getMarketingPrice() {
            return marketingPrice;
        }

        public void setMarketingPrice(String marketingPrice) {
            this.marketingPrice = marketingPrice;
        }

        public String getProCommissionAmount() {
            return proCommissionAmount;
        }

        public void setProCommissionAmount(String proCommissionAmount) {
            this.proCommissionAmount = proCommissionAmount;
        }

        public String getFightProCommissionAmount() {
            return fightProCommissionAmount;
        }

        public void setFightProCommissionAmount(String fightProCommissionAmount) {
            this.fightProCommissionAmount = fightProCommissionAmount;
        }

        public String getFightPrice() {
            return fightPrice;
        }

        public void setFightPrice(String fightPrice) {
            this.fightPrice = fightPrice;
        }

        public String getIsTeam() {
            return isTeam;
        }

        public void setIsTeam(String isTeam) {
            this.isTeam = isTeam;
        }

        public String getTeamGoodsId() {
            return teamGoodsId;
        }

        public void setTeamGoodsId(String teamGoodsId) {
            this.teamGoodsId = teamGoodsId;
        }

        public String getTeamNum() {
            return teamNum;
        }

        public void setTeamNum(String teamNum) {
            this.teamNum = teamNum;
        }

        public String getTeamStatus() {
            return teamStatus;
        }

        public void setTeamStatus(String teamStatus) {
            this.teamStatus = teamStatus;
        }

        public String getCashBack() {
            return cashBack;
        }

        public void setCashBack(String cashBack) {
            this.cashBack = cashBack;
        }

        public String getIsBooking() {
            return isBooking;
        }

        public void setIsBooking(String isBooking) {
            this.isBooking = isBooking;
        }

        public String getStratTsLong() {
            return stratTsLong;
        }

        public void setStratTsLong(String stratTsLong) {
            this.stratTsLong = stratTsLong;
        }

        public String getEndTsLong() {
            return endTsLong;
        }

        public void setEndTsLong(String endTsLong) {
            this.endTsLong = endTsLong;
        }

        public String getStore() {
            return store;
        }

        public void setStore(String store) {
            this.store = store;
        }

        public String getTeamVoList() {
            return teamVoList;
        }

        public void setTeamVoList(String teamVoList) {
            this.teamVoList = teamVoList;
        }

        public String getGoodsIdStr() {
            return goodsIdStr;
        }

        public void setGoodsIdStr(String goodsIdStr) {
            this.goodsIdStr = goodsIdStr;
        }
    }
}
