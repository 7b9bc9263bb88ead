/*
 * Read-only pair of a settling-in rule's name and its content text, with no setters.
 */
package net.vellarex.commonchamber.bean;

/**
 * 入驻活动规则
 */
public class ChamberSettledActivityRuleInfo {
    private String ruleContent;
    private String ruleName;

    public String getRuleContent() {
        return ruleContent;
    }

    public String getRuleName() {
        return ruleName;
    }
}
