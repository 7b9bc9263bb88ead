/*
 * Starts home-module screens by route path through RouteManager. Each method either passes only
 * the context or first packs its arguments into a HashMap keyed by HomeIntent constants, which the
 * target screen reads back. The class holds no state, so the methods can be called in any order.
 */
package net.vellarex.club.commonhome.utils;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonhome.intent.HomeIntent;

/**
 * Describe:首页跳转工具类
 */
public class HomeRouteUtils {

    /**
     * 标签页
     */
    public static void goHomeLabelActivity(Context context, String id) {
        // The map is raw, so any value type can go in; the single entry here is the label id under
        // HomeIntent.Label_Id.
        HashMap parameter = new HashMap<>(1);
        parameter.put(HomeIntent.Label_Id, id);
        RouteManager.start("/net_vellarex_home/activity/HomeLabelActivity", parameter, context);
    }

    /**
     * 首页
     */
    public static void goHomePageActivity(Context context) {
        RouteManager.start("/net_vellarex_home/activity/HomePageActivity", context);
    }

    /**
     * 搜索
     */
    public static void goHomeSearchActivity(Context context) {
        RouteManager.start("/net_vellarex_home/activity/HomeSearchActivity", context);
    }

    /**
     * 推荐内容
     */
    public static void goRecommendContentActivity(Context context) {
        RouteManager.start("/net_vellarex_home/activity/HomeRecommendContentActivity", context);
    }

    /**
     * 搜索分类
     *
     * @param context 上下文
     * @param type    分类
     */
    public static void goHomeSpecifySearchActivity(Context context, String type) {
        HashMap parameter = new HashMap<>(1);
        parameter.put(HomeIntent.Type, type);
        RouteManager.start("/net_vellarex_home/activity/HomeSpecifySearchActivity", parameter, context);
    }

    /**
     * 视频浏览
     *
     * @param context 上下文
     * @param videoId 视频id
     */
    public static void goHomeVideoBrowseActivity(Context context, String videoId) {
        // The same videoId is stored under both Video_Id and Id, so the browse screen finds it
        // whichever key it reads; every overload of this method does the same.
        HashMap parameter = new HashMap<>(1);
        parameter.put(HomeIntent.Video_Id, videoId);
        parameter.put(HomeIntent.Id, videoId);
        RouteManager.start("/net_vellarex_home/activity/HomeVideoBrowseActivity", parameter, context);
    }

    /**
     * 视频浏览
     *
     * @param context  上下文
     * @param videoId  视频id
     * @param position 视频入口编号
     */
    public static void goHomeVideoBrowseActivity(Context context, String videoId, int position) {
        HashMap parameter = new HashMap<>(1);
        parameter.put(HomeIntent.Video_Id, videoId);
        // The position travels under the Type key; for example, position 2 is autoboxed to Integer
        // 2 and stored there.
        parameter.put(HomeIntent.Type, position);
        parameter.put(HomeIntent.Id, videoId);
        RouteManager.start("/net_vellarex_home/activity/HomeVideoBrowseActivity", parameter, context);
    }

    /**
     * 视频浏览
     *
     * @param context  上下文
     * @param videoId  视频id
     * @param isScroll 是否只支持滑动切换
     */
    public static void goHomeVideoBrowseActivity(Context context, String videoId, boolean isScroll) {
        HashMap parameter = new HashMap<>(1);
        parameter.put(HomeIntent.Video_Id, videoId);
        // isScroll is boxed to a Boolean under Video_List_Is_Scroll; the other two overloads leave
        // this key out.
        parameter.put(HomeIntent.Video_List_Is_Scroll, isScroll);
        parameter.put(HomeIntent.Id, videoId);
        RouteManager.start("/net_vellarex_home/activity/HomeVideoBrowseActivity", parameter, context);
    }

    /**
     * 新的搜索方式
     */
    public static void goHomeSearchActivityV2(Context context) {
        // No parameter map is passed here, unlike the overload below that fills one.
        RouteManager.start("/net_vellarex_home/activity/HomeSearchActivityV2", context);
    }

    /**
     * 新的搜索方式
     *
     * @param limitSearchType 限制搜索类型
     * @param searchKeyword   搜索关键字
     */
    public static void goHomeSearchActivityV2(Context context, String limitSearchType, Serializable searchKeyword) {
        // Both arguments go in as given, so a null type or keyword is stored as a null value,
        // which HashMap permits.
        HashMap parameter = new HashMap<>(1);
        parameter.put(HomeIntent.Limit_Search_Type, limitSearchType);
        parameter.put(HomeIntent.Search_Keyword, searchKeyword);
        RouteManager.start("/net_vellarex_home/activity/HomeSearchActivityV2", parameter, context);
    }
}
