/*
 * Holds a company record in two nested parts: TradeVODTO with a trade name and id, and
 * TianYanCompanyInfoVODTO with only regLocation. Both parts and the outer class are read-only
 * here, and either part is null if it was never filled.
 */
package net.vellarex.club.commonuser.bean;

/**
 * 企业信息
 */
public class UserCompanyInfo {
    private TradeVODTO tradeVO;
    private TianYanCompanyInfoVODTO tianYanCompanyInfoVO;

    public TradeVODTO getTradeVO() {
        return tradeVO;
    }

    public TianYanCompanyInfoVODTO getTianYanCompanyInfoVO() {
        return tianYanCompanyInfoVO;
    }

    public static class TradeVODTO {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    public static class TianYanCompanyInfoVODTO {
        private String regLocation;

        public String getRegLocation() {
            return regLocation;
        }
    }
}
