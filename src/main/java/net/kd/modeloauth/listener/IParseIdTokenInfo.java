package net.kd.modeloauth.listener;

/**
 * 解析身份凭证得到的用户信息
 */
public interface IParseIdTokenInfo {

    /**
     * 女娲OpenId
     */
    String getKdOpenId();

    /**
     * 用户名
     */
    String getUsername();
}
