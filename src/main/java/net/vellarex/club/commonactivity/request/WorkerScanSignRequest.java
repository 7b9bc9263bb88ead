/*
 * Holds the single activity application id sent for a worker scan sign-in.
 */
package net.vellarex.club.commonactivity.request;

public class WorkerScanSignRequest {
    private String activityApplyId;

    public WorkerScanSignRequest(String activityApplyId) {
        this.activityApplyId = activityApplyId;
    }
}
