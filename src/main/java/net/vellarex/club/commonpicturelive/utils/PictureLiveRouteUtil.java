/*
 * Opens the picture-live screens through RouteManager. Each static method puts its arguments into
 * a HashMap under PictureLiveIntent keys, then passes that map, a route path string and the
 * caller's Context to RouteManager.start. Overloads that take a request code forward it as a
 * fourth argument to RouteManager.start. The methods keep no state between calls and need no call
 * order. A target screen receives only the keys the chosen method puts, so a screen reached by
 * several overloads must cope with extras that are absent.
 */
package net.vellarex.club.commonpicturelive.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonpicturelive.bean.PictureLivePersonalChamberListInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonscommon.bean.CommonImageInfo;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;

public class PictureLiveRouteUtil {

    private static List<String> imageList;

    /**
     * 跳转鱼脸库详情页面
     *
     * @param context
     * @param albumId 相册id
     */
    public static void goPictureLiveAlbumDetailsActivity(Context context, String albumId) {
        Map<String, Object> values = new HashMap<>(1);
        values.put(PictureLiveIntent.Album_Id, albumId);
        // The path must match the route the target screen registers. These two album-detail
        // methods use the ysh_club_pirturelive group, while every other method here uses
        // net_vellarex_picturelive.
        RouteManager.start("/ysh_club_pirturelive/activity/PictureLiveAlbumDetailsActivity", values, context);
    }


    /**
     * 跳转鱼脸库详情页面
     *
     * @param context
     * @param albumId 相册id
     */
    public static void goPictureLiveAlbumDetailsActivity(Context context, String albumId, int requestCode) {
        Map<String, Object> values = new HashMap<>(1);
        values.put(PictureLiveIntent.Album_Id, albumId);
        // Carries the same extra as the two-argument version, but requestCode goes to the
        // four-argument RouteManager.start.
        RouteManager.start("/ysh_club_pirturelive/activity/PictureLiveAlbumDetailsActivity", values, context, requestCode);
    }

    /**
     * 跳转鱼脸库
     *
     * @param context
     */
    public static void goPictureLiveListActivity(Context context) {
        // The map stays empty. RouteManager.start is called with a values map on every route here,
        // so an empty one is still built and passed.
        Map<String, Object> values = new HashMap<>(1);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveListActivityV2", values, context);
    }

    /**
     * 跳转鱼脸库
     *
     * @param context
     * @param chamberCKey 商会Key
     */
    public static void goPictureLiveChamberListActivity(Context context, String chamberCKey) {
        // HashMap accepts a null value, so a null chamberCKey is stored under the key rather than
        // skipped. What the target does with it is up to that screen.
        Map<String, Object> values = new HashMap<>(1);
        values.put(PictureLiveIntent.Chamber_CKey, chamberCKey);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveChamberListActivity", values, context);
    }

    /**
     * 跳转鱼脸库搜索
     *
     * @param context
     * @param isShowHistory 是否展示搜索记录
     * @param selectTab     选择的Tab
     * @param chamberCKey   商会Key 跳转展示商会模块
     */
    public static void goPictureLiveSearchActivity(Context context, boolean isShowHistory, int selectTab, String chamberCKey) {
        // Three entries go into a map sized for one. The capacity is only a sizing hint and
        // HashMap grows as needed, so all three keys are kept.
        Map<String, Object> values = new HashMap<>(1);
        // isShowHistory and selectTab are autoboxed to Boolean and Integer when they go into the
        // Object-valued map.
        values.put(PictureLiveIntent.Picture_Live_Is_Show_History, isShowHistory);
        values.put(PictureLiveIntent.Picture_Live_Select_Tab, selectTab);
        values.put(PictureLiveIntent.Chamber_CKey, chamberCKey);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveSearchActivity", values, context);
    }

    /**
     * 跳转我喜欢的
     *
     * @param context
     */
    public static void goPictureLiveMyLikeActivity(Context context) {
        Map<String, Object> values = new HashMap<>(1);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveMyLikeActivity", values, context);
    }

