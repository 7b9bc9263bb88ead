/*
 * Request body for carrier one-key login; the constructor copies its four arguments into public
 * fields, and LoginPresenter supplies clientId from LoginMMKV.
 */
package net.kd.servicenvwalogin.request;

/**
 * 运营商一键登录：运营商取自 Operators
 */
public class OneKeyLoginRequest {
    public String opToken;
    public String token;
    public String operator;
    public String clientId;

    public OneKeyLoginRequest(String opToken, String token, String operator, String clientId) {
        this.opToken = opToken;
        this.token = token;
        this.operator = operator;
        this.clientId = clientId;
    }
}
