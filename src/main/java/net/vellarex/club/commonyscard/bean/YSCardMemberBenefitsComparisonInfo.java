/*
 * One comparison row: a category and a list of frequency strings, both read-only and null until
 * filled.
 */
package net.vellarex.club.commonyscard.bean;

import java.util.List;

public class YSCardMemberBenefitsComparisonInfo {
    private String category;
    private List<String> frequencyList;

    public String getCategory() {
        return category;
    }

    public List<String> getFrequencyList() {
        return frequencyList;
    }
}
