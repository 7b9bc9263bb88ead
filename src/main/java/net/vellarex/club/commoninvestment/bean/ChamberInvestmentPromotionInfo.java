/*
 * One page of promotion results: totalPages and a list of ListDTO entries. Each entry carries a
 * title, phaseStatus, address, public start and end times, logo and attachments. It also holds an
 * InvestmentInfoVODTO and its labels as ChamberInvestmentPromotionCategoryFilterInfo items.
 */
package net.vellarex.club.commoninvestment.bean;

import java.util.List;

public class ChamberInvestmentPromotionInfo {
    /**
     * Boxed, so it is null when absent, and unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer totalPages;
    private List<ChamberInvestmentPromotionInfo.ListDTO> list;

    public Integer getTotalPages() {
        return totalPages;
    }

    public List<ChamberInvestmentPromotionInfo.ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String id;
        /**
         * The only ListDTO field with a setter; it stays 0 until setIdentifier is called.
         */
        private int identifier;
        /**
         * content and attachment are public with no getters, so they are read and written
         * directly.
         */
        public String content;
        public List<ChamberInvestmentPromotionAttachmentInfo> attachment;
        private ChamberInvestmentPromotionInfo.ListDTO.InvestmentInfoVODTO investmentInfoVO;
        private String title;
        /**
         * Boxed like totalPages; check for null or compare with equals rather than unboxing.
         */
        private Integer phaseStatus;
        private String invesAddress;
        /**
         * Start and end times are kept as strings, and any parsing happens outside this class.
         */
        private String publicStartTs;
        private String publicEndTs;
        private String logoUrl;
        private List<ChamberInvestmentPromotionCategoryFilterInfo> yshInvesLabelDTOS;

        public String getId() {
            return id;
        }

        public int getIdentifier() {
            return identifier;
        }

        public void setIdentifier(int identifier) {
            this.identifier = identifier;
        }

        public ChamberInvestmentPromotionInfo.ListDTO.InvestmentInfoVODTO getInvestmentInfoVO() {
            return investmentInfoVO;
        }

        public String getTitle() {
            return title;
        }

        public Integer getPhaseStatus() {
            return phaseStatus;
        }

        public String getInvesAddress() {
            return invesAddress;
        }

        public String getPublicStartTs() {
            return publicStartTs;
        }

        public String getPublicEndTs() {
            return publicEndTs;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public List<ChamberInvestmentPromotionCategoryFilterInfo> getYshInvesLabelDTOS() {
            return yshInvesLabelDTOS;
        }

        public static class InvestmentInfoVODTO {
            private String logoUrl;
            private String name;
            /**
             * Boxed, so it is null when the value is absent.
             */
            private Integer authStatus;

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getName() {
                return name;
            }

            public Integer getAuthStatus() {
                return authStatus;
            }
        }
    }
}
