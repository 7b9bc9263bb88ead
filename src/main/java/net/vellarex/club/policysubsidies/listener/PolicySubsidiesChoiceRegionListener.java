/*
 * Callback reporting a chosen region with its province code and name.
 */
package net.vellarex.club.policysubsidies.listener;

/**
 * Describe:选择地区列表接口
 */
public interface PolicySubsidiesChoiceRegionListener {
    void choiceRegion(String region, String proCode, String provinceName);
}
