/*
 * Callback for a chosen industry that passes the first-level and second-level selections together.
 */
package net.vellarex.club.policysubsidies.listener;

import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesIndustryInfo;

/**
 * Describe:选择行业列表接口
 */
public interface PolicySubsidiesChoiceIndustryListener {
    void choiceIndustry(PolicySubsidiesIndustryInfo firstIndustry, PolicySubsidiesIndustryInfo secondIndustry);
}