    /**
     * 跳转图片展示页面
     *
     * @param context
     * @param position
     * @param pictureList
     */
    public static void goMediaImageViewActivity(Context context, int position, List<PictureLiveAlbumImageInfo> pictureList) {
        Map<String, Object> values = new HashMap<>(2);
        // position and pictureList are stored as given. Nothing here checks position against the
        // list size, so an out-of-range index, such as 5 for a three-item list, reaches the target
        // unchanged.
        values.put(PictureLiveIntent.Image_Position, position);
        values.put(PictureLiveIntent.Image_Picture_List, pictureList);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveImageViewActivity", values, context);
    }

    /**
     * 跳转我喜欢的
     *
     * @param context
     */
    public static void goPictrueLiveMyLikeAlbumActivity(Context context, String albumId, String albumName) {
        // Both album id and album name travel as extras. The route string spells
        // PictrueLiveMyLikeAlbumActivity and must stay identical to the target's registered path.
        Map<String, Object> values = new HashMap<>(2);
        values.put(PictureLiveIntent.Album_Id, albumId);
        values.put(PictureLiveIntent.Album_Name, albumName);
        RouteManager.start("/net_vellarex_picturelive/activity/PictrueLiveMyLikeAlbumActivity", values, context);
    }

    /**
     * 跳转关联页面
     *
     * @param context
     * @param activityId   活动id
     * @param activityName 活动名称
     */
    public static void goPictureLiveRelationActivity(Context context, String activityId, String activityName, int requestCode) {
        // The activity id and name go as extras and requestCode is forwarded. The second
        // goPictureLiveCreateActivity overload uses the same pairing for these two keys.
        Map<String, Object> values = new HashMap<>(2);
        values.put(PictureLiveIntent.Activity_Id, activityId);
        values.put(PictureLiveIntent.Activity_Name, activityName);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveRelationActivity", values, context, requestCode);
    }

    /**
     * 跳转鱼脸库新增变脸照片页面
     *
     * @param context
     * @param list        图片集合
     * @param albumId     相册id
     * @param subAlbumId  子专辑id
     * @param requestCode 返回结果code
     */
    public static void goPictureLiveUploadImageActivity(Context context, List<CommonImageInfo> list, String albumId, String subAlbumId, int requestCode) {
        // The map is sized for two but receives three entries, and HashMap resizes to hold them.
        // Image_List is the same key goPictureLivePreviewBeautifulPictureAcitivity uses, but here
        // it holds CommonImageInfo items rather than Strings.
        Map<String, Object> values = new HashMap<>(2);
        values.put(PictureLiveIntent.Image_List, list);
        values.put(PictureLiveIntent.Album_Id, albumId);
        values.put(PictureLiveIntent.Sub_Album_Id, subAlbumId);

        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveUploadImageActivity", values, context, requestCode);
    }

    /**
     * 跳转鱼脸库管理页面
     *
     * @param context
     */
    public static void goPictureLiveManagerListActivity(Context context) {
        Map<String, Object> values = new HashMap<>(1);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveManagerListActivity", values, context);
    }

    /**
     * 跳转新建选择页面
     *
     * @param context
     */
    public static void goPictureLiveCreateSelectActivity(Context context) {
        Map<String, Object> values = new HashMap<>(1);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveCreateSelectActivity", values, context);
    }

    /**
     * 跳转鱼脸库创建页面
     *
     * @param context
     * @param isCreatePersonal 是否是创建个人鱼脸库
     * @param chamberCKey      商会Key
     * @param info             商会信息
     */
    public static void goPictureLiveCreateActivity(Context context, boolean isCreatePersonal, String chamberCKey, PictureLivePersonalChamberListInfo info) {
        // Opens the create screen without a request code and sets only the personal flag, chamber
        // key and chamber info. Activity_Id, Is_From_Associate, Is_Create and the album keys stay
        // absent.
        Map<String, Object> values = new HashMap<>(1);
        values.put(PictureLiveIntent.Is_Create_Personal, isCreatePersonal);
        values.put(PictureLiveIntent.Chamber_CKey, chamberCKey);
        values.put(PictureLiveIntent.Chamber_List_Info,info);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveCreateActivity", values, context);
    }

