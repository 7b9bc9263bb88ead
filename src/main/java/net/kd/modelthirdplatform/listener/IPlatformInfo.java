/*
 * Fluent view of third-party authorization data, where setters return the interface for chaining.
 * Because it is Parcelable, each implementation decides which fields survive a parcel. The
 * is-methods compare a stored type with a given one.
 */
package net.kd.modelthirdplatform.listener;

import android.os.Parcelable;

/**
 * 第三方平台授权信息，整体以Parcelable形式缓存
 */
public interface IPlatformInfo extends Parcelable {

    IPlatformInfo setPlatformType(String platformType);

    boolean isPlatformType(String platformType);

    String getPlatformType();

    IPlatformInfo setUnionId(String unionId);

    String getUnionId();

    IPlatformInfo setOpenId(String openId);

    String getOpenId();

    IPlatformInfo setUserId(String userId);

    String getUserId();

    IPlatformInfo setActionType(String actionType);

    String getActionType();

    boolean isActionType(String actionType);

    IPlatformInfo setTakeData(Object takeData);

    Object getTakeData();
}
