/*
 * Holds the mobile operator details returned when a one-key login fetches the number. Each field
 * is read through the IOperatorInfo getters.
 */
package net.kd.thirdmobsharelogin.bean;

import net.kd.modelthirdplatform.listener.IOperatorInfo;

/**
 * 一键登录取号的运营商信息
 */
public class MobOperatorInfo implements IOperatorInfo {
    /** 运营商：1 移动，2 联通，3 电信 */
    public int mobileOperator;
    /**
     * The operator's display name; toString prints it along with the operator code.
     */
    public String operatorName;
    /**
     * The name and address of the operator agreement shown to the user.
     */
    public String operatorAgreementName;
    public String operatorAgreementUrl;
    /**
     * The phone number as supplied with the operator info.
     */
    public String securityPhone;

    @Override
    public int getMobileOperator() {
        return mobileOperator;
    }

    @Override
    public String getOperatorName() {
        return operatorName;
    }

    @Override
    public String getOperatorAgreementName() {
        return operatorAgreementName;
    }

    @Override
    public String getOperatorAgreementUrl() {
        return operatorAgreementUrl;
    }

    @Override
    public String getSecurityPhone() {
        return securityPhone;
    }

    @Override
    public String toString() {
        // Prints only the operator code and name, leaving out the agreement fields and the
        // security phone.
        return "MobOperatorInfo{" +
                "mobileOperator=" + mobileOperator +
                ", operatorName='" + operatorName + '\'' +
                '}';
    }
}
