/*
 * Holds one sign-in status string.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivitySignInStatusInfo {
    /**
     * Compare with equals; signStatus is null when absent.
     */
    public static final String Sign_Status_1 = "1";
    private String signStatus;

    public String getSignStatus() {
        return signStatus;
    }
}
