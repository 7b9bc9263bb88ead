/*
 * Setters return the interface for chaining. Because it extends Parcelable, implementations must
 * also write themselves to a parcel and supply a CREATOR.
 */
package net.kd.modelperson.listener;

import android.os.Parcelable;

/**
 * 用户基本信息，整体以Parcelable形式缓存
 */
public interface IPersonInfo extends Parcelable {

    String getId();

    String getNickName();

    String getAvatar();

    String getPhone();

    IPersonInfo setId(String id);

    IPersonInfo setNickName(String nickName);

    IPersonInfo setAvatar(String avatar);

    IPersonInfo setPhone(String phone);
}
