/*
 * Data holder for an inviting-activities rule entry: its identifiers, rule type, limits and
 * amounts, plus a list of RuleListInfo entries that carry per-rule parameters. Every scalar field
 * is a String, so callers must parse numeric limits and amounts and must handle null. Nothing here
 * evaluates the conditions, compare types or caps the object carries; values are stored exactly as
 * given.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

/**
 * 邀请活动规则列表
 */
public class ChamberInvitingActivitiesRuleListInfo {
    private String id;
    private String ruleGroupCode;
    private String ruleType;
    private String additionalRuleStatus;
    private String cappingFrequency;
    /**
     * highestAmount and singleAmount are text, so comparing them as strings orders them lexically:
     * "100" sorts before "9". Parse them first for numeric comparison.
     */
    private String highestAmount;
    private String singleAmount;
    private String ruleName;
    private String completionContent;
    /**
     * Null until setRuleList is called. getRuleList returns that same list, so callers iterating
     * it must check for null, and any edits they make show up here.
     */
    private List<RuleListInfo> ruleList;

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

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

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

    public String getHighestAmount() {
        return highestAmount;
    }

    public void setHighestAmount(String highestAmount) {
        this.highestAmount = highestAmount;
    }

    public String getSingleAmount() {
        return singleAmount;
    }

    public void setSingleAmount(String singleAmount) {
        this.singleAmount = singleAmount;
    }

    public List<RuleListInfo> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<RuleListInfo> ruleList) {
        this.ruleList = ruleList;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getCompletionContent() {
        return completionContent;
    }

    public void setCompletionContent(String completionContent) {
        this.completionContent = completionContent;
    }

    /**
     * One rule within the entry. Its invitingActivitiesId and invitingActivitiesRuleId are plain
     * Strings, and nothing checks that they match the enclosing object's id.
     */
    public static class RuleListInfo {
        private String id;
        private String invitingActivitiesId;
        private String invitingActivitiesRuleId;
        private String ruleCode;
        private String ruleName;
        /**
         * ruleParam, ruleConditions, compareType and ruleUnit are raw strings; interpreting them,
         * for example parsing a parameter as a number, is left to the caller.
         */
        private String ruleParam;
        private String ruleConditions;
        private String compareType;
        private String ruleUnit;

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

        public String getRuleCode() {
            return ruleCode;
        }

        public void setRuleCode(String ruleCode) {
            this.ruleCode = ruleCode;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public String getRuleParam() {
            return ruleParam;
        }

        public void setRuleParam(String ruleParam) {
            this.ruleParam = ruleParam;
        }

        public String getRuleConditions() {
            return ruleConditions;
        }

        public void setRuleConditions(String ruleConditions) {
            this.ruleConditions = ruleConditions;
        }

        public String getCompareType() {
            return compareType;
        }

        public void setCompareType(String compareType) {
            this.compareType = compareType;
        }

        public String getRuleUnit() {
            return ruleUnit;
        }

        public void setRuleUnit(String ruleUnit) {
            this.ruleUnit = ruleUnit;
        }
    }
}
