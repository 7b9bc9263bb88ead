/*
 * Holds a single user-type code, the same "6" as Users.Type.New_Official_Account.
 */
package net.vellarex.club.commonuser.data;

public interface UserConstant {
    String User_Type_Official_Account = "6";
}
