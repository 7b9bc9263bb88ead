package net.kd.servicenvwalogin.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 * API keys used both to start login requests and to match their results.
 */
public interface LoginApis {
    String Password_Login = NetWorkApiFactory.create(LoginApis.class, "Password_Login");
    String VerifyCode_Login = NetWorkApiFactory.create(LoginApis.class, "VerifyCode_Login");
    String Third_Platform_Login = NetWorkApiFactory.create(LoginApis.class, "Third_Platform_Login");
    String One_Key_Login = NetWorkApiFactory.create(LoginApis.class, "One_Key_Login");
    String Logout = NetWorkApiFactory.create(LoginApis.class, "Logout");
}
