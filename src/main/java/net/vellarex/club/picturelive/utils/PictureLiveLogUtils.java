/*
 * Sends click and page-enter analytics for live picture albums through LogManager. Each click
 * method packs its arguments into a JSON ext object, tags the event with a fixed code and uses the
 * simple class name of the current activity as the page. A JSONException is logged, and the event
 * is still sent with whatever was put before the failure. The enter-page method instead names both
 * the previous activity and the given one.
 */
package net.vellarex.club.picturelive.utils;

import android.app.Activity;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实况图集 日志集合工具类
 */
public class PictureLiveLogUtils {

    /**
     * 设置发布类型
     * @param publishType 0是加入我的喜欢，1是发送到实况相
     * @param picturelive_id 作品ID
     */
    public static void sendT001ClickLog(
            int publishType,
            String picturelive_id
    ) {
        // Only this event fills the data field: the id goes in data while the publish type goes in
        // ext, so the two are built as separate objects.
        JSONObject ext = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            ext.put("publish_type", publishType);
            // With org.json, putting a null value removes the key, so a null id is sent as an
            // empty object rather than causing a failure.
            data.put("id", picturelive_id);
        } catch (JSONException e) {
            LogUtils.e(PictureLiveLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T001", data.toString(), ext.toString());
    }

    /**
     * 最新实况图集点击
     * @param picturelive_id 图集ID
     */
    public static void sendT081ClickLog(String picturelive_id) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("id", picturelive_id);
        } catch (JSONException e) {
            LogUtils.e(PictureLiveLogUtils.class, e);
        }
        // Here data is an empty string, and the id travels in ext only.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T081", "", ext.toString());
    }

    /**
     * 实况图集上传
     */
    public static void sendT176ClickLog() {
        // This event takes no arguments, so both data and ext are sent as empty strings rather
        // than as empty JSON objects.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T176", "", "");
    }

    /**
     * 实况图集封面设置
     */
    public static void sendT177ClickLog() {
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T177", "", "");
    }

    /**
     * 实时相-新建文件夹
     */
    public static void sendT178ClickLog(String name) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("name", name);
        } catch (JSONException e) {
            LogUtils.e(PictureLiveLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T178", "", ext.toString());
    }

    /**
     * 实时相-修改文件夹名称
     */
    public static void sendT179ClickLog(String type) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(PictureLiveLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T179", "", ext.toString());
    }

    /**
     * 实时相-删除文件夹
     */
    public static void sendT180ClickLog(String type) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(PictureLiveLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T180", "", ext.toString());
    }

    /**
     * 实况图集保存到实时相
     */
    public static void sendT181ClickLog() {
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T181", "", "");
    }

    /**
     * 实时相-图集编辑-排序
     * @param type sort_asc是按上传时间升序，sort_desc是按上传时间降序，sort_manual是按手动排序，sort_edit_manual是按编辑手动排序
     */
    public static void sendT182ClickLog(String type, int album_id) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("type", type);
            // The int parameter is stored under the key number, not under a key matching the
            // parameter name.
            ext.put("number", album_id);
        } catch (JSONException e) {
            LogUtils.e(PictureLiveLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T182", "", ext.toString());
    }

    /**
     * 实丙相预览页面
     */
    public static void sendT184ClickLog() {
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T184", "", "");
    }

    /**
     * 实时相列表排序
     * @param type sort_asc是按更新时间升序，sort_desc是按更新时间降序
     * @param md5 实时相集合id
     */
    public static void sendT185ClickLog(String type, int md5) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("type", type);
            // As in the edit sort event, the int goes under number alongside the sort type.
            ext.put("number", md5);
        } catch (JSONException e) {
            LogUtils.e(PictureLiveLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T185", "", ext.toString());
    }

    /**
     * 实况图集详情页面 进入 事件
     */
    public static void sendPictureLiveAlbumDetailsActivityEnterPageLog(Activity activity, String virtual_rvl_album_id) {
        JSONObject ext = new JSONObject();
        try {
            // Any exception here is swallowed without logging, unlike in the click methods.
            ext.put("id", virtual_rvl_album_id);
        } catch (Exception ignore) {
        }

        // The event is dropped silently when there is no activity or no previous activity.
        // ActivityUtils.getLast is called twice, once for the check and once for the name.
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), ext.toString());
        }
    }
}
