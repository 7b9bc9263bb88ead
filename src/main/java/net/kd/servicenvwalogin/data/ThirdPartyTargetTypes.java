/*
 * String values naming each third-party target type.
 */
package net.kd.servicenvwalogin.data;

public interface ThirdPartyTargetTypes {
    String We_Chat = "weChat";
    String QQ = "QQ";
    String Wei_Bo = "weiBo";
    String One_Click = "oneClick";
}
