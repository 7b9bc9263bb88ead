/*
 * Builds small org.json payloads for home-screen click, enter-page and exposure events and hands
 * them to LogManager.INSTANCE. Most click methods take the page name from the current activity's
 * simple class name and pass the event code, an extra string and the JSON text. Several instead
 * pass only the code and the JSONObject itself. A JSONException from put is caught, and usually
 * logged, so the event is still sent with whatever fields were added before the failure. No state
 * is shared between calls.
 */
package net.vellarex.club.home.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.functionuslink.USLinkManager;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commoncard.request.CardSubmitBusinessCardsRequest;
import net.vellarex.club.commonhome.bean.HomeBannerInfoV2;
import net.vellarex.club.commonhome.bean.HomeKingKongInfo;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonysh.uslink.USLinkPath;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeLogUtils {

    /**
     * A null DTO skips the event entirely. Otherwise the payload carries type 1, adds id only when
     * non-empty, and puts the whole DTO, serialized by librarygson GsonUtils, in the third
     * argument.
     */
    public static void sendT007ClickLog(HomeBannerInfoV2 dataDTO) {
        if (dataDTO == null) {
            return;
        }
        JSONObject data1 = new JSONObject();
        try {
            data1.put("type", 1);
            if (!TextUtils.isEmpty(dataDTO.getId())) {
                data1.put("id", dataDTO.getId());
            }
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        // ActivityUtils.getCurrent() is dereferenced without a check, so a current activity must
        // exist whenever a method that uses it runs.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T007", GsonUtils.creatJsonString(dataDTO), data1.toString());
    }

    public static void sendT008ClickLog(int type, String id) {
        JSONObject data1 = new JSONObject();
        try {
            data1.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        // In this overload, id travels as the third argument rather than inside the JSON.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T008", id, data1.toString());
    }


    /**
     * dataDTO must be non-null, since getName is called inside a try that only catches
     * JSONException.
     */
    public static void sendT008ClickLog(int type, String skipType, HomeKingKongInfo dataDTO) {
        JSONObject data1 = new JSONObject();
        try {
            data1.put("type", type);
            data1.put("tab_name", dataDTO.getName());
            // 自定义协议跳转云商名片时附带 spm
            boolean isMsg = "4".equals(skipType) && !USLinkManager.verifyNotPass(dataDTO.getSkipAppLink()) && USLinkManager.analysis(dataDTO.getSkipAppLink()).getResPathId().contains(USLinkPath.Yun_Shang_Card);
            if (isMsg)
                data1.put("spm", LogManager.INSTANCE.getSpmV2(39));
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        // Unlike the two-argument overload, this one always sends "" as the third argument.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T008", "", data1.toString());
    }

    public static void sendT010ClickLog(CardSubmitBusinessCardsRequest mRequest) {
        // This uses the librarynetwork GsonUtils, written out in full because the librarygson one
        // is imported.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T010", net.kd.librarynetwork.utils.GsonUtils.creatJsonString(mRequest), "");
    }

    public static void sendT018ClickLog(String interestBeanId, String interestType) {
        JSONObject data1 = new JSONObject();
        JSONObject data2 = new JSONObject();
        try {
            data1.put("id", interestBeanId);
            data2.put("name", interestType);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        // id and name go out as two separate JSON strings, in the third and fourth arguments.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T018", data1.toString(), data2.toString());
    }

    public static void sendT120ClickLog(int type, String ckey) {
        JSONObject data1 = new JSONObject();
        try {
            data1.put("type", type);
            // ckey is added only when non-empty, so an empty or null ckey sends just the type.
            if (!TextUtils.isEmpty(ckey)) {
                data1.put("ckey", ckey);
            }
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T120", "", data1.toString());
    }

    public static void sendT121ClickLog(String ckey) {
        JSONObject data1 = new JSONObject();
        try {
            data1.put("search", ckey);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T121", "", data1.toString());
    }

    public static void sendT122ClickLog(int type) {
        JSONObject data1 = new JSONObject();
        try {
            data1.put("type", type);
        } catch (JSONException e) {
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T122", "", data1.toString());
    }

    public static void sendT123ClickLog(String ckey) {
        JSONObject data1 = new JSONObject();
        try {
            data1.put("search", ckey);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T121", "", data1.toString());
    }

    public static void sendT124ClickLog(String ckey) {
        JSONObject data1 = new JSONObject();
        try {
            data1.put("search", ckey);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T121", "", data1.toString());
    }

    public static void sendT125ClickLog() {
        // This event carries no payload: only the page name and the event code are sent.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T125", "", "");
    }

    /**
     * @param adId 为空时 type 为 2，否则为 1
     */
    public static void sendT126ClickLog(String adId) {
        JSONObject data1 = new JSONObject();
        try {
            data1.put("type", TextUtils.isEmpty(adId) ? 2 : 1);
            // Android's JSONObject.put with a null value removes the key. A null adId therefore
            // gives {"type":2}, "" gives {"type":2,"id":""}, and "a1" gives type 1 with id "a1".
            data1.put("id", adId);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T126", "", data1.toString());
    }

    public static void sendT127ClickLog(int type) {
        JSONObject data1 = new JSONObject();
        try {
            data1.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        // This two-argument sendClickLog receives the JSONObject itself and no page name from this
        // class.
        LogManager.INSTANCE.sendClickLog("T127", data1);
    }

    public static void sendT128ClickLog(String id) {
        JSONObject data = new JSONObject();
        try {
            // A null id removes the key, so the event goes out with "{}".
            data.put("id", id);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T128", "", data.toString());
    }

    public static void sendT129ClickLog(String recordedBroadcastId) {
        JSONObject data = new JSONObject();
        try {
            data.put("id", recordedBroadcastId);
        } catch (JSONException e) {
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T129", "", data.toString());
    }

    public static void sendT132ClickLog(String tab_name, String liveId) {
        JSONObject data = new JSONObject();
        try {
            // tab_name is always present: any value the project's TextUtils.isNull accepts becomes
            // "". liveId goes in the third argument.
            data.put("tab_name", net.vellarex.club.commonysh.utils.TextUtils.isNull(tab_name) ? "" : tab_name);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T132", liveId, data.toString());
    }

    public static void sendT133ClickLog(String type, String listId) {
        JSONObject data = new JSONObject();
        try {
            // type is a String here, so it is written as a JSON string rather than a number.
            data.put("type", type);
        } catch (JSONException e) {
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T133", listId, data.toString());
    }

    public static void sendT134ClickLog(int type) {
        JSONObject data1 = new JSONObject();
        try {
            data1.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T134", data1);
    }

    public static void sendT135ClickLog() {
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T135", "", "");
    }

    /**
     * type 为 1 时附带 ckey
     */
    public static void sendT222ClickLog(int type, String id, String ckey) {
        JSONObject data1 = new JSONObject();
        try {
            data1.put("type", type);
            data1.put("id", id);
            if (1 == type) {
                // A null ckey removes the key, so type 1 can still arrive without ckey. Any other
                // type never includes it.
                data1.put("ckey", ckey);
            }
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T222", data1);
    }

    public static void sendVideoEnterPageLog(Activity activity, String id) {

        JSONObject data = new JSONObject();
        try {
            data.put("id", id);
        } catch (Exception e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        // activity must be non-null. Its simple class name fills both page arguments, and the id
        // JSON is the third argument.
        LogManager.INSTANCE.sendEnterPageLog(activity.getClass().getSimpleName(), activity.getClass().getSimpleName(), data.toString());
    }

    public static void sendT234ClickLog(int careerPosition) {
        JSONObject data1 = new JSONObject();
        try {
            // The key is "car_position", not the parameter name, and the receiving side sees only
            // the key.
            data1.put("car_position", careerPosition);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T234", data1);
    }

    public static void sendT235ClickLog(int type) {
        JSONObject data1 = new JSONObject();
        try {
            data1.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T235", data1);
    }

    public static void sendT236ClickLog(int type) {
        JSONObject data1 = new JSONObject();
        try {
            data1.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T236", data1);
    }

    public static void sendT237ClickLog() {
        // Only the event code is passed, with no page name or payload.
        LogManager.INSTANCE.sendClickLog("T237");
    }

    public static void sendLiveSliceExposureLog(Activity activity, long timestamp, String recordedBroadcastId) {
        JSONObject data = new JSONObject();
        try {
            data.put("id", recordedBroadcastId);
        } catch (JSONException e) {
            LogUtils.e(HomeLogUtils.class, e);
        }
        // Exposure logs use the given activity rather than ActivityUtils.getCurrent(). The id JSON
        // is the second argument and the caller's timestamp comes last.
        LogManager.INSTANCE.sendExposureLog(activity.getClass().getSimpleName(), data.toString(), "", timestamp);
    }

    public static void sendHomePageFragmentExposureLog(Fragment fragment, long timestamp) {
        // The fragment's simple class name and the caller's timestamp are passed through
        // unchanged.
        LogManager.INSTANCE.sendExposureLog(fragment.getClass().getSimpleName(), timestamp);
    }

}
