/*
 * Builds small JSON payloads for analytics events and hands them to LogManager.INSTANCE in three
 * kinds: click logs tagged with an event code such as T064, enter-page logs that pair two activity
 * class names, and one exposure log that carries a duration. Every method is static and the class
 * keeps no state, so calls can come in any order. Each method creates a fresh JSONObject, puts
 * string fields such as ckey, type, id or name, logs any exception through LogUtils and still
 * sends the serialized object. Page names are simple class names of activities obtained from
 * ActivityUtils when the method runs, so the screen recorded depends on when the caller invokes
 * it. Two click methods translate caller keys into numeric type codes before sending.
 */
package net.vellarex.club.appworkbench.utils;

import android.app.Activity;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.vellarex.club.commonsls.manager.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and no constructor logic; the payload keys and event codes are string literals
 * inside each method, so changing one changes what the receiving side gets for that event.
 */
public class WorkBenchLogUtils {

    /**
     * Unlike every other click log here, the page name is the fixed text "MyFragment" rather than
     * the current activity's class name, and the payload carries ckey and page_type instead of
     * ckey and type.
     */
    public static void sendT064ClickLog(String ckey, String page_type) {
        JSONObject jsonObject = new JSONObject();
        // In Android's org.json, put with a null value removes the key instead of storing null, so
        // a null ckey or page_type is left out of the payload; the catch only logs, and the send
        // below runs either way.
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("page_type", page_type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        // The third argument is an empty string in every sendClickLog call in this class; the
        // fourth is the JSON text built above.
        LogManager.INSTANCE.sendClickLog("MyFragment", "T064", "", jsonObject.toString());
    }

    /**
     * 会长会议subItem 点击埋点,(1、会长会议，2、经营概况 3、企业查询)
     *
     * @param ckey
     * @param type
     */
    public static void sendT065ClickLog(String ckey, String type) {
        // Sends ckey and type exactly as given; no mapping of type is done here, so the caller
        // supplies the final code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        // The page name is the simple class name of whatever ActivityUtils.getCurrent() returns
        // when this runs, not of the screen that built the clicked view, since no activity is
        // passed in.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T065", "", jsonObject.toString());
    }

    /**
     * 双选推荐的头部推荐卡片的埋点
     *
     * @param ckey
     */
    public static void sendT066ClickLog(String ckey) {
        // Payload has only ckey; no type field is added for this event.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T066", "", jsonObject.toString());
    }

    /**
     * 双选推荐的头部推荐卡片的全部查看的subItem 的埋点
     *
     * @param ckey
     * @param type 1 全行业企业 ，2 匹配/推荐需求  ,3 商圈缤纷
     */
    public static void sendT067ClickLog(String ckey, String type) {
        // Body matches sendT070ClickLog field for field; only the event code T067 tells the two
        // events apart.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T067", "", jsonObject.toString());
    }

    /**
     * 双选推荐的名商企业的推荐卡片的上部的的埋点
     *
     * @param ckey
     */
    public static void sendT068ClickLog(String ckey) {
        // Sends ckey alone under event T068.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T068", "", jsonObject.toString());
    }

    /**
     * 双选推荐的名商企业的推荐卡片的下部分的按钮的埋点
     *
     * @param ckey
     * @param type 1 智能匹配，2 精准推荐，3 经典案例 ，4 一企一策 ，5 展会对接
     */
    public static void sendT069ClickLog(String ckey, String type) {
        // type is forwarded unchanged, so the numeric code for the pressed button must already be
        // chosen by the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T069", "", jsonObject.toString());
    }

    /**
     * 双选推荐的头部推荐卡片的全部查看的subItem 的埋点
     *
     * @param ckey
     * @param type 1 全行业企业 ，2 匹配/推荐需求  ,3 商圈缤纷
     */
    public static void sendT070ClickLog(String ckey, String type) {
        // Same ckey and type shape as sendT067ClickLog; only the event code T070 separates the two
        // on the receiving side.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T070", "", jsonObject.toString());
    }

    /**
     * 数字产品的上拉列表
     *
     * @param ckey
     */
    public static void sendT071ClickLog(String ckey) {
        // Payload has only ckey, under event T071.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T071", "", jsonObject.toString());
    }

    /**
     * 数字产品的查看全部
     *
     * @param ckey
     * @param type
     */
    public static void sendT072ClickLog(String ckey, String type) {
        // Builds the same two-field payload as the other ckey and type methods; the local is
        // simply named object here.
        JSONObject object = new JSONObject();
        try {
            object.put("ckey", ckey);
            object.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T072", "", object.toString());
    }

    /**
     * 实体产品的上拉列表
     *
     * @param ckey
     */
    public static void sendT073ClickLog(String ckey) {
        // Sends ckey alone under event T073.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T073", "", jsonObject.toString());
    }


    /**
     * 实体产品的查看全部
     *
     * @param ckey
     * @param type
     */
    public static void sendT074ClickLog(String ckey, String type) {
        // Same two-field shape as sendT072ClickLog, sent under event T074.
        JSONObject object = new JSONObject();
        try {
            object.put("ckey", ckey);
            object.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T074", "", object.toString());
    }

    /**
     * 数字产品的上拉列表
     *
     * @param ckey
     */
    public static void sendT083ClickLog(String ckey) {
        // Body matches sendT071ClickLog; only the event code T083 differs, so the two are
        // separated downstream by code alone.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T083", "", jsonObject.toString());
    }

    /**
     * 数字产品的查看全部
     *
     * @param ckey
     * @param type
     */
    public static void sendT084ClickLog(String ckey, String type) {
        // Body matches sendT072ClickLog apart from the event code T084.
        JSONObject object = new JSONObject();
        try {
            object.put("ckey", ckey);
            object.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T084", "", object.toString());
    }

    /**
     * 办事和帮扶的subitem的点击埋点
     *
     * @param ckey
     * @param type
     */
    public static void sendT085ClickLog(String ckey, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            // Maps caller keys to codes: "overview_meeting_key" becomes "1",
            // "business_overview_key" becomes "2" and "enterprise_query_key" becomes "3". Any
            // other value adds no type key, so the log goes out with ckey only. type must be
            // non-null, because equals is called on it and a NullPointerException is not caught by
            // the JSONException handler.
            if (type.equals("overview_meeting_key")) {
                jsonObject.put("type", "1");
            } else if (type.equals("business_overview_key")) {
                jsonObject.put("type", "2");
            } else if (type.equals("enterprise_query_key")) {
                jsonObject.put("type", "3");
            }
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T085", "", jsonObject.toString());
    }

    /**
     * 数据概览的切换趋势的点击埋点
     *
     * @param ckey
     * @param type 1 曲线 2 柱状
     */
    public static void sendT086ClickLog(String ckey, String type) {
        // Passes type through unchanged; unlike sendT085ClickLog and sendT087ClickLog no mapping
        // is applied, so the caller must already hold the code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T086", "", jsonObject.toString());
    }

    /**
     * 每一个卡片的详情的埋点  此埋点没有ckey
     *
     * @param ckey 此埋点没有ckey
     * @param type
     */
    public static void sendT087ClickLog(String ckey, String type) {
        // Rewrites the incoming dashboard card key into a numeric string before the payload is
        // built; for example "Dash_Board_Album_Overview" becomes "4" and
        // "Dash_Board_Article_Overview" becomes "2". A switch on a String throws
        // NullPointerException when type is null, before any JSON is created.
        switch (type) {
            case "Dash_Board_Activity_Overview":
                type = "3";
                break;
            case "Dash_Board_Dynamic_Overview":
                type = "6";
                break;
            case "Dash_Board_Festival_Poster_Overview":
                type = "5";
                break;
            case "Dash_Board_Demand_Overview":
                type = "7";
                break;
            case "Dash_Board_Album_Overview":
                type = "4";
                break;
            case "Dash_Board_Article_Overview":
                type = "2";
                break;
            case "Dash_Board_Member_Active_Overview":
                type = "1";
                break;
            // Any unrecognized key falls back to "1", the same code as
            // "Dash_Board_Member_Active_Overview", so an unknown card cannot be told apart from
            // that one in the logs.
            default:
                type = "1";
                break;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // ckey is still put even though the method's comment says this event has none; when
            // the caller passes null, put leaves the key out.
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T087", "", jsonObject.toString());
    }

    /**
     * 精准推送开关的埋点
     *
     * @param ckey
     * @param type 1  精准推送 2 标签
     */
    public static void sendT088ClickLog(String ckey, String type) {
        // Sends ckey and type as given under event T088.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T088", "", jsonObject.toString());
    }

    /**
     * 点击精准推送的item的埋点
     *
     * @param ckey 此埋点没有ckey
     * @param type 1  推送图标 2 推送时间 3 今日头条右滑标签 4 活动右滑标签, 5 报告右滑标签
     */
    public static void sendT089ClickLog(String ckey, String type) {
        // Sends ckey and type under T089; it is built the same way as sendT090ClickLog and differs
        // only in its event code.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T089", "", jsonObject.toString());
    }


    /**
     * 点击精准推送的item的埋点(头条，活动，专精特新的埋点)
     *
     * @param ckey 此埋点没有ckey
     * @param type 1  推送图标 2 推送时间 3 今日头条右滑标签 4 活动右滑标签, 5 报告右滑标签
     */
    public static void sendT090ClickLog(String ckey, String type) {
        // Same ckey and type payload as sendT089ClickLog, sent under event code T090.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T090", "", jsonObject.toString());
    }

    /**
     * 进入标签时的埋点
     *
     * @param ckey
     * @param type 此埋点没有ckey 1 不喜欢的推送类型 2 喜欢的推送二级类目
     */
    public static void sendT091ClickLog(String ckey, String type) {
        // type is forwarded unchanged under event T091; ckey is put as passed, and a null ckey is
        // simply dropped by put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T091", "", jsonObject.toString());
    }

    /**
     * 进入3个tab的item的item的埋点
     *
     * @param ckey
     * @param type 此埋点没有ckey 1 头条 2 活动 3 专精特新
     */
    public static void sendT092ClickLog(String ckey, String type) {
        // Sends ckey and type under event T092 with no mapping of type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T092", "", jsonObject.toString());
    }

    /**
     * 进入标签的tab的点击
     *
     * @param ckey
     * @param type 1 喜欢 2 不喜欢
     */
    public static void sendT093ClickLog(String ckey, String type) {
        // Sends ckey and type under event T093.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T093", "", jsonObject.toString());
    }

    /**
     * 进入的标签列表的item点击埋点
     *
     * @param ckey
     * @param type 1 http 2 jump
     */
    public static void sendT094ClickLog(String ckey, String type) {
        // Sends ckey and type under event T094; the caller picks the code for the kind of item
        // clicked.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T094", "", jsonObject.toString());
    }

    /**
     * 进入文件夹的点击埋点
     *
     * @param ckey
     * @param type 1 进入标签 2 删除文件夹
     */
    public static void sendT095ClickLog(String ckey, String type) {
        // Sends ckey and type under event T095.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T095", "", jsonObject.toString());
    }

    /**
     * 文件夹中放入不喜欢的类案的埋点
     *
     * @param ckey
     * @param type 1 不喜欢 2 喜欢
     */
    public static void sendT096ClickLog(String ckey, String type) {
        // Sends ckey and type under event T096.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T096", "", jsonObject.toString());
    }

    /**
     * 文件夹中放入不喜欢的类案的埋点
     *
     * @param ckey
     * @param type 1 历史记录 2 管理
     */
    public static void sendT097ClickLog(String ckey, String type) {
        // Sends ckey and type under event T097.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T097", "", jsonObject.toString());
    }

    /**
     * 文件夹中放入不喜欢的类案的埋点
     *
     * @param ckey
     */
    public static void sendT098ClickLog(String ckey) {
        // Payload has only ckey, under event T098.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T098", "", jsonObject.toString());
    }

    /**
     * 底部多余标签的埋点
     *
     * @param ckey
     */
    public static void sendT099ClickLog(String ckey) {
        // Payload has only ckey, under event T099.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T099", "", jsonObject.toString());
    }

    /**
     * 标签管理的点击埋点
     *
     * @param ckey
     */
    public static void sendT100ClickLog(String ckey) {
        // Same ckey-only shape as sendT098ClickLog and sendT099ClickLog; only the event codes
        // T098, T099 and T100 tell the three apart.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T100", "", jsonObject.toString());
    }

    /**
     * Sends a name field instead of type; this and sendT102ClickLog are the only click logs here
     * that put name.
     */
    public static void sendT101ClickLog(String ckey, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T101", "", jsonObject.toString());
    }

    /**
     * Same ckey and name shape as sendT101ClickLog, under event code T102.
     */
    public static void sendT102ClickLog(String ckey, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T102", "", jsonObject.toString());
    }

    /**
     * 拜访功能首次点击事件
     *
     * @param type 0 表示首次,1 表示日常回访
     */
    public static void sendT103ClickLog(String type) {
        // Carries type alone with no ckey; besides sendT109ClickLog it is the only click log here
        // without a ckey field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T103", "", jsonObject.toString());
    }

    /**
     * 拜访功能列表页点击埋点
     *
     * @param ckey
     * @param type 0 首次 1 回访
     */
    public static void sendT104ClickLog(String ckey, String type) {
        // Sends ckey and type under event T104, while the related sendT103ClickLog sends type
        // without ckey.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T104", "", jsonObject.toString());
    }

    /**
     * 拜访结果按钮点击次数
     *
     * @param ckey
     */
    public static void sendT107ClickLog(String ckey) {
        // Payload has only ckey, under event T107.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T107", "", jsonObject.toString());
    }

    /**
     * 拜访结果编辑和再次编辑按钮点击次数
     *
     * @param ckey
     * @param id   0 编辑 1 再次编辑
     */
    public static void sendT108ClickLog(String ckey, String id) {
        // The second value is stored under the key id, not type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T108", "", jsonObject.toString());
    }

    /**
     * 拜访结果下一客点击按钮点击次数
     *
     * @param id
     */
    public static void sendT109ClickLog(String id) {
        // Payload has only id, with no ckey field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T109", "", jsonObject.toString());
    }

    /**
     * 拜访结弹框二次确认点击按钮点击次数
     *
     * @param ckey
     * @param id   0 取消 1 确认
     */
    public static void sendT110ClickLog(String ckey, String id) {
        // Sends ckey and id, keeping the key name id like sendT108ClickLog.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T110", "", jsonObject.toString());
    }

    /**
     * 拜访结果首次和回访tab切换按钮点击
     *
     * @param ckey
     * @param id   0 首次 1 回访
     */
    public static void sendT112ClickLog(String ckey, String id) {
        // The id parameter is written under the key type, unlike sendT108ClickLog and
        // sendT110ClickLog, which store it under id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            jsonObject.put("type", id);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T112", "", jsonObject.toString());
    }

    /**
     * 拜访结果首次和回访tab切换按钮点击
     *
     * @param ckey
     */
    public static void sendT116ClickLog(String ckey) {
        // Payload has only ckey, under event T116.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T116", "", jsonObject.toString());
    }


    /**
     * 入口点：图片组件成员心得-成员心得-有图无图列表
     */
    public static void sendMfWorkbenPicListActivityEnterPageLog(Activity activity, String ckey) {
        // Returns without sending anything when activity is null or
        // ActivityUtils.getLast(activity) yields null; the same guard opens every enter-page
        // method below except sendMfWorkbenchFragmentEnterPageLog.
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (Exception e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        // The first name comes from ActivityUtils.getLast(activity) and the second from
        // ActivityUtils.getCurrent(), not from the activity argument, so here the argument only
        // drives the guard and the lookup of the first name.
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), jsonObject.toString());
    }

    /**
     * 应进入页：拜访结果详情新增flutter页面
     */
    public static void sendMfWorkbenchApplyChamberDetailsActivityEnterPageLog(Activity activity, String ckey) {
        // Same guard as above: a null activity or a null result from ActivityUtils.getLast stops
        // the method before any JSON is built.
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        // Like sendMfWorkbenPicListActivityEnterPageLog, the second name is read from
        // ActivityUtils.getCurrent() at call time.
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), jsonObject.toString());
    }

    /**
     * 应进入页：我的工作台(与同行推荐埋点相同)
     */
    public static void sendMfChamberStudioActivityEnterPageLog(Activity activity, String ckey) {
        // Body is identical to sendMfWorkbenchApplyChamberDetailsActivityEnterPageLog, including
        // taking the second name from ActivityUtils.getCurrent().
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), ActivityUtils.getCurrent().getClass().getSimpleName(), jsonObject.toString());
    }

