/*
 * Holds the action key, business id and ckey that CommonYshApiImpl.reportLog sends as the POST
 * body of a behaviour-log report.
 */
package net.vellarex.club.commonysh.request;

public class CommonYshReportLogRequest {
    private String actionKey;
    private String businessId;
    private String ckey;

    public CommonYshReportLogRequest(String actionKey, String businessId, String ckey) {
        this.actionKey = actionKey;
        this.businessId = businessId;
        this.ckey = ckey;
    }
}
