/*
 * Holds the sign status, ticket number and ticket QR code text for an activity ticket. All three
 * are unchecked Strings that stay null until set.
 */
package net.vellarex.club.commonactivity.bean;

public class ActivityScanCodeInfo {

    private String signStatus;
    private String ticketNum;
    private String ticketQrcode;

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getTicketQrcode() {
        return ticketQrcode;
    }

    public void setTicketQrcode(String ticketQrcode) {
        this.ticketQrcode = ticketQrcode;
    }
}
