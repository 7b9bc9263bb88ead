/*
 * Defines the string cache keys for the signed-in account: token, account and identity info, user
 * id, profile fields, verification and auth status, counts, WeChat open-platform ids and
 * phone-change timers. Each key is produced by CacheKeyFactory.create from this interface's class
 * and a name. Phone, Email and Is_New_User also pass an explicit boolean third argument.
 */
package net.vellarex.club.commonuser.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * Interface fields are implicitly public static final, so every key is computed once, when the
 * interface is first initialized, and then shared by all readers.
 */
public interface CommonAccountKey {
    /*""
     * token
     */
    String Token = CacheKeyFactory.create(CommonAccountKey.class, "Token");
    /*""
     * 账号信息
     */
    String Account_Info = CacheKeyFactory.create(CommonAccountKey.class, "account_info");
    String Identity_Info = CacheKeyFactory.create(CommonAccountKey.class, "identity_info");
    /**
     * Built from the same name, "user_id", as Id further down, so the two constants come from
     * identical factory arguments.
     */
    String User_Id = CacheKeyFactory.create(CommonAccountKey.class, "user_id");
    String User_Info = CacheKeyFactory.create(CommonAccountKey.class, "user_info");
    /**
     * Unlike the lowercase names just above, this name keeps the constant's mixed case.
     */
    String User_Join_Num = CacheKeyFactory.create(CommonAccountKey.class, "User_Join_Num");


    /*""
     * 用户id
     */
    String Id = CacheKeyFactory.create(CommonAccountKey.class, "user_id");
    /*""
     * 用户昵称
     */
    String Nick_Name = CacheKeyFactory.create(CommonAccountKey.class, "Nick_Name");
    /*""
     * 用户头像
     */
    String Avatar = CacheKeyFactory.create(CommonAccountKey.class, "Avatar");

    /*""
     * user_verify_status 用户身份认证状态
     */
    String Verify_Status = CacheKeyFactory.create(CommonAccountKey.class, "user_verify_status");


    /*""
     * 联系方式
     */
    String Phone = CacheKeyFactory.create(CommonAccountKey.class, "Phone" , true);

    /*""
     * 电子邮箱
     */
    String Email = CacheKeyFactory.create(CommonAccountKey.class, "Email" , true);

    /*""
     * 判断是否是新用户
     */
    String Is_New_User = CacheKeyFactory.create(CommonAccountKey.class, "Is_New_User" , false);

    /*""
     * 认证状态
     */
    String Auth_Status = CacheKeyFactory.create(CommonAccountKey.class, "Auth_Status");

    /*""
     * 是否会长
     */
    String Tag_Chairman = CacheKeyFactory.create(CommonAccountKey.class, "Tag_Chairman");
    /*""
     * 名片数量
     */
    String BusinessCard_Num = CacheKeyFactory.create(CommonAccountKey.class, "BusinessCard_Num");
    /*""账号类型*/
    String Account_User_Type = CacheKeyFactory.create(CommonAccountKey.class, "Account_User_Type");
    /*""
     * 开放平台微信登录时需要
     */
    String App_Id = CacheKeyFactory.create(CommonAccountKey.class, "App_Id");
    /*""
     * 开放平台微信登录时需要
     */
    String Kd_OpenId = CacheKeyFactory.create(CommonAccountKey.class, "Kd_OpenId");
    /**
     * 更新ip 操作时间
     */
    String Update_Ip_Time = CacheKeyFactory.create(CommonAccountKey.class, "Update_Ip_Time");

    //记录发送验证手机号码成功验证码时间
    String Verify_Phone_Number_Countdown_Start_Time = CacheKeyFactory.create(CommonAccountKey.class, "Verify_Phone_Number_Countdown_Start_Time");
    //记录发送修改手机号码成功验证码时间
    String Change_Phone_Number_Countdown_Start_Time = CacheKeyFactory.create(CommonAccountKey.class, "Change_Phone_Number_Countdown_Start_Time");
}
