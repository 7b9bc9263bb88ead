/*
 * Holds a snapshot of one Activity plus a nested snapshot of a second Activity. build fills
 * taskId, hashCode and me for the first, and only taskId and hashCode for the nested one in
 * launchMe.
 */
package net.kd.baseutils.bean;

import android.app.Activity;

/**
 * des:Activity信息
 */
public class ActivityInfo {
    /* 状态:来自于哪个页面 */
    public int taskId;
    public int hashCode;
    public String name;
    public Class<? extends Activity> clazz;
    public Activity me;
    /* 状态:即将要启动哪个页面 */
    public ActivityInfo launchMe;

    /**
     * Either argument may be null, and its fields then stay at 0 or null, but launchMe is always
     * created. Neither name nor clazz is set here.
     */
    public static ActivityInfo build(Activity activity, Activity replaceActivity){
        ActivityInfo activityInfo = new ActivityInfo();
        if (null != activity){
            activityInfo.taskId = activity.getTaskId();
            activityInfo.hashCode = activity.hashCode();
            activityInfo.me = activity;
        }
        activityInfo.launchMe = new ActivityInfo();
        if (null != replaceActivity){
            activityInfo.launchMe.taskId = replaceActivity.getTaskId();
            activityInfo.launchMe.hashCode = replaceActivity.hashCode();
        }
        return activityInfo;
    }

}
