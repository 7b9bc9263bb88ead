/*
 * Holds one phone string in a public field set by the constructor.
 */
package net.vellarex.club.commoncard.request;

/**
 * 保存手机号
 */
public class CardSavePhoneRequest {

    public String phone;

    public CardSavePhoneRequest(String phone) {
        this.phone = phone;
    }
}