    /**
     * 跳转鱼脸库创建页面
     *
     * @param context
     * @param activityId 活动id
     * @param name name
     * @param isCreatePersonal 是否是个人鱼脸库
     * @param isFromAssociate
     * @param requestCode
     */
    public static void goPictureLiveCreateActivity(Context context, String activityId, String name, boolean isCreatePersonal, boolean isFromAssociate, int requestCode) {
        // Uses a default-capacity map. Of the three create-screen overloads, this is the only one
        // that sets Is_From_Associate and the activity keys, and the only one that forwards a
        // requestCode.
        Map<String, Object> values = new HashMap<>();
        values.put(PictureLiveIntent.Activity_Id, activityId);
        values.put(PictureLiveIntent.Activity_Name, name);
        values.put(PictureLiveIntent.Is_Create_Personal, isCreatePersonal);
        values.put(PictureLiveIntent.Is_From_Associate, isFromAssociate);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveCreateActivity", values, context, requestCode);
    }


    /**
     * 跳转鱼脸库创建页面
     *
     * @param context
     * @param isCreatePersonal  是否是个人鱼脸库
     * @param chamberCKey       商会Key
     * @param info              商会信息
     * @param isCreate
     * @param albumId           相册id
     * @param albumAuditStatus  相册审核状态
     * @param albumStatus       相册状态
     */
    public static void goPictureLiveCreateActivity(Context context ,boolean isCreatePersonal,String chamberCKey,PictureLivePersonalChamberListInfo info,boolean isCreate, String albumId, String albumAuditStatus, String albumStatus){
        // Puts every key the first overload puts, and adds Is_Create along with the album id,
        // audit status and album status. The statuses are passed on as Strings and are not parsed
        // here.
        Map<String, Object> values = new HashMap<>(1);
        values.put(PictureLiveIntent.Is_Create_Personal, isCreatePersonal);
        values.put(PictureLiveIntent.Chamber_CKey, chamberCKey);
        values.put(PictureLiveIntent.Chamber_List_Info,info);
        values.put(PictureLiveIntent.Is_Create, isCreate);
        values.put(PictureLiveIntent.Album_Id, albumId);
        values.put(PictureLiveIntent.Album_Audit_Status, albumAuditStatus);
        values.put(PictureLiveIntent.Album_Status, albumStatus);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveCreateActivity", values, context);
    }

    /**
     * 跳转鱼脸库管理页面
     *
     * @param context
     * @param albumId 相册id
     */
    public static void goPictureLiveManagerActivity(Context context, String albumId) {
        // Opens the manager screen with only the album id and no request code. The next two
        // overloads reach the same route with a request code.
        Map<String, Object> values = new HashMap<>(1);
        values.put(PictureLiveIntent.Album_Id, albumId);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveManagerActivity", values, context);

    }

    /**
     * 跳转鱼脸库管理页面
     *
     * @param context
     * @param albumId 相册id
     */
    public static void goPictureLiveManagerActivity(Context context, String albumId, int request) {
        Map<String, Object> values = new HashMap<>(1);
        values.put(PictureLiveIntent.Album_Id, albumId);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveManagerActivity", values, context, request);

    }

    /**
     * 跳转鱼脸库管理页面
     *
     * @param context
     * @param albumId 相册id
     * @param albumAuditStatus 相册审核状态
     * @param albumStatus 相册状态
     */
    public static void goPictureLiveManagerActivity(Context context, String albumId,String albumAuditStatus, String albumStatus,int request) {
        // Adds audit and album status strings to the album id. These are the same
        // Album_Audit_Status and Album_Status keys that the third create overload sets.
        Map<String, Object> values = new HashMap<>(1);
        values.put(PictureLiveIntent.Album_Id, albumId);
        values.put(PictureLiveIntent.Album_Audit_Status, albumAuditStatus);
        values.put(PictureLiveIntent.Album_Status, albumStatus);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveManagerActivity", values, context, request);
    }

    /**
     * 跳转编辑鱼脸库页面
     *
     * @param albumId
     * @param context
     * @param request 返回结果requestCode
     */
    public static void goPictureLiveEditAlbumActivity(String albumId, Context context, int request) {
        // albumId comes before context here, unlike the other methods. Because the two types
        // differ, a call with the arguments swapped fails to compile rather than routing wrongly.
        Map<String, Object> values = new HashMap<>(1);
        values.put(PictureLiveIntent.Album_Id, albumId);

        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveEditAlbumActivity", values, context, request);
    }

