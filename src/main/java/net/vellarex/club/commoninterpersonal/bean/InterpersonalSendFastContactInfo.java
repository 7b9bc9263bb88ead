/*
 * Immutable pair set once by the constructor, content first and then phone; the class has no
 * getters.
 */
package net.vellarex.club.commoninterpersonal.bean;

/**
 * 快速联系：留言与对方手机号
 */
public class InterpersonalSendFastContactInfo {
    private String content;
    private String phone;

    public InterpersonalSendFastContactInfo(String content, String phone) {
        this.content = content;
        this.phone = phone;
    }

}
