/*
 * Maps login-type keys to the short method codes held in the constants below; get returns null for
 * any key not put in the static block.
 */
package net.kd.modelnvwalogin.data;

import java.util.HashMap;

public class LoginMethods {
    private static final HashMap<String, String> Map;
    static {
        Map = new HashMap<>();
        Map.put("Verify_Code", LoginMethods.Verify_Code);
        Map.put("Pass_Word", LoginMethods.Username);
        Map.put("Email_Verify_Code", LoginMethods.Email);

        Map.put("Third_Party", LoginMethods.Third_Party);
        Map.put("Third_Party", LoginMethods.Third_Party);
        Map.put("One_Key", LoginMethods.Third_Party);
    }
    /**
     * Lookup is an exact, case-sensitive HashMap match, so a null or unknown type returns null
     * rather than throwing.
     */
    public static String get(String type){
        return Map.get(type);
    }

    /** 验证码登录 */
    public static final String Verify_Code = "verifyCode";
    /** 用户名密码登录 */
    public static final String Username = "username";
    /** 邮箱登录 */
    public static final String Email = "email";
    /** 第三方登录 */
    public static final String Third_Party = "thirdParty";

}