    /**
     * 跳转鱼脸管理员绑定页面
     *
     * @param context
     * @param chamberCKey 商会数据key
     */
    public static void goPictureLiveAssociatedActivity(Context context, String chamberCKey, int request) {
        // The chamber key is the only extra, and request is forwarded as the fourth argument.
        Map<String, Object> values = new HashMap<>(1);
        values.put(PictureLiveIntent.Chamber_CKey, chamberCKey);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveAssociatedActivity", values, context, request);
    }

    /**
     * 跳转我的人脸绑定页面
     *
     * @param context
     * @param request 返回结果requestCode
     */
    public static void goPictureLiveAssociatedPersonActivity(Context context, int request) {
        // The map is empty, and request is forwarded as the fourth argument.
        Map<String, Object> values = new HashMap<>(1);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveAssociatedPersonActivity", values, context, request);
    }

    /**
     * 个人人脸信息页面
     *
     * @param context
     * @param isMe
     * @param userId
     */
    public static void goPictureLiveMyActivity(Context context, boolean isMe, String userId) {
        // isMe and userId are both sent. Nothing here checks that they agree, so isMe true with
        // another user's id passes through unchanged.
        Map<String, Object> values = new HashMap<>(1);
        values.put(PictureLiveIntent.Is_Me, isMe);
        values.put(PictureLiveIntent.UserId, userId);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveMyActivity", values, context);
    }


    /**
     * 智能美图预览
     *
     * @param context
     * @param sceneId    场景id
     * @param albumId    专辑id
     * @param subAlbumId 子专辑id
     * @param imageList  图片集合
     */
    public static void goPictureLivePreviewBeautifulPictureAcitivity(Context context, String sceneId, String albumId, String subAlbumId, List<String> imageList) {
        // The imageList parameter shadows the static field of the same name inside this method, so
        // the parameter is what goes into the map.
        Map<String, Object> values = new HashMap<>();
        values.put(PictureLiveIntent.Image_List, imageList);
        values.put(PictureLiveIntent.Scene_Id, sceneId);
        values.put(PictureLiveIntent.Album_Id, albumId);
        values.put(PictureLiveIntent.Sub_Album_Id, subAlbumId);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLivePreviewBeautifulPictureAcitivity", values, context);
    }

    /**
     * 智能美图列表
     *
     * @param context
     * @param albumId
     * @param subAlbumId
     * @param chamberCKey
     */
    public static void goPictureLiveIntelligentBeautyImageActivity(Context context, String albumId, String subAlbumId, String chamberCKey) {
        // The capacity of three matches the three extras put: album id, sub-album id and chamber
        // key.
        Map<String, Object> values = new HashMap<>(3);
        values.put(PictureLiveIntent.Album_Id, albumId);
        values.put(PictureLiveIntent.Sub_Album_Id, subAlbumId);
        values.put(PictureLiveIntent.Chamber_CKey, chamberCKey);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveIntelligentBeautyImageActivity", values, context);
    }

    /**
     * 查找人脸
     *
     * @param context context
     * @param albumId 专辑id
     * @param albumName 专辑名称
     */
    public static void goPictureLiveFaceImageSearchActivity(Context context,String albumId,String albumName){
        Map<String, Object> values = new HashMap<>(2);
        values.put(PictureLiveIntent.Album_Id, albumId);
        values.put(PictureLiveIntent.Album_Name, albumName);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveFaceImageSearchActivity", values, context);

    }

    /**
     * 人脸信息展示
     *
     * @param context context
     * @param albumId 专辑Id
     * @param faceResultId 人脸id
     * @param countFace 人脸总数
     */
    public static void goPictureLiveFaceInformationDisplayActivity(Context context,String albumId,String faceResultId,String countFace){
        // countFace is carried as a String, so the target receives text rather than a number, and
        // any numeric use needs parsing there.
        Map<String, Object> values = new HashMap<>(3);
        values.put(PictureLiveIntent.Album_Id, albumId);
        values.put(PictureLiveIntent.Face_Result_Id,faceResultId);
        values.put(PictureLiveIntent.Count_Face,countFace);
        RouteManager.start("/net_vellarex_picturelive/activity/PictureLiveFaceInformationDisplayActivity", values, context);
    }
}
