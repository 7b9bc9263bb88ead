/*
 * Data for editing a supply-demand post: its chambers, a chamber-related user record and the post
 * content, all as public fields with no logic, grouped with small nested value types.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.util.ArrayList;

public class EditSupplyDemandInfo {
    /**
     * Same element type as SupplyDemand's chamber list.
     */
    public ArrayList<SupplyDemandChamber> chamberVOList;
    public DynamicWxUserVO dynamicWxUserVO;//商会信息
    public YshContentEditVO yshContentEditVO;//动态

    public static class LabelVOListInfo {
        public String id;
        public String name;
        public String weight;
    }

    public static class DynamicWxUserVO {//商会信息
        public String wxUserId;
        public String userName;
        public String phone;
        public String chamberName;
        public String wxUserIdStr;

    }

    public static class TradeVOListInfo {
        public int id;
        public String name;
        public String parentId;
        public String parentName;
    }

    public static class Province {
        public String nacodeme;
        public String name;
        public String lat;
        public String lng;
    }

    public static class ChamberVOList {
        public int id;
        public String name;
        public String ckey;
    }

    /**
     * Post content being edited; its counts and codes are plain values with no checks.
     */
    public static class YshContentEditVO {//动态
        public String content;
        public String id;
        public int tarType;
        public int contentType;
        public int validType;
        /**
         * Held as a long here and in PulishSupplyDemandRequestInfo, but as a string in
         * SupplyDemandDraftInfo rows.
         */
        public long validEndTs;
        public String height;
        public String sourceAddr;
        public String title;
        public String vid;
        public String width;
        public String vcover;
        public ArrayList<String> imgs;
        /**
         * Province and city use SupplyDemandCity, and the trade and label lists use the same
         * element types as SupplyDemand's industry and label lists, so values can move between
         * these classes without conversion.
         */
        public SupplyDemandCity province;
        public ArrayList<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> tradeVOList;
        public ArrayList<SupplyDemandLabel> labelVOList;
        public SupplyDemandCity city;
    }
}
