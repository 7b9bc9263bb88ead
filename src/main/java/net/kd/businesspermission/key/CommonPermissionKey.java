/*
 * Defines the string keys for permission prompts: ten keys record whether a permission group has
 * already been requested, and ten plain tags name the matching go-to-settings dialogs. The request
 * keys are built by CacheKeyFactory from this interface's class plus a name, so their final text
 * depends on that factory. The dialog tags are used exactly as written. Being interface fields,
 * all of them are implicitly public static final and are set once, when the interface is
 * initialised.
 */
package net.kd.businesspermission.key;

import net.kd.basecache.utls.CacheKeyFactory;

/**
 * 权限相关的缓存Key：是否已请求过某类权限，以及对应的去设置弹框的标识
 */
public interface CommonPermissionKey {
    /** 是否请求过存储权限 */
    String Has_Request_Storage_Permission = CacheKeyFactory.create(CommonPermissionKey.class, "Has_Request_Storage_Permission");
    /** 是否请求过定位权限 */
    String Has_Request_location_Permission = CacheKeyFactory.create(CommonPermissionKey.class, "Has_Request_location_Permission");
    /** 是否请求过录音权限 */
    String Has_Request_Audio_Permission = CacheKeyFactory.create(CommonPermissionKey.class, "Has_Request_Audio_Permission");
    /** 是否请求过相机权限 */
    String Has_Request_Camera_Permission = CacheKeyFactory.create(CommonPermissionKey.class, "Has_Request_Camera_Permission");
    /** 是否请求过相机、存储、录音权限 */
    String Has_Request_AVStorage_Permission = CacheKeyFactory.create(CommonPermissionKey.class, "Has_Request_AVStorage_Permission");
    /** 是否请求过日历权限 */
    String Has_Request_Calendar_Permission = CacheKeyFactory.create(CommonPermissionKey.class, "Has_Request_Calendar_Permission");
    /** 是否请求过应用升级存储权限 */
    String Has_Request_App_Update_Permission = CacheKeyFactory.create(CommonPermissionKey.class, "Has_Request_App_Update_Permission");
    /** 是否请求过语音存储权限 */
    String Has_Request_Audio_Storage_Permission = CacheKeyFactory.create(CommonPermissionKey.class, "Has_Request_Audio_Storage_Permission");
    /** 是否请求过读联系人权限 */
    String Has_Request_Read_Contact_Permission = CacheKeyFactory.create(CommonPermissionKey.class, "Has_Request_Read_Contact_Permission");
    /** 是否请求过拨打电话权限 */
    String Has_Request_Call_Phone_Permission = CacheKeyFactory.create(CommonPermissionKey.class, "Has_Request_Call_Phone_Permission");

    /** 去设置弹框标识 */
    String Dialog_Storage_Permission = "Dialog_Storage_Permission";
    String Dialog_Location_Permission = "Dialog_Location_Permission";
    /**
     * Named Record_Audio, while the request key in the same position is
     * Has_Request_Audio_Permission; both lists keep the same order.
     */
    String Dialog_Record_Audio_Permission = "Dialog_Record_Audio_Permission";
    String Dialog_Camera_Permission = "Dialog_Camera_Permission";
    String Dialog_AV_Storage_Permission = "Dialog_AV_Storage_Permission";
    String Dialog_Calendar_Permission = "Dialog_Calendar_Permission";
    /**
     * Sits in the position that Has_Request_App_Update_Permission holds in the request-key list.
     */
    String Dialog_Download_Permission = "Dialog_Download_Permission";
    String Dialog_Audio_Storage_Permission = "Dialog_Audio_Storage_Permission";
    String Dialog_Read_Contact_Permission = "Dialog_Read_Contact_Permission";
    String Dialog_Call_Phone_Permission = "Dialog_Call_Phone_Permission";
}
