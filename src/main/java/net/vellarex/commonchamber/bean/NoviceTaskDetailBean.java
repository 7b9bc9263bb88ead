/*
 * Describes two newcomer reward tasks, one for inviting friends and one for opening a joint
 * venture, each with a type code, a limit and amounts. Callers compare the type field with the
 * nested class's named constants to decide how to show the task. Both nested classes are inner
 * classes tied to an outer instance, and both hold their codes as compile-time int constants.
 */
package net.vellarex.commonchamber.bean;

public class NoviceTaskDetailBean {
    private ActivationJointVenture activationJointVenture;
    private InviteFriendsDTO inviteFriendsDTO;

    public ActivationJointVenture getActivationJointVenture() {
        return activationJointVenture;
    }

    public void setActivationJointVenture(ActivationJointVenture activationJointVenture) {
        this.activationJointVenture = activationJointVenture;
    }

    public InviteFriendsDTO getInviteFriendsDTO() {
        return inviteFriendsDTO;
    }

    public void setInviteFriendsDTO(InviteFriendsDTO inviteFriendsDTO) {
        this.inviteFriendsDTO = inviteFriendsDTO;
    }

    /**
     * Invite task; its type takes one of four named codes: -1, 0, 1 or 2.
     */
    public class InviteFriendsDTO{
        public static final int Type_Top_Reward = 0;//达到上限
        public static final int Type_Normal = 1;
        public static final int Type_Close = 2;//关闭
        public static final int Type_No_Exist = -1;//不存在
        private String maxAmount;//最大奖励
        private int maxLimit; //最大邀请人数
        /**
         * A primitive int whose default is 0, which equals Type_Top_Reward, so a response without
         * type reads as having reached the cap, not as Type_No_Exist.
         */
        private int type; //类型：0达到上限 1未达到上限 2关闭 -1不存在，
        private String  ruleMaxAmount;//规则描述的最大金额
        private String  ruleMinAmount;//规则描述的最小金额
        /**
         * A float, unlike the String amounts above, so formatting it for display differs from
         * printing ruleMaxAmount or ruleMinAmount directly.
         */
        private float userMaxAmount;//用户实际可得到到最大金额

        public String getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public int getMaxLimit() {
            return maxLimit;
        }

        public void setMaxLimit(int maxLimit) {
            this.maxLimit = maxLimit;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRuleMaxAmount() {
            return ruleMaxAmount;
        }

        public void setRuleMaxAmount(String ruleMaxAmount) {
            this.ruleMaxAmount = ruleMaxAmount;
        }

        public String getRuleMinAmount() {
            return ruleMinAmount;
        }

        public void setRuleMinAmount(String ruleMinAmount) {
            this.ruleMinAmount = ruleMinAmount;
        }

        public float getUserMaxAmount() {
            return userMaxAmount;
        }

        public void setUserMaxAmount(float userMaxAmount) {
            this.userMaxAmount = userMaxAmount;
        }
    }

    /**
     * Activation task; it defines only the codes -1, 0 and 1, with no Type_Close, so a type of 2
     * matches none of its constants.
     */
    public class ActivationJointVenture{
        public static final int Type_Top_Reward = 0;//达到上限
        public static final int Type_Normal = 1;
        public static final int Type_No_Exist = -1;//不存在
        private String maxAmount;//最大奖励
        private int maxLimit; //最大注册人数
        /**
         * This type field also defaults to 0, so a missing value reads as Type_Top_Reward.
         */
        private int type; //类型：0达到上限 1未达到上限
        private float userRegisterReward;//用户可得金额

        public String getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public int getMaxLimit() {
            return maxLimit;
        }

        public void setMaxLimit(int maxLimit) {
            this.maxLimit = maxLimit;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public float getUserRegisterReward() {
            return userRegisterReward;
        }

        public void setUserRegisterReward(float userRegisterReward) {
            this.userRegisterReward = userRegisterReward;
        }
    }
}
