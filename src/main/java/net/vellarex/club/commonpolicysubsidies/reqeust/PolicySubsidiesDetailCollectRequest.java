package net.vellarex.club.commonpolicysubsidies.reqeust;

import java.util.List;

/**
 * Collects (Status_Normal) or removes from the collection (Status_freeze) the given policies for a
 * user.
 */
public class PolicySubsidiesDetailCollectRequest {
    public static final String Status_Normal = "1";
    public static final String Status_freeze = "0";

    private String status;
    private String userId;
    private List<String> policyIds;

    public PolicySubsidiesDetailCollectRequest(String status, String userId, List<String> policyIds) {
        this.status = status;
        this.userId = userId;
        this.policyIds = policyIds;
    }
}
