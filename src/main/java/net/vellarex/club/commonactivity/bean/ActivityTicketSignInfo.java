/*
 * One sign-in record for a ticket: participant avatar, name and phone, the sign-in time string and
 * the scanner's name. All are read-only and can only be set by reflection.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityTicketSignInfo {
    private String uavatar;
    private String participantName;
    private String participantPhone;
    private String signInTime;
    private String scanner;

    public String getUavatar() {
        return uavatar;
    }

    public String getParticipantName() {
        return participantName;
    }

    public String getParticipantPhone() {
        return participantPhone;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public String getScanner() {
        return scanner;
    }
}
