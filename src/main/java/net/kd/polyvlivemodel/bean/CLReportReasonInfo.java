/*
 * Describes one report reason as a dictionary entry (ID, label and value) plus a free-text
 * description. needMoreDescribe decides whether that reason requires the user to add extra text.
 */
package net.kd.polyvlivemodel.bean;

import net.kd.modelreport.listener.IReportReasonInfo;

public class CLReportReasonInfo implements IReportReasonInfo {

    public long dictDataId;   //举报原因ID
    public String dictLabel;  //举报原因内容
    public String dictValue;
    public String moreDescribe;  //举报原因描述
    public static final String Other_Reason_Label = "其他";
    public static final String Other_Reason_Value = "9";

    @Override
    public boolean needMoreDescribe() {
        // && binds tighter than ||, so this reads as (dictLabel non-null and containing
        // Other_Reason_Label) or (dictValue equals Other_Reason_Value). For example, a null
        // dictLabel with dictValue "9" returns true. A null dictValue is fine because equals is
        // called on the constant.
        return dictLabel != null && dictLabel.contains(Other_Reason_Label) || Other_Reason_Value.equals(dictValue);
    }

    @Override
    public CLReportReasonInfo setMoreDescribe(String moreDescribe) {
        this.moreDescribe = moreDescribe;
        return this;
    }

    @Override
    public String getMoreDescribe() {
        return moreDescribe;
    }

    @Override
    public CLReportReasonInfo setReason(String reason) {
        // The reason text and dictLabel are the same field, so setReason overwrites the label and
        // getReason returns it.
        dictLabel = reason;
        return this;
    }

    @Override
    public String getReason() {
        return dictLabel;
    }

}
