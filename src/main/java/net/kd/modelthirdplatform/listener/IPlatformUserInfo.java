/*
 * Profile fields as getter and setter pairs, each setter returning the interface for chaining;
 * unlike IPlatformInfo, it does not extend Parcelable.
 */
package net.kd.modelthirdplatform.listener;

/**
 * 第三方平台上的用户资料
 */
public interface IPlatformUserInfo {

    String getNickName();

    IPlatformUserInfo setNickName(String nickName);

    String getAvatar();

    IPlatformUserInfo setAvatar(String avatar);

    String getSex();

    IPlatformUserInfo setSex(String sex);

    String getBirthday();

    IPlatformUserInfo setBirthday(String birthday);

    String getCity();

    IPlatformUserInfo setCity(String city);

    String getProvince();

    IPlatformUserInfo setProvince(String province);
}
