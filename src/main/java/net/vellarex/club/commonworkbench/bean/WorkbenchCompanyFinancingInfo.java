/*
 * Holds a list of financing entries, each with publicTs, transaction amount, financing round and
 * investor, all as Strings, so the amount needs parsing before any arithmetic.
 */
package net.vellarex.club.commonworkbench.bean;

import java.util.List;

public class WorkbenchCompanyFinancingInfo {
    /**
     * Nothing here assigns the list, so getList may return null.
     */
    private List<WorkbenchCompanyFinancingInfo.FinancingListInfo> list;

    public List<WorkbenchCompanyFinancingInfo.FinancingListInfo> getList() {
        return list;
    }

    public static class FinancingListInfo {
        private String publicTs;
        private String transactionAmount;
        private String financingRounds;
        private String investor;

        public String getPublicTs() {
            return publicTs;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getFinancingRounds() {
            return financingRounds;
        }

        public String getInvestor() {
            return investor;
        }
    }
}
