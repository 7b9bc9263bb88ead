/*
 * Holds a name and idNumber pair; both fields are read-only, and the class implements
 * Serializable.
 */
package net.vellarex.club.commonuser.bean;

import java.io.Serializable;

/**
 * 身份证识别出的姓名和证件号
 */
public class IdCardInfo implements Serializable {
    private String name;
    private String idNumber;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }
}
