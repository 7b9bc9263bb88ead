/*
 * Ticket view for an activity: name, time window, QR code and number, a nested address and form
 * answers. Access is mixed. formInfo and AddressInfo.addressInfo are public fields without
 * getters, so callers read them directly, while every other field goes through a getter.
 */
package net.vellarex.club.commonactivity.bean;

import java.util.List;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;

public class ActivityTicketInfo {
    private String activityName;
    private String activityStartTime;
    private String activityEndTime;
    private String ticketQrcode;
    private String ticketNum;
    private ActivityTicketInfo.AddressInfo addressInfo;
    /**
     * May be null; its commonModelDTOS list is also a bare public field.
     */
    public ActivityTicketInfo.FormInfo formInfo;

    public String getActivityName() {
        return activityName;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public String getTicketQrcode() {
        return ticketQrcode;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public ActivityTicketInfo.AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public static class AddressInfo {
        private String province;
        private String city;
        private String area;
        public String addressInfo;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }
    }

    public static class FormInfo {
        /**
         * The items are FormRegisterDTOInfo objects from the shared common bean package.
         */
        public List<FormRegisterDTOInfo> commonModelDTOS;
    }
}
