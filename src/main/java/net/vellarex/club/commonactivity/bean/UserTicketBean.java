/*
 * A user's ticket: price, participant identity and contact, form answers, status, QR and ticket
 * codes, and the activity name, times and address. Every field is read-only here, so values arrive
 * only by reflection. The form answers are TicketFormBean items returned by getFormList, and those
 * items have setters of their own.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

public class UserTicketBean {
    /**
     * Kept as a string; parse it before arithmetic.
     */
    private String price;
    private String participantIdNumber;
    /**
     * A string, not a boolean, so compare its text instead of testing it as true or false.
     */
    private String applyEnable;
    private List<TicketFormBean> formList;
    private String participantName;
    private String participantPhone;
    private String phone;
    /**
     * An int with no named constants in this class; it reads as 0 when unset.
     */
    private int status;
    private String qrCode;
    private String ticketCode;
    private String activityName;
    private String activityStartTime;
    private String activityEndTime;
    private String province;
    private String city;
    private String area;
    private String addressInfo;

    public String getPrice() {
        return price;
    }

    public String getParticipantIdNumber() {
        return participantIdNumber;
    }

    public String getApplyEnable() {
        return applyEnable;
    }

    public List<TicketFormBean> getFormList() {
        return formList;
    }

    public String getParticipantName() {
        return participantName;
    }

    public String getParticipantPhone() {
        return participantPhone;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddressInfo() {
        return addressInfo;
    }
}
