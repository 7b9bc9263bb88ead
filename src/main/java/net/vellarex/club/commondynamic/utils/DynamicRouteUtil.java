/*
 * Opens screens of the dynamic module by route path. Each method packs its arguments into a
 * HashMap under DynamicIntent or TopicIntent keys and hands the path, map and context to
 * RouteManager.start. Overloads that take an int code or position pass it as a fourth argument to
 * RouteManager.start, and the rest use the three-argument form. Several methods share a route path
 * and differ only in which extras they put, so the target screen gets whichever keys the chosen
 * overload set.
 */
package net.vellarex.club.commondynamic.utils;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commondynamic.intent.DynamicIntent;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.commontopic.intent.TopicIntent;

public class DynamicRouteUtil {

    /**
     * Passes the id under DynamicIntent.UserId, not DynamicIntent.Id, so the list screen receives
     * it as a user id.
     */
    public static void goDynamicList(Context context, String id) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put(DynamicIntent.UserId, id);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicListActivity", params, context);
    }

    /**
     * The simplest details overload: only the id is put, so the other details extras are absent
     * from the map.
     */
    public static void goDynamicDetails(Context context, String id) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put(DynamicIntent.Id, id);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicDetailsActivity", params, context);
    }

    /**
     * Puts the id together with newYearLikeImg, which may be null because HashMap accepts null
     * values.
     */
    public static void goDynamicDetails(Context context, String id, boolean isFromHome, String newYearLikeImg) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put(DynamicIntent.Id, id);
        params.put(DynamicIntent.New_Year_Like_Img, newYearLikeImg);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicDetailsActivity", params, context);
    }

    /**
     * isSwipeComment is autoboxed to Boolean and stored under Is_Swipe_Comment beside the id.
     */
    public static void goDynamicDetails(Context context, String id, boolean isSwipeComment) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put(DynamicIntent.Id, id);
        params.put(DynamicIntent.Is_Swipe_Comment, isSwipeComment);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicDetailsActivity", params, context);
    }

    /**
     * Carries a dynamic id alongside the video flag. Java picks this overload over the int-code
     * one by the type of the third argument.
     */
    public static void goDynamicPublishDynamicActivity(Context context, boolean isVideo, String id) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put(DynamicIntent.IsVideo, isVideo);
        params.put(DynamicIntent.Id, id);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicPublishActivity", params, context);
    }

    /**
     * Puts the Uri under Dynamic_Chat_Poster and isGet under Is_Get, and leaves DynamicIntent.Id
     * unset.
     */
    public static void goDynamicPublish(Context context, boolean isVideo, Uri uri, boolean isGet) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put(DynamicIntent.IsVideo, isVideo);
        params.put(DynamicIntent.Dynamic_Chat_Poster, uri);
        params.put(DynamicIntent.Is_Get, isGet);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicPublishActivity", params, context);
    }

    /**
     * Only the video flag goes into the map, and code is handed to RouteManager.start as its
     * fourth argument.
     */
    public static void goDynamicPublishDynamicActivity(Context context, boolean isVideo, int code) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put(DynamicIntent.IsVideo, isVideo);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicPublishActivity", params, context, code);
    }

    /**
     * Uses the chamber keys for id and name, so this overload fills Dynamic_Chamber_Id rather than
     * DynamicIntent.Id.
     */
    public static void goDynamicPublishDynamicActivity(Context context, String id, String name, boolean isVideo) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put(DynamicIntent.Dynamic_Chamber_Id, id);
        params.put(DynamicIntent.Dynamic_Chamber_Name, name);
        params.put(DynamicIntent.IsVideo, isVideo);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicPublishActivity", params, context);
    }

    /**
     * shareType is stored under DynamicIntent.Id, the key that other overloads fill with a dynamic
     * id, and shareContent goes under Dynamic_Share_Path.
     */
    public static void goDynamicPublishDynamicActivity(Context context, boolean isVideo, String shareType, String shareContent) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put(DynamicIntent.IsVideo, isVideo);
        params.put(DynamicIntent.Id, shareType);
        params.put(DynamicIntent.Dynamic_Share_Path, shareContent);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicPublishActivity", params, context);
    }

    /**
     * Mixes key sets: topicType goes under DynamicIntent.Id, while the topic id and name use
     * TopicIntent's Topic_Id and Topic_Title keys.
     */
    public static void goDynamicPublishDynamicTopicActivity(Context context, boolean isVideo, String topicType, String id, String name) {
        HashMap<String, Object> params = new HashMap<>(4);
        params.put(DynamicIntent.IsVideo, isVideo);
        params.put(DynamicIntent.Id, topicType);
        params.put(TopicIntent.Topic_Id, id);
        params.put(TopicIntent.Topic_Title, name);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicPublishActivity", params, context);
    }

    /**
     * The id is stored under Dynamic_Video_Detail_Id for the video browse route.
     */
    public static void goToVideoList(Context context, String id) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put(DynamicIntent.Dynamic_Video_Detail_Id, id);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicVideoBrowseActivity", params, context);
    }

    /**
     * The list object itself is put into the map, and code is passed through to
     * RouteManager.start.
     */
    public static void goDynamicFriendActivity(Context context, List<CommonFriendInfo> data, int code) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put(DynamicIntent.Dynamic_Choose_Friend_Data, data);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicFriendActivity", params, context, code);
    }

    /**
     * Puts the same extra as goDynamicFriendActivity but sends it to the search-friend route
     * instead.
     */
    public static void goDynamicSearchFriendActivity(Context context, List<CommonFriendInfo> data, int code) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put(DynamicIntent.Dynamic_Choose_Friend_Data, data);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicSearchFriendActivity", params, context, code);
    }

    /**
     * Both counts are autoboxed to Integer under separate keys, and code is passed through as the
     * fourth argument.
     */
    public static void goDynamicAigcDrawActivity(Context context, int aiResidueDegree,
                                                 int selectedImageCount, int code) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put(DynamicIntent.Dynamic_AI_Residue_Degree, aiResidueDegree);
        params.put(DynamicIntent.Dynamic_Selected_Image_Count, selectedImageCount);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicAigcDrawActivity", params, context, code);
    }

    /**
     * position takes the fourth-argument slot that other methods use for code, and id goes under
     * Dynamic_First_Show_Id beside the id list.
     */
    public static void goDynamicSelectActivity(Context mContext, List<String> data, String id, int position) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put(DynamicIntent.Dynamic_Id_List, data);
        map.put(DynamicIntent.Dynamic_First_Show_Id, id);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicSelectActivity", map, mContext, position);
    }

    /**
     * Extends the four-argument overload with Card_ID and the Is_Edit_More_Save flag. position is
     * still passed as the fourth argument to RouteManager.start.
     */
    public static void goDynamicSelectActivity(Context mContext, List<String> data, String id,
                                               String cardId, boolean isEditMoreSave, int position) {
        HashMap<String, Object> map = new HashMap<>(4);
        map.put(DynamicIntent.Dynamic_Id_List, data);
        map.put(DynamicIntent.Dynamic_First_Show_Id, id);
        map.put(DynamicIntent.Card_ID, cardId);
        map.put(DynamicIntent.Is_Edit_More_Save, isEditMoreSave);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicSelectActivity", map, mContext, position);
    }

    /**
     * Longitude and latitude stay strings and are neither parsed nor checked here.
     */
    public static void goDynamicSelectInterest(Context mContext, String longitude, String latitude) {
        HashMap<String, Object> map = new HashMap<>(2);
        map.put(DynamicIntent.Longitude, longitude);
        map.put(DynamicIntent.Latitude, latitude);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicSelectInterestActivity", map, mContext);
    }

    /**
     * Adds the int identifier to the same longitude and latitude extras and goes to the interest
     * route rather than the select-interest one.
     */
    public static void goDynamicInterest(Context mContext, int identifier, String longitude, String latitude) {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put(DynamicIntent.Identifier, identifier);
        map.put(DynamicIntent.Longitude, longitude);
        map.put(DynamicIntent.Latitude, latitude);
        RouteManager.start("/ysh_club_dynamic/activity/DynamicInterestActivity", map, mContext);
    }

}
