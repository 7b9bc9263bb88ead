/*
 * Holds one page of wallet transactions and the total row count, with getters only. There is no
 * page-count field, so any page count must be computed from totalRows and the page size.
 */
package net.vellarex.club.commonwallet.bean;

import java.util.List;

public class WalletFlowingWaterBean {
    private List<WalletFlowingWaterBean.FlowingWaterDetail> list;
    private int totalRows;

    public List<WalletFlowingWaterBean.FlowingWaterDetail> getList() {
        return list;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public static class FlowingWaterDetail {
        private String operateName;
        private String amount;
        /**
         * symbol and createdTs are ints, while amount and afterAmount are strings that are not
         * parsed here.
         */
        private int symbol;
        private int createdTs;
        private String afterAmount;

        public String getOperateName() {
            return operateName;
        }

        public String getAmount() {
            return amount;
        }

        public int getSymbol() {
            return symbol;
        }

        public int getCreatedTs() {
            return createdTs;
        }

        public String getAfterAmount() {
            return afterAmount;
        }
    }
}
