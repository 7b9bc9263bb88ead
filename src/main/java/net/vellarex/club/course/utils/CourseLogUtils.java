/*
 * Static helpers that report course-related user actions through LogManager.INSTANCE, each tied to
 * one fixed control code such as T002 or Q001. Most methods build a JSONObject of dimension
 * values, and sometimes extra values, then send a click log. That log carries the current
 * activity's simple class name as page id, the code, an extra string and the dimension string.
 * T266, T267, T268 and T270 instead pass the JSONObject itself to a two-argument sendClickLog with
 * no page id. Two methods send other and exposure logs under a page name the caller gives. The
 * class holds no fields, and only T200 calls resetTagArray before reading an spm.
 */
package net.vellarex.club.course.utils;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程日志：
 */
public class CourseLogUtils {
    /**
     * 课程一级分类当前页面点击课程一级分类的时候
     * @param publishType
     * @param id
     */
    public static void sendT002ClickLog(int publishType, String id) {
        // Example: publishType 1 and id "42" give a dimension of {"publish_type":1} and an extra
        // of {"id":"42"}.
        JSONObject dimension = new JSONObject();
        JSONObject extra = new JSONObject();
        // If a put throws, the error is only logged and the method carries on, so the log is still
        // sent with whatever keys were added before the failure; every method below that builds
        // JSON follows the same pattern.
        try {
            dimension.put("publish_type", publishType);
            // A null id makes org.json drop the key, which leaves extra as {}.
            extra.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        // The page id is the simple class name of whatever activity ActivityUtils reports as
        // current, so the same click logged from different screens carries different page ids.
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T002", //点击控件
                extra.toString(), //更多参数 {"id":""} 课程的id
                dimension.toString()); //维度参数 {"publish_type":""} 发布端
    }

