/*
 * Holds one status string, given at construction and replaceable later through setStatus.
 */
package net.vellarex.club.commonlive.bean;

public class LiveEmptyInfo {
    private String status;

    public LiveEmptyInfo(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
