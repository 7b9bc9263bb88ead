/*
 * Holds an identity entry with an id, a unit, a post, a selection flag and a list of trade
 * bridges, each made of a trade name and code. Every field but id has a setter, nested entries
 * included, so a caller can edit or select an identity in place.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.util.List;

public class SupplyDemandIdentityInfo {
    private boolean select;
    private String id;
    /**
     * setTradeBridgeList stores the given list reference, not a copy, so later changes to that
     * list show here.
     */
    private List<SupplyDemandIdentityInfo.TradeBridgeListInfo> tradeBridgeList;
    private String unit;
    private String post;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public List<SupplyDemandIdentityInfo.TradeBridgeListInfo> getTradeBridgeList() {
        return tradeBridgeList;
    }

    public void setTradeBridgeList(List<SupplyDemandIdentityInfo.TradeBridgeListInfo> tradeBridgeList) {
        this.tradeBridgeList = tradeBridgeList;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    /**
     * Both fields are settable, unlike the read-only TradeBridgeVOListInfo in the draft record.
     */
    public static class TradeBridgeListInfo {
        private String tradeName;
        private String tradeCode;

        public String getTradeName() {
            return tradeName;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public String getTradeCode() {
            return tradeCode;
        }

        public void setTradeCode(String tradeCode) {
            this.tradeCode = tradeCode;
        }
    }
}
