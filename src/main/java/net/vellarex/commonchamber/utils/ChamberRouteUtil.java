/*
 * Opens chamber screens through RouteManager: each helper packs its arguments into a HashMap of
 * intent keys and starts a ChamberPath route, and helpers without arguments call the overload that
 * takes no map. The list and home page use keys from ChamberIntent, and the rest use
 * ChamberIntents.
 */
package net.vellarex.commonchamber.utils;

import android.content.Context;

import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.intent.ChamberIntent;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.route.ChamberPath;

/**
 * 商会模块路由跳转帮助类
 */
public class ChamberRouteUtil {

    /**
     * 跳转获取数据的列表
     * @param sign
     * @param context
     */
    public static void goToChamberAllActivity(String sign, Context context) {
        HashMap<String, Object> p = new HashMap<>();
        p.put(ChamberIntent.Type_Chamber,sign);
        RouteManager.start(ChamberPath.ChamberListActivity,p,context);
    }

    /**
     * chamberInfo must be non-null; a null throws NullPointerException at the first getter, before
     * any route starts.
     */
    public static void goToChamberHomePageActivity(ChamberInfo chamberInfo, Context context) {
        // Capacity 4 with the default 0.75 load factor gives a threshold of 3, so the fourth put
        // triggers one resize.
        HashMap<String, Object> p = new HashMap<>(4);
        p.put(ChamberIntent.Chamber_ID,chamberInfo.getId());
        p.put(ChamberIntent.Chamber_CKey,chamberInfo.getCkey());
        p.put(ChamberIntent.Chamber_Name,chamberInfo.getName());
        p.put(ChamberIntent.Label_Id,chamberInfo.getLabelId());
        RouteManager.start(ChamberPath.ChamberHomePageActivity,p,context);
    }

    /**
     * 申请入会页面
     * @param cKey
     * @param name
     * @param context
     */
    public static void goToApplyForChamberActivity(String cKey, String name, Context context) {
        // cKey and name may be null, because HashMap accepts null values and they are passed on as
        // entries.
        HashMap<String, Object> p = new HashMap<>();
        p.put(ChamberIntents.Chamber_CKey,cKey);
        p.put(ChamberIntents.Chamber_Name,name);
        RouteManager.start(ChamberPath.ApplyForChamberActivity,p,context);
    }

    public static void goToAboutChamberActivity(String cKey, Context context) {
        HashMap<String, Object> p = new HashMap<>();
        p.put(ChamberIntents.Chamber_CKey,cKey);
        RouteManager.start(ChamberPath.AboutChamberActivity,p,context);
    }

    public static void goToChamberHonorActivity(String cKey, Context context) {
        HashMap<String, Object> p = new HashMap<>();
        p.put(ChamberIntents.Chamber_CKey,cKey);
        RouteManager.start(ChamberPath.ChamberHonorActivity,p,context);
    }

    public static void goToChamberEnterActivity( Context context) {
        // No extras are sent, so the target opens without chamber context.
        RouteManager.start(ChamberPath.ChamberEnterActivity,context);
    }

    /**
     * 入会介绍
     * @param context
     */
    public static void goToEnterChamberIntroductionActivity( Context context) {
        RouteManager.start(ChamberPath.EnterChamberIntroductionActivity,context);
    }

    /**
     * 商会权益
     * @param context
     */
    public static void goToChamberCooperationActivity( Context context) {
        RouteManager.start(ChamberPath.ChamberCooperationActivity,context);
    }

    /**
     * Starts the ContactUsActivity path; the title is carried under the Chamber_CKey key and the
     * flag under FromAgreement, boxed as a Boolean.
     */
    public static void goWebViewActivity(String title, boolean fromAgreement, Context context){
        HashMap<String, Object> p = new HashMap<>();
        p.put(ChamberIntents.Chamber_CKey,title);
        p.put(ChamberIntents.FromAgreement,fromAgreement);
        RouteManager.start(ChamberPath.ContactUsActivity,p,context);
    }

    /**
     * 跳转到活动列表
     * @param path 路由跳转路径
     * @param cKey
     * @param name
     * @param context
     */
    public static void goToMailListActivity(String path, String cKey, String name, Context context) {
        HashMap<String, Object> p = new HashMap<>();
        p.put(ChamberIntents.Chamber_CKey,cKey);
        p.put(ChamberIntents.Chamber_Name,name);
        // path comes from the caller rather than ChamberPath, so any route that reads Chamber_CKey
        // and Chamber_Name can be opened here.
        RouteManager.start(path,p,context);
    }
}
