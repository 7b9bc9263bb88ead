/*
 * Holds a chamber's task panel as parsed data: one invitation summary plus three separate lists of
 * task items, each item linked to the rule that sets its reward. No logic runs here; readers get
 * the lists through getters and branch on the string codes themselves. Both nested classes are
 * static, so they are created on their own, without a ChamberTaskInfo instance.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

public class ChamberTaskInfo {
    /**
     * Reuses the InviteListInfo type nested in ChamberInviteListInfo instead of a type of its own;
     * it stays null until set.
     */
    private ChamberInviteListInfo.InviteListInfo inviteJoinChamberListVO;
    /**
     * Each of the three task lists starts as null, not as an empty list, so a reader must
     * null-check before iterating or reading its size.
     */
    private List<TaskItemListInfo> mfLoginTaskList;//每日微信登录小程序任务
    private List<TaskItemListInfo> memberTaskList;//商会员工注册任务
    private List<TaskItemListInfo> contentTaskList;//商会内容互动任务

    public ChamberInviteListInfo.InviteListInfo getInviteJoinChamberListVO() {
        return inviteJoinChamberListVO;
    }

    public void setInviteJoinChamberListVO(ChamberInviteListInfo.InviteListInfo inviteJoinChamberListVO) {
        this.inviteJoinChamberListVO = inviteJoinChamberListVO;
    }

    public List<TaskItemListInfo> getMfLoginTaskList() {
        return mfLoginTaskList;
    }

    public void setMfLoginTaskList(List<TaskItemListInfo> mfLoginTaskList) {
        this.mfLoginTaskList = mfLoginTaskList;
    }

    public List<TaskItemListInfo> getMemberTaskList() {
        return memberTaskList;
    }

    public void setMemberTaskList(List<TaskItemListInfo> memberTaskList) {
        this.memberTaskList = memberTaskList;
    }

    public List<TaskItemListInfo> getContentTaskList() {
        return contentTaskList;
    }

    public void setContentTaskList(List<TaskItemListInfo> contentTaskList) {
        this.contentTaskList = contentTaskList;
    }

    /**
     * One task as the user sees it: its completion state and time, the ids that tie it to an
     * inviting activity and to one of that activity's rules, and the rule's details in ruleInfo.
     */
    public static class TaskItemListInfo {
        private String ckey;
        /**
         * Kept as a raw string, not an enum, so a status code outside the listed three passes
         * through unchanged and checks must compare with equals.
         */
        private String completionStatus;//用户关联邀约规则完成情况:dudu:待完成;completed:已完成;accepted:已领取
        /**
         * Kept as text and never parsed here, so any date format the server sends is stored as is.
         */
        private String completionTime;
        private String id;
        private String invitingActivitiesId;
        private String invitingActivitiesRuleId;
        /**
         * Null until set; a reader needs the rule's amounts and names, so it should check this
         * before reading them.
         */
        private RuleInfo ruleInfo;

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getCompletionStatus() {
            return completionStatus;
        }

        public void setCompletionStatus(String completionStatus) {
            this.completionStatus = completionStatus;
        }

        public String getCompletionTime() {
            return completionTime;
        }

        public void setCompletionTime(String completionTime) {
            this.completionTime = completionTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvitingActivitiesId() {
            return invitingActivitiesId;
        }

        public void setInvitingActivitiesId(String invitingActivitiesId) {
            this.invitingActivitiesId = invitingActivitiesId;
        }

        public String getInvitingActivitiesRuleId() {
            return invitingActivitiesRuleId;
        }

        public void setInvitingActivitiesRuleId(String invitingActivitiesRuleId) {
            this.invitingActivitiesRuleId = invitingActivitiesRuleId;
        }

        public RuleInfo getRuleInfo() {
            return ruleInfo;
        }

        public void setRuleInfo(RuleInfo ruleInfo) {
            this.ruleInfo = ruleInfo;
        }
    }

    /**
     * Definition of one reward rule. Every count and amount here is a String, so arithmetic needs
     * explicit parsing, and a null or malformed value fails at that parse, not when the object is
     * filled.
     */
    public static class RuleInfo {
        private String additionalRuleStatus;//是否人员补充规则:0:否;1:是
        private String cappingFrequency;//封顶次数
        private String completionContent;
        private String highestAmount;
        private String id;
        private String ruleGroupCode;//ruleGRoupCOde：user_register（用户注册成功待客户）  phone_register（手机绑定成功）  wechat_authorization（微信手机号授权）
        private String ruleName;//obtain_free_benefits :获得皇印  enter_mini_program:进入小程序  fill_information :填写基本信息
        private String ruleType;//user_register（用户注册成功给客户）：voucher：代金券(有效期3个月) ;hongba：现金红包;
        /**
         * Per the note, voucher amounts carry three extra trailing zeros, so a stored "5000" would
         * be divided by 1000 to read as 5.
         */
        private String singleAmount;//monetary_type_is是voucher固定加三个0;
        public String getAdditionalRuleStatus() {
            return additionalRuleStatus;
        }

        public void setAdditionalRuleStatus(String additionalRuleStatus) {
            this.additionalRuleStatus = additionalRuleStatus;
        }

        public String getCappingFrequency() {
            return cappingFrequency;
        }

        public void setCappingFrequency(String cappingFrequency) {
            this.cappingFrequency = cappingFrequency;
        }

        public String getCompletionContent() {
            return completionContent;
        }

        public void setCompletionContent(String completionContent) {
            this.completionContent = completionContent;
        }

        public String getHighestAmount() {
            return highestAmount;
        }

        public void setHighestAmount(String highestAmount) {
            this.highestAmount = highestAmount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRuleGroupCode() {
            return ruleGroupCode;
        }

        public void setRuleGroupCode(String ruleGroupCode) {
            this.ruleGroupCode = ruleGroupCode;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public String getRuleType() {
            return ruleType;
        }

        public void setRuleType(String ruleType) {
            this.ruleType = ruleType;
        }

        public String getSingleAmount() {
            return singleAmount;
        }

        public void setSingleAmount(String singleAmount) {
            this.singleAmount = singleAmount;
        }
    }
}
