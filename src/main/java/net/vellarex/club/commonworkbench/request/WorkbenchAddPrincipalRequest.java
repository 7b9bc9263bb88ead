/*
 * Request naming an activity's principal by name and phone, with public mutable fields and three
 * constructors that fill different subsets.
 */
package net.vellarex.club.commonworkbench.request;

public class WorkbenchAddPrincipalRequest {

    public String activityId;   //活动id
    public String id;
    public String name;     //活动负责人姓名
    public String phone;    //活动负责人电话

    public WorkbenchAddPrincipalRequest(String activityId, String id, String name, String phone) {
        this.activityId = activityId;
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    /**
     * Leaves id null.
     */
    public WorkbenchAddPrincipalRequest(String activityId, String name, String phone) {
        this.activityId = activityId;
        this.name = name;
        this.phone = phone;
    }

    /**
     * Sets only the activity id and id, so name and phone stay null.
     */
    public WorkbenchAddPrincipalRequest(String activityId, String id) {
        this.activityId = activityId;
        this.id = id;
    }
}