    /**
     * 课程二级分类当前页面点击课程二级分类的时候
     * @param publishType
     * @param id
     */
    public static void sendT003ClickLog(int publishType, String id) {
        // Same payload shape as sendT002ClickLog; only the control code T003 differs.
        JSONObject dimension = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            dimension.put("publish_type", publishType);
            extra.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T003", //点击控件
                extra.toString(), //更多参数 {"id":""} 课程的id
                dimension.toString()); //维度参数 {"publish_type":""} 发布端
    }

    /**
     * 首页模块当前页面点击查看所有课程的时候
     * @param id
     */
    public static void sendT080ClickLog(String id) {
        JSONObject extra = new JSONObject();
        try {
            extra.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        // Unlike T002, the id object goes into the dimension slot and the extra argument is an
        // empty string.
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T080", //点击控件
                "", //更多参数
                extra.toString()); //维度参数 {"id":""} 课程的id
    }

    /**
     * 首页点击猜你喜欢模块的时候
     * @param id
     */
    public static void sendT130ClickLog(String id, String extra) {
        // Only id is wrapped as JSON, so id "7" gives {"id":"7"}; the caller's extra string goes
        // through unchanged as the extra argument, without any JSON encoding.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T130", //点击控件
                extra, //更多参数
                dimension.toString()); //维度参数 {"id":""} 课程的id
    }

    /**
     * 课程首页页面点击我的目标的时候
     */
    public static void sendT195ClickLog() {
        // Codes with no parameters send empty strings for both extra and dimension.
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T195", //点击控件
                "", //更多参数
                ""); //维度参数
    }

    /**
     * 课程首页页面点击我的目标的分类的时候
     * @param name
     */
    public static void sendT196ClickLog(String name) {
        // The name goes into the dimension slot under the key name, so "Finance" gives
        // {"name":"Finance"}; extra stays empty.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("name", name);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T196", //点击控件
                "", //更多参数
                dimension.toString()); //维度参数
    }

    /**
     * 课程首页页面点击推荐资料的时候
     */
    public static void sendT197ClickLog() {
        // Same empty-payload shape as T195, with code T197.
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T197", //点击控件
                "", //更多参数
                ""); //维度参数
    }

    /**
     * 课程首页页面点击推荐资料的分类的时候
     * @param name
     */
    public static void sendT198ClickLog(String name) {
        // Same shape as sendT196ClickLog, with code T198.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("name", name);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T198", //点击控件
                "", //更多参数
                dimension.toString()); //维度参数
    }

    /**
     * 课程首页页面点击推荐阅读的时候
     * @param name
     */
    public static void sendT199ClickLog(String name) {
        // Same shape as sendT196ClickLog, with code T199.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("name", name);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T199", //点击控件
                "", //更多参数
                dimension.toString()); //维度参数
    }

    /**
     * 课程各页面公用的点击tab的时候
     * @param pageType
     * @param type
     */
    public static void sendT200ClickLog(int pageType, int type) {
        // The reset runs before getSpmV2, so the spm fetched two lines below is read from
        // LogManager state after that reset.
        LogManager.INSTANCE.resetTagArray();
        JSONObject dimension = new JSONObject();
        // The spm string fetched for pageType is stored beside type, giving a dimension of the
        // form {"type":<type>,"spm":<spm>}.
        String spm = LogManager.INSTANCE.getSpmV2(pageType);
        try {
            dimension.put("type", type);
            //标签参数 {"spm":""}
            dimension.put("spm", spm);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T200", //点击控件
                "", //更多参数
                dimension.toString()); //维度参数
    }

    /**
     * 专题选课页面点击专题选课的时候
     */
    public static void sendT201ClickLog() {
        // Parameterless code T201, sent with empty extra and dimension.
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T201", //点击控件
                "", //更多参数
                ""); //维度参数
    }

    /**
     * 课程各层级点击当前课件展开/收起的时候
     */
    public static void sendT261ClickLog() {
        // Parameterless code T261, sent with empty extra and dimension.
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T261", //点击控件
                "", //更多参数
                ""); //维度参数
    }

    /**
     * 课程首页页面点击金刚区的时候
     * @param tabName
     * @param location
     */
    public static void sendT262ClickLog(String tabName, int location) {
        // Example: tabName "Finance" and location 13 give {"tab_name":"Finance","location":13}.
        // The page view computes location as the page index times ten plus the one-based cell
        // position.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("tab_name", tabName);
            dimension.put("location", location);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T262", //点击控件
                "", //更多参数
                dimension.toString()); //维度参数
    }

    /**
     * 我的课程页面点击我的课程，任课/学习列表的时候
     * @param id
     * @param extra
     */
    public static void sendT264ClickLog(String id, String extra) {
        // Same shape as sendT130ClickLog, with code T264: the extra string passes through
        // untouched and only id is JSON-encoded.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T264", //点击控件
                extra, //更多参数
                dimension.toString()); //维度参数
    }

    /**
     * 我的课程页面点击我的课程的时候
     * @param id
     */
    public static void sendT265ClickLog(String id) {
        // This overload sends only id; the next one adds location, and both use code T265.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T265", //点击控件
                "", //更多参数
                dimension.toString()); //维度参数
    }

    /**
     * 我的课程页面点击我的课程的时候
     * @param id
     * @param location
     */
    public static void sendT265ClickLog(String id, int location) {
        // Example: id "5" and location 3 give {"id":"5","location":3}.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("id", id);
            dimension.put("location", location);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T265", //点击控件
                "", //更多参数
                dimension.toString()); //维度参数
    }

    /**
     * 考试首页页面点击考试列表中的某个考试的时候
     * @param id
     */
    public static void sendT266ClickLog(String id) {
        // T266, T267, T268 and T270 hand the JSONObject itself to the two-argument sendClickLog,
        // so no page id or extra string is supplied from here.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                "T266", //点击控件
                dimension); //维度参数
    }

    /**
     * 考试页面点击考试列表中的某个考试的时候
     * @param id
     */
    public static void sendT267ClickLog(String id) {
        // Same as sendT266ClickLog apart from the code T267.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                "T267", //点击控件
                dimension); //维度参数
    }

    /**
     * 短评页面点击进入短评页的时候
     * @param id
     */
    public static void sendT268ClickLog(String id) {
        // Same as sendT266ClickLog apart from the code T268.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                "T268", //点击控件
                dimension); //维度参数
    }

    /**
     * 课程详情页学习中心详情进入后，我的笔记模块，点击“全部笔记”的时候
     */
    public static void sendT269ClickLog() {
        // Parameterless code T269, sent with the current activity name and empty extra and
        // dimension.
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(), //当前页面id
                "T269", //点击控件
                "", //更多参数
                ""); //维度参数
    }

    /**
     * 课程详情页学习中心详情进入后，点击课程学习返回，排行榜入口的时候
     * @param tabType
     */
    public static void sendT270ClickLog(int tabType) {
        // tab_type is the only dimension key, and it is sent through the two-argument sendClickLog
        // like T266.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("tab_type", tabType);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                "T270", //点击控件
                dimension); //维度参数
    }

    /**
     * 课程详情页学习时长日志
     * @param pageName
     * @param id
     * @param duration
     */
    public static void sendCourseDetailOtherLog(String pageName, String id, long duration) {
        // Example: id "9" and duration 120 give {"id":"9","study_duration":120}. The long duration
        // is stored as given, with no unit conversion here.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("id", id);
            dimension.put("study_duration", duration);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        // Other logs take the caller's page name rather than the current activity, along with the
        // fixed module id Q001, the dimension string and an empty token.
        LogManager.INSTANCE.sendOtherLog(
                pageName, //当前页面id
                "Q001", //页面对应的具体模块id
                dimension.toString(), //页面额外的维度参数
                "" //页面额外的点对应的token参数
        );
    }

    /**
     * 课程详情页累计学习时长曝光的时候
     * @param pageName 当前页面id
     * @param id
     * @param duration
     */
    public static void sendCourseDetailsExposureLog(String pageName, String id, long duration) {
        // The caller's duration reaches the exposure log only as the last argument of
        // sendExposureLog.
        JSONObject dimension = new JSONObject();
        try {
            dimension.put("id", id);
            dimension.put("study_duration", true);
        } catch (JSONException e) {
            LogUtils.e(CourseLogUtils.class, e);
        }
        // pageName fills the exposure control id slot, and the extension parameter is empty.
        LogManager.INSTANCE.sendExposureLog(
                pageName, //曝光控件id
                dimension.toString(), //维度参数
                "", //曝光扩展参数
                duration);
    }
}