    /**
     * 入口点：BlueEnterActivity页面埋点
     */
    public static void sendMfWorkBenchActivitySearchActivityEnterPageLog(Activity activity, String ckey) {
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (Exception e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        // From this method on, the second name is the activity argument's own class name rather
        // than ActivityUtils.getCurrent(), so the log names the screen the caller passed in.
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), jsonObject.toString());
    }

    /**
     * 入口ActivitySearchActivity
     */
    public static void sendMfWorkBenchBlueEnterActivityEnterPageLog(Activity activity) {
        // Returns early on a null activity or a null ActivityUtils.getLast result, just like the
        // methods that take a ckey.
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // No ckey is taken, so the payload is an empty JSONObject, which serializes to {}.
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), jsonObject.toString());
    }

    /**
     * 入口ChamberAPPDownloadAllActivity-全部活动列表
     * 入口ChamberAppMineResultListActivity-总结列表，入口页Mf_Workbench_Fragment
     */
    public static void sendMfWorkbenchAllActivityListActivityEnterPageLog(Activity activity, String ckey) {
        // Sends ckey with the class names of ActivityUtils.getLast(activity) and of activity
        // itself.
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (Exception e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), jsonObject.toString());
    }

    /**
     * 入口点：我的工作台(与同行推荐埋点相同)
     */
    public static void sendMfWorkbenchApplicationFormListActivityEnterPageLog(Activity activity, String ckey) {
        // Same guard, payload and name pair as sendMfWorkbenchAllActivityListActivityEnterPageLog.
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (Exception e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), jsonObject.toString());
    }

    /**
     * 入口点：图片组件成员心得-成员列表-有图无图列表-搜索成员
     */
    public static void sendMfWorkbenchPicSearchActivityEnterPageLog(Activity activity, String ckey) {
        // Same guard and payload; the second name is the passed activity's class name.
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (Exception e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), jsonObject.toString());
    }

    /**
     * 入口点：BlueEnterActivity页面，暂时落在BlueEnterActivity
     */
    public static void sendMfWorkbenchRegistrationDetailsActivityEnterPageLog(Activity activity, String ckey) {
        // Same guard and payload; the second name is the passed activity's class name.
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (Exception e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), jsonObject.toString());
    }

    /**
     * 入口点：MainDashBoardActivity-我的Fragment-报名历史
     */
    public static void sendMfWorkbenchRegistrationListActivityEnterPageLog(Activity activity, String ckey) {
        // Same guard and payload; the second name is the passed activity's class name.
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (Exception e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), jsonObject.toString());
    }

    /**
     * 入口点：我的页面/我的工作台
     *
     * @param activity
     */
    public static void sendMfWorkbenchDataBoardFragmentEnterPageLog(Activity activity, String ckey) {
        // Despite the method name, the second name is the class name of the passed activity, since
        // no fragment is referenced in the body.
        if (activity == null || ActivityUtils.getLast(activity) == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (Exception e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName(), activity.getClass().getSimpleName(), jsonObject.toString());
    }


    /**
     * Has no null guard, unlike the methods above: when ActivityUtils.getLast(activity) returns
     * null the first name is sent as an empty string instead of skipping the log.
     */
    public static void sendMfWorkbenchFragmentEnterPageLog(Activity activity, String ckey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(WorkBenchLogUtils.class, e);
        }
        // The second name is the fixed text "MfWorkbenchFragment" rather than any class name, and
        // getLast is called twice, once for the check and once for the name.
        LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity) != null ? ActivityUtils.getLast(activity).getClass().getSimpleName() : "", "MfWorkbenchFragment", jsonObject.toString());
    }

    /**
     * 这是个曝光
     */
    public static void sendMfWorkbenchActivityExposureLog(Activity activity, long duration) {
        // activity must be non-null because getClass() is called without a check; duration is
        // forwarded unchanged and no JSON payload is built for this exposure.
        LogManager.INSTANCE.sendExposureLog(activity.getClass().getSimpleName(), duration);
    }


}
