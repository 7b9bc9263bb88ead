/*
 * Holds one page of withdrawal records: a list of RecordInfo rows and a separate totalRows count.
 * Only getters are declared, so both fields get their values only from outside these methods, and
 * until then the list is null and the count is zero.
 */
package net.vellarex.club.commonwallet.bean;

import java.util.List;

public class WithdrawalRecordListInfo {
    private List<WithdrawalRecordListInfo.RecordInfo> list;
    /**
     * Kept apart from list, so nothing here makes it equal to list.size().
     */
    private int totalRows;

    public List<WithdrawalRecordListInfo.RecordInfo> getList() {
        return list;
    }

    public int getTotalRows() {
        return totalRows;
    }

    /**
     * One withdrawal row. Every field, including the amount and the creation time, is a raw String
     * that is not parsed or checked here.
     */
    public static class RecordInfo {
        private String status;
        private String operationRejectReason;
        private String cardCode;
        private String bankName;
        private String withdrawalAmount;
        private String createdTs;

        public String getStatus() {
            return status;
        }

        public String getOperationRejectReason() {
            return operationRejectReason;
        }

        public String getCardCode() {
            return cardCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getWithdrawalAmount() {
            return withdrawalAmount;
        }

        public String getCreatedTs() {
            return createdTs;
        }
    }
}
