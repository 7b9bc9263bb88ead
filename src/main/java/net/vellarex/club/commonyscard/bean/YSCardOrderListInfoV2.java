/*
 * Read-only list of orders; each order has an id, int card level, card name, card code, int pay
 * way, start and end times as strings, and a price.
 */
package net.vellarex.club.commonyscard.bean;

import java.util.List;

public class YSCardOrderListInfoV2 {
    private List<YSCardOrderListInfoV2.YSCardOrderInfoV2> list;

    public List<YSCardOrderListInfoV2.YSCardOrderInfoV2> getList() {
        return list;
    }

    public static class YSCardOrderInfoV2 {
        private String id;
        private int cardLevel;
        private String cardName;
        private String cardCode;
        /**
         * Primitive int, so an absent value reads as 0; this class does not interpret its codes.
         */
        private int payWay;
        private String startTime;
        private String endTime;
        /**
         * Boxed Double, so a missing price is null, and unboxing it into a double throws
         * NullPointerException.
         */
        private Double price;

        public String getId() {
            return id;
        }

        public int getCardLevel() {
            return cardLevel;
        }

        public String getCardName() {
            return cardName;
        }

        public String getCardCode() {
            return cardCode;
        }

        public int getPayWay() {
            return payWay;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public Double getPrice() {
            return price;
        }
    }
}
