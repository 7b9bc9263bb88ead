/*
 * A mutable request body whose four factories fill only the fields one API needs and leave the
 * rest null. buildPassword reuses buildAccount and adds the password. buildOneKey stores its token
 * argument in verifyCode rather than in a field of its own.
 */
package net.kd.servicenvwaaccount.request;

/**
 * 账号管理请求：每个接口只填它用到的字段
 */
public class AccountRequest {
    public String account;
    public String verifyCode;
    public String password;
    public String platform;
    public String unionId;
    public String opToken;
    /**
     * As an Integer it stays null unless buildOneKey sets it from its int argument.
     */
    public Integer mobileOperator;

    public static AccountRequest buildAccount(String account, String verifyCode) {
        AccountRequest request = new AccountRequest();
        request.account = account;
        request.verifyCode = verifyCode;
        return request;
    }

    public static AccountRequest buildPassword(String account, String verifyCode, String password) {
        AccountRequest request = buildAccount(account, verifyCode);
        request.password = password;
        return request;
    }

    public static AccountRequest buildPlatform(String platform, String unionId) {
        AccountRequest request = new AccountRequest();
        request.platform = platform;
        request.unionId = unionId;
        return request;
    }

    public static AccountRequest buildOneKey(String opToken, String token, int mobileOperator) {
        AccountRequest request = new AccountRequest();
        request.opToken = opToken;
        request.verifyCode = token;
        request.mobileOperator = mobileOperator;
        return request;
    }
}
