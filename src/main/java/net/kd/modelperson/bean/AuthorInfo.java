/*
 * Serializable author holder with one field; toString prints it in quotes, even when it is null.
 */
package net.kd.modelperson.bean;

import java.io.Serializable;

/**
 * 作者信息
 */
public class AuthorInfo implements Serializable {
    /** 昵称 */
    public String nickname;

    @Override
    public String toString() {
        return "AuthorInfo{" +
                "nickname='" + nickname + '\'' +
                '}';
    }
}
