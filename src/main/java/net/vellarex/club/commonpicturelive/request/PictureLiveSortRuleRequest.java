/*
 * Pairs a sorting rule string with an id; both are set only in the constructor.
 */
package net.vellarex.club.commonpicturelive.request;

public class PictureLiveSortRuleRequest {
    private String sortingRule;
    private String id;

    public PictureLiveSortRuleRequest(String sortingRule, String id) {
        this.sortingRule = sortingRule;
        this.id = id;
    }
}
