/*
 * Holds the quick service account push count, its last update time, and whether the user is linked
 * to all such accounts, all through plain getters and setters.
 */
package net.vellarex.club.commonmy.bean;

public class MyPushNumAndUpdateTimeInfo {

    /**
     * The count is kept as a String.
     */
    private String pushNum;

    private String updatedTs;

    private boolean allConnected;//是否与所有快捷服务号都有关联

    public String getPushNum() {
        return pushNum;
    }

    public void setPushNum(String pushNum) {
        this.pushNum = pushNum;
    }

    public String getUpdatedTs() {
        return updatedTs;
    }

    public void setUpdatedTs(String updatedTs) {
        this.updatedTs = updatedTs;
    }

    public boolean isAllConnected() {
        return allConnected;
    }

    public void setAllConnected(boolean allConnected) {
        this.allConnected = allConnected;
    }
}
