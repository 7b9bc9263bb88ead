/*
 * Declares thirteen string keys for account-management requests, each made by NetWorkApiFactory
 * from this interface and the constant's own name. AccountPresenter starts each request under one
 * key, stores its callback in a map under that key, and compares incoming result keys with equals,
 * so a key must be identical when the request starts and when its result comes back.
 */
package net.kd.servicenvwaaccount.data;

import net.kd.basenetwork.utils.NetWorkApiFactory;

/**
 * API keys used both to start account requests and to match their results.
 */
public interface AccountApis {
    /**
     * A new request type needs a constant here plus a matching is...Api check in AccountPresenter.
     */
    String Query_Account_Manager_Info = NetWorkApiFactory.create(AccountApis.class, "Query_Account_Manager_Info");
    String Cancel_Account = NetWorkApiFactory.create(AccountApis.class, "Cancel_Account");
    String Close_Cancel_Account = NetWorkApiFactory.create(AccountApis.class, "Close_Cancel_Account");
    String Binding_Third_Platform_Account = NetWorkApiFactory.create(AccountApis.class, "Binding_Third_Platform_Account");
    String Unbind_Third_Platform_Account = NetWorkApiFactory.create(AccountApis.class, "Unbind_Third_Platform_Account");
    String Bind_Phone_Number_When_Third_Platform_Login = NetWorkApiFactory.create(AccountApis.class, "Bind_Phone_Number_When_Third_Platform_Login");
    String One_Key_Binding = NetWorkApiFactory.create(AccountApis.class, "One_Key_Binding");
    String Bind_Phone_Number = NetWorkApiFactory.create(AccountApis.class, "Bind_Phone_Number");
    String Change_Phone_Number = NetWorkApiFactory.create(AccountApis.class, "Change_Phone_Number");
    String Bind_Email = NetWorkApiFactory.create(AccountApis.class, "Bind_Email");
    String Change_Email = NetWorkApiFactory.create(AccountApis.class, "Change_Email");
    String Reset_PassWord = NetWorkApiFactory.create(AccountApis.class, "Reset_PassWord");
    String Change_PassWord = NetWorkApiFactory.create(AccountApis.class, "Change_PassWord");
}
