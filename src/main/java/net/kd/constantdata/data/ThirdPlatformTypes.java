/*
 * String values naming external platforms, one constant each; all but QQ are written as Unicode
 * escapes, so compare them by value.
 */
package net.kd.constantdata.data;

public interface ThirdPlatformTypes {

    String Wechat               = "\u5fae\u4fe1";
    String QQ                   = "QQ";
    String Sina_Weibo           = "\u65b0\u6d6a\u5fae\u535a";
    String Zhi_Fu_Bao           = "\u652f\u4ed8\u5b9d";
    String Ai_Dou               = "\u7231\u8c46";
    String Ding_Ding            = "\u9489\u9489";
    String Mobile_Operator      = "\u79fb\u52a8\u8fd0\u8425\u5546";

}
