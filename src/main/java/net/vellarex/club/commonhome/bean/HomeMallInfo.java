/*
 * Carries mall goods data in one class that plays two roles: a page envelope with page, page size,
 * row and page counts and a list of further instances, and a single goods entry with ids, prices,
 * commission amounts, time windows, team and sales figures. A caller reads the envelope's counts
 * and walks the list, reading item fields from each element; item fields on the envelope and
 * paging fields on each element stay null when nothing sets them. Every item value is held as a
 * String, so arithmetic or comparison on prices, counts or timestamps needs the caller to parse
 * them first. toString renders the whole nested tree for logging.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

public class HomeMallInfo {

    /**
     * Paging fields use boxed Integer, so each one is null until set; a caller that unboxes one
     * into an int without a null check gets a NullPointerException.
     */
    private Integer page;
    private Integer pageSize;
    private Integer totalRows;
    private Integer totalPages;
    /**
     * Elements are the same type as the envelope, so one class describes both the page and its
     * rows; nothing here limits the depth, and an element may carry its own list.
     */
    private List<HomeMallInfo> list;
    private String activityId;
    /**
     * Price fields are text, not numbers: comparing two of them as strings orders by characters,
     * so "9.00" sorts after "10.00"; parse them, for example with BigDecimal, before comparing or
     * adding.
     */
    private String activityPrice;
    private String cashBack;
    private String categoryId;
    private String ckey;
    private String commission;
    private String createTime;
    private String descript;
    private String endTime;
    /**
     * Time values come in two forms, a formatted time field and a TsLong field, both Strings; this
     * class never converts between them, so setting one leaves the other unchanged and the two can
     * disagree.
     */
    private String endTsLong;
    private String fightPrice;
    /**
     * Commission amounts, like prices, are unparsed Strings; an empty or null value is stored as
     * given, so sums over a list must skip or default those entries.
     */
    private String fightProCommissionAmount;
    private String goodsId;
    /**
     * goodsId and goodsIdStr are separate fields with no link in code; setting one does not fill
     * the other.
     */
    private String goodsIdStr;
    private String goodsName;
    private String goodsType;
    /**
     * The is-prefixed flags are Strings, not booleans, so a test must compare against the exact
     * text the source sends; a null flag matches no value at all.
     */
    private String isBooking;
    private String isEquity;
    private String isPresell;
    private String isTeam;
    /**
     * The limit window is stored as two independent Strings with no check that the start comes
     * before the end.
     */
    private String limitTimeEnd;
    private String limitTimeStart;
    private String marketingPrice;
    private String memberGoodsPrice;
    private String memberPrice;
    private String minGoldShareCommissionAmount;
    private String minShareCommissionAmount;
    /**
     * There are six separate price values (price, marketingPrice, memberPrice, memberGoodsPrice,
     * activityPrice, fightPrice); no method picks one over another, so the caller decides which to
     * show.
     */
    private String price;
    private String proCommissionAmount;
    /**
     * Three sales figures are kept apart; no method derives totalSalesVolume from the other two,
     * so it holds only what was set.
     */
    private String salesVolume;
    private String shopId;
    private String skuId;
    private String skuName;
    private String store;
    /**
     * Start counterpart of endTsLong; its property name is stratTsLong exactly, so any name-based
     * mapping must use that spelling.
     */
    private String stratTsLong;
    /**
     * Team fields are plain Strings; teamNum is not parsed here, so a count check needs
     * Integer.parseInt and must handle a NumberFormatException on non-numeric text.
     */
    private String teamGoodsId;
    private String teamNum;
    private String teamStatus;
    private String totalSalesVolume;
    private String type;
    private String virtualSalesVolume;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(Integer totalRows) {
        this.totalRows = totalRows;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this object's contents; null until setList is called.
     */
    public List<HomeMallInfo> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference; later changes the caller makes to that list show through
     * this object.
     */
    public void setList(List<HomeMallInfo> list) {
        this.list = list;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getCashBack() {
        return cashBack;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCkey() {
        return ckey;
    }

    public void setCkey(String ckey) {
        this.ckey = ckey;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTsLong() {
        return endTsLong;
    }

    public void setEndTsLong(String endTsLong) {
        this.endTsLong = endTsLong;
    }

    public String getFightPrice() {
        return fightPrice;
    }

    public void setFightPrice(String fightPrice) {
        this.fightPrice = fightPrice;
    }

    public String getFightProCommissionAmount() {
        return fightProCommissionAmount;
    }

    public void setFightProCommissionAmount(String fightProCommissionAmount) {
        this.fightProCommissionAmount = fightProCommissionAmount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsIdStr() {
        return goodsIdStr;
    }

    public void setGoodsIdStr(String goodsIdStr) {
        this.goodsIdStr = goodsIdStr;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getIsBooking() {
        return isBooking;
    }

    public void setIsBooking(String isBooking) {
        this.isBooking = isBooking;
    }

    public String getIsEquity() {
        return isEquity;
    }

    public void setIsEquity(String isEquity) {
        this.isEquity = isEquity;
    }

    public String getIsPresell() {
        return isPresell;
    }

    public void setIsPresell(String isPresell) {
        this.isPresell = isPresell;
    }

    public String getIsTeam() {
        return isTeam;
    }

    public void setIsTeam(String isTeam) {
        this.isTeam = isTeam;
    }

    public String getLimitTimeEnd() {
        return limitTimeEnd;
    }

    public void setLimitTimeEnd(String limitTimeEnd) {
        this.limitTimeEnd = limitTimeEnd;
    }

    public String getLimitTimeStart() {
        return limitTimeStart;
    }

    public void setLimitTimeStart(String limitTimeStart) {
        this.limitTimeStart = limitTimeStart;
    }

    public String getMarketingPrice() {
        return marketingPrice;
    }

    public void setMarketingPrice(String marketingPrice) {
        this.marketingPrice = marketingPrice;
    }

    public String getMemberGoodsPrice() {
        return memberGoodsPrice;
    }

    public void setMemberGoodsPrice(String memberGoodsPrice) {
        this.memberGoodsPrice = memberGoodsPrice;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMinGoldShareCommissionAmount() {
        return minGoldShareCommissionAmount;
    }

    public void setMinGoldShareCommissionAmount(String minGoldShareCommissionAmount) {
        this.minGoldShareCommissionAmount = minGoldShareCommissionAmount;
    }

    public String getMinShareCommissionAmount() {
        return minShareCommissionAmount;
    }

    public void setMinShareCommissionAmount(String minShareCommissionAmount) {
        this.minShareCommissionAmount = minShareCommissionAmount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProCommissionAmount() {
        return proCommissionAmount;
    }

    public void setProCommissionAmount(String proCommissionAmount) {
        this.proCommissionAmount = proCommissionAmount;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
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

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getStratTsLong() {
        return stratTsLong;
    }

    public void setStratTsLong(String stratTsLong) {
        this.stratTsLong = stratTsLong;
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

    public String getTotalSalesVolume() {
        return totalSalesVolume;
    }

    public void setTotalSalesVolume(String totalSalesVolume) {
        this.totalSalesVolume = totalSalesVolume;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVirtualSalesVolume() {
        return virtualSalesVolume;
    }

    public void setVirtualSalesVolume(String virtualSalesVolume) {
        this.virtualSalesVolume = virtualSalesVolume;
    }

    @Override
    public String toString() {
        // Builds a one-line dump: paging fields unquoted, each String field wrapped in single
        // quotes, and the list printed through List.toString, which calls toString on each element
        // in turn. For example, an envelope with page 1 and one element prints
        // "HomeMallInfo{page=1, ..., list=[HomeMallInfo{page=null, ...}], ...}". A null String
        // field prints as 'null' inside its quotes. A list that contains its own owner would
        // recurse until the stack overflows, so the nesting must not loop.
        return "HomeMallInfo{" +
                "page=" + page +
                ", pageSize=" + pageSize +
                ", totalRows=" + totalRows +
                ", totalPages=" + totalPages +
                ", list=" + list +
                ", activityId='" + activityId + '\'' +
                ", activityPrice='" + activityPrice + '\'' +
                ", cashBack='" + cashBack + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", ckey='" + ckey + '\'' +
                ", commission='" + commission + '\'' +
                ", createTime='" + createTime + '\'' +
                ", descript='" + descript + '\'' +
                ", endTime='" + endTime + '\'' +
                ", endTsLong='" + endTsLong + '\'' +
                ", fightPrice='" + fightPrice + '\'' +
                ", fightProCommissionAmount='" + fightProCommissionAmount + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsIdStr='" + goodsIdStr + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", isBooking='" + isBooking + '\'' +
                ", isEquity='" + isEquity + '\'' +
                ", isPresell='" + isPresell + '\'' +
                ", isTeam='" + isTeam + '\'' +
                ", limitTimeEnd='" + limitTimeEnd + '\'' +
                ", limitTimeStart='" + limitTimeStart + '\'' +
                ", marketingPrice='" + marketingPrice + '\'' +
                ", memberGoodsPrice='" + memberGoodsPrice + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", minGoldShareCommissionAmount='" + minGoldShareCommissionAmount + '\'' +
                ", minShareCommissionAmount='" + minShareCommissionAmount + '\'' +
                ", price='" + price + '\'' +
                ", proCommissionAmount='" + proCommissionAmount + '\'' +
                ", salesVolume='" + salesVolume + '\'' +
                ", shopId='" + shopId + '\'' +
                ", skuId='" + skuId + '\'' +
                ", skuName='" + skuName + '\'' +
                ", store='" + store + '\'' +
                ", stratTsLong='" + stratTsLong + '\'' +
                ", teamGoodsId='" + teamGoodsId + '\'' +
                ", teamNum='" + teamNum + '\'' +
                ", teamStatus='" + teamStatus + '\'' +
                ", totalSalesVolume='" + totalSalesVolume + '\'' +
                ", type='" + type + '\'' +
                ", virtualSalesVolume='" + virtualSalesVolume + '\'' +
                '}';
    }
}
