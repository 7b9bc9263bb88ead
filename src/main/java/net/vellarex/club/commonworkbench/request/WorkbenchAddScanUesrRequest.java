/*
 * Request for adding a scanning user to an activity. Its five String values are set only by the
 * constructor, in the order activityId, ckey, name, phone, source.
 */
package net.vellarex.club.commonworkbench.request;

public class WorkbenchAddScanUesrRequest {

    /**
     * activityId : 922863886763274240
     * cKey : 1234
     * name :
     * phone :
     * source : 2
     */

    private String activityId;
    private String ckey;
    private String name;
    private String phone;
    private String source;

    public WorkbenchAddScanUesrRequest(String activityId, String ckey, String name, String phone, String source) {
        this.activityId = activityId;
        this.ckey = ckey;
        this.name = name;
        this.phone = phone;
        this.source = source;
    }
}
