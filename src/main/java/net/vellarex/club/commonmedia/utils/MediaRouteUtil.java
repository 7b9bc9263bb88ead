/*
 * Static helpers that open media screens by packing arguments into a HashMap keyed by MediaIntent
 * constants and handing it, with a route path, to RouteManager.start. Three routes are used: video
 * playback, image viewing and album picking. Each longer overload puts the same keys as a shorter
 * one plus one or two more, so keys an overload doesn't take are simply left out of the map. No
 * state is kept between calls; every call builds its own map.
 */
package net.vellarex.club.commonmedia.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonmedia.intent.MediaIntent;

public class MediaRouteUtil {

    /**
     * 进入视频页面
     */
    public static void goMediaVideoPlayActivity(Context context, String videoPath) {
        // Only the path key is set here; the play-type key is added by the next overload.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put(MediaIntent.Video_Path, videoPath);
        RouteManager.start("/net_vellarex_media/activity/MediaVideoPlayActivity", map, context);
    }

    /**
     * 进入视频页面
     */
    public static void goMediaVideoPlayActivity(Context context, int playType, String videoPath) {
        HashMap<String, Object> map = new HashMap<>(2);
        map.put(MediaIntent.Video_Path, videoPath);
        // playType goes under Video_Play_Type, the same key the five-argument overload fills from
        // videoOrigin.
        map.put(MediaIntent.Video_Play_Type, playType);
        RouteManager.start("/net_vellarex_media/activity/MediaVideoPlayActivity", map, context);
    }

    /**
     * Differs from the other video overloads by adding Is_Shoot and by passing position to
     * RouteManager.start as a fourth argument instead of putting it in the map.
     */
    public static void goMediaVideoPlayActivity(Context context, String videoUrl, boolean isShoot, int position, int videoOrigin) {
        HashMap<String, Object> map = new HashMap<>(2);
        map.put(MediaIntent.Video_Path, videoUrl);
        map.put(MediaIntent.Is_Shoot, isShoot);
        map.put(MediaIntent.Video_Play_Type, videoOrigin);
        RouteManager.start("/net_vellarex_media/activity/MediaVideoPlayActivity", map, context, position);
    }


    /**
     * 进入图片页面
     */
    public static void goMediaImageViewActivity(Context context, int position, List<String> thumbnailList) {
        HashMap<String, Object> map = new HashMap<>(2);
        map.put(MediaIntent.Position, position);
        // The list reference goes into the map as given, with position under its own key; nothing
        // here checks that position lies within the list's bounds.
        map.put(MediaIntent.Picture_List, thumbnailList);
        RouteManager.start("/net_vellarex_media/activity/ImageViewActivity", map, context);
    }

    /**
     * 进入图片页面
     */
    public static void goMediaImageViewActivity(Context context, int position, List<String> thumbnailList, boolean isShowCount) {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put(MediaIntent.Position, position);
        map.put(MediaIntent.Picture_List, thumbnailList);
        // Adds Is_Show_Count to the two keys of the shorter overload.
        map.put(MediaIntent.Is_Show_Count, isShowCount);
        RouteManager.start("/net_vellarex_media/activity/ImageViewActivity", map, context);
    }

    /**
     * Puts Position, Picture_List, Is_Show_Count and Is_Save into the map.
     */
    public static void goMediaImageViewActivity(Context context, int position, List<String> thumbnailList, boolean isShowCount, boolean isSave) {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put(MediaIntent.Position, position);
        map.put(MediaIntent.Picture_List, thumbnailList);
        map.put(MediaIntent.Is_Show_Count, isShowCount);
        map.put(MediaIntent.Is_Save, isSave);
        RouteManager.start("/net_vellarex_media/activity/ImageViewActivity", map, context);
    }

    /**
     *
     * @param isShoot 是否开启拍摄模式
     * @param isLimitSize 是否限制选择大小
     */
    public static void goAlbumActivity(Context context, boolean isShoot, boolean isLimitSize, String type, int pictureCount, int position) {
        // Unlike the image routes, position is passed to RouteManager.start rather than stored in
        // the map, while type goes in under Media_Type.
        HashMap<String, Object> map = new HashMap<>();
        map.put(MediaIntent.Media_Type, type);
        map.put(MediaIntent.Shooting_Mode, isShoot);
        map.put(MediaIntent.Picture_Count, pictureCount);
        map.put(MediaIntent.Is_Limit_Size, isLimitSize);
        RouteManager.start("/net_vellarex_media/activity/AlbumActivity", map, context, position);
    }

    /**
     *
     * @param isShoot 是否开启拍摄模式
     * @param isLimitSize 是否限制选择大小
     * @param limitSize 限制的大小
     */
    public static void goAlbumActivity(Context context, boolean isShoot, boolean isLimitSize, int limitSize, String type, int pictureCount, int position) {
        HashMap<String, Object> map = new HashMap<>(5);
        map.put(MediaIntent.Media_Type, type);
        map.put(MediaIntent.Shooting_Mode, isShoot);
        map.put(MediaIntent.Picture_Count, pictureCount);
        map.put(MediaIntent.Is_Limit_Size, isLimitSize);
        // limitSize is stored even when isLimitSize is false; the flag and the value travel as
        // separate keys.
        map.put(MediaIntent.Limit_Size, limitSize);
        RouteManager.start("/net_vellarex_media/activity/AlbumActivity", map, context, position);
    }
}
