/*
 * Public phone, code and name fields, read and written directly with no accessors.
 */
package net.vellarex.club.commonpromotion.bean;

public class PromotionInfo {
    public String phone;
    public String code;
    public String name;
}
