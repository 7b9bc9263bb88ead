/*
 * Builds parameter maps and opens live-slice screens through RouteManager using LiveRoutes paths.
 * Every method except the test screen passes an enter-tab type under LiveIntents.Enter_Tab_Type.
 * The search type travels under the literal key "Search_Type" rather than a LiveIntents constant.
 * The slice screen opens either from a full LiveInfo with its id or from just a slice id and a
 * single-video flag.
 */
package net.vellarex.club.commonlive.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kd.baselog.LogUtils;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonlive.intent.LiveIntents;
import net.vellarex.club.commonlive.route.LiveRoutes;

public class LiveRouteUtils {
    private final static String TAG = "LiveRouteUtils";

    /**
     * 去搜索Activity
     *
     * @param context
     */
    public static void goLiveSearchActivity(Context context, int searchType,
                                            int enterTabType) {
        Map<String, Object> params = new HashMap<>();
        // The key is a bare string, so the receiving screen has to read exactly "Search_Type" for
        // this value to arrive.
        params.put("Search_Type", searchType);
        params.put(LiveIntents.Enter_Tab_Type, enterTabType);
        LogUtils.d(TAG, "enterType->" + enterTabType);
        RouteManager.start(LiveRoutes.LiveSearchActivity, params, context);
    }

    /**
     * 去直播片测试Activity
     *
     * @param context
     */
    public static void goLiveTestActivity(Context context) {
        RouteManager.start(LiveRoutes.LiveTestActivity, context);
    }

    /**
     * 去直播片二级界面
     *
     * @param context
     */
    public static void goLiveSliceActivity(Context context, LiveInfo liveInfo,
                                           int searchType,
                                           int enterTabType) {
        // Sends the LiveInfo object itself, plus its id under LiveIntents.Id.
        Map<String, Object> params = new HashMap<>();
        params.put(LiveIntents.Live_Info, liveInfo);
        params.put("Search_Type", searchType);
        // liveInfo is dereferenced here, so a null LiveInfo throws NullPointerException before any
        // navigation starts.
        params.put(LiveIntents.Id, liveInfo.getId());
        params.put(LiveIntents.Enter_Tab_Type, enterTabType);
        RouteManager.start(LiveRoutes.LiveSliceActivity, params, context);
    }

    /**
     * @param liveSliceId
     * @param isSingleVideo 是否为单视频播放 false 不是
     */
    public static void goLiveSliceActivity(Context context, String liveSliceId,
                                           boolean isSingleVideo,
                                           int enterTabType) {
        // This overload sends no Live_Info, Id or Search_Type, so the slice id and the
        // single-video flag are all that identify the content.
        Map<String, Object> params = new HashMap<>();
        params.put(LiveIntents.Live_Slice_Id, liveSliceId);
        params.put(LiveIntents.Is_Single_Video, isSingleVideo);
        params.put(LiveIntents.Enter_Tab_Type, enterTabType);
        RouteManager.start(LiveRoutes.LiveSliceActivity, params, context);
    }

    /**
     * 点击进入搜索界面的video
     *
     * @param context
     */
    public static void goLiveSearchSliceActivity(Context context, LiveInfo liveInfo,
                                                 List<LiveInfo> liveInfoList,
                                                 String searchKeyword,
                                                 int searchType,
                                                 int enterTabType) {
        // Sends the tapped item together with the whole result list and the keyword, so the search
        // slice screen receives the list context as well as the single video.
        Map<String, Object> params = new HashMap<>();
        params.put(LiveIntents.Live_Info, liveInfo);
        params.put(LiveIntents.Live_Info_List, liveInfoList);
        params.put(LiveIntents.Search_Keyword, searchKeyword);
        params.put("Search_Type", searchType);
        params.put(LiveIntents.Enter_Tab_Type, enterTabType);
        LogUtils.d(TAG, "enterType->" + enterTabType);
        RouteManager.start(LiveRoutes.LiveSearchSliceActivity, params, context);
    }
}
