/*
 * Serializable holder for a registration form, grouping the activity, the form definition with its
 * field models, the address, an application and the list of applicants. The nested beans use
 * public fields. Only three of the outer groups have getters and setters, so applyInfo and
 * applyUserList are read and assigned as fields directly.
 */
package net.vellarex.club.commonactivity.bean;

import java.io.Serializable;
import java.util.List;

import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;

public class ActivityFormRegister implements Serializable {
    /**
     * Audit status codes with the same int type as the auditStatus fields below: 0 waiting, 1
     * passed, 2 not passed.
     */
    public static final int Audit_Status_Wait = 0;
    public static final int Audit_Status_Pass = 1;
    public static final int Audit_Status_NO_Pass = 2;

    public ActivityInfoBean activityInfo;
    public FormInfoBean formInfo;
    public AddressInfoBean addressInfo;
    public ApplyInfoBean applyInfo;

    /**
     * Applicant list with no accessor; it is read and assigned through the public field.
     */
    public List<ApplyUserListBean> applyUserList;

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public FormInfoBean getFormInfo() {
        return formInfo;
    }

    public void setFormInfo(FormInfoBean formInfo) {
        this.formInfo = formInfo;
    }

    public AddressInfoBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfoBean addressInfo) {
        this.addressInfo = addressInfo;
    }

    public static class ApplyUserListBean implements Serializable {
        public long id;
        public int auditStatus;
        public String name;
        public boolean isSelf;//列表显示所需
    }

    public static class ActivityInfoBean implements Serializable {
        public String id;
        public String ckey;
        public String activityName;
        public String listImage;
        public String headImage;
        public String activityStartTime;
        public String activityEndTime;
        public String applyStartTime;
        public String applyEndTime;
        public String extraSignin;
        public String ticketType;
    }

    public static class ApplyInfoBean implements Serializable {
        /**
         * Ids are long here while ActivityInfoBean.id is a String, so the two cannot be compared
         * without converting one side.
         */
        public long id;
        public int replaceUserId;
        public int wxUserId;
        public String name;
        public String subUserPhone;

        public String activityId;
        public int auditStatus;
        public String auditReason;
    }

    public static class FormInfoBean implements Serializable {
        public String formId;
        public String ckey;

        public String businessId;
        public String businessType;
        public String name;
        /**
         * state and firstTime are plain values with no range checks in this class.
         */
        public int state;

        public boolean firstTime;

        public List<FormRegisterDTOInfo> commonModelDTOS;
    }

    /**
     * Coordinates are kept as strings, so they must be parsed before any numeric use, for example
     * with Double.parseDouble.
     */
    public static class AddressInfoBean implements Serializable {
        public String addressInfo;
        public String longitude;
        public String latitude;

        public String province;
        public String city;
        public String area;
    }
}
