/*
 * Describes a share request along three axes: medium, media platform and action. Each is-method
 * tests one axis against a given value, setters return the interface for chaining, and the
 * take-data pair carries an untyped attachment.
 */
package net.kd.modelshare.listener;

/**
 * 分享信息：分享媒介、分享平台与动作类型，以及附带数据
 */
public interface IShareInfo {

    String getMediumType();

    String getMediaType();

    String getActionType();

    String getWxUserName();

    String getWxPath();

    boolean isMediumType(String type);

    boolean isMediaType(String type);

    boolean isActionType(String type);

    boolean isShareFileImage();

    boolean isShareUrlImage();

    boolean isShareBitmapImage();

    IShareInfo setMediumType(String mediumType);

    IShareInfo setMediaType(String mediaType);

    IShareInfo setActionType(String actionType);

    IShareInfo setTakeData(Object object);

    Object getTakeData();
}
