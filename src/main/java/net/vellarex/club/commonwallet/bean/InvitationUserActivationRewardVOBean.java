/*
 * Holds a task name paired with one nested record of invitation and activation details, using
 * plain getters and setters with no checks. Every field starts null and stays null until its
 * setter runs. The nested record keeps all of its values as strings, including the reward and the
 * activation time, so any arithmetic or date handling happens in the caller after parsing.
 */
package net.vellarex.club.commonwallet.bean;

public class InvitationUserActivationRewardVOBean {

    private String taskName;
    /**
     * Null until setYshAffiliateInvitationDetailsVO is called, so callers reading through the
     * getter must check for null first.
     */
    private AffiliateInvitationDetailsVO yshAffiliateInvitationDetailsVO;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public AffiliateInvitationDetailsVO getYshAffiliateInvitationDetailsVO() {
        return yshAffiliateInvitationDetailsVO;
    }

    public void setYshAffiliateInvitationDetailsVO(AffiliateInvitationDetailsVO yshAffiliateInvitationDetailsVO) {
        this.yshAffiliateInvitationDetailsVO = yshAffiliateInvitationDetailsVO;
    }

    /**
     * This is a non-static inner class, so Java code must create it through an outer instance, for
     * example bean.new AffiliateInvitationDetailsVO(). Each instance then keeps a hidden reference
     * to that outer bean.
     */
    public class AffiliateInvitationDetailsVO{

        /**
         * Stored as an unparsed string, and this class enforces no format on it.
         */
        private String activationTime;
        private String initiatorAffiliateId;
        private String initiatorUserId;
        /**
         * Kept as text rather than a number, so summing rewards means parsing each value and
         * handling a null or non-numeric entry.
         */
        private String invitationReward;
        private String jointVentureId;
        private String userName;
        private String userPhone;
        private String wxUserId;
        private String yshInvitingActivitiesId;

        public String getActivationTime() {
            return activationTime;
        }

        public void setActivationTime(String activationTime) {
            this.activationTime = activationTime;
        }

        public String getInitiatorAffiliateId() {
            return initiatorAffiliateId;
        }

        public void setInitiatorAffiliateId(String initiatorAffiliateId) {
            this.initiatorAffiliateId = initiatorAffiliateId;
        }

        public String getInitiatorUserId() {
            return initiatorUserId;
        }

        public void setInitiatorUserId(String initiatorUserId) {
            this.initiatorUserId = initiatorUserId;
        }

        public String getInvitationReward() {
            return invitationReward;
        }

        public void setInvitationReward(String invitationReward) {
            this.invitationReward = invitationReward;
        }

        public String getJointVentureId() {
            return jointVentureId;
        }

        public void setJointVentureId(String jointVentureId) {
            this.jointVentureId = jointVentureId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getWxUserId() {
            return wxUserId;
        }

        public void setWxUserId(String wxUserId) {
            this.wxUserId = wxUserId;
        }

        public String getYshInvitingActivitiesId() {
            return yshInvitingActivitiesId;
        }

        public void setYshInvitingActivitiesId(String yshInvitingActivitiesId) {
            this.yshInvitingActivitiesId = yshInvitingActivitiesId;
        }
    }
}
