/*
 * Builds analytics payloads and hands them to LogManager.INSTANCE. There are three kinds: click
 * logs tagged by an event code, enter-page logs naming a source and target page, and one exposure
 * log with a start time. Most click methods put a type field into one JSONObject and the content
 * id into another. They then send both, with the current activity's simple class name as the page.
 * The methods share no state; every page name comes from ActivityUtils at call time or from the
 * Activity passed in.
 */
package net.vellarex.club.news.utils;

import android.app.Activity;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsLogUtils {
    /**
     * 近期关注
     * @param publish_type 发布类型
     * @param id 内容id
     */
    public static void sendT001ClickLog(int publish_type, String id) {
        // If a put throws, the error is only logged and the objects are still sent, possibly
        // missing fields.
        JSONObject key = new JSONObject();
        JSONObject value = new JSONObject();
        try {
            key.put("publish_type", publish_type);
            value.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }

        // The id object goes third and the publish_type object fourth. The T002, T003, T005 and
        // comment T006 methods keep this same order.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T001", value.toString(), key.toString());

    }
    /**
     * 创建内容
     * @param publish_type 发布类型
     * @param id 内容id
     */
    public static void sendT002ClickLog(int publish_type, String id) {
        JSONObject key = new JSONObject();
        JSONObject value = new JSONObject();
        try {
            key.put("publish_type", publish_type);
            value.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }

        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T002", value.toString(), key.toString());

    }
    /**
     * 内容分享
     * @param publish_type 发布类型
     * @param id 内容id
     */
    public static void sendT003ClickLog(int publish_type, String id) {
        JSONObject key = new JSONObject();
        JSONObject value = new JSONObject();
        try {
            key.put("publish_type", publish_type);
            value.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }



        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T003", value.toString(), key.toString());

    }

    /**
     * 内容分享
     * @param publish_type 发布类型
     * @param share_type 分享类型
     */
    public static void sendT003ClickLog(int publish_type, int share_type) {
        // Both fields go into key, so the third argument sent is an empty JSON object.
        JSONObject key = new JSONObject();
        JSONObject value = new JSONObject();
        try {
            key.put("publish_type", publish_type);
            key.put("share_type", share_type);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }

        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T003", value.toString(), key.toString());

    }
    /**
     * 点赞
     * @param publish_type 发布类型
     * @param id 内容id
     */
    public static void sendT005ClickLog(int publish_type, String id) {
        JSONObject key = new JSONObject();
        JSONObject value = new JSONObject();
        try {
            key.put("publish_type", publish_type);
            value.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }

        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T005", value.toString(), key.toString());

    }
    /**
     * 首页图标发布
     * @param spmType spm类型
     */
    public static void sendT006ClickLog(int spmType) {
        // The int is turned into an spm string by LogManager. publish_type is fixed at 12 whatever
        // the caller passes.
        String spm = LogManager.INSTANCE.getSpm(spmType);
        JSONObject value = new JSONObject();
        try {
            value.put("publish_type", 12);
            value.put("spm", spm);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }

        // The third argument is an empty string here, not "{}" as in methods that send an empty
        // JSONObject.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T006", "", value.toString());

    }
    /**
     * 跳转逻辑
     * @param spmType spm类型
     */
    public static void sendT006ClickLog(int spmType,int type) {
        // Same shape as the overload above, but a caller-supplied type replaces the fixed
        // publish_type.
        String spm = LogManager.INSTANCE.getSpm(spmType);
        JSONObject value = new JSONObject();
        try {
            value.put("spm", spm);
            value.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }

        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T006", "", value.toString());

    }

    /**
     * 新闻详情 评论
     * @param publish_type 发布类型
     * @param id 内容id
     */
    public static void sendT006ClickLog(int publish_type, String id) {
        JSONObject key = new JSONObject();
        JSONObject value = new JSONObject();
        try {
            key.put("publish_type", publish_type);
            value.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }

        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T006", value.toString(), key.toString());
    }

    /**
     * 新闻详情  点击关注
     * @param      officialId 官方id
     */
    public static void sendT226ClickLog(String officialId) {
        JSONObject key = new JSONObject();
        try {
            key.put("type", 3);
            key.put("official_id", officialId);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }
        // Unlike the other click methods, this one sends only when a current activity exists;
        // otherwise nothing is logged.
        if (ActivityUtils.getCurrent() != null && ActivityUtils.getCurrent().getClass() != null) {
            LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T226", "", key.toString());
        }
    }

    /**
     * 阅读行为曝光
     * @param officialId 官方 id
     */
    public static void sendT280ClickLog(String officialId) {
        JSONObject key = new JSONObject();
        try {
            key.put("official_id", officialId);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }

        // This overload takes the JSONObject itself and no page name.
        LogManager.INSTANCE.sendClickLog("T280", key);

    }
    /**
     * 阅读行为 字数达标
     * @param articleId 文章id
     */
    public static void sendT281ClickLog(String articleId, String content) {
        JSONObject key = new JSONObject();
        try {
            key.put("article_id", articleId);
            key.put("content", content);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }

        LogManager.INSTANCE.sendClickLog("T281", key);

    }
    /**
     * 阅读面板会话打开
     */
    public static void sendT282ClickLog() {

        // Sends only the event code, with no payload.
        LogManager.INSTANCE.sendClickLog("T282");

    }
    /**
     * 作者信息
     * @param articleId 文章id
     */
    public static void sendT283ClickLog(String articleId) {
        JSONObject key = new JSONObject();
        try {
            key.put("article_id", articleId);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }

        LogManager.INSTANCE.sendClickLog("T283", key);

    }

    /**
     * 分享（发布类型固定为 26）
     * @param id           内容id
     * @param shareType    分享类型
     */
    public static void sendT003ClickLog(String id, int shareType) {
        // Delegates with publish_type fixed at 26.
        sendT003ClickLog(id, 26, shareType);
    }

    /**
     * 分享
     *
     * @param id           内容id
     * @param publish_type 发布类型
     * @param shareType    分享类型
     */
    public static void sendT003ClickLog(String id, int publish_type, int shareType) {
        JSONObject key = new JSONObject();
        JSONObject value = new JSONObject();
        try {
            key.put("id", id);
            value.put("publish_type", publish_type);
            value.put("share_type", shareType);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }

        // The local names are swapped: here key holds the id and value the types. The id object is
        // still passed third and the types fourth, as in the other share overload.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T003", key.toString(), value.toString());


    }

    public static void saveLoginRegisterLog(Activity activity, int publish_type, String articleId) {
        JSONObject key = new JSONObject();
        JSONObject value = new JSONObject();
        try {
            key.put("publish_type", publish_type);
            value.put("article_id", articleId);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }
        // The source page is the activity passed in, not ActivityUtils' current one. The target
        // page and event code are fixed.
        LogManager.INSTANCE.saveLoginRegisterLogRequest(activity.getClass().getSimpleName(), "VerifyActivity", key.toString(), value.toString(), "T004");
    }

    public static void sendNewsEntryPreviewDialogEnterPageLog(Activity activity) {
        // Both the activity and the one ActivityUtils.getLast returns for it must exist. The
        // latter becomes the source page name.
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), "BaikeContactUsActivity", "");
    }

    public static void sendNewsEntryPreviewDialogEnterPageLog2(Activity activity) {
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        // Same rule as above, with a different fixed target page.
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), "BaikeChamberEntryDetailsActivity", "");
    }


    public static void sendNewsArticleDetailsFragmentV2EnterPageLog(Activity activity, String articleId) {
        JSONObject key = new JSONObject();
        JSONObject value = new JSONObject();
        try {
            key.put("publish_type", LogManager.LogPublishType);
            value.put("article_id", articleId);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }

        // The JSON is built before this check, so an early return simply discards it.
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        // The source is getLast's class name, and the target is the given activity's own class
        // name.
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), key.toString(), value.toString());
    }


    public static void sendNewsArticleDetailsFragmentV2EnterPageLog2(Activity activity) {
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), "BaikeChamberEntryDetailsActivity", "");
    }

    public static void sendNewsEntryPreviewPolysemyViewEnterPageLog2() {
        // Passes an empty source page and empty key and value.
        LogManager.INSTANCE.sendEnterPageLog("", "BaikeChamberEntryDetailsActivity", "", "");

    }


    public static void sendNewsArticleDetailsActivityExposureLog(Activity activity, long startTime, String articleId) {
        JSONObject key = new JSONObject();
        JSONObject value = new JSONObject();
        try {
            key.put("publish_type", LogManager.LogPublishType);
            value.put("article_id", articleId);
        } catch (JSONException e) {
            LogUtils.e(NewsLogUtils.class, e);
        }

        // startTime is handed through untouched; LogManager works out the exposure from it.
        LogManager.INSTANCE.sendExposureLog(activity.getClass().getSimpleName(), key.toString(), value.toString(), startTime);
    }

}
