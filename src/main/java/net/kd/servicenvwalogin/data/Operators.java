/*
 * String codes for three mobile operators, one constant each.
 */
package net.kd.servicenvwalogin.data;

public interface Operators {
    /* 中国电信 */
    String CTCC = "CTCC";
    /* 中国移动 */
    String CMCC = "CMCC";
    /* 中国联通 */
    String CUCC = "CUCC";
}
