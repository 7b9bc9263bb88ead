/*
 * String constants naming each login type, one per type.
 */
package net.kd.servicenvwalogin.data;

public interface LoginTypes {
    String Password = "Password";
    String Verify_Code = "Verify_Code";
    String One_Key = "One_Key";
    String Third_Party = "Third_Party";
}
