/*
 * Order summary holding the activity name, a total price and a list of phone numbers.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;

public class ActivityTicketOrderInfo {
    private String activityName;
    /**
     * A string, so parse it before any arithmetic.
     */
    private String totalPrice;
    private List<String> phoneList;

    public String getActivityName() {
        return activityName;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }
}
