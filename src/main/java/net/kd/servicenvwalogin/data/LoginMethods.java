/*
 * String constants naming each login method, one per method.
 */
package net.kd.servicenvwalogin.data;

public interface LoginMethods {
    String Username = "username";
    String Verify_Code = "verifyCode";
    String Third_Party = "thirdParty";
}
