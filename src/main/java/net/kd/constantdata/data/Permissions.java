/*
 * Pairs Android permission groups with integer request codes for runtime permission requests. Each
 * String[] lists Manifest.permission names for one feature, and each has a request code whose name
 * matches it, such as Location with Location_Request_Code. The overlay, unknown-sources and
 * app-update codes have no array here.
 */
package net.kd.constantdata.data;

import android.Manifest;

import net.kd.constantdata.utils.RequestCodeFactory;

/**
 * All fields are implicitly public static final, but each array is one shared instance, so a
 * caller that needs a changed list should copy it instead of writing into it.
 */
public interface Permissions {

    /**
     * create() is not a constant expression, so these codes are assigned when the interface is
     * first initialized, in the order written; inserting or reordering lines changes the order in
     * which the factory is called for each name.
     */
    int All_Request_Code                            = RequestCodeFactory.create();
    int Location_Request_Code                       = RequestCodeFactory.create();
    int Storage_Request_Code                        = RequestCodeFactory.create();
    int Camera_Request_Code                         = RequestCodeFactory.create();
    int Camera_Storage_Request_Code                 = RequestCodeFactory.create();
    int Overlay_Window_Request_Code                 = RequestCodeFactory.create();//悬浮窗权限请求
    int Result_Unknown_App_Sources_Request_Code     = RequestCodeFactory.create();//未知来源权限请求
    int Calendar_Request_Code                       = RequestCodeFactory.create();
    int AV_Storage_Request_Code                     = RequestCodeFactory.create();
    int Record_Audio_Request_Code                   = RequestCodeFactory.create();
    int Audio_Storage_Request_Code                  = RequestCodeFactory.create();
    /**
     * Because these values are set at run time rather than from literals, they cannot be used as
     * switch case labels; compare them with if instead.
     */
    int App_Update_Request_Code                     = RequestCodeFactory.create();
    int Read_Contact_Request_Code                   = RequestCodeFactory.create();
    int Call_Phone_Request_Code                     = RequestCodeFactory.create();

    /**
     * 全部权限 申请
     */
    String[] All = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,//SD卡读权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//SD卡写权限
            Manifest.permission.READ_PHONE_STATE    //读取手机状态权限
    };

    /**
     * 定位权限
     */
    String[] Location = new String[] {
            Manifest.permission.ACCESS_COARSE_LOCATION, //地理位置权限(粗)
            Manifest.permission.ACCESS_FINE_LOCATION    //地理位置权限(细)
    };

    /**
     * 存储权限
     */
    String[] Storage = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,//SD卡读权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE//SD卡写权限
    };

    /**
     * 相机权限
     */
    String[] Camera = new String[] {
            Manifest.permission.CAMERA
    };

    /**
     * 相机、存储权限
     */
    String[] Camera_Storage = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 录音权限
     */
    String[] Record_Audio = new String[] {
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * 日历权限
     */
    String[] Calendar = new String[] {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    /**
     * 相机、存储、录音权限
     */
    String[] AV_Storage = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * 存储、录音权限
     */
    String[] Audio_Storage = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * 读取 联系人
     */
    String[] Read_Contact = new String[] {
            Manifest.permission.READ_CONTACTS
    };

    /**
     * 拨打电话
     */
    String[] Call_Phone = new String[] {
            Manifest.permission.CALL_PHONE
    };
}
