/*
 * Holds one page of reward records with a total row count. Each record carries an int
 * businessType, two reward detail objects for activation and invitation, a rule, a chamber name, a
 * completion time and a reward amount as text. Everything has getters only, so fields stay as
 * written into them. Object fields are null when absent, including ruleInfo, which must be checked
 * before calling getRuleName.
 */
package net.vellarex.club.commonwallet.bean;

import java.util.List;

public class WalletRewardRecordListInfo {
    private int totalRows;
    private List<WalletRewardRecordListInfo.RewardRecordInfo> list;

    public int getTotalRows() {
        return totalRows;
    }

    public List<WalletRewardRecordListInfo.RewardRecordInfo> getList() {
        return list;
    }

    public static class RewardRecordInfo {
        private int businessType;
        private UserActivationRewardVOBean userActivationRewardVO;
        private InvitationUserActivationRewardVOBean invitationUserActivationRewardVO;
        private WalletRewardRecordListInfo.RewardRecordInfo.RuleInfo ruleInfo;
        private String chamberName;
        private String completionTime;
        private String rewardAmount;

        public int getBusinessType() {
            return businessType;
        }

        public UserActivationRewardVOBean getUserActivationRewardVO() {
            return userActivationRewardVO;
        }

        public InvitationUserActivationRewardVOBean getInvitationUserActivationRewardVO() {
            return invitationUserActivationRewardVO;
        }

        public WalletRewardRecordListInfo.RewardRecordInfo.RuleInfo getRuleInfo() {
            return ruleInfo;
        }

        public String getChamberName() {
            return chamberName;
        }

        public String getCompletionTime() {
            return completionTime;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        /**
         * Nested inside RewardRecordInfo, it holds only the rule's name.
         */
        public static class RuleInfo {
            private String ruleName;

            public String getRuleName() {
                return ruleName;
            }
        }
    }
}
