/*
 * Holds the body of a password login request: the account, its password and the client id, all set
 * once by the constructor.
 */
package net.kd.servicenvwalogin.request;

/**
 * 密码登录
 */
public class PasswordLoginRequest {
    public String username;
    public String password;
    public String clientId;

    public PasswordLoginRequest(String username, String password, String clientId) {
        this.username = username;
        this.password = password;
        this.clientId = clientId;
    }
}
