package net.kd.modelperson.bean;

/**
 * 作者信息
 */
public class AuthorInfo {
    /** 昵称 */
    public String nickname;

    @Override
    public String toString() {
        return "AuthorInfo{" +
                "nickname='" + nickname + '\'' +
                '}';
    }
}
