/*
 * Holds one page of affiliate invitation records as read from a reply. Each entry gives the
 * invited user's name, activation time and invitation reward, all as strings with getters only.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * 联营邀请记录分页列表
 */
public class AffiliateInvitationBean {
    private List<AffiliateInvitationDetails> list;

    public List<AffiliateInvitationDetails> getList() {
        return list;
    }

    public static class AffiliateInvitationDetails {
        private String userName;
        private String activationTime;
        /**
         * The reward is kept as the text received, not as a number.
         */
        private String invitationReward;

        public String getUserName() {
            return userName;
        }

        public String getActivationTime() {
            return activationTime;
        }

        public String getInvitationReward() {
            return invitationReward;
        }
    }
}
