/*
 * Mutable form data for an organisation joining: organisation name, phone and contact user name,
 * each set by the caller. It implements Serializable, so an instance can be put whole into a
 * Bundle or Intent.
 */
package net.vellarex.commonchamber.bean;

import java.io.Serializable;

/**
 * 社会组织入驻时填写的基本信息
 */
public class ChamberEnterBasicInformationInfo implements Serializable {
    /**
     * Nothing is validated here; empty or null values are kept as set.
     */
    private String organizationName;
    private String phone;
    private String userName;

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
